// Stands in for the XPopup library's popup views (not served by Maven Central). A popup is a
// full-screen overlay added to the current activity's content view (android.R.id.content); the
// layout of getImplLayoutId() is inflated into it once and onCreate() runs once, on the first
// show(). A tap on the overlay outside the content dismisses it when dismissOnTouchOutside is set;
// while showing it takes the back key (on a ComponentActivity) and dismisses when
// dismissOnBackPressed is set. The popup callback's onDismiss runs after each dismiss.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlin.math.max
import kotlin.math.min

/** The options XPopup.Builder sets on a popup. */
class PopupInfo {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var callback: SimpleCallback? = null
    var atView: View? = null
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo = PopupInfo()

    /** The root of the inflated getImplLayoutId() layout; set on the first show(). */
    lateinit var contentView: View
        private set

    private var backCallback: OnBackPressedCallback? = null

    protected open fun getImplLayoutId(): Int = 0

    /** Runs once, after the layout is inflated on the first show(). */
    protected open fun onCreate() {}

    /** Caps the content's width when greater than 0. */
    protected open fun getMaxWidth(): Int = 0

    /** Where the content sits in the overlay. */
    protected open val contentGravity = Gravity.CENTER

    /** Whether the overlay dims what lies beneath it. */
    protected open val hasShadowBg = true

    init {
        setOnClickListener { if (popupInfo.dismissOnTouchOutside) dismiss() }
    }

    fun isShow(): Boolean = parent != null

    /**
     * No show animation runs in this stub, unlike XPopup, which animates the popup and its dimmed
     * background in. dismiss likewise removes the popup at once, with no animation.
     */
    open fun show(): BasePopupView {
        if (isShow()) return this
        val activity = findActivity(context) ?: return this
        val first = !::contentView.isInitialized
        if (first) {
            contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            // Taps on the content itself never reach the overlay's outside-tap handler.
            contentView.isClickable = true
            val lp = contentView.layoutParams
            addView(contentView, LayoutParams(lp.width, lp.height, contentGravity).also {
                if (lp is MarginLayoutParams) it.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin)
            })
        }
        setBackgroundColor(if (hasShadowBg) Color.parseColor("#80000000") else Color.TRANSPARENT)
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) dismiss()
                }
            }.also { activity.onBackPressedDispatcher.addCallback(activity, it) }
        }
        if (first) onCreate()
        return this
    }

    open fun dismiss() {
        if (!isShow()) return
        (parent as ViewGroup).removeView(this)
        backCallback?.remove()
        backCallback = null
        popupInfo.callback?.onDismiss(this)
    }

    override fun measureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) {
        val maxWidth = getMaxWidth()
        val spec = if (maxWidth > 0 && child === contentView) View.MeasureSpec.makeMeasureSpec(
            min(View.MeasureSpec.getSize(widthSpec), maxWidth), View.MeasureSpec.getMode(widthSpec)
        ) else widthSpec
        super.measureChildWithMargins(child, spec, widthUsed, heightSpec, heightUsed)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

/** A popup centred on the screen. */
abstract class CenterPopupView(context: Context) : BasePopupView(context)

/** A popup at the bottom of the screen. */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
}

/**
 * A popup beside the view given to XPopup.Builder.atView: to its right where there is room, else
 * to its left, centred on it vertically; centred on the screen without one. It does not dim.
 */
abstract class BubbleHorizontalAttachPopupView(context: Context) : BasePopupView(context) {
    override val hasShadowBg = false

    /**
     * This stub draws no bubble outline or arrow, unlike XPopup's bubble popups, which wrap the
     * content in one that points at the anchor.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val anchor = popupInfo.atView ?: return
        if (childCount == 0) return
        val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
        val ownPos = IntArray(2).also { getLocationInWindow(it) }
        val ax = anchorPos[0] - ownPos[0]
        val ay = anchorPos[1] - ownPos[1]
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        val x = if (ax + anchor.width + w <= width) ax + anchor.width else max(0, ax - w)
        val y = (ay + (anchor.height - h) / 2).coerceIn(0, max(0, height - h))
        contentView.layout(x, y, x + w, y + h)
    }
}
