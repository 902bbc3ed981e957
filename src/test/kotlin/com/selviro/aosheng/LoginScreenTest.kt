/*
 * Opens the login screen under Robolectric. It checks that the login button is enabled only once
 * both the account and the password hold text, and which input type the password field gets when
 * the show switch is checked. Teardown ends the screens and stops Koin, so the next test's
 * application can start Koin again.
 */
package com.selviro.aosheng

import android.text.InputType
import com.selviro.aosheng.activity.LoginActivity
import com.selviro.aosheng.base.BaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val leftovers = Leftovers()

    @After
    fun tearDown() {
        leftovers.end()
        stopKoin()
    }

    @Test
    fun typingAccountAndPasswordEnablesLogin() {
        // Confirms the running application is the app's own BaseApp class.
        assertTrue(RuntimeEnvironment.getApplication() is BaseApp)
        val activity = leftovers.open(LoginActivity::class.java).get()
        val account = activity.findViewById<android.widget.EditText>(R.id.loginAccount)
        val password = activity.findViewById<android.widget.EditText>(R.id.loginPassword)
        val login = activity.findViewById<android.view.View>(R.id.loginBtn)
        assertTrue(account.isShown && password.isShown)
        assertFalse(login.isEnabled)
        account.setText("user@example.com")
        // An account alone keeps the button disabled.
        assertFalse(login.isEnabled)
        password.setText("abc12345")
        assertTrue(login.isEnabled)
        // Shown, the password is still a text field, with its letters visible.
        activity.findViewById<android.widget.CompoundButton>(R.id.loginPasswordSwitch).isChecked = true
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
    }
}
