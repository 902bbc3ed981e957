/*
 * Handles sign-in on the login screen. It offers a password login or a tourist login through
 * LoginModel, and links to registration and password recovery. initEvent wires up every listener:
 * the two text watchers enable the login button only while both fields hold text, and both login
 * paths first require the agreement checkbox. A non-null result from the model's flow is saved as
 * a token and user info in MMKV, announced through LiveDataBus, and then MainActivity replaces
 * this screen. Back presses are also handled here, and a quick double press closes every activity.
 */
package com.selviro.aosheng.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.i56s.ktlib.orders.invisible
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.orders.visible
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.databinding.ActivityLoginBinding
import com.selviro.aosheng.orders.launchLoading
import com.selviro.aosheng.utils.CheckUtils
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.utils.MMKVUtils
import com.selviro.aosheng.vm.LoginModel
import java.util.UUID

/**
 *@Description: 登录页面
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginModel>() {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; because it starts at
     * 0, the first press always shows the hint.
     */
    private var mFirstTime: Long = 0

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<LoginModel> {
        return LoginModel::class.java
    }

    override fun initCreate() {
    }

    override fun initEvent() {

        onBackPressedDispatcher.addCallback {

            val secondTime = System.currentTimeMillis()
            // Presses more than 800 ms apart only show the hint again. For example, presses at
            // 10000 and 10500 differ by 500, so the second press finishes all activities; a gap of
            // exactly 800 also exits because the test is strictly greater.
            if (secondTime - mFirstTime > 800) {
                ToastUtils.showToast(R.string.exit_hint)
                mFirstTime = secondTime
            } else {
                ActivityUtils.finishAllActivities()
            }
        }

        // Clearing the field fires the account watcher below, which hides this button and disables
        // login.
        mBinding.loginClean.setOnSingleClickListener { mBinding.loginAccount.setText(null) }

        mBinding.loginPasswordSwitch.setOnCheckedChangeListener { _, isChecked ->
            mBinding.loginPassword.inputType = if (isChecked) 0x91 else 0x81
            // Puts the cursor at the end after the input type changes, so typing continues after
            // the existing text.
            mBinding.loginPassword.text?.toString()?.let { mBinding.loginPassword.setSelection(it.length) }
        }

        mBinding.loginAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The password is trimmed here, so a password made only of spaces keeps the button
                // disabled even while the account has text.
                if (TextUtils.isEmpty(s?.toString())) {
                    mBinding.loginClean.invisible()
                    mBinding.loginBtn.isEnabled = false
                } else {
                    mBinding.loginClean.visible()
                    mBinding.loginBtn.isEnabled = !TextUtils.isEmpty(mBinding.loginPassword.text?.toString()?.trim())
                }
            }
        })

        mBinding.loginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The password is checked as typed but the account is trimmed, so an account made
                // only of spaces leaves the button disabled.
                if (TextUtils.isEmpty(s?.toString())) {
                    mBinding.loginBtn.isEnabled = false
                } else {
                    mBinding.loginBtn.isEnabled = !TextUtils.isEmpty(mBinding.loginAccount.text?.toString()?.trim())
                }
            }
        })

        // 游客登录
        mBinding.loginTourist.setOnSingleClickListener {

            // Tourist login is refused until the agreement box is checked, the same as password
            // login.
            if (!mBinding.loginAgreement.isChecked) {
                ToastUtils.showToast(R.string.login_protocol_tip)
                return@setOnSingleClickListener
            }

            lifecycleScope.launchLoading {
                // Type 3 sends no account or password, only a random UUID made fresh on each tap;
                // if mModel is null, no request is made.
                val login = mModel?.login(
                        type = 3,
                        account = null,
                        password = null,
                        uuid = UUID.randomUUID().toString()
                )
                login?.collect {
                    // Null emissions are ignored, so the screen stays open. The token and user
                    // info are saved before MainActivity starts.
                    if (it != null) {
                        // Marks the session as tourist; the password path below does not change
                        // this flag.
                        MMKVTools.isTouristMode = true
                        MMKVTools.token = it.token
                        // User info is saved as JSON under USER_INFO and also pushed to the
                        // in-memory LiveData for observers that are already running.
                        MMKVUtils.putString(C.Spkey.USER_INFO, GsonUtils.toJson(it.userInfo))
                        MMKVTools.userInfoBean.value = it.userInfo
                        LiveDataBus.accountState(true)
                        start(MainActivity::class)
                        finish()
                    }
                }
            }
        }

        // 忘记密码
        mBinding.loginForgetPassword.setOnSingleClickListener {
            // Opens registration in mode 1 with the trimmed account filled in, which may be null
            // or empty.
            start(RegisterActivity::class) {
                putExtras(
                        RegisterActivity.startIntent(
                                type = 1,
                                account = mBinding.loginAccount.text?.toString()?.trim()
                        )
                )
            }
        }

        // 登录
        mBinding.loginBtn.setOnSingleClickListener {

            if (!mBinding.loginAgreement.isChecked) {
                ToastUtils.showToast(R.string.login_protocol_tip)
                return@setOnSingleClickListener
            }

            val account = mBinding.loginAccount.text?.toString()?.trim()
            val password = mBinding.loginPassword.text?.toString()?.trim()

            // If either check fails, the click ends with no request; any message to the user comes
            // from CheckUtils.
            if (!CheckUtils.checkedAccount(account)) {
                return@setOnSingleClickListener
            }

            if (!CheckUtils.checkedPassword(password)) {
                return@setOnSingleClickListener
            }

            lifecycleScope.launchLoading {
                // Type 1 sends the trimmed account and password that passed the checks above.
                val login = mModel?.login(
                        type = 1,
                        account = account,
                        password = password
                )
                login?.collect {
                    if (it != null) {
                        // Same storage steps as the tourist login, except that isTouristMode is
                        // left unchanged.
                        MMKVTools.token = it.token
                        MMKVUtils.putString(C.Spkey.USER_INFO, GsonUtils.toJson(it.userInfo))
                        MMKVTools.userInfoBean.value = it.userInfo
                        LiveDataBus.accountState(true)
                        start(MainActivity::class)
                        finish()
                    }
                }
            }

        }

        // 注册
        mBinding.loginRegister.setOnSingleClickListener {
            // On RESULT_OK with data, the returned "account" extra fills the account field, which
            // also triggers its watcher; any other result changes nothing.
            startForResult(RegisterActivity::class) { result, intent ->
                if (result == RESULT_OK && intent != null) {
                    mBinding.loginAccount.setText(intent.getStringExtra("account"))
                }
            }
        }

    }
}
