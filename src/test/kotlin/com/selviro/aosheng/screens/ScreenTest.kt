/*
 * Opens screens through Leftovers and returns them after a short idle of the paused main looper,
 * so work that the screen posts has run before anything is checked. The helpers read results
 * through Robolectric shadows: started activity intents, views added under the content frame, and
 * the title bar's text. Clicks also idle afterwards, so each helper leaves the looper settled for
 * the next step.
 */
package com.selviro.aosheng.screens

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.selviro.aosheng.Leftovers
import com.selviro.aosheng.activity.WebActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared setup of the screen tests: the app from the manifest; screens and shared values ended, Koin stopped after. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val leftovers = Leftovers()

    @After
    fun stopApp() {
        leftovers.end()
        // Koin's global context outlives a single test, and starting it again while it runs
        // throws, so it is stopped after each one.
        stopKoin()
    }

    /**
     * Advances the paused main looper's clock by the given milliseconds and runs every task that
     * falls due in that time.
     */
    protected fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    protected fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        leftovers.open(cls, intent).get().also { idle() }

    /** The intent [from] started last, checked to be for [cls]. */
    protected fun started(from: Activity, cls: Class<out Activity>): Intent {
        // Robolectric takes the intent off its queue, so each call checks the next start; with
        // none, the class name is null and the assertion fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    protected fun assertWeb(from: Activity, title: String, url: String): Intent =
        started(from, WebActivity::class.java).also {
            assertEquals(title, it.getStringExtra("title"))
            assertEquals(url, it.getStringExtra("url"))
        }

    /**
     * Finds only popups added as views directly under the content frame, and returns the first one
     * of type P or null.
     */
    protected inline fun <reified P : View> popup(activity: Activity): P? =
        activity.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<P>().firstOrNull()

    protected fun title(activity: Activity): String =
        activity.findViewById<TextView>(com.i56s.ktlib.R.id.title_title).text.toString()

    protected fun click(root: Activity, id: Int) = root.findViewById<View>(id).performClick().also { idle() }
}
