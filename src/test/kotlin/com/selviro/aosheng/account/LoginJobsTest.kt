/*
 * Drives the login, tourist, register and password-reset screens end to end against
 * BackendStandIn. Each test launches a screen and types and taps through AccountTest's helpers. It
 * then waits for the screen to finish or for a MessageDialog, and checks both what the backend
 * recorded and what MMKVTools stored. Robolectric does not run activities the app starts, so the
 * tests read the started intent and launch the next screen themselves.
 */
package com.selviro.aosheng.account

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.LoginActivity
import com.selviro.aosheng.activity.MineActivity
import com.selviro.aosheng.activity.RegisterActivity
import com.selviro.aosheng.dialog.MessageDialog
import com.selviro.aosheng.dialog.MessageLoadingDialog
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.util.concurrent.CountDownLatch
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginJobsTest : AccountTest() {
    /**
     * The login and tourist requests go to this path; lastRequest on it stays null until one is
     * sent.
     */
    private val loginPath = "/index.php/home/account/login"

    /**
     * Text of the newest MessageDialog on the screen, or null while none is shown.
     */
    private fun message(a: Activity) = popup<MessageDialog>(a)?.findViewById<android.widget.TextView>(R.id.msgContent)?.text?.toString()

    @Test
    fun loginChecksThenSignsIn() {
        backend.addAccount("neo@example.com", pwd("abc12345"))
        val login = launch(LoginActivity::class.java)
        type(login, R.id.loginAccount, "neo@example")
        type(login, R.id.loginPassword, "abc12345")
        click(login, R.id.loginBtn)
        // The agreement is still unchecked, so that check fires before the malformed account is
        // looked at.
        assertEquals(login.getString(R.string.login_protocol_tip), toast())
        agree(login, R.id.loginAgreement)
        click(login, R.id.loginBtn)
        assertEquals(login.getString(R.string.account_illegal), toast())
        type(login, R.id.loginAccount, "neo@example.com")
        // Refused by the password rule although it is eight letters and digits.
        type(login, R.id.loginPassword, "1abcdefg")
        click(login, R.id.loginBtn)
        assertEquals(login.getString(R.string.login_password_error), toast())
        // None of the locally refused attempts reached the backend.
        assertNull(backend.lastRequest(loginPath))

        // This one passes every local check and reaches the backend, whose error comes back as a
        // dialog, and no token is stored.
        type(login, R.id.loginPassword, "abc99999")
        click(login, R.id.loginBtn)
        waitFor("error dialog") { message(login) != null }
        assertEquals("Wrong password", message(login))
        assertNull(MMKVTools.token)

        type(login, R.id.loginPassword, "abc12345")
        click(login, R.id.loginBtn)
        waitFor("main screen") { login.isFinishing }
        started(login, MainActivity::class.java)
        // The stored token is one the backend issued for a live session.
        assertTrue(backend.isSignedIn(MMKVTools.token!!))
        assertEquals("neo@example.com", MMKVTools.userInfoBean.value?.userName)
        // User info is also persisted as a string under "userInfo".
        assertTrue(MMKVUtils.getString("userInfo")!!.contains("neo@example.com"))
        assertFalse(MMKVTools.isTouristMode)
    }

    @Test
    fun touristLoginUsesFreshUuidAndMineIsReadOnly() {
        // Two tourist logins in a row: each must send a uuid, and the two must differ.
        val uuids = (1..2).map {
            val login = launch(LoginActivity::class.java)
            agree(login, R.id.loginAgreement)
            click(login, R.id.loginTourist)
            waitFor("main screen") { login.isFinishing }
            started(login, MainActivity::class.java)
            backend.lastRequest(loginPath)!!.fields["uuid"]
        }
        assertNotNull(uuids[0])
        assertNotEquals(uuids[0], uuids[1])
        assertTrue(MMKVTools.isTouristMode)
        assertTrue(backend.isSignedIn(MMKVTools.token!!))

        val mine = launch(MineActivity::class.java)
        assertEquals(mine.getString(R.string.tourist), text(mine, R.id.mineName))
        // In tourist mode, tapping the name or the photo opens no popup.
        click(mine, R.id.mineName)
        click(mine, R.id.minePhoto)
        idle()
        assertTrue(popups(mine).isEmpty())
    }

    @Test
    fun registerReturnsTheAccountToLogin() {
        val login = launch(LoginActivity::class.java)
        click(login, R.id.loginRegister)
        // Register is started for result, so the new account can be handed back to login.
        val forResult = shadowOf(login).nextStartedActivityForResult
        assertEquals(RegisterActivity::class.java.name, forResult.intent.component?.className)
        val reg = launch(RegisterActivity::class.java, forResult.intent)
        type(reg, R.id.regAccount, "trinity@example.com")
        click(reg, R.id.regGetCode)
        val button = reg.findViewById<View>(R.id.regGetCode)
        // waitFor is needed because the code request goes over the network first; after that, the
        // countdown ticks on the main looper.
        waitFor("countdown") { text(reg, R.id.regGetCode) == "60 s" }
        assertFalse(button.isEnabled)
        // Advancing the looper clock by one second moves the countdown down by one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("59 s", text(reg, R.id.regGetCode))

        // The code is taken from what the backend generated for this address.
        type(reg, R.id.regCode, backend.lastCode("trinity@example.com"))
        type(reg, R.id.regPassword, "abc12345")
        agree(reg, R.id.regAgreement)
        click(reg, R.id.regBtn)
        waitFor("registered") { reg.isFinishing }
        assertEquals(pwd("abc12345"), backend.account("trinity@example.com")?.password)
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        // Robolectric does not deliver the result itself, so it is passed to login by hand.
        shadowOf(login).receiveResult(forResult.intent, shadowOf(reg).resultCode, shadowOf(reg).resultIntent)
        assertEquals("trinity@example.com", text(login, R.id.loginAccount))
    }

    @Test
    fun forgottenPasswordIsResetAndLogsIn() {
        backend.addAccount("neo@example.com", pwd("abc12345"))
        val login = launch(LoginActivity::class.java)
        // The spaces around the account are trimmed before it reaches the reset screen.
        type(login, R.id.loginAccount, " neo@example.com ")
        click(login, R.id.loginForgetPassword)
        val reg = next(login, RegisterActivity::class.java)
        assertEquals("neo@example.com", text(reg, R.id.regAccount))
        click(reg, R.id.regGetCode)
        waitFor("code") { backend.lastCode("neo@example.com") != null }
        type(reg, R.id.regCode, backend.lastCode("neo@example.com"))
        type(reg, R.id.regPassword, "xyz12345")
        click(reg, R.id.regBtn)
        waitFor("success message") { message(reg) != null }
        assertEquals(reg.getString(R.string.forget_succeed), message(reg))
        // Pressing the dialog's button finishes the screen.
        click(popup<MessageDialog>(reg)!!.findViewById(R.id.msgBtn))
        assertTrue(reg.isFinishing)

        // Signing in with the new password proves the reset was stored.
        signIn("neo@example.com", "xyz12345")
    }

    @Test
    fun loadingShowsWhileRequestRunsAndErrorsReachTheUser() {
        // Opens the register screen directly, with the extras that startIntent builds.
        val reg = launch(RegisterActivity::class.java, Intent().putExtras(RegisterActivity.startIntent(0, "neo@example.com")))
        type(reg, R.id.regCode, "000000")
        type(reg, R.id.regPassword, "abc12345")
        agree(reg, R.id.regAgreement)
        // With hold set, the backend waits on the latch before answering, so the loading dialog
        // can be seen while the request is pending.
        val answer = CountDownLatch(1).also { backend.hold = it }
        click(reg, R.id.regBtn)
        // Checked right after the click, while the latch is still closed.
        assertNotNull(popup<MessageLoadingDialog>(reg))
        answer.countDown()
        waitFor("server error") { message(reg) != null }
        assertEquals("Wrong verification code", message(reg))
        // The loading dialog is gone once the error dialog shows.
        assertNull(popup<MessageLoadingDialog>(reg))
        click(popup<MessageDialog>(reg)!!.findViewById(R.id.msgBtn))

        // With the backend stopped, the connection fails, and the transport error text, which
        // names the host, reaches the same dialog.
        backend.stop()
        click(reg, R.id.regBtn)
        waitFor("transport error") { message(reg) != null }
        assertTrue(message(reg)!!.contains("127.0.0.1"))
        assertNull(popup<MessageLoadingDialog>(reg))
        // A failed request leaves the screen open.
        assertFalse(reg.isFinishing)
    }
}
