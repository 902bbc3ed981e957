package com.i56s.ktlib.views.xrefresh

import android.view.View

/**
 * 下拉刷新核心视图
 */
interface BaseMaterialView {
    /**
     * 返回自身View
     */
    fun getView(): View

    /**
     * 下拉滑动时触发
     * moveX 下拉的位移
     * fractionY 滑动的比例值
     */
    fun onSlide(moveX: Float, fractionY: Float)

    /**
     * 刷新触发
     */
    fun onBegin()

    /**
     * 刷新结束
     */
    fun onComplete()

    /**
     * 释放刷新时触发
     */
    fun onRefreshing()

    /**
     * 偏移比例
     */
    fun triggerHeight() = 70f
    /**
     * Default cap on pull distance, twice the default trigger height.
     */
    fun slideMaxHeight() = 140f
}
