/*
 * Draws one arc whose start angle a looping animator advances, redrawing on each frame. The
 * animator runs only while the view is attached, and onDraw fits the arc to the padded area.
 */
package com.i56s.ktlib.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Loading spinner: a three-quarter arc in the theme's accent colour, turning once a second while the
 * view is attached.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
        // Falls back to grey when the theme defines no accent colour.
        color = array.getColor(0, 0xFF888888.toInt())
        array.recycle()
    }
    private val oval = RectF()
    private var angle = 0f

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The arc fits a square as wide as the smaller padded side, centred along the other side.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0) return
        paint.strokeWidth = size / 10
        // Strokes are centred on the path, so insetting by half the stroke keeps them inside the
        // square: at 100 by 60 with no padding, size 60 and stroke 6 give an oval from 23,3 to
        // 77,57.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + paint.strokeWidth / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + paint.strokeWidth / 2
        oval.set(left, top, left + size - paint.strokeWidth, top + size - paint.strokeWidth)
        canvas.drawArc(oval, angle, 270f, false, paint)
    }
}
