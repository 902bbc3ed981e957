/*
 * Shows short or long messages either as toasts against I56sLib.activity or as Material snackbars
 * anchored to a given view; the resource-id overloads resolve the string through the activity
 * first. Toast calls go through showToastDebounced, which on Android P and later simply creates a
 * new toast each time. Below P it keeps one toast plus the last message and time in shared object
 * state. A repeated identical message is then dropped while the previous one may still be showing,
 * and a different message replaces the current toast.
 */
package com.i56s.ktlib.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.i56s.ktlib.I56sLib

import kotlin.jvm.JvmStatic

object ToastUtils {


    private var toast: Toast? = null
    /**
     * Time of the previous call, set on every call below P even when the toast is dropped, so
     * identical messages sent close together keep extending the quiet period.
     */
    private var lastToastTime :Long = 0
    private var lastMessage : String? = null
    private var currentToastTime :Long = 0
    @JvmStatic
    fun showToast(msg: String?) {
        showToastDebounced(I56sLib.activity, msg, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToastLong(msg: String?) {
        showToastDebounced(I56sLib.activity, msg, Toast.LENGTH_LONG)
    }


    @JvmStatic
    fun showToast(resId: Int) {
        showToast(I56sLib.activity.getString(resId))
    }

    @JvmStatic
    fun showToastLong(resId: Int) {
        showToastLong(I56sLib.activity.getString(resId))
    }


    private fun showSnackbar(view: View, msg: String, duration: Int) {
        Snackbar.make(view, msg, duration).show()
    }

    // Below Android P a single toast is reused and a repeated message is only re-shown after a delay
    private fun showToastDebounced(context:Context, msg : String?,duration: Int){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Toast.makeText(context, msg, duration).show()
        }else {


            if (toast == null) {
                toast = Toast.makeText(context, msg, duration)
                toast?.show()
                lastMessage = msg
                currentToastTime = System.currentTimeMillis()
            }else{
                currentToastTime = System.currentTimeMillis()
                // With the same text as before, the toast is recreated only once enough time has
                // passed since the previous call; a short toast repeated 1500 ms later is dropped,
                // while one repeated 2500 ms later is cancelled and shown again.
                if (msg == lastMessage) {
                    // The gap is in milliseconds: more than 3500 for LENGTH_LONG (1), more than
                    // 2000 for LENGTH_SHORT (0), the time each toast stays on screen.
                    if (currentToastTime - lastToastTime > if (duration != Toast.LENGTH_SHORT) 3500 else 2000) {
                        toast?.cancel()
                        toast = Toast.makeText(context, msg, duration)
                        toast?.show()
                    }
                } else {
                    lastMessage = msg
                    toast?.cancel()
                    toast = Toast.makeText(context, msg, duration)
                    toast?.show()
                }
            }

            lastToastTime = currentToastTime
        }
    }


    @JvmStatic
    fun showToast(view: View, msg: String) {
        showSnackbar(view, msg, Snackbar.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToastLong(view: View, msg: String) {
        showSnackbar(view, msg, Snackbar.LENGTH_LONG)
    }

    @JvmStatic
    fun showToast(view: View, resId: Int) {
        showToast(view, I56sLib.activity.getString(resId))
    }

    @JvmStatic
    fun showToastLong(view: View, resId: Int) {
        showToastLong(view, I56sLib.activity.getString(resId))
    }

}
