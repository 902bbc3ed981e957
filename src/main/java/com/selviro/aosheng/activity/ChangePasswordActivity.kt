/*
 * Lets the user change their password. Two password fields each have a switch that shows or hides
 * their text. The done button checks the trimmed inputs in order: old present, new present, new
 * accepted by CheckUtils, new different from old. Only then does it call the model's
 * changePassword inside launchLoading. Each value the returned flow emits opens a message dialog
 * whose callback finishes the activity.
 */
package com.selviro.aosheng.activity

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.databinding.ActivityChangePasswordBinding
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.CheckUtils
import com.selviro.aosheng.utils.DialogUtils
import com.selviro.aosheng.vm.ChangePasswordModel

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding, ChangePasswordModel>() {

    override fun getViewBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<ChangePasswordModel> {
        return ChangePasswordModel::class.java
    }

    override fun isOverstepStatusBar(): Boolean {
        return true
    }

    override fun initCreate() {

    }

    override fun initEvent() {
        // 0x91: visible password text, 0x81: hidden password text
        mBinding.pwdPasswordSwitch.setOnCheckedChangeListener { _, isShow ->
            mBinding.pwdPassword.inputType = if (isShow) 0x91 else 0x81
            // Puts the cursor back at the end of the text after the input type changes; this is
            // skipped when the text is null.
            mBinding.pwdPassword.text?.toString()?.let {
                mBinding.pwdPassword.setSelection(it.length)
            }
        }
        mBinding.pwdNewPasswordSwitch.setOnCheckedChangeListener { _, isShow ->
            mBinding.pwdNewPassword.inputType = if (isShow) 0x91 else 0x81
            mBinding.pwdNewPassword.text?.toString()?.let {
                mBinding.pwdNewPassword.setSelection(it.length)
            }
        }
        mBinding.pwdDone.setOnSingleClickListener {
            // Both values are trimmed, so "abc " and "abc" count as the same at the equality check
            // below; null text stays null, and TextUtils.isEmpty treats null as empty.
            val oldPassword = mBinding.pwdPassword.text?.toString()?.trim()
            val newPassword = mBinding.pwdNewPassword.text?.toString()?.trim()

            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtils.showToast(R.string.login_hint_password_old)
                return@setOnSingleClickListener
            }
            if (TextUtils.isEmpty(newPassword)) {
                ToastUtils.showToast(R.string.login_hint_password_new)
                return@setOnSingleClickListener
            }
            // A false result ends the click here; this method shows no toast for it.
            if (!CheckUtils.checkedPassword(newPassword)) return@setOnSingleClickListener
            if (oldPassword == newPassword) {
                ToastUtils.showToast(R.string.password_is_same)
                return@setOnSingleClickListener
            }
            lifecycleScope.launchLoading {
                // If mModel is null, nothing is collected and no dialog appears.
                mModel?.changePassword(oldPassword, newPassword)?.collect {
                    DialogUtils.showMessageDialog(
                        mContext,
                        getString(R.string.info_change_succeed_password)
                    ) {
                        finish()
                        true
                    }
                }
            }
        }
    }

}
