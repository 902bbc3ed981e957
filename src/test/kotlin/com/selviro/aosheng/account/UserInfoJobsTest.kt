/*
 * Covers the user info screen's account jobs: changing the password, changing the email account
 * with a verification code, logging out and withdrawing the account. Each test signs in through
 * the AccountTest base, drives screens by view id, and reads results from toasts, MessageDialog
 * text, the MMKVTools session and the backend's account records. Logout and withdraw are each run
 * once with the backend stopped. This shows how they differ: logout clears the session regardless,
 * withdraw only on a server success.
 */
package com.selviro.aosheng.account

import android.app.Activity
import android.view.View
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.ChangeAccountActivity
import com.selviro.aosheng.activity.ChangePasswordActivity
import com.selviro.aosheng.activity.LoginActivity
import com.selviro.aosheng.activity.MineActivity
import com.selviro.aosheng.activity.UserInfoActivity
import com.selviro.aosheng.dialog.ConfirmDialog
import com.selviro.aosheng.dialog.MessageDialog
import com.selviro.aosheng.utils.MMKVTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UserInfoJobsTest : AccountTest() {

    /**
     * Presses the confirm button of the ConfirmDialog now shown; fails with a null pointer if none
     * is open.
     */
    private fun confirm(a: Activity) = click(popup<ConfirmDialog>(a)!!.findViewById(R.id.conAck))
    /**
     * Text of the open MessageDialog, or null while none is shown, which lets waitFor poll for it.
     */
    private fun message(a: Activity) = popup<MessageDialog>(a)?.findViewById<android.widget.TextView>(R.id.msgContent)?.text?.toString()

    @Test
    fun changePasswordChecksThenSucceeds() {
        signIn()
        val pwdScreen = next(launch(UserInfoActivity::class.java).also { click(it, R.id.userChangePassword) }, ChangePasswordActivity::class.java)
        // Each pair of old and new password must be refused with its hint, in this order: empty
        // old, empty new, a new one the app rejects, and a new one equal to the old once its
        // surrounding spaces are ignored.
        val tries = listOf(
            "" to "" to R.string.login_hint_password_old,
            "abc12345" to "" to R.string.login_hint_password_new,
            "abc12345" to "12345678" to R.string.login_password_error,
            "abc12345" to " abc12345 " to R.string.password_is_same,
        )
        for ((passwords, hint) in tries) {
            type(pwdScreen, R.id.pwdPassword, passwords.first)
            type(pwdScreen, R.id.pwdNewPassword, passwords.second)
            click(pwdScreen, R.id.pwdDone)
            // Both fields are retyped on each turn, so one try does not leak into the next.
            assertEquals(pwdScreen.getString(hint), toast())
        }
        // None of the refused tries may reach the server.
        assertNull(backend.lastRequest("/index.php/home/user/editPassword"))
        // The old password field still holds the value typed in the last try.
        type(pwdScreen, R.id.pwdNewPassword, "xyz12345")
        click(pwdScreen, R.id.pwdDone)
        waitFor("success dialog") { message(pwdScreen) != null }
        assertEquals(pwdScreen.getString(R.string.info_change_succeed_password), message(pwdScreen))
        // The backend keeps the password in the form pwd gives, so the comparison uses the same
        // transform.
        assertEquals(pwd("xyz12345"), backend.account("neo@example.com")?.password)
        click(popup<MessageDialog>(pwdScreen)!!.findViewById(R.id.msgBtn))
        assertTrue(pwdScreen.isFinishing)
    }

    @Test
    fun changeAccountShowsTheNewAccount() {
        signIn()
        val info = launch(UserInfoActivity::class.java)
        assertEquals("neo@example.com", text(info, R.id.userEmail))
        click(info, R.id.userEmailLl)
        val change = next(info, ChangeAccountActivity::class.java)
        type(change, R.id.phoneNumber, "morpheus@example.com")
        click(change, R.id.phoneCodeGet)
        // Requesting a code starts a countdown shown as "60 s" on the button, which stays disabled
        // while it runs.
        waitFor("countdown") { text(change, R.id.phoneCodeGet) == "60 s" }
        assertFalse(change.findViewById<View>(R.id.phoneCodeGet).isEnabled)
        // The code is the one the backend last issued for the new address.
        type(change, R.id.phoneCode, backend.lastCode("morpheus@example.com"))
        click(change, R.id.phoneChange)
        waitFor("success dialog") { message(change) != null }
        assertEquals(change.getString(R.string.info_change_succeed_phone), message(change))
        click(popup<MessageDialog>(change)!!.findViewById(R.id.msgBtn))
        assertTrue(change.isFinishing)
        // The still-open info screen shows the new email once the change screen closes, without
        // being relaunched.
        assertEquals("morpheus@example.com", text(info, R.id.userEmail))
        assertNotNull(backend.account("morpheus@example.com"))
        // The account is moved to the new email, not copied.
        assertNull(backend.account("neo@example.com"))
    }

    @Test
    fun logoutClearsTheSessionEvenWhenTheServerFails() {
        // Main is started with what signIn returns, so its mine button is visible.
        val main = launch(MainActivity::class.java, signIn())
        val mineButton = main.findViewById<View>(R.id.mainMine)
        assertEquals(View.VISIBLE, mineButton.visibility)
        click(mineButton)
        val mine = next(main, MineActivity::class.java)
        // With the backend stopped the logout request fails, yet the session must still be cleared
        // and the login screen opened.
        backend.stop()
        click(mine, R.id.mineLogout)
        confirm(mine)
        waitFor("login screen") { mine.isFinishing }
        started(mine, LoginActivity::class.java)
        assertNull(MMKVTools.token)
        assertNull(MMKVTools.userInfoBean.value)
        // Main reacts to the cleared session by hiding its mine button.
        assertEquals(View.GONE, mineButton.visibility)

        backend.start()
        signIn()
        // The token is kept before logout so the backend can be asked afterwards whether it was
        // ended there too.
        val token = MMKVTools.token!!
        val info = launch(UserInfoActivity::class.java)
        click(info, R.id.userLogout)
        confirm(info)
        waitFor("login screen") { info.isFinishing }
        started(info, LoginActivity::class.java)
        assertNull(MMKVTools.token)
        assertFalse(backend.isSignedIn(token))
    }

    @Test
    fun withdrawClearsTheSessionOnlyAfterTheServerAgrees() {
        signIn()
        val info = launch(UserInfoActivity::class.java)
        // A failed withdraw shows an error dialog and keeps the screen, the token and the user
        // info.
        backend.stop()
        click(info, R.id.userLogoff)
        confirm(info)
        waitFor("error dialog") { message(info) != null }
        assertFalse(info.isFinishing)
        assertNotNull(MMKVTools.token)
        assertNotNull(MMKVTools.userInfoBean.value)
        click(popup<MessageDialog>(info)!!.findViewById(R.id.msgBtn))

        backend.start()
        click(info, R.id.userLogoff)
        confirm(info)
        waitFor("login screen") { info.isFinishing }
        started(info, LoginActivity::class.java)
        // Only after the server agrees is the account removed, the session cleared and the success
        // toast shown.
        assertEquals(info.getString(R.string.info_change_succeed_withdraw), toast())
        assertNull(MMKVTools.token)
        assertNull(MMKVTools.userInfoBean.value)
        assertNull(backend.account("neo@example.com"))
    }
}
