/*
 * Shows the signed-in user's profile, keeping the email label and the stored JSON copy of the user
 * info in step with the observed user value. It also opens the account and password change
 * screens, and offers logout and account withdrawal behind confirm dialogs. Both exit paths clear
 * tourist mode, the token and the observed user. They then broadcast a logged-out state, open the
 * login screen and finish this one.
 */
package com.selviro.aosheng.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.utils.LogUtils
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.bean.UserBean
import com.selviro.aosheng.databinding.ActivityUserInfoBinding
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.DialogUtils
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.utils.MMKVUtils
import com.selviro.aosheng.vm.UserInfoModel

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, UserInfoModel>() {

    private var mTempBean: UserBean.InfoBean? = null

    override fun getViewBinding() = ActivityUserInfoBinding.inflate(layoutInflater)

    override fun initCreate() {

        // Each non-null value refreshes the label and rewrites the stored JSON under USER_INFO. A
        // null value deletes that key, so the null set on logout or withdrawal also removes the
        // saved copy.
        MMKVTools.userInfoBean.observe(this) { bean ->
            if (bean != null) {
                mTempBean = bean
                LogUtils.d("用户名：${bean.userName}")
                mBinding.userEmail.text = bean.userName
                MMKVUtils.putString(C.Spkey.USER_INFO, GsonUtils.toJson(bean))
            } else {
                MMKVUtils.removeValueForKey(C.Spkey.USER_INFO)
            }

        }

    }

    override fun initEvent() {


        mBinding.userEmailLl.setOnSingleClickListener {
            start(ChangeAccountActivity::class)
        }

        mBinding.userChangePassword.setOnSingleClickListener {
            start(ChangePasswordActivity::class)
        }

        mBinding.userLogout.setOnSingleClickListener {
            DialogUtils.showConfirmDialog(mContext, getString(R.string.logout_tips)) {
                lifecycleScope.launchLoading {
                    // Local session is cleared even if the server call fails
                    try {
                        mModel?.logout()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // The session state is cleared before LoginActivity starts, so the login
                    // screen never sees the old token or user.
                    MMKVTools.isTouristMode = false
                    MMKVTools.token = null
                    MMKVTools.userInfoBean.value = null
                    LiveDataBus.accountState(false)

                    start(LoginActivity::class)
                    finish()
                }
            }
        }

        mBinding.userLogoff.setOnSingleClickListener {
            DialogUtils.showConfirmDialog(mContext, getString(R.string.withdraw_account)) {
                lifecycleScope.launchLoading {
                    // Cleanup and navigation run inside collect, so they happen once per value the
                    // flow emits. If the flow ends without emitting or throws, the session is left
                    // as it was.
                    mModel?.withdrawAccount()?.collect {
                        ToastUtils.showToast(R.string.info_change_succeed_withdraw)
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
    }

    override fun getViewModel() = UserInfoModel::class.java

    override fun isOverstepStatusBar() = true


}
