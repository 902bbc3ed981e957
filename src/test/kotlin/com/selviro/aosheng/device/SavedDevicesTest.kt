/*
 * Checks Main's list of saved devices against the Bluetooth side. The first test saves two devices
 * and lets only one advertise. Tapping the heard one must connect and open the detail page, and
 * tapping the other must report that nothing was found. Then Bluetooth is turned off and every row
 * must lose its connected mark. The second test links the earbuds from their side and deletes the
 * row by a long press, which must also drop the link.
 */
package com.selviro.aosheng.device

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import com.galvozo.earbuds.Earbuds
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.DeviceDetailActivity
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.orders.BleScanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SavedDevicesTest : DeviceTestBase() {

    @Test
    fun tappingSavedRowsConnectsOrSaysNotFound_bluetoothOffMarksRowsDisconnected() {
        val near = Earbuds(address = "C8:22:00:00:01:01", name = "Near")
        // Fixed ids give the rows a fixed order; only Near advertises, and Away is never heard.
        save(DeviceInfoBean(id = 0, mac = near.address, name = "Near"), DeviceInfoBean(id = 1, mac = "C8:22:00:00:01:02", name = "Away"))
        val main = open(MainActivity::class.java).get()
        // Two saved rows give three list items.
        waitFor("the saved rows") { main.mBinding.mainList.adapter!!.itemCount == 3 }
        near.advertise()
        idle()

        row(main, "Away").performClick()
        // A saved row whose device the scan has not heard only shows a toast.
        assertEquals(main.getString(R.string.no_devices_found), ShadowToast.getTextOfLatestToast())
        row(main, "Near").performClick()
        waitFor("the link") { connected(row(main, "Near")) }
        waitFor("the detail page") { shadowOf(main).peekNextStartedActivity() != null }
        // A heard device is connected, announced by a toast, and the detail page is started.
        assertEquals(main.getString(R.string.device_connected), ShadowToast.getTextOfLatestToast())
        assertEquals(DeviceDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        shadowOf(adapter).setEnabled(false)
        // The adapter going off is announced with this broadcast carrying the previous and new
        // states.
        app.sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_TURNING_OFF)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        )
        idle()
        assertFalse(connected(row(main, "Near")))
        assertFalse(connected(row(main, "Away")))
        // Both the earbuds and BleScanManager count as disconnected afterwards.
        assertFalse(near.isConnected)
        assertFalse(BleScanManager.isConnected)
    }

    @Test
    fun headsetLinkConnectsSavedRow_longPressConfirmDeletesAndDisconnects() {
        val buds = Earbuds(address = "C8:22:00:00:02:01", name = "Buds")
        save(DeviceInfoBean(id = 0, mac = buds.address, name = "Buds"))
        val main = open(MainActivity::class.java).get()
        waitFor("the saved row") { main.mBinding.mainList.adapter!!.itemCount == 2 }

        // A link started by the earbuds must mark their saved row without any tap.
        buds.headsetLink(true)
        waitFor("the link") { connected(row(main, "Buds")) }
        assertTrue(buds.isConnected)

        // A long press asks for confirmation; only the confirm button deletes.
        row(main, "Buds").performLongClick()
        idle()
        main.findViewById<View>(R.id.conAck).performClick()
        waitFor("the delete") { saved().isEmpty() }
        // With no saved rows left, Main swaps the list for its empty view.
        assertEquals(View.VISIBLE, main.mBinding.mainNoDevice.visibility)
        assertEquals(View.GONE, main.mBinding.mainList.visibility)
        idle()
        // Deleting the connected device also drops its link.
        assertFalse(buds.isConnected)
        assertFalse(BleScanManager.isConnected)
    }
}
