/*
 * Shared base for the device tests, run under Robolectric. Before each test it grants the
 * Bluetooth and location permissions and turns the adapter on. After each test it stops the scan,
 * drops the link, ends the screens opened through open and stops Koin. In between, tests link
 * Earbuds through BleScanManager, build screens with open and next, and poll for asynchronous
 * results with waitFor, which moves the main looper forward while background threads run.
 */
package com.selviro.aosheng.device

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galvozo.earbuds.Earbuds
import com.selviro.aosheng.Leftovers
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.R
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.dao.DeviceInfoDao
import com.selviro.aosheng.orders.BleScanManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bluetooth on and allowed; the earbuds' link, the scan and the screens ended after each test. */
abstract class DeviceTestBase {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter
    /**
     * Resolved from Koin on each access, so it is only usable until stopKoin runs in endLink.
     */
    protected val dao: DeviceInfoDao get() = GlobalContext.get().get()
    /**
     * Tracks the screens opened by open so endLink can end them.
     */
    private val leftovers = Leftovers()

    @Before
    fun allowBluetooth() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Without an enabled adapter the app would not scan or connect.
        shadowOf(adapter).setEnabled(true)
    }

    @After
    fun endLink() {
        BleScanManager.stopScan()
        // The scan is stopped before the link is dropped; the idle after lets their callbacks run
        // while the screens still exist.
        BleScanManager.disconnect("test")
        idle()
        leftovers.end()
        // Runs last, as leftovers.end and the callbacks above may still resolve objects from Koin.
        stopKoin()
    }

    /**
     * Advances the main looper's clock 20 ms, running everything due in that time.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the 500 ms single-click guard pass before a view is clicked again. */
    protected fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Polls done for up to 5 s of real time and throws with the description on timeout; each turn
     * moves the looper 20 ms and sleeps 10 ms so work on other threads can finish.
     */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(10)
        }
    }

    protected fun saved(): List<DeviceInfoBean> = runBlocking { dao.queryAll() }

    protected fun save(vararg beans: DeviceInfoBean) = runBlocking { dao.insertDev(*beans) }

    /** Links the earbuds as a tap on their saved row does once a scan has found them. */
    protected fun link(earbuds: Earbuds): DeviceInfoBean {
        // Reuses the saved row for this address or saves a new one.
        val row = runBlocking { dao.queryByMac(earbuds.address) }
            ?: DeviceInfoBean(mac = earbuds.address, name = earbuds.name).also { save(it) }
        row.device = earbuds.device
        runBlocking { BleScanManager.connect(row) }
        // Key settings are read after the link is made, so their arrival marks the earbuds as
        // ready.
        waitFor("the earbuds' state") { BleScanManager.mDeviceCommManager.deviceKeySettings.value != null }
        return row
    }

    protected fun <T : Activity> open(cls: Class<T>, intent: Intent? = null) =
        leftovers.open(cls, intent)

    /** Builds the activity that [from] started last. */
    @Suppress("UNCHECKED_CAST")
    protected fun next(from: Activity): Activity {
        // Takes the intent off the queue, so a second call sees the one started after it.
        val intent = shadowOf(from).nextStartedActivity
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent).get()
    }

    protected fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The main list's row showing [name]. */
    protected fun row(main: MainActivity, name: String): View {
        // Lets the list lay out pending rows before they are searched.
        idle()
        val list = main.mBinding.mainList
        // Fails with NoSuchElementException when no laid-out row shows the name.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemMainName)?.text == name }
    }

    /**
     * A selected row background marks a connected device.
     */
    protected fun connected(row: View) = row.findViewById<View>(R.id.itemMainBg).isSelected
}
