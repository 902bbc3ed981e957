/*
 * Inflates a title bar holding a back image and a title text, fills them from XML attributes once
 * in init, and on a back click walks the context chain to finish the hosting Activity. An optional
 * bottom divider is drawn over the children in dispatchDraw; its flag comes only from XML, as no
 * setter changes it.
 */
package com.i56s.ktlib.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.i56s.ktlib.R
import com.i56s.ktlib.databinding.ViewTitleBinding

/**
 * Title bar: a back button that finishes the page and the title text. Attributes: content (title),
 * iconLeft / iconLeftTint (back icon and its tint), showLine (a 1 px line along the bottom).
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init so it is built first. It attaches to this FrameLayout at once, so init
     * can write attributes into its views.
     */
    private val binding = ViewTitleBinding.inflate(LayoutInflater.from(context), this, true)

    private val linePaint = Paint().apply { color = 0x1F000000 }
    private var showLine = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleView, defStyleAttr, 0)
        binding.titleTitle.text = array.getString(R.styleable.TitleView_content)
        array.getDrawable(R.styleable.TitleView_iconLeft)?.let { binding.titleBack.setImageDrawable(it) }
        array.getColorStateList(R.styleable.TitleView_iconLeftTint)?.let { binding.titleBack.imageTintList = it }
        showLine = array.getBoolean(R.styleable.TitleView_showLine, false)
        array.recycle()

        binding.titleBack.setOnClickListener {
            var c = context
            // Unwraps ContextWrapper layers until an Activity appears. If the chain ends without
            // one, the click does nothing.
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            (c as? Activity)?.finish()
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.titleTitle.text = title
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after super so the line sits over the children. For a height of 48 px it covers y
        // from 47 to 48, exactly one row.
        if (showLine) canvas.drawRect(0f, height - 1f, width.toFloat(), height.toFloat(), linePaint)
    }
}
