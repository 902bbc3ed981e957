/*
 * Screen that replaces the account name with a new phone number once the user confirms the number
 * with a verification code. One button asks RegisterModel for a code and shows its emitted
 * countdown on the button label. The other button sends the phone and code through
 * ChangePhoneModel, then updates the cached user info and closes the screen from a message dialog.
 * Both actions first check the trimmed phone text, so an invalid number sends no request.
 */
package com.selviro.aosheng.activity

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.databinding.ActivityChangeAccountBinding
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.CheckUtils
import com.selviro.aosheng.utils.DialogUtils
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.vm.ChangePhoneModel
import com.selviro.aosheng.vm.RegisterModel
import kotlinx.coroutines.launch

class ChangeAccountActivity : BaseActivity<ActivityChangeAccountBinding, ChangePhoneModel>() {
    /**
     * This second view model is created on first access and scoped to this activity. Only the code
     * request uses it.
     */
    private val mRegModel by lazy { ViewModelProvider(this)[RegisterModel::class.java] }
    override fun initCreate() {
    }

    override fun getViewBinding(): ActivityChangeAccountBinding {
        return ActivityChangeAccountBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        mBinding.phoneCodeGet.setOnSingleClickListener {
            val phone = mBinding.phoneNumber.text?.toString()?.trim()
            if (!CheckUtils.checkedAccount(phone)) return@setOnSingleClickListener
            // 获取验证码
            lifecycleScope.launch {
                mRegModel.getCode(phone, 3).collect {
                    // Each emitted value is the remaining count. For example, values 2, 1, 0 show
                    // "2 s", then "1 s", and then restore the label and re-enable the button. The
                    // button stays disabled while the count runs, which blocks repeat requests.
                    if (it <= 0) {
                        mBinding.phoneCodeGet.setText(R.string.reg_code_get)
                        mBinding.phoneCodeGet.isEnabled = true
                    } else {
                        mBinding.phoneCodeGet.isEnabled = false
                        mBinding.phoneCodeGet.setText(it.toString().plus(" s"))
                    }
                }
            }
        }
        mBinding.phoneChange.setOnSingleClickListener {
            val phone = mBinding.phoneNumber.text?.toString()?.trim()
            val code = mBinding.phoneCode.text?.toString()?.trim()
            if (!CheckUtils.checkedAccount(phone)) return@setOnSingleClickListener
            // TextUtils.isEmpty also returns true for null, so a missing code is caught here as
            // well.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(R.string.code_is_null)
                return@setOnSingleClickListener
            }
            lifecycleScope.launchLoading {
                // If mModel is null, the safe calls skip the request entirely.
                mModel?.changeAccount(phone, code)?.collect {
                    // 更新用户信息
                    MMKVTools.userInfoBean.value =
                        MMKVTools.userInfoBean.value?.copy(userName = phone)

                    DialogUtils.showMessageDialog(
                        mContext, getString(R.string.info_change_succeed_phone)
                    ) {
                        finish()
                        true
                    }
                }
            }
        }
    }

    override fun isOverstepStatusBar(): Boolean {
        return true
    }

    override fun getViewModel(): Class<ChangePhoneModel> {
        return ChangePhoneModel::class.java
    }
}
