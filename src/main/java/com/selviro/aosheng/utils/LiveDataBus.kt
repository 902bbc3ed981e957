/*
 * Keeps a map from key to MutableLiveData, with each entry created on first use by with.
 * showLoading and accountState write through send, which chooses setValue or postValue by thread.
 * Everyone using a key must use one value type for it, because the cast in with is unchecked.
 */
package com.selviro.aosheng.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * App-wide events: one shared MutableLiveData per key, so every sender and observer of a key
 * meets on the same instance. Like any LiveData, a new observer first receives the last value.
 */
object LiveDataBus {

    private val bus = mutableMapOf<String, MutableLiveData<*>>()

    /**
     * Synchronized, so two threads asking for a new key at the same moment still get one shared
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>

    /**
     * Shows or hides the shared loading dialog of the front page (BaseActivity observes it).
     */
    fun showLoading(isShow: Boolean) = send("isShowLoading", isShow)

    /**
     * Account state for every page: true signed in, false signed out.
     */
    fun accountState(isState: Boolean) = send("isAccountState", isState)

    // Set at once on the main thread, posted from any other thread.
    private fun <T> send(key: String, value: T) {
        // setValue works only on the main thread. postValue from other threads delivers later, and
        // if several posts arrive before delivery, only the last is seen.
        if (Looper.myLooper() == Looper.getMainLooper()) with<T>(key).value = value
        else with<T>(key).postValue(value)
    }
}
