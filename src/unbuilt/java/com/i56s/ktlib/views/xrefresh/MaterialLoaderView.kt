/*
 * Holds a wave view and a centered circular progress bar, and passes the pull-to-refresh callbacks
 * on to both. The children are added when the view is attached to a window, so whether the wave is
 * shown depends on isShowWave at that moment. onSlide scales and fades the bar from the pull
 * fraction. onBegin shows the container and starts the bar from an almost-zero scale, while
 * onComplete resets the bar and hides the container. The setters pass colors and footer mode to
 * the children.
 */
package com.i56s.ktlib.views.xrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.i56s.ktlib.utils.SizeUtils

/**
 * 下拉刷新视图容器
 */
class MaterialLoaderView : FrameLayout, BaseMaterialView {
    /**
     * Both children are created with the view, so the setters can write to them before the view is
     * attached.
     */
    val waveView = MaterialWaveView(context)
    val progressBar = CircleProgressBar(context)
    val progressSize = (SizeUtils.dp2px(50f)).toInt()
    /**
     * 是否显示波纹
     */
    var isShowWave = true

    /**
     * 是否为加载更多
     */
    var isFooter = false
        set(value) {
            waveView.isFooter = value
            field = value
        }
    /**
     * 设置进度条的颜色
     */
    var colors: IntArray = intArrayOf(-0xbbcca, -0xb350b0, -0xfc560c, -0x14c5)
        set(value) {
            progressBar.colors = value
            field = value
        }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor ends here, and the init block runs after this super call.
     */
    constructor(context: Context, attrs: AttributeSet?, defstyleAttr: Int) : super(context, attrs, defstyleAttr)

    init {
        if (!isInEditMode) {
            clipToPadding = false
            // A FrameLayout skips onDraw by default, so this turns drawing back on.
            setWillNotDraw(false)
        }
    }

    /**
     * 设置波纹的颜色
     */
    var waveColor = 0x90FFFFFF.toInt()
        set(value) {
            waveView.color = value
            field = value
        }

    override fun getView(): View {
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isShowWave is read only here, so changing it after attach does not add or remove the
        // wave. On a later attach the children are still here and are not added again.
        if (isShowWave && waveView.parent == null) addView(waveView)
        // The layout params are rebuilt on every attach as a progressSize-pixel square centered in
        // the container.
        val layoutParams = FrameLayout.LayoutParams(progressSize, progressSize)
        layoutParams.gravity = Gravity.CENTER
        progressBar.layoutParams = layoutParams
        if (progressBar.parent == null) addView(progressBar)
    }

    override fun onSlide(moveX: Float, fractionY: Float) {
        if (isShowWave) waveView.onSlide(moveX, fractionY)
        progressBar.onSlide(moveX, fractionY)
        // The same value sets the bar's scale and its alpha, so the bar grows and fades in
        // together as the pull goes on.
        val mFractionY = SizeUtils.limitValue(1f, fractionY)
        progressBar.scaleX = mFractionY
        progressBar.scaleY = mFractionY
        progressBar.alpha = mFractionY
    }

    override fun onBegin() {
        // Needed because onComplete leaves the view GONE.
        visibility = View.VISIBLE
        if (isShowWave) waveView.onBegin()
        progressBar.scaleX = 0.001f
        progressBar.scaleY = 0.001f
        progressBar.onBegin()
    }

    override fun onComplete() {
        if (isShowWave) waveView.onComplete()
        progressBar.onComplete()
        // Clears any vertical offset so the next pull starts with the bar at the center.
        progressBar.translationY = 0f
        progressBar.scaleX = 0f
        progressBar.scaleY = 0f
        visibility = View.GONE
    }

    override fun onRefreshing() {
        if (isShowWave) waveView.onRefreshing()
        progressBar.onRefreshing()
    }
}
