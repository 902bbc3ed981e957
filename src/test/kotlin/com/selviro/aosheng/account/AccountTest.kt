/*
 * Base class for the account tests. Each test gets a BackendStandIn started before it and stopped
 * after it, with the host property pointed at it, and screens opened through Leftovers so tearDown
 * ends them. The helpers wrap Robolectric: started reads the next intent an activity started, and
 * waitFor polls a condition while running the main looper. click first waits out the single-click
 * guard, and signIn drives the whole login screen against a freshly added account.
 */
package com.selviro.aosheng.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.lxj.xpopup.core.BasePopupView
import com.selviro.aosheng.Leftovers
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.LoginActivity
import com.selviro.aosheng.base.BaseApp
import com.selviro.aosheng.views.AgreementView
import com.selviro.backend.BackendStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared setup for the account jobs: the backend stand-in, screens, popups, waits. */
@RunWith(RobolectricTestRunner::class)
abstract class AccountTest {
    /**
     * Public, so subclasses can add accounts and read the requests it recorded.
     */
    val backend = BackendStandIn()
    private val leftovers = Leftovers()

    @Before
    fun startBackend() {
        // Set before any screen opens, so the very first request goes to this backend.
        System.setProperty("rxhttp.host", backend.start())
    }

    @After
    fun tearDown() {
        leftovers.end()
        backend.stop()
        stopKoin()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        leftovers.open(cls, intent).get()

    /** Builds the screen [from] started last, which must be a [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T = launch(cls, started(from, cls))

    fun started(from: Activity, cls: Class<*>): Intent {
        // nextStartedActivity takes the intent off Robolectric's queue, so each start is read only
        // once.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits (at most 5 s) for [cond], running the main looper in between. */
    fun waitFor(what: String, cond: () -> Boolean) {
        // The limit runs on the wall clock because network work on background threads moves in
        // real time, not on the paused looper's clock.
        val end = System.currentTimeMillis() + 5000
        idle()
        while (!cond()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // A short sleep lets background threads hand their results to the main looper.
            Thread.sleep(20)
            idle()
        }
    }

    /** A tap, after the single-click guard's interval has passed. */
    fun click(v: View) {
        // 600 ms is past the guard's 500 ms interval, so this tap is never dropped as a repeat of
        // an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
    }

    fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))
    fun type(a: Activity, id: Int, text: String?) = a.findViewById<EditText>(id).setText(text)
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun agree(a: Activity, id: Int) { a.findViewById<AgreementView>(id).isChecked = true }

    /**
     * Popups are the direct children of the content view, listed in the order they were added.
     */
    fun popups(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<BasePopupView>().toList()
    /**
     * The last match is the newest popup of that type.
     */
    inline fun <reified T : BasePopupView> popup(a: Activity): T? = popups(a).filterIsInstance<T>().lastOrNull()
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * The backend keeps passwords in the form the app sends, so seeded accounts must be encoded
     * the same way.
     */
    fun pwd(p: String) = BaseApp.encodePassword(p)!!

    /** Signs in through the login screen and gives the MainActivity start it made. */
    fun signIn(account: String = "neo@example.com", password: String = "abc12345"): Intent {
        backend.addAccount(account, pwd(password))
        val login = launch(LoginActivity::class.java)
        type(login, R.id.loginAccount, account)
        type(login, R.id.loginPassword, password)
        agree(login, R.id.loginAgreement)
        click(login, R.id.loginBtn)
        // The login screen finishes only once sign-in has gone through.
        waitFor("sign-in") { login.isFinishing }
        return started(login, com.selviro.aosheng.MainActivity::class.java)
    }
}
