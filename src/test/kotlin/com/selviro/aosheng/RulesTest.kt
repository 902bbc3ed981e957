/*
 * Each test runs with a login screen open in front and ends with Leftovers.end and Koin stopped.
 * Input rules are called directly and checked against their toasts in a table. The response parser
 * is fed hand-built OkHttp responses, and the dialogs it adds to the content view are counted. EQ
 * slots are read from a fresh DeviceInfoBean, and click timing is driven by advancing the paused
 * main looper's clock. The request language is read back from what BackendStandIn recorded.
 */
package com.selviro.aosheng

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.reflect.TypeToken
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.selviro.aosheng.activity.LoginActivity
import com.selviro.aosheng.base.BaseResponse
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.dialog.MessageDialog
import com.selviro.aosheng.utils.CheckUtils
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.vm.MineModel
import com.selviro.backend.BackendStandIn
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.exception.ParseException

/** The rules the screens rest on: input checks, the server envelope, EQ slots, click guard, request language. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Read on each use, since Robolectric makes a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val leftovers = Leftovers()
    private lateinit var screen: ActivityController<LoginActivity>

    @Before
    fun front() {
        // Toasts and error dialogs go to the activity in front.
        screen = leftovers.open(LoginActivity::class.java)
    }

    @After
    fun tearDown() {
        leftovers.end()
        stopKoin()
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due; the default 0
     * only runs what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun accountAndPasswordRulesAtTheirBoundaries() {
        val account: (String?) -> Boolean = CheckUtils::checkedAccount
        val password: (String?) -> Boolean = CheckUtils::checkedPassword
        val illegal = R.string.account_illegal
        val bad = R.string.login_password_error
        // Each case is a rule, an input and the toast it must show, with 0 meaning the input
        // passes silently. Passwords of 5 characters fail and 6 pass, 16 pass and 17 fail, and an
        // underscore fails. An account without a name or a domain, or with a digit in its last
        // part, is illegal.
        val cases = listOf(
            Triple(account, null, R.string.login_hint_account), Triple(account, "", R.string.login_hint_account),
            Triple(account, "a@b.co", 0), Triple(account, "@b.co", illegal),
            Triple(account, "a@.co", illegal), Triple(account, "a@b.c0m", illegal),
            Triple(password, null, R.string.login_hint_password), Triple(password, "", R.string.login_hint_password),
            Triple(password, "a1234", bad), Triple(password, "a12345", 0),
            Triple(password, "Z" + "9".repeat(15), 0), Triple(password, "Z" + "9".repeat(16), bad),
            Triple(password, "abc_1234", bad),
        )
        for ((rule, value, toast) in cases) {
            // Reset, so a toast left by the previous case cannot be taken for this one's.
            ShadowToast.reset()
            // The input is the assertion message, so a failure names its case.
            assertEquals("$value", toast == 0, rule(value))
            assertEquals("$value", if (toast == 0) null else app.getString(toast), ShadowToast.getTextOfLatestToast()?.toString())
        }
    }

    /**
     * Builds a 200 response with a JSON body. The request URL is there only because OkHttp's
     * builder requires one.
     */
    private fun envelope(json: String) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/").build()).protocol(Protocol.HTTP_1_1)
        .code(200).message("OK").body(json.toResponseBody("application/json".toMediaType())).build()

    /**
     * MessageDialogs are found as direct children of the front screen's content view.
     */
    private fun messages() = screen.get().findViewById<ViewGroup>(android.R.id.content)
        .children.filterIsInstance<MessageDialog>().toList()

    @Test
    fun envelopeWithErrorCodeOrNoDataFailsWithItsCodeAndShowsTheMessage() {
        // The element type is given explicitly because generic types are erased at run time.
        val parser = BaseResponse<List<Int>>(TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)
        assertEquals(listOf(1, 2), parser.onParse(envelope("""{"errorCode":0,"message":"ok","data":[1,2]}""")))
        // Runs anything the parse posted to the main looper before the dialogs are counted.
        idle()
        assertTrue(messages().isEmpty())
        // A failing code fails even with data; a zero code fails without data.
        for ((code, data, msg) in listOf(Triple(1001, "[1]", "Account does not exist"), Triple(0, "null", "Nothing found"))) {
            val e = assertThrows(ParseException::class.java) {
                parser.onParse(envelope("""{"errorCode":$code,"message":"$msg","data":$data}"""))
            }
            // The numeric code reaches the exception as a string.
            assertEquals("$code", e.errorCode)
            assertEquals(msg, e.message)
            idle()
            val dialog = messages().last()
            assertEquals(msg, dialog.findViewById<TextView>(R.id.msgContent).text.toString())
            assertEquals(app.getString(R.string.retry), dialog.findViewById<TextView>(R.id.msgBtn).text.toString())
        }
        // One dialog for each failing envelope, and none for the success.
        assertEquals(2, messages().size)
    }

    @Test
    fun customEqSlotsFallBackToDefaultAndAreStoredAsJson() {
        val bean = DeviceInfoBean()
        // Slots never written read as MMKVTools.eqDefault, while their string columns stay null.
        assertEquals(listOf(MMKVTools.eqDefault, MMKVTools.eqDefault, MMKVTools.eqDefault),
            listOf(bean.eqCustom1List, bean.eqCustom2List, bean.eqCustom3List))
        val curve = listOf(1, -2, 3, 0, 0, 0, 0, 0, 0, 8)
        bean.eqCustom2List = curve
        // Writing the list stores it as compact JSON, with no spaces, in the string field and
        // leaves the other slots untouched.
        assertEquals("[1,-2,3,0,0,0,0,0,0,8]", bean.eqCustom2)
        assertEquals(curve, bean.eqCustom2List)
        assertEquals(listOf(null, null), listOf(bean.eqCustom1, bean.eqCustom3))
        // Room fills the string column; the list reads it.
        bean.eqCustom3 = "[4,4,4,4,4,4,4,4,4,-4]"
        assertEquals(List(9) { 4 } + -4, bean.eqCustom3List)
        assertEquals(curve, bean.eqCustom2List)
    }

    @Test
    fun singleClickDropsRepeatsWithin500msOfTheLastPassedClickPerView() {
        var a = 0
        var b = 0
        // The first view uses the lambda overload and the second an OnClickListener. The guard is
        // per view, so a click on one does not block the other.
        val first = View(app).apply { setOnSingleClickListener { a++ } }
        val second = View(app).apply { setOnSingleClickListener(View.OnClickListener { b++ }) }
        first.performClick()
        second.performClick()
        assertEquals(listOf(1, 1), listOf(a, b))
        idle(499)
        // Only 499 ms after the passed click, so this repeat is dropped.
        first.performClick()
        assertEquals(1, a)
        // The dropped click does not restart the interval.
        idle(1)
        // Now 500 ms after the last passed click, so this click goes through.
        first.performClick()
        assertEquals(2, a)
        // That passed click restarts the interval, so an immediate repeat is dropped.
        first.performClick()
        assertEquals(2, a)
    }

    @Test
    fun requestsCarryTheChosenLanguageAndNoTokenWhenSignedOut() {
        val backend = BackendStandIn()
        // The host property sends requests to the local backend, and Leftovers.end clears it
        // again.
        System.setProperty("rxhttp.host", backend.start())
        val system = Locale.getDefault()
        fun send(language: Int): BackendStandIn.Request {
            MMKVTools.languageType = language
            // The call's own failure is ignored, since only the recorded request is checked;
            // collect() is what makes the flow send it.
            runCatching { runBlocking { MineModel().logout().collect() } }
            return backend.lastRequest("/index.php/home/user/logout")!!
        }
        try {
            MMKVTools.token = null
            // The device locale is set opposite to the chosen language, so the lang field shows
            // that the app setting wins: type 1 gives "zh" and type 2 gives "en".
            Locale.setDefault(Locale.ENGLISH)
            val chinese = send(1)
            assertEquals("zh", chinese.fields["lang"])
            // The token was cleared above, so no token header is sent.
            assertNull(chinese.headers["token"])
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            assertEquals("en", send(2).fields["lang"])
        } finally {
            // Restored in finally, because the default locale is JVM-wide and would otherwise
            // carry into later test classes.
            Locale.setDefault(system)
            backend.stop()
        }
    }
}
