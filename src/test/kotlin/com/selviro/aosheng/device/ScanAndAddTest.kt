/*
 * Covers adding earbuds from the scan screen. Main is opened with saved rows, its add button
 * starts ScanDeviceActivity for a result, and the scan lists only devices not saved yet. Tapping a
 * found device bonds it if needed, connects, saves it with the next id, and closes the scan screen
 * with RESULT_OK, after which Main shows the new row. The second test holds Room's disk work until
 * the scan screen has started and checks that linked earbuds are neither listed nor saved twice.
 */
package com.selviro.aosheng.device

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.galvozo.earbuds.Earbuds
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.ScanDeviceActivity
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.orders.BleScanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ScanAndAddTest : DeviceTestBase() {

    /** Main with its one saved row, once its own scan has heard [heard]. */
    private fun openMain(heard: Earbuds) = open(MainActivity::class.java).also {
        // Waits for Main to show its saved row before the earbuds advertise, so Main's own scan
        // hears them.
        waitFor("the saved row") { it.get().mBinding.mainList.adapter!!.itemCount == 2 }
        heard.advertise()
        idle()
    }

    /** Taps Main's add button and gives the scan screen's start, Main paused behind it. */
    private fun tapAdd(main: ActivityController<MainActivity>): Intent {
        main.get().mBinding.mainAddDevice.root.performClick()
        // The scan screen is started for a result, and Main is then paused as it would be behind
        // it.
        val intent = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals(ScanDeviceActivity::class.java.name, intent.component!!.className)
        main.pause()
        return intent
    }

    @Test
    fun foundEarbudsAreBondedConnectedSavedAndListed() {
        val known = Earbuds(address = "C8:22:00:00:00:01", name = "Known")
        // Fresh is not bonded and has type and factory values with the top bit set, so a signed
        // 16-bit read would make both negative.
        val fresh = Earbuds(address = "C8:22:00:00:00:02", name = "Fresh", bonded = false, deviceType = 0x8A01, factoryId = 0xC002)
        // Known is saved with id 3, so the new device is expected to get id 4.
        save(DeviceInfoBean(id = 3, mac = known.address, name = known.name))
        val mainController = openMain(known)
        val main = mainController.get()
        val request = tapAdd(mainController)
        val scanScreen = open(ScanDeviceActivity::class.java, request)
        val scan = scanScreen.get()
        // The scan starts on its own when the screen opens.
        waitFor("the scan") { BleScanManager.isScanning }
        // Sent to the background and back: the screen scans again.
        scanScreen.pause().stop().start().resume()
        known.advertise()
        fresh.advertise()
        idle()

        // Only the device not saved yet is listed, with the name and the MAC decoded.
        val list = scan.mBinding.scanList
        // Known is already saved and left out, so only Fresh is listed.
        assertEquals(1, list.adapter!!.itemCount)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Fresh", item.text(R.id.scanName))
        assertEquals(fresh.address, item.text(R.id.scanMac))

        // Not bonded: the tap only bonds; the link follows once the pairing is done.
        item.performClick()
        idle()
        // The tap bonds the device but does not connect; the link waits for the pairing to
        // complete.
        assertEquals(BluetoothDevice.BOND_BONDED, fresh.device.bondState)
        assertFalse(fresh.isConnected)
        assertTrue(fresh.completePairing())
        waitFor("the scan screen to close") { scan.isFinishing }
        assertTrue(fresh.isConnected)
        // The screen reports success to Main through its result.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals(listOf(3 to "C8:22:00:00:00:01", 4 to fresh.address), saved().map { it.id to it.mac })
        // Type and factory are read from the advertisement as unsigned 16-bit values.
        assertEquals(0x8A01 to 0xC002, saved()[1].let { it.pid to it.bid })

        // Main gets the result as the system would deliver it, then resumes and reloads its list.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        mainController.resume()
        waitFor("the new row") { main.mBinding.mainList.adapter!!.itemCount == 3 }
        // The new row is marked connected and the older one is not.
        assertTrue(connected(row(main, "Fresh")))
        assertFalse(connected(row(main, "Known")))
    }

    @Test
    fun addingEarbudsWhileOthersAreLinkedSavesEachOnce() {
        val linked = Earbuds(address = "C8:22:00:00:00:11", name = "Linked")
        val other = Earbuds(address = "C8:22:00:00:00:12", name = "Other")
        save(DeviceInfoBean(id = 0, mac = linked.address, name = linked.name))
        link(linked)
        // Linked earbuds keep advertising: theirs is the last scan result, as their link is the last state.
        val request = tapAdd(openMain(linked))
        // As on a device, Room reads after the screen has started: its disk work waits until then.
        val held = mutableListOf<Runnable>()
        val default = DefaultTaskExecutor()
        // The delegate parks disk tasks in held and passes main-thread posts and checks through to
        // the default executor.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { synchronized(held) { held += runnable } }
            override fun postToMainThread(runnable: Runnable) = default.postToMainThread(runnable)
            override fun isMainThread() = default.isMainThread
        })
        // The delegate is removed and the held tasks run in finally, so Room work resumes even if
        // opening the screen fails.
        val scan = try {
            open(ScanDeviceActivity::class.java, request).get().also { idle() }
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
            synchronized(held) { held.forEach(default::executeOnDiskIO) }
        }
        waitFor("the scan") { BleScanManager.isScanning }
        other.advertise()
        idle()

        val list = scan.mBinding.scanList
        // Linked is already saved and connected, so it is not listed even though it advertises;
        // only Other is.
        assertEquals(1, list.adapter!!.itemCount)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Other", item.text(R.id.scanName))
        item.performClick()
        waitFor("the scan screen to close") { scan.isFinishing }
        assertTrue(other.isConnected)
        // Each device is saved once, Other with the id after Linked's 0.
        assertEquals(listOf(0 to linked.address, 1 to other.address), saved().map { it.id to it.mac })
    }
}
