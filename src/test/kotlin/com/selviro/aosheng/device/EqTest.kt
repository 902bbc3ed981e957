/*
 * Walks the EQ screen through preset curves, the first custom curve, a dragged band, a reconnect
 * and a reset. Each step checks the places that must agree. These are what the earbuds play (mode
 * and ten gains), what the bar shows and, for custom curves, what the dao has saved for the
 * earbuds' address.
 */
package com.selviro.aosheng.device

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.galvozo.earbuds.Earbuds
import com.i56s.ktlib.views.ProgressView
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.EQActivity
import com.selviro.aosheng.orders.BleScanManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EqTest : DeviceTestBase() {

    /**
     * Sends one touch at the band's horizontal centre and at y 0, its top edge, so a down followed
     * by an up drags the band to its highest value.
     */
    private fun touch(band: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        band.dispatchTouchEvent(MotionEvent.obtain(now, now, action, band.width / 2f, 0f, 0))
    }

    @Test
    fun presetsAndCustomCurvesAreSentSavedResetAndShownAgain() {
        val buds = Earbuds()
        link(buds)
        var eq = open(EQActivity::class.java).get()
        var b = eq.mBinding
        idle()
        // With fresh earbuds the screen starts with preset 6 selected.
        assertTrue(b.eqPresets6.isSelected)

        b.eqPresets2.performClick()
        idle()
        assertEquals(2, buds.eqMode)
        // Preset 2 sends mode 2 with its fixed gains, and the bar shows the same ten values.
        assertEquals(listOf(0, 8, 8, 4, 0, 0, 0, 0, 0, 0), buds.eqGains.map { it.toInt() })
        assertTrue(b.eqPresets2.isSelected)
        assertFalse(b.eqPresets6.isSelected)
        assertEquals(listOf(0, 8, 8, 4, 0, 0, 0, 0, 0, 0), b.eqBar.values)

        b.eqCustom1.performClick()
        idle()
        // A custom curve uses mode 0x20; with nothing saved yet its gains are all zero.
        assertEquals(0x20, buds.eqMode)
        assertEquals(List(10) { 0 }, buds.eqGains.map { it.toInt() })
        assertTrue(b.eqCustom1.isSelected)
        assertFalse(b.eqPresets2.isSelected)

        // Dragging the first band of the custom curve to its top, with its value beside it.
        later()
        val band = b.eqBar.findViewById<ProgressView>(R.id.eq32)
        touch(band, MotionEvent.ACTION_DOWN)
        // While the band is pressed its value, here 8, is shown beside it; the label view is
        // removed on release.
        assertEquals("8", eq.findViewById<TextView>(R.id.eqProgress).text.toString())
        touch(band, MotionEvent.ACTION_UP)
        idle()
        assertNull(eq.findViewById<TextView>(R.id.eqProgress))
        val curve = b.eqBar.values
        assertEquals(8, curve[0])
        assertEquals(curve, buds.eqGains.map { it.toInt() })
        // The curve is saved asynchronously, so the test waits for the stored list to match.
        waitFor("the saved curve") { runBlocking { dao.queryByMac(buds.address) }?.eqCustom1List == curve }

        // A new link knows no curve but the saved one; the earbuds meanwhile play a preset.
        buds.disconnect()
        idle()
        assertTrue(eq.isFinishing)
        link(buds)
        // The earbuds now play preset 0 with zero gains, so the custom curve can only come from
        // the saved row.
        buds.setEq(0, ByteArray(10))
        eq = open(EQActivity::class.java).get()
        b = eq.mBinding
        // The saved curves are loaded into the connected device after linking; a tap before that
        // would find none.
        waitFor("the saved curves") { BleScanManager.connectDevice?.eqCustom1 != null }
        b.eqCustom1.performClick()
        idle()
        assertEquals(curve, buds.eqGains.map { it.toInt() })
        assertEquals(curve, b.eqBar.values)

        later()
        b.eqRefresh.performClick()
        // Reset zeroes the custom curve on the earbuds, on the bar and in the saved row, keeping
        // mode 0x20.
        waitFor("the reset curve") { buds.eqGains.all { it == 0.toByte() } }
        assertEquals(0x20, buds.eqMode)
        assertEquals(List(10) { 0 }, b.eqBar.values)
        assertEquals(List(10) { 0 }, runBlocking { dao.queryByMac(buds.address) }!!.eqCustom1List)
    }
}
