/*
 * Validates login and profile input: on the first failed check it shows a toast and returns false,
 * otherwise it returns true.
 */
package com.selviro.aosheng.utils

import android.text.TextUtils
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.R

object CheckUtils {

    fun checkedAccount(account: String?): Boolean {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(R.string.login_hint_account)
            return false
        }

        //邮箱验证规则
        if (!Regex("^.+@.+\\.[A-Za-z]+$").matches(account!!)) {
            ToastUtils.showToast(R.string.account_illegal)
            return false
        }

        return true
    }


    /**
     * A non-empty password must be an ASCII letter followed by 5 to 15 letters or digits, so 6 to
     * 16 characters in all. abc123 passes; 1abcde and abc12 fail.
     */
    fun checkedPassword(password: String?): Boolean {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(R.string.login_hint_password)
            return false
        }

        //密码验证规则
        if (!password!!.matches(Regex("^[A-Za-z][A-Za-z0-9]{5,15}\$"))) {
            ToastUtils.showToast(R.string.login_password_error)
            return false
        }
        return true
    }

    /**
     * Only emptiness is checked here and in checkedName; any non-empty text passes.
     */
    fun checkedCode(code: String?): Boolean {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码")
            return false
        }
        return true
    }

    fun checkedName(name: String?): Boolean {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名")
            return false
        }
        return true
    }
}
