/*
 * Runs one form for both registering and resetting a forgotten password. initCreate reads the mode
 * from the "type" extra, and every click handler then checks it. The code button asks the model
 * for a countdown flow and mirrors each number on the button. The submit button validates account,
 * code and password in that order, requires the agreement box only when registering, and runs the
 * model call under the loading dialog. The page ends on the flow's emission.
 */
package com.selviro.aosheng.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.i56s.ktlib.orders.gone
import com.i56s.ktlib.orders.invisible
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.orders.visible
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.databinding.ActivityRegisterBinding
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.CheckUtils
import com.selviro.aosheng.utils.DialogUtils
import com.selviro.aosheng.vm.RegisterModel
import kotlinx.coroutines.launch

/**
 * Type 0 registers a new account and returns it to the caller as RESULT_OK with extra "account";
 * type 1 sets a new password for a forgotten one.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterModel>() {

    /**
     * Any value other than 0 takes the reset path in both handlers (vcode type 2, forgetPassword).
     * Only exactly 1 retitles the page and hides the agreement.
     */
    private var mType = 0

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<RegisterModel> {
        return RegisterModel::class.java
    }

    override fun isOverstepStatusBar(): Boolean {
        return true
    }

    override fun initCreate() {
        mType = intent.getIntExtra("type", 0)
        mBinding.regAccount.setText(intent.getStringExtra("account"))
        if (mType == 1) {
            mBinding.regTitle.setTitle(getString(R.string.login_forget_password))
            mBinding.regBtn.setText(R.string.forget_btn)
            // Consent was given at registration, so the reset does not ask for it.
            mBinding.regAgreement.gone()
        }
    }

    override fun initEvent() {
        mBinding.regAccount.doAfterTextChanged {
            // Also runs on the setText(null) from the clear button, which hides that button again.
            if (it.isNullOrEmpty()) mBinding.regClean.invisible() else mBinding.regClean.visible()
        }
        mBinding.regClean.setOnSingleClickListener { mBinding.regAccount.setText(null) }
        mBinding.regLogin.setOnSingleClickListener { finish() }

        // 0x91: visible password text, 0x81: hidden password text
        mBinding.regPasswordSwitch.setOnCheckedChangeListener { _, isShow ->
            mBinding.regPassword.inputType = if (isShow) 0x91 else 0x81
            // Moves the caret to the end of the text, so typing continues after what was already
            // entered once the type switches.
            mBinding.regPassword.text?.toString()?.let { mBinding.regPassword.setSelection(it.length) }
        }

        mBinding.regGetCode.setOnSingleClickListener {
            val account = mBinding.regAccount.text?.toString()?.trim()
            // An account that fails the check stops here, before any coroutine starts.
            if (!CheckUtils.checkedAccount(account)) return@setOnSingleClickListener
            // 获取验证码: vcodeType 1 for registering, 2 for a forgotten password
            lifecycleScope.launch {
                mModel?.getCode(account, if (mType == 0) 1 else 2)?.collect {
                    // Example: emissions 60, 59 … 1 show "60 s" down to "1 s" with the button
                    // disabled; an emission of 0 restores the label and enables it again.
                    if (it <= 0) {
                        mBinding.regGetCode.setText(R.string.reg_code_get)
                        mBinding.regGetCode.isEnabled = true
                    } else {
                        mBinding.regGetCode.isEnabled = false
                        mBinding.regGetCode.text = it.toString().plus(" s")
                    }
                }
            }
        }

        mBinding.regBtn.setOnSingleClickListener {
            val account = mBinding.regAccount.text?.toString()?.trim()
            val code = mBinding.regCode.text?.toString()?.trim()
            val password = mBinding.regPassword.text?.toString()?.trim()
            // Checks run in order and stop at the first that fails; no request is made unless all
            // three pass.
            if (!CheckUtils.checkedAccount(account)) return@setOnSingleClickListener
            if (!CheckUtils.checkedCode(code)) return@setOnSingleClickListener
            if (!CheckUtils.checkedPassword(password)) return@setOnSingleClickListener
            if (mType == 0 && !mBinding.regAgreement.isChecked) {
                ToastUtils.showToast(R.string.login_protocol_tip)
                return@setOnSingleClickListener
            }
            lifecycleScope.launchLoading {
                if (mType == 0) {
                    // The argument order differs from forgetPassword below: here password comes
                    // before code.
                    mModel?.register(account, password, code)?.collect {
                        ToastUtils.showToast(R.string.reg_succeed)
                        // Sends the trimmed account back under the same "account" key that
                        // startIntent uses.
                        setResult(RESULT_OK, Intent().putExtra("account", account))
                        finish()
                    }
                } else {
                    mModel?.forgetPassword(account, code, password)?.collect {
                        // The page closes only when the dialog's callback runs, not as soon as the
                        // reset succeeds.
                        DialogUtils.showMessageDialog(mContext, getString(R.string.forget_succeed)) {
                            finish()
                            true
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Extras for starting this page: type 0 registers, 1 resets a forgotten password; account
         * fills the account field.
         */
        fun startIntent(type: Int, account: String?): Bundle {
            // Returns extras rather than an Intent. The keys match those read in initCreate, and a
            // null account leaves the field empty.
            return Bundle().apply {
                putInt("type", type)
                putString("account", account)
            }
        }
    }
}
