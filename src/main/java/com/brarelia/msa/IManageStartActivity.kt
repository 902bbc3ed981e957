/*
 * Declares the start-activity calls a host delegates to, in three families: plain starts, starts
 * whose result goes to a callback, and suspend starts that return the result. Each family comes
 * both as extensions on an Intent or an activity KClass and as plain functions taking them. The
 * default bodies here only rearrange arguments into the abstract forms. A host must bind itself
 * through initManageStartActivity before any start, since results arrive through what that call
 * registers.
 */
package com.brarelia.msa

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultCaller
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner

import kotlin.reflect.KClass

/**
 * Starts activities, with or without waiting for their result, from the activity or fragment bound
 * by initManageStartActivity (which must run while the host is being created). options gives the
 * start's ActivityOptions, block fills the Intent, result receives the result code and data.
 */
interface IManageStartActivity {

    /**
     * Every start for a result needs this binding first; ManageStartActivity throws
     * IllegalStateException otherwise.
     */
    fun <Host : LifecycleOwner> Host.initManageStartActivity()

    /**
     * The same for a host passed as argument (its first bound keeps the JVM signature apart from
     * the extension form).
     */
    fun <Host> initManageStartActivity(host: Host) where Host : ActivityResultCaller, Host : LifecycleOwner {
        // Calls the extension form with host as receiver, inside this interface's scope.
        host.initManageStartActivity()
    }

    fun Intent.start(options: () -> ActivityOptionsCompat? = { null })

    fun <T : KClass<out Activity>> T.start(
        options: () -> ActivityOptionsCompat? = { null },
        block: Intent.() -> Unit = {}
    )

    /**
     * start(Target::class) { putExtras(..) }; without options, whose parameter would give it the
     * JVM signature of the extension form above.
     */
    fun start(target: KClass<out Activity>, block: Intent.() -> Unit = {}) {
        // Passes an explicit options lambda because block comes third in startActivity.
        startActivity(target, { null }, block)
    }

    fun startActivity(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat? = { null },
        block: Intent.() -> Unit = {}
    )

    fun startActivityForResult(
        intent: Intent,
        options: () -> ActivityOptionsCompat? = { null },
        result: (resultCode: Int, data: Intent?) -> Unit
    )

    /**
     * result is last so that it can be written as a trailing lambda, which puts block before
     * options here, unlike in the suspend form below.
     */
    fun startActivityForResult(
        target: KClass<out Activity>,
        block: Intent.() -> Unit = {},
        options: () -> ActivityOptionsCompat? = { null },
        result: (resultCode: Int, data: Intent?) -> Unit
    )

    /**
     * Suspends until the result arrives and returns it as a Result instead of calling back.
     */
    suspend fun startActivityForResultSync(
        intent: Intent,
        options: () -> ActivityOptionsCompat? = { null }
    ): Result

    suspend fun startActivityForResultSync(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat? = { null },
        block: Intent.() -> Unit = {}
    ): Result

    fun Intent.startForResult(
        options: () -> ActivityOptionsCompat? = { null },
        result: (resultCode: Int, data: Intent?) -> Unit
    )

    fun <T : KClass<out Activity>> T.startForResult(
        block: Intent.() -> Unit = {},
        options: () -> ActivityOptionsCompat? = { null },
        result: (resultCode: Int, data: Intent?) -> Unit
    )

    /**
     * startForResult(Target::class) { resultCode, data -> }
     */
    fun startForResult(target: KClass<out Activity>, result: (resultCode: Int, data: Intent?) -> Unit) {
        // The empty block and null options fill the two positions ahead of result.
        startActivityForResult(target, {}, { null }, result)
    }

    suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat? = { null }): Result

    suspend fun <T : KClass<out Activity>> T.startForResultSync(
        options: () -> ActivityOptionsCompat? = { null },
        block: Intent.() -> Unit = {}
    ): Result
}
