/*
 * Implements the start calls for one host. initManageStartActivity stores the host and registers a
 * single StartActivityForResult launcher with it. Every plain start builds its Intent through
 * intentOf and goes out through Intent.start. Every start for a result, callback or suspend, ends
 * in startActivityForResult(intent, ...), which stores its callback in pending and launches. The
 * launcher's callback hands the result to whatever is pending, so the binding must come before any
 * start and one instance serves one host.
 */
package com.brarelia.msa

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

/**
 * Returns a new instance on each call; each host keeps its own, since an instance holds one host
 * and one launcher.
 */
fun msa(): ManageStartActivity = ManageStartActivity()

/**
 * Starts activities for one host, an Activity or a Fragment. Results come back through a launcher
 * registered in the host's result registry; the callback of the latest start for a result gets it.
 */
class ManageStartActivity : IManageStartActivity {

    private var host: LifecycleOwner? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var pending: ((resultCode: Int, data: Intent?) -> Unit)? = null

    override fun <Host : LifecycleOwner> Host.initManageStartActivity() {
        host = this
        // AndroidX allows this registration only before the host is started and throws otherwise.
        launcher = (this as ActivityResultCaller).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // pending is taken and cleared before the call, so a callback that starts another
            // activity for a result keeps the callback that new start stored.
            val callback = pending
            pending = null
            callback?.invoke(it.resultCode, it.data)
        }
    }

    // A Fragment's context is read on each call; requireContext throws while the fragment is
    // detached.
    private fun context(): Context = when (val h = host) {
        is Activity -> h
        is Fragment -> h.requireContext()
        else -> throw IllegalStateException("initManageStartActivity was not called")
    }

    private fun intentOf(target: KClass<out Activity>, block: Intent.() -> Unit): Intent =
        Intent(context(), target.java).apply(block)

    override fun Intent.start(options: () -> ActivityOptionsCompat?) {
        // options is evaluated here, once per start; null gives a null bundle.
        val bundle = options()?.toBundle()
        when (val h = host) {
            is Fragment -> h.startActivity(this, bundle)
            else -> context().startActivity(this, bundle)
        }
    }

    override fun <T : KClass<out Activity>> T.start(options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit) {
        intentOf(this, block).start(options)
    }

    override fun startActivity(target: KClass<out Activity>, options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit) {
        intentOf(target, block).start(options)
    }

    override fun startActivityForResult(
        intent: Intent,
        options: () -> ActivityOptionsCompat?,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        val l = launcher ?: throw IllegalStateException("initManageStartActivity was not called")
        // Set before launch, so the callback is in place whenever the result is delivered.
        pending = result
        l.launch(intent, options())
    }

    override fun startActivityForResult(
        target: KClass<out Activity>,
        block: Intent.() -> Unit,
        options: () -> ActivityOptionsCompat?,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        startActivityForResult(intentOf(target, block), options, result)
    }

    // Suspends until the stored callback fires and resumes with the code and data in a Result; a
    // later start for a result replaces that callback.
    override suspend fun startActivityForResultSync(intent: Intent, options: () -> ActivityOptionsCompat?): Result =
        suspendCoroutine { cont ->
            startActivityForResult(intent, options) { resultCode, data -> cont.resume(Result(resultCode, data)) }
        }

    override suspend fun startActivityForResultSync(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ): Result = startActivityForResultSync(intentOf(target, block), options)

    override fun Intent.startForResult(options: () -> ActivityOptionsCompat?, result: (resultCode: Int, data: Intent?) -> Unit) {
        startActivityForResult(this, options, result)
    }

    override fun <T : KClass<out Activity>> T.startForResult(
        block: Intent.() -> Unit,
        options: () -> ActivityOptionsCompat?,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        startActivityForResult(this, block, options, result)
    }

    override suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat?): Result =
        startActivityForResultSync(this, options)

    override suspend fun <T : KClass<out Activity>> T.startForResultSync(
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ): Result = startActivityForResultSync(this, options, block)
}
