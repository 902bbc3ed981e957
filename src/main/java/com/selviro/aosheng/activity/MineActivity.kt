/*
 * Shows the user's name and avatar, lets the user edit both, opens help and legal web pages, and
 * logs out. The cached bean in MMKVTools.userInfoBean drives the header: initCreate observes it,
 * and each successful edit writes the new bean back there and to MMKV as JSON, which redraws the
 * header. A new avatar goes from a permission check through selectedImg to the camera or the
 * system gallery with cropping; mResultListener then passes the cropped path to uploadImg, which
 * uploads the file and then saves the profile. Tourist mode blocks the avatar, name and profile
 * actions.
 */
package com.selviro.aosheng.activity

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.utils.LogUtils
import com.i56s.ktlib.utils.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.bean.UserBean
import com.selviro.aosheng.databinding.ActivityMineBinding
import com.selviro.aosheng.orders.ImageFileCropEngine
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.DialogUtils
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.utils.MMKVUtils
import com.selviro.aosheng.vm.MineModel
import com.selviro.aosheng.vm.UserInfoModel
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Logout goes through mModel (MineModel), while the separate UserInfoModel handles uploads and
 * profile changes.
 */
class MineActivity: BaseActivity<ActivityMineBinding, MineModel>() {
    override fun getViewBinding(): ActivityMineBinding {
        return ActivityMineBinding.inflate(layoutInflater)
    }
    /**
     * Built on first use through ViewModelProvider, so it is scoped to this activity.
     */
    private val mUserModel by lazy {
        ViewModelProvider(this).get(UserInfoModel::class.java)
    }
    /**
     * The observer runs for each new value. A null bean, as set at logout, is skipped, so the old
     * name and photo stay shown. In tourist mode a fixed label replaces the nickname.
     */
    override fun initCreate() {
        MMKVTools.userInfoBean.observe(this) {bean ->
            bean?.let {
                mTempBean = it
                mBinding.mineName.text = if (MMKVTools.isTouristMode)getString(R.string.tourist) else it.nickName
                // Rounds the corners to 20dp and shows the default photo while loading and when
                // loading fails.
                Glide.with(mContext).load(it.iconUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(20f))))
                    .placeholder(R.mipmap.ic_default_photo)
                    .error(R.mipmap.ic_default_photo)
                    .into(mBinding.minePhoto)
            }
        }
    }

    override fun initEvent() {

        // The image-read permission is checked first. Without it, a dialog explains the need
        // before the system request, and the picker opens only when all requested permissions come
        // back granted.
        mBinding.minePhoto.setOnSingleClickListener {
            if (MMKVTools.isTouristMode)return@setOnSingleClickListener

            if (XXPermissions.isGranted(mContext,Permission.READ_MEDIA_IMAGES)){
                LogUtils.d("有权限")
                selectedImg()
            }else{
                DialogUtils.showConfirmDialog(
                    this,
                    getString(R.string.storage_permission_prompt),
                    getString(R.string.permissions_request),
                ) {
                    XXPermissions.with(mContext)
                        .permission(Permission.READ_MEDIA_IMAGES)
                        .request { _, all ->
                            if (all){
                                selectedImg()
                            }
                        }
                }
            }
        }
        mBinding.mineName.setOnSingleClickListener {
            if (MMKVTools.isTouristMode)return@setOnSingleClickListener
            // The dialog is prefilled with the name currently shown. Empty input shows a toast and
            // leaves the dialog open.
            DialogUtils.showInputDialog(mContext,getString(R.string.info_nickname_title),mBinding.mineName.text?.toString(),getString(R.string.info_nickname_hint)).setOnConfirmListener { string, dialog ->
                if(TextUtils.isEmpty(string)){
                    ToastUtils.showToast(R.string.info_nickname_null)
                    return@setOnConfirmListener
                }
                // The working copy takes the new name only once the server has saved it.
                val bean = mTempBean?.copy(nickName = string)
                // The dialog is dismissed only inside collect, so a request that fails before
                // emitting leaves it open for another try.
                lifecycleScope.launchLoading {
                    mUserModel.changeUserInfo(bean).collect {
                        ToastUtils.showToast(R.string.info_chenage_succeed)
                        // Setting the LiveData re-runs the initCreate observer, and the JSON under
                        // USER_INFO keeps the change in persistent storage.
                        MMKVTools.userInfoBean.value = bean
                        MMKVUtils.putString(C.Spkey.USER_INFO, GsonUtils.toJson(bean))
                        dialog.dismiss()
                    }
                }
            }
        }
        // With no token this opens login, and with one it opens the full profile screen. Taps in
        // tourist mode are ignored.
        mBinding.imageView1.setOnSingleClickListener {
            if (!MMKVTools.isTouristMode) {
                if (TextUtils.isEmpty(MMKVTools.token))
                    start(LoginActivity::class)
                else start(UserInfoActivity::class)
            }
        }
        mBinding.mineUseIllUstrate.setOnSingleClickListener {
            start(WebActivity::class){
                // Loads a page bundled in the app's assets and titles it with the label's own
                // text.
                putExtras(WebActivity.startIntent(mBinding.mineUseText.text?.toString(), "file:///android_asset/instructions.html"))
            }
        }
        // Each of these rows opens a remote page in WebActivity, with its title taken from a
        // string resource.
        mBinding.mineAboutUs.setOnSingleClickListener {
            start(WebActivity::class){
                putExtras(WebActivity.startIntent(getString(R.string.about_us),
                    "https://app.brand.example/index.php/home/web/about") )
            }
        }
        mBinding.mineUserAgreement.setOnSingleClickListener {
            start(WebActivity::class){
                putExtras(WebActivity.startIntent(getString(R.string.web_protocol_service),
                    "https://app.brand.example/index.php/home/web/serviceAgree"))
            }
        }
        mBinding.minePrivacyAgreement.setOnSingleClickListener {
            start(WebActivity::class){
                putExtras(WebActivity.startIntent(getString(R.string.user_privacy_agreement),
                    "https://app.brand.example/index.php/home/web/privacy"))
            }
        }
        mBinding.mineLogout.setOnSingleClickListener {
            DialogUtils.showConfirmDialog(mContext,getString(R.string.logout_tips)){
                // The server logout is wrapped so that a thrown exception is only printed. Local
                // sign-out still happens: the flags, token and bean are cleared, the signed-out
                // state is broadcast, login opens, and finish removes this screen from the back
                // stack.
                lifecycleScope.launchLoading {
                    try {
                        mModel?.logout()?.collect {}
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    MMKVTools.isTouristMode = false
                    MMKVTools.token = null
                    MMKVTools.userInfoBean.value = null
                    LiveDataBus.accountState(false)
                    start(LoginActivity::class)
                    finish()
                }
            }
        }
    }

    /**
     * Working copy of the last non-null bean from the observer. Edits copy it with one field
     * changed, so all other fields are sent back unchanged.
     */
    var mTempBean:UserBean.InfoBean? = null

    fun selectedImg(){
        // The first callback is the camera and the second is the gallery. The camera path checks
        // CAMERA permission. If it is missing, a dialog leads to requestCameraPermissionLauncher,
        // whose callback opens the camera. The gallery opens the system picker in selection mode 1
        // with no extra check here. Both paths crop with ImageFileCropEngine and report to
        // mResultListener.
        DialogUtils.showPictureSelectedDialog(mContext, {
            // 检查相机权限是否已授予
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，直接打开相机
                PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(ImageFileCropEngine)
                    .forResult(mResultListener)
            } else {
                // 权限未授予，请求权限
                DialogUtils.showConfirmDialog(
                    this,
                    getString(R.string.camera_permission_prompt),
                    getString(R.string.permissions_request),
                ) {
                    requestCameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
        }, {
            PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .setCropEngine(ImageFileCropEngine)
                .forSystemResult(mResultListener)
        })
    }

    private fun uploadImg(path:String?){
        lifecycleScope.launchLoading {
            // A null path stops here with only a log line, before any request is sent.
            if (path == null){
                LogUtils.d("图片不存在")
                return@launchLoading
            }
            // The upload must finish before the profile change is sent, because the new icon URL
            // comes from the upload result. flatMapConcat runs the two requests in that order.
            // As with the nickname, the working copy takes the new icon only once it is saved.
            var bean: UserBean.InfoBean? = null
            mUserModel.uploadImg(path).flatMapConcat {
                // If the upload result's path is "a.jpg", the bean sent is the working copy with
                // iconUrl "a.jpg". A null upload result sends a null iconUrl.
                bean = mTempBean?.copy(iconUrl = it?.path)
                mUserModel.changeUserInfo(bean)
            }.collect {
                ToastUtils.showToast(R.string.info_chenage_succeed)
                MMKVTools.userInfoBean.value = bean
                MMKVUtils.putString(C.Spkey.USER_INFO, GsonUtils.toJson(bean))
            }
        }
    }

    /**
     * Only the first result is used, through its cutPath, which is the cropped file. A null or
     * empty list is ignored, and cancelling does nothing.
     */
    private val mResultListener:OnResultCallbackListener<LocalMedia?> = object : OnResultCallbackListener<LocalMedia?> {
        override fun onResult(result: ArrayList<LocalMedia?>?) {
            result?.apply {
                if (isNotEmpty()){
                    val bean = result[0]
                    val path = bean!!.cutPath
                    LogUtils.d("路径：$path")
                    uploadImg(path)
                }
            }
        }

        override fun onCancel() {}
    }

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the activity is started. If the user denies the permission, nothing happens.
     */
    val requestCameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // 权限已授予，打开相机
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).setCropEngine(ImageFileCropEngine).forResult(mResultListener)
        }
    }

    /**
     * Names MineModel as this screen's model class, the type whose logout the logout button calls
     * through mModel.
     */
    override fun getViewModel(): Class<MineModel> {
        return MineModel::class.java
    }
}
