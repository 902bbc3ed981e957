/*
 * Checks the device detail screen against linked Earbuds: battery readings, noise control and game
 * mode. The screen both sends requests when tapped and follows the state the earbuds report, so
 * each step changes one side and checks the other.
 */
package com.selviro.aosheng.device

import android.view.View
import com.galvozo.earbuds.Earbuds
import com.selviro.aosheng.activity.DeviceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceDetailTest : DeviceTestBase() {

    @Test
    fun showsBatteryAndSendsAncAndGameModeFollowingTheEarbuds() {
        val buds = Earbuds()
        link(buds)
        // An out-of-range 120 must show as 100% with a full progress bar, and a case level of 0 as
        // "--".
        buds.leftBattery = 120
        buds.caseBattery = 0
        val b = open(DeviceDetailActivity::class.java).get().mBinding
        idle()
        assertEquals("100%", b.detailBatteryL.text.toString())
        assertEquals("85%", b.detailBatteryR.text.toString())
        assertEquals("--", b.detailBatteryB.text.toString())
        assertEquals(100, b.detailPowerProgressL.progress)
        assertTrue(b.detailNoiseClose.isSelected)

        b.detailNoiseDenoise.performClick()
        idle()
        // Tapping denoise sends request 0x20 with the single byte 1 and selects that button alone.
        assertEquals(0x20 to listOf<Byte>(1), buds.requests.last().let { it.first to it.second.toList() })
        assertTrue(b.detailNoiseDenoise.isSelected)
        assertFalse(b.detailNoiseClose.isSelected)
        // A mode reported by the earbuds moves the selection without any tap.
        buds.ancMode = 2
        idle()
        assertTrue(b.detailNoiseTransparent.isSelected)
        assertFalse(b.detailNoiseDenoise.isSelected)

        assertEquals(View.GONE, b.detailGameMode.visibility)
        b.detailGame.performClick()
        idle()
        // Game mode follows the earbuds' work mode: 1 shows the game mode mark, 0 hides it.
        assertEquals(1, buds.workMode)
        assertEquals(View.VISIBLE, b.detailGameMode.visibility)
        // Without this the second click would fall inside the single-click guard and be ignored.
        later()
        b.detailGame.performClick()
        idle()
        assertEquals(0, buds.workMode)
        assertEquals(View.GONE, b.detailGameMode.visibility)
    }
}
