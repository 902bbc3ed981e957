/*
 * A test that follows every route into WebActivity: the mine rows, the login screen's agreement
 * links and the privacy dialog's links. assertWeb checks each started intent's title and URL. Two
 * of them are launched to check what the WebView loads and how the screen closes. The links are
 * ClickableSpan objects that the test calls directly, and links first checks that the text view
 * reacts to them.
 */
package com.selviro.aosheng.screens

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.LoginActivity
import com.selviro.aosheng.activity.MineActivity
import com.selviro.aosheng.activity.WebActivity
import com.selviro.aosheng.dialog.PrivacyDialog
import com.selviro.aosheng.utils.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebScreenTest : ScreenTest() {
    private val privacy = "https://app.vendor.example/index.php/home/web/privacy"
    private val service = "https://app.vendor.example/index.php/home/web/serviceAgree"

    private fun links(text: TextView): Array<ClickableSpan> {
        // Without LinkMovementMethod the spans would ignore taps, so its presence is checked
        // before the spans are returned.
        assertTrue(text.movementMethod is LinkMovementMethod)
        return (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)
    }

    @Test
    fun mineRowsAndAgreementLinksOpenTheWebScreen() {
        val mine = launch(MineActivity::class.java)
        click(mine, R.id.mineUseIllUstrate)
        // The expected title is read from the row itself, so the check holds in any language.
        val use = mine.findViewById<TextView>(R.id.mineUseText).text.toString()
        val web = launch(WebActivity::class.java, assertWeb(mine, use, "file:///android_asset/instructions.html"))
        assertEquals(use, title(web))
        assertEquals("file:///android_asset/instructions.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Opening the asset throws if the page is missing from the app's assets.
        web.assets.open("instructions.html").close()
        click(web, com.i56s.ktlib.R.id.title_back)
        assertTrue(web.isFinishing)

        click(mine, R.id.mineAboutUs)
        // The mine rows use a different host from the one used by the login links and the settings
        // screen.
        val about = launch(WebActivity::class.java, assertWeb(mine, "About us", "https://app.brand.example/index.php/home/web/about"))
        assertEquals("https://app.brand.example/index.php/home/web/about", shadowOf(about.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        about.onBackPressedDispatcher.onBackPressed()
        assertTrue(about.isFinishing)
        click(mine, R.id.mineUserAgreement)
        assertWeb(mine, "User Agreement", "https://app.brand.example/index.php/home/web/serviceAgree")
        click(mine, R.id.minePrivacyAgreement)
        assertWeb(mine, "Privacy Policy", "https://app.brand.example/index.php/home/web/privacy")

        val login = launch(LoginActivity::class.java)
        val agreement = links(login.findViewById(R.id.protocolText))
        assertEquals(2, agreement.size)
        // Robolectric does not route taps to spans, so each span's onClick is called directly; the
        // first opens the privacy policy and the second the user agreement.
        agreement[0].onClick(login.findViewById(R.id.protocolText))
        assertWeb(login, "Privacy Policy", privacy)
        agreement[1].onClick(login.findViewById(R.id.protocolText))
        assertWeb(login, "User Agreement", service)

        // The dialog is added under the content view, which lets popup find it.
        DialogUtils.showPrivacyDialog(login) {}
        val content = popup<PrivacyDialog>(login)!!.findViewById<TextView>(R.id.priContent)
        val dialogLinks = links(content)
        assertEquals(2, dialogLinks.size)
        dialogLinks[0].onClick(content)
        assertWeb(login, "Privacy Policy", privacy)
        dialogLinks[1].onClick(content)
        assertWeb(login, "User Agreement", service)
    }
}
