/*
 * Gives every page a shared loading popup and an account-state hook, both driven by LiveDataBus
 * events, and passes all activity-launch calls to an msa() delegate. Observers registered in
 * onCreate show or hide one lazily built popup, but only when I56sLib.activity is this page. The
 * isLoadingClose flag records whether the page or the user closed that popup. onCreateAfter
 * initialises the delegate for this activity, and every start and result method then passes its
 * arguments straight to it.
 */
package com.selviro.aosheng.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.i56s.ktlib.I56sLib
import com.i56s.ktlib.base.LibBaseActivity
import com.i56s.ktlib.utils.LogUtils
import com.brarelia.msa.IManageStartActivity
import com.brarelia.msa.ManageStartActivity
import com.brarelia.msa.Result
import com.brarelia.msa.msa
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.selviro.aosheng.dialog.MessageLoadingDialog
import com.selviro.aosheng.utils.LiveDataBus

import kotlin.reflect.KClass

abstract class BaseActivity<T : ViewBinding, B : BaseViewModel> : LibBaseActivity<T, B>(),
    IManageStartActivity {

    /**
     * One delegate per activity instance holds the launch and result machinery that the overrides
     * below forward to.
     */
    private val msaDelegate: ManageStartActivity = msa()

    /**
     * Built on first use, so pages that never load create no popup. Touching outside does not
     * close it, and isLoadingClose tells a page dismissal from a user dismissal.
     */
    private val mLoading: MessageLoadingDialog by lazy {
        val dialog = MessageLoadingDialog(mContext)
        XPopup.Builder(mContext).dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Dismissed by the user rather than by the page: reset the loading state
                    if (!isLoadingClose) {
                        LiveDataBus.showLoading(false)
                    }
                }
            }).asCustom(dialog)
        dialog
    }

    /**
     * Set to true just before the page dismisses the popup and to false just before it shows it,
     * so onDismiss resets the bus only for other closes.
     */
    var isLoadingClose: Boolean = false

    /**
     * Does nothing by default; subclasses override it to react to each isAccountState value.
     */
    open fun accountState(isState: Boolean) {}
    override fun isOverstepStatusBar(): Boolean {
        return false
    }

    override fun isRemoveStatusBar(): Boolean {
        return false
    }

    override fun onCreateBefore() {}

    override fun onCreateAfter() {
        initManageStartActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取是否展开loading通知
        LiveDataBus.with<Boolean>("isShowLoading")
            .observe(this) { show ->
                if (I56sLib.activity != this) return@observe

                // Only the page that I56sLib reports as current reacts, and the isShow checks make
                // repeated true or false events harmless. For example, true shows the popup with
                // the flag false; if the user then closes it, onDismiss sees false and posts false
                // to reset the bus.
                if (show) {
                    if (!mLoading.isShow()) {
                        isLoadingClose = false
                        mLoading.show()
                    }
                } else {
                    if (mLoading.isShow()) {
                        // Set before dismiss so the dismiss callback sees a close made by the page
                        // and does not post false back.
                        isLoadingClose = true
                        mLoading.dismiss()
                    }
                }
            }
        //页面获取账号状态（true正常/false异常）
        LiveDataBus.with<Boolean>("isAccountState")
            .observe(this) { isState ->
                LogUtils.d("页面基类", "$this" + "-账号状态-" + isState)
                accountState(isState)
            }
    }

    fun <VM : BaseViewModel> getVModel(clazz: Class<VM>): VM {
        // Scoped to this activity's ViewModelStore, so repeated calls with the same class return
        // the same instance.
        return ViewModelProvider(this)[clazz]
    }

    override fun <Host : LifecycleOwner> Host.initManageStartActivity() {
        // run brings the delegate's member extensions into scope, so the outer receiver is passed
        // straight through. The start overrides below forward their calls the same way.
        msaDelegate.run { initManageStartActivity() }
    }

    override fun Intent.start(options: () -> ActivityOptionsCompat?) {
        msaDelegate.run { start(options) }
    }

    override fun <T : KClass<out Activity>> T.start(
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ) {
        msaDelegate.run { start(options, block) }
    }

    override fun startActivity(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ) {
        msaDelegate.startActivity(target, options, block)
    }

    override fun startActivityForResult(
        intent: Intent,
        options: () -> ActivityOptionsCompat?,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        msaDelegate.startActivityForResult(intent, options, result)
    }

    override fun startActivityForResult(
        target: KClass<out Activity>,
        block: Intent.() -> Unit,
        options: () -> ActivityOptionsCompat?,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        msaDelegate.startActivityForResult(target, block, options, result)
    }

    override suspend fun startActivityForResultSync(
        intent: Intent,
        options: () -> ActivityOptionsCompat?
    ): Result {
        return msaDelegate.startActivityForResultSync(intent, options)
    }

    override suspend fun startActivityForResultSync(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ): Result {
        return msaDelegate.startActivityForResultSync(target, options, block)
    }

    override fun Intent.startForResult(
        options: () -> ActivityOptionsCompat?,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        msaDelegate.run { startForResult(options, result) }
    }

    override fun <T : KClass<out Activity>> T.startForResult(
        block: Intent.() -> Unit,
        options: () -> ActivityOptionsCompat?,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        msaDelegate.run { startForResult(block, options, result) }
    }

    override suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat?): Result {
        return msaDelegate.run { startForResultSync(options) }
    }

    override suspend fun <T : KClass<out Activity>> T.startForResultSync(
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ): Result {
        return msaDelegate.run { startForResultSync(options, block) }
    }
}
