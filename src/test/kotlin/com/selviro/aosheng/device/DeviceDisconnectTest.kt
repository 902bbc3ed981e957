/*
 * Checks that losing the earbuds' link closes every device screen and clears the connected mark on
 * Main's row. The test starts a backend for the app's HTTP calls and saves one device. It lets the
 * earbuds link from their side, then follows the detail page the app opens by itself into the key,
 * EQ and OTA screens. The backend is stopped in finally, so a failed assertion does not leave it
 * running.
 */
package com.selviro.aosheng.device

import com.galvozo.earbuds.Earbuds
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.activity.DeviceDetailActivity
import com.selviro.aosheng.activity.EQActivity
import com.selviro.aosheng.activity.KeySettingActivity
import com.selviro.aosheng.activity.OtaActivity
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceDisconnectTest : DeviceTestBase() {

    @Test
    fun earbudsDroppingTheLinkCloseEveryDeviceScreenAndUnmarkTheRow() {
        val backend = BackendStandIn()
        // The app reads its host from this system property, so it must be set before any screen
        // starts.
        System.setProperty("rxhttp.host", backend.start())
        try {
            val buds = Earbuds(name = "Buds")
            save(DeviceInfoBean(mac = buds.address, name = "Buds"))
            val main = open(MainActivity::class.java).get()
            // One saved device gives two list items.
            waitFor("the saved row") { main.mBinding.mainList.adapter!!.itemCount == 2 }
            buds.headsetLink(true)
            waitFor("the link") { connected(row(main, "Buds")) }
            // The app opens the detail page itself on linking, without a tap.
            waitFor("the detail page") { shadowOf(main).peekNextStartedActivity() != null }

            // Each screen is built from the intent its parent started, so all four exist at once.
            val detail = next(main) as DeviceDetailActivity
            detail.mBinding.detailKeySet.performClick()
            val keys = next(detail)
            detail.mBinding.detailEq.performClick()
            val eq = next(detail)
            detail.mBinding.detailOta.performClick()
            val ota = next(detail)
            assertEquals(
                listOf(KeySettingActivity::class, EQActivity::class, OtaActivity::class),
                listOf(keys, eq, ota).map { it::class }
            )
            // Idling first shows that none of them closes without a cause.
            idle()
            listOf(detail, keys, eq, ota).forEach { assertFalse(it.isFinishing) }

            buds.disconnect()
            idle()
            // The class name labels which screen stayed open on failure.
            listOf(detail, keys, eq, ota).forEach { assertTrue(it::class.simpleName, it.isFinishing) }
            assertFalse(connected(row(main, "Buds")))
        } finally {
            backend.stop()
        }
    }
}
