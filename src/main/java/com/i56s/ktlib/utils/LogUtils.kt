/*
 * Logcat wrappers that print only while debug is true; only d takes a caller's tag, and the other
 * calls, like the one-argument d, log under TAG.
 */
package com.i56s.ktlib.utils

import android.util.Log

import kotlin.jvm.JvmStatic

object LogUtils {

    private const val TAG = "LogUtils"

    /**
     * Set by I56sLib.init; nothing is printed while false.
     */
    internal var debug = false

    @JvmStatic
    fun d(msg: String) {
        d(TAG, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (debug) Log.d(tag, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        if (debug) Log.i(TAG, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        if (debug) Log.w(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        if (debug) Log.e(TAG, msg)
    }
}
