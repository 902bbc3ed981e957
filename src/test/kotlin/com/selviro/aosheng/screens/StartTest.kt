/*
 * Tests of app start-up: the launcher resolves to the splash, the app wires Koin, MMKV and RxHttp,
 * and the manifest routes Bluetooth broadcasts to BluetoothReceiver. The first test points RxHttp
 * at the backend through a system property before anything is sent. It then reads a logout request
 * back from the backend to check the token, signature and language fields. Past its expiry the
 * splash stays where it is: no consent dialog, no next screen, and back does not finish it.
 */
package com.selviro.aosheng.screens

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.LanguageUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.SplashActivity
import com.selviro.aosheng.base.BaseApp
import com.selviro.aosheng.dao.DeviceInfoDao
import com.selviro.aosheng.dao.RoomDb
import com.selviro.aosheng.dialog.PrivacyDialog
import com.selviro.aosheng.orders.BluetoothReceiver
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.vm.MineModel
import com.selviro.backend.BackendStandIn
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class StartTest : ScreenTest() {
    /**
     * Started inside the first test and stopped after each one.
     */
    private val backend = BackendStandIn()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun launcherStartsTheAppAndTheExpiredSplashStays() {
        System.setProperty("rxhttp.host", backend.start())
        assertTrue(app is BaseApp)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, info.name)
        val splash = launch(SplashActivity::class.java, main.setClassName(app, info.name))

        assertTrue(LanguageUtils.isAppliedLanguage())
        // Koin holds one RoomDb and hands out its DAO.
        val koin = GlobalContext.get()
        // Koin hands out the very DAO instance that its RoomDb holds.
        assertSame(koin.get<RoomDb>().deviceInfoDao, koin.get<DeviceInfoDao>())
        // MMKV stores, and RxHttp sends each request signed, with the stored token and the language.
        MMKVTools.token = "tok-1"
        // Any failure of the logout call itself is ignored; only the request that the backend
        // recorded is checked.
        runCatching { runBlocking { MineModel().logout().collect() } }
        val sent = backend.lastRequest("/index.php/home/user/logout")!!
        assertEquals("tok-1", sent.headers["token"])
        // Only the signature's length, 40 characters, is checked and not its value.
        assertEquals(40, sent.headers["sign"]?.length)
        assertEquals("en", sent.fields["lang"])

        val content = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The second child of the splash's root is the app name label, and it must be on screen.
        assertTrue((content.getChildAt(1) as TextView).let { it.isShown && it.text == splash.getString(R.string.app_name) })
        // Past its expiry date the splash neither asks for consent nor moves on, and back is held.
        idle(3000)
        splash.onBackPressedDispatcher.onBackPressed()
        assertNull(popup<PrivacyDialog>(splash))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun manifestRegistersBluetoothReceiverForEachActionItLogs() {
        listOf(
            BluetoothAdapter.ACTION_DISCOVERY_STARTED, BluetoothAdapter.ACTION_STATE_CHANGED,
            BluetoothDevice.ACTION_FOUND, BluetoothDevice.ACTION_ACL_CONNECTED,
            BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothAdapter.ACTION_DISCOVERY_FINISHED,
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED, BluetoothDevice.ACTION_BOND_STATE_CHANGED,
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED
        ).forEach { action ->
            val found = app.packageManager.queryBroadcastReceivers(Intent(action).setPackage(app.packageName), 0)
            // The action is the failure message, so a missing filter names itself.
            assertTrue(action, found.any { it.activityInfo.name == BluetoothReceiver::class.java.name })
        }
    }
}
