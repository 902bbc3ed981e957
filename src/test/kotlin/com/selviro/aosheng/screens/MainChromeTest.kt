/*
 * Robolectric tests of the main screen's frame: the mine button, the back-to-exit hint, the
 * headset proxy and the permission prompt. Each test opens fresh screens through ScreenTest and
 * sets stored MMKVTools values before launch, because the screen reads them as it starts. Most
 * tests first mark permissions as denied, since the last test shows that a denial keeps the
 * ConfirmDialog prompt from opening over the screen.
 */
package com.selviro.aosheng.screens

import android.Manifest
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.MineActivity
import com.selviro.aosheng.dialog.ConfirmDialog
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast

class MainChromeTest : ScreenTest() {

    @Test
    fun mineButtonShowsWithTokenAndFollowsAccountState() {
        MMKVTools.isPermissionDenial = true
        val guest = launch(MainActivity::class.java)
        // With no token stored, the mine button is hidden at launch.
        assertFalse(guest.findViewById<View>(R.id.mainMine).isShown)

        MMKVTools.token = "tok-1"
        val main = launch(MainActivity::class.java)
        val mine = main.findViewById<View>(R.id.mainMine)
        assertTrue(mine.isShown)
        // Account state sent on LiveDataBus hides and shows the button on a screen that is already
        // open, with no relaunch.
        LiveDataBus.accountState(false)
        assertFalse(mine.isShown)
        LiveDataBus.accountState(true)
        assertTrue(mine.isShown)
        click(main, R.id.mainMine)
        started(main, MineActivity::class.java)
    }

    @Test
    fun backOnceShowsHintTwiceWithin800msExits() {
        MMKVTools.isPermissionDenial = true
        val main = launch(MainActivity::class.java)
        val hint = main.getString(R.string.exit_hint)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        // Waits past the 800 ms window, so this press counts as a first press again and shows the
        // hint instead of exiting.
        Thread.sleep(900)
        // Clears the toast record so the next check sees a new hint and not the first one.
        ShadowToast.reset()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A second press within the window finishes the screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun headsetProxyTakenAtStartIsClosedWithTheScreen() {
        MMKVTools.isPermissionDenial = true
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // Gives the adapter a headset proxy to hand out, so the screen can take one as it starts.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, Shadow.newInstanceOf(BluetoothHeadset::class.java))
        // Uses the controller directly, not launch, so the screen can be driven through pause,
        // stop and destroy.
        leftovers.open(MainActivity::class.java).pause().stop().destroy()
        assertFalse(shadowOf(adapter).hasActiveProfileProxy(BluetoothProfile.HEADSET))
    }

    /**
     * Fails through !! when no ConfirmDialog sits under the content view; otherwise checks the
     * title and text of the permission explanation and returns the dialog.
     */
    private fun prompt(main: MainActivity): ConfirmDialog {
        val dialog = popup<ConfirmDialog>(main)!!
        assertEquals(main.getString(R.string.permissions_request), dialog.findViewById<TextView>(R.id.conTitle).text.toString())
        assertEquals(main.getString(R.string.scanning_permission_prompt), dialog.findViewById<TextView>(R.id.conContent).text.toString())
        return dialog
    }

    @Test
    fun missingPermissionsPromptRequestsThemAndADenialIsRemembered() {
        // Cancelling the explanation counts as a denial.
        prompt(launch(MainActivity::class.java)).findViewById<View>(R.id.conCancel).performClick()
        assertTrue(MMKVTools.isPermissionDenial)

        // Clears the stored denial so the next launch asks again.
        MMKVTools.isPermissionDenial = false
        val main = launch(MainActivity::class.java)
        prompt(main).findViewById<View>(R.id.conAck).performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        val wanted = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION
        )
        assertArrayEquals(wanted, request.requestedPermissions)
        // Robolectric only records the request, so the test feeds back all four permissions as
        // denied, in the order they were requested.
        main.onRequestPermissionsResult(request.requestCode, wanted, IntArray(4) { PackageManager.PERMISSION_DENIED })
        idle()
        assertTrue(MMKVTools.isPermissionDenial)

        // Once the denial is stored, a new launch opens no prompt.
        assertNull(popup<ConfirmDialog>(launch(MainActivity::class.java)))
    }
}
