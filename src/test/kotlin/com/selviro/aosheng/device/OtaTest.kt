/*
 * Checks how the OTA screen offers updates and handles OTA states. A backend started before and
 * stopped after each test answers the firmware version query, while the earbuds report their own
 * version, which the screen shows. The update button is enabled only for a newer server version
 * and only while the earbuds' batteries allow it. OTA states are followed only while the screen is
 * alive.
 */
package com.selviro.aosheng.device

import android.view.View
import com.galvozo.earbuds.Earbuds
import com.galvozo.fota.OtaManager
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.OtaActivity
import com.selviro.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtaTest : DeviceTestBase() {
    /**
     * One backend per test instance; its host reaches the app through a system property.
     */
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        System.setProperty("rxhttp.host", backend.start())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Robolectric runs queued main-thread work between create and start; the answer waits for the open screen. */
    private fun openOta() = synchronized(backend) { open(OtaActivity::class.java) }

    @Test
    fun offersOnlyNewerFirmwareWithAChargedEarbud_andTakesOtaStatesWhileOpen() {
        val buds = Earbuds()
        // The earbuds report 0x010200, which the screen must show as version 1.2.0.
        buds.firmwareVersion = 0x010200
        link(buds)
        // An older server version, 1.1.5, gives the up-to-date text and a disabled button.
        backend.firmwareVersion = "1.1.5"
        var ota = openOta()
        var b = ota.get().mBinding
        assertEquals("AU Streams 1.2.0", b.otaVersion.text.toString())
        val latest = ota.get().getString(R.string.ota_is_new_version)
        waitFor("the version check") { b.otaNewVersion.text.isNotEmpty() }
        assertEquals(latest, b.otaNewVersion.text.toString())
        assertFalse(b.otaUpdate.isEnabled)
        // Destroying the screen before reopening keeps the two version checks apart.
        ota.pause().stop().destroy()

        backend.firmwareVersion = "1.3.0"
        ota = openOta()
        b = ota.get().mBinding
        val offer = ota.get().getString(R.string.ota_update_to, "1.3.0")
        waitFor("the offer") { b.otaNewVersion.text.isNotEmpty() }
        assertEquals(offer, b.otaNewVersion.text.toString())
        assertTrue(b.otaUpdate.isEnabled)
        b.otaUpdate.performClick()
        // The update tap shows this fixed toast text.
        assertEquals("升级操作", ShadowToast.getTextOfLatestToast())
        buds.leftBattery = 50
        buds.rightBattery = 60
        idle()
        // After the batteries report 50 and 60 the button is disabled again.
        assertFalse(b.otaUpdate.isEnabled)

        // A started state switches the button to the updating text and shows the progress view.
        buds.notifyOtaState(OtaManager.STATE_STARTED.toInt())
        idle()
        val updating = ota.get().getString(R.string.ota_updating)
        assertEquals(updating, b.otaUpdate.text.toString())
        assertEquals(View.VISIBLE, b.otaProgressView.visibility)
        ota.pause().stop().destroy()
        buds.notifyOtaState(OtaManager.STATE_FINISHED.toInt())
        idle()
        // Once the screen is destroyed a finished state no longer changes it, so the text stays on
        // updating.
        assertEquals(updating, b.otaUpdate.text.toString())
    }
}
