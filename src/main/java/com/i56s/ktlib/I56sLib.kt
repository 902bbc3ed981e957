/*
 * Keeps the application passed to init and tracks the foremost activity through lifecycle
 * callbacks registered there, so other code can reach a context or an activity without one being
 * passed in.
 */
package com.i56s.ktlib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.i56s.ktlib.utils.LogUtils
import com.i56s.ktlib.utils.SpUtils

/**
 * Library entry: holds the application and the activity in front. init() must run first (from
 * Application.onCreate), since context, SpUtils and SizeUtils read the application set here.
 */
object I56sLib {

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    /**
     * The activity last created or resumed, cleared when it is destroyed; an activity counts as
     * current from onCreate, so its own start-up code can already show toasts and dialogs.
     */
    private var current: Activity? = null

    fun init(app: Application, debug: Boolean) {
        this.app = app
        LogUtils.debug = debug
        SpUtils.init()
        // Only activities created after this registration are tracked.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                current = activity
            }

            override fun onActivityResumed(activity: Activity) {
                current = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the current activity clears it; destroying an older one leaves the front
                // one in place.
                if (current == activity) current = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * The getter is renamed to context() for Java, so that getContext below can take the usual
     * name without a clash.
     */
    @get:JvmName("context")
    val context: Context
        get() = app

    fun getContext(): Context = app

    /**
     * The activity in front; throws when none is alive.
     */
    @get:JvmName("activity")
    val activity: Activity
        get() = current ?: throw IllegalStateException("No activity is alive")

    /**
     * T is erased, so the cast checks nothing here; a wrong T fails with ClassCastException where
     * the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getActivity(): T = activity as T
}
