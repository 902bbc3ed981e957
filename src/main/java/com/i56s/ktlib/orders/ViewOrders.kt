/*
 * View helpers for visibility, and for a click listener that drops clicks coming too soon after
 * the last accepted one.
 */
package com.i56s.ktlib.orders

import android.os.SystemClock
import android.view.View

/**
 * Clicks on the same view closer together than this (ms) are dropped.
 */
private const val SINGLE_CLICK_INTERVAL = 500L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.setOnSingleClickListener(block: (View) -> Unit) {
    setOnSingleClickListener(View.OnClickListener { block(it) })
}

/**
 * Passes a click on only when the previous one passed on from this view lies at least
 * SINGLE_CLICK_INTERVAL back; the first click always passes.
 */
fun View.setOnSingleClickListener(listener: View.OnClickListener) {
    // Held in the closure of each installation, so each call starts a fresh timer.
    var lastClick: Long? = null
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // With clicks at 1000, 1300 and 1600 ms, the second is dropped and the third passes, since
        // dropped clicks do not move lastClick.
        if (last == null || now - last >= SINGLE_CLICK_INTERVAL) {
            lastClick = now
            listener.onClick(v)
        }
    }
}
