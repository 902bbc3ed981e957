/*
 * Lays out a vertical RecyclerView as a picker. onMeasure sizes it from one sample row, three rows
 * tall unless the parent fixes the height, and gives it equal top and bottom padding. The
 * LinearSnapHelper, attached only while the view is on the window, settles every fling on the
 * centre row, and pickedPosition asks it which row that is. After every layout pass and scroll,
 * transformChildren rescales and fades the visible rows. The RecyclerView is held only between
 * attach and detach, so padding can only be applied in that time.
 */
package com.selviro.aosheng.orders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Picker wheel: a vertical list three rows high whose items snap to the centre row. The list
 * is padded by half its height less half a row, so the first and last items can reach the centre.
 * With alpha on, items shrink and fade with their distance from the centre.
 */
class PickerLayoutManager private constructor(
    context: Context,
    private val isAlpha: Boolean
) : LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Number of rows the wheel shows when the parent does not fix its height.
     */
    private val maxItem = 3

    private val mSnapHelper = LinearSnapHelper()
    private var mRecyclerView: RecyclerView? = null

    /**
     * Adapter position of the item nearest the vertical centre (0 while nothing is laid out).
     */
    val pickedPosition: Int
        get() = mSnapHelper.findSnapView(this)?.let { getPosition(it) } ?: 0

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        mRecyclerView = view
        // With clipping to padding off, rows scrolled into the top and bottom padding are still
        // drawn.
        view.clipToPadding = false
        mSnapHelper.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Releases the view from the snap helper, so the manager can be attached to a view again
        // later.
        mSnapHelper.attachToRecyclerView(null)
        mRecyclerView = null
    }

    /**
     * With auto-measure off, RecyclerView calls the onMeasure below rather than laying out
     * children to find its size.
     */
    override fun isAutoMeasureEnabled() = false

    // Rows inflated without a parent span the wheel's width.
    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun onMeasure(
        recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int
    ) {
        if (state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        // One row measured as a sample; every row is taken to be as high as it.
        val child = recycler.getViewForPosition(0)
        // The width spec follows the row's own layout params less the horizontal padding. The
        // height is unspecified, so the row takes its natural height.
        child.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, child.layoutParams.width),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val itemHeight = child.measuredHeight
        // With an unspecified width, the wheel is as wide as the sample row plus its padding.
        val width = if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED)
            child.measuredWidth + paddingLeft + paddingRight else View.MeasureSpec.getSize(widthSpec)
        // Hands the sample row back to the recycler so the layout pass can reuse it.
        recycler.recycleView(child)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        val height = when (View.MeasureSpec.getMode(heightSpec)) {
            View.MeasureSpec.EXACTLY -> heightSize
            // Example: with 40 px rows, AT_MOST 200 gives 120, and AT_MOST 100 gives 100.
            View.MeasureSpec.AT_MOST -> (itemHeight * maxItem).coerceAtMost(heightSize)
            else -> itemHeight * maxItem
        }
        setMeasuredDimension(width, height)
        // Example: a 120 px wheel with 40 px rows gets 40 px of padding above and below, so the
        // first and last rows can sit in the middle band. A height below one row gives 0. Padding
        // is set only when it differs, since setPadding requests another layout.
        val pad = ((height - itemHeight) / 2).coerceAtLeast(0)
        if (paddingTop != pad || paddingBottom != pad) {
            mRecyclerView?.setPadding(paddingLeft, pad, paddingRight, pad)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        transformChildren()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        transformChildren()
        return scrolled
    }

    private fun transformChildren() {
        // Skipped when alpha is off, and before the first measure, when centre would be zero and
        // the distance would be divided by it.
        if (!isAlpha || height == 0) return
        val centre = height / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // 1 at the centre, falling to 0 half the list height away.
            val near = 1f - (abs((getDecoratedTop(child) + getDecoratedBottom(child)) / 2f - centre) / centre).coerceAtMost(1f)
            // Example: on a 120 px wheel, a row centred at 20 px is 40 px from the centre at 60,
            // so near = 1 − 40/60 ≈ 0.33, scale ≈ 0.73 and alpha ≈ 0.53. At the centre both are 1;
            // at half the height away or beyond they are 0.6 and 0.3.
            val scale = 0.6f + 0.4f * near
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = 0.3f + 0.7f * near
        }
    }

    /**
     * The constructor is private, so instances are only made through this builder.
     */
    class Builder(private val context: Context) {
        private var isAlpha = true

        /**
         * Whether items fade and shrink with their distance from the centre (on by default).
         */
        fun setAlpha(alpha: Boolean): Builder {
            isAlpha = alpha
            return this
        }

        fun build() = PickerLayoutManager(context, isAlpha)
    }
}
