/*
 * Tests open activities through open, which records each controller. end runs after each test: it
 * first closes the recorded screens, then resets the process-wide state by reflection and through
 * the stores. It empties the bus map, returns the connected-state LiveData to holding no value,
 * and clears the user info, the host property and a fixed set of stored keys.
 */
package com.selviro.aosheng

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.utils.MMKVUtils
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * What a test leaves in the sandbox the next test classes share unless it is ended: the screens
 * it opened (they still observe the process-wide LiveData), the last values of the event bus and
 * of the link state, the backend's address, and the key-value store (MMKVUtils keeps the first
 * application's).
 */
class Leftovers {
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * setup() drives the screen through create, start, resume and becoming visible, so an opened
     * screen is fully in front.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup()

    /** Ends the screens still open, newest first, and forgets the process-wide values. */
    fun end() {
        screens.reversed().forEach {
            // Each screen's teardown is wrapped, so one that fails to close does not stop the
            // others from being ended.
            runCatching {
                // Steps are chosen from the current state, so a screen already paused, stopped or
                // destroyed is not driven through a transition it has already passed.
                val state = (it.get() as LifecycleOwner).lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
                if (state != Lifecycle.State.DESTROYED) it.destroy()
            }
        }
        screens.clear()
        (field(LiveDataBus::class.java, "bus").get(LiveDataBus) as MutableMap<*, *>).clear()
        // As at the app's start: the link state holds no value, so a new observer gets none.
        field(LiveData::class.java, "mData").set(MMKVTools.connectedState, field(LiveData::class.java, "NOT_SET").get(null))
        field(LiveData::class.java, "mVersion").setInt(MMKVTools.connectedState, -1)
        MMKVTools.userInfoBean.value = null
        System.clearProperty("rxhttp.host")
        MMKVUtils.removeValueForKeys(
            arrayOf("token", "userInfo", "isTouristMode", "isPermissionDenial", "languageSwitch", "eqCustomPosition", "agree_privacy")
        )
    }

    /**
     * Reads private fields by reflection, making each one accessible first.
     */
    private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
}
