/*
 * Converts values between dp, sp and pixels by multiplying or dividing by the display metrics of
 * the I56sLib context, and clamps a value to an upper bound.
 */
package com.i56s.ktlib.utils

import com.i56s.ktlib.I56sLib

import kotlin.jvm.JvmStatic

object SizeUtils {


    /**
     * dp转px
     */
    @JvmStatic
    fun dp2px(dipValue: Float): Float {
        // With density 2.0, 10 dp gives 20 px.
        return dipValue * density
    }

    /**
     * Read from the context on every access, so conversions follow the current display metrics.
     */
    val density: Float
        get() = I56sLib.context.resources.displayMetrics.density

    /**
     * px转dp
     */
    @JvmStatic
    fun px2dp(pxValue: Float): Float {
        return (pxValue / density)
    }

    /**
     * px转sp
     */
    @JvmStatic
    fun px2sp(pxValue: Float): Float {
        return (pxValue / scaledDensity)
    }

    /**
     * sp转px
     */
    @JvmStatic
    fun sp2px(spValue: Float): Float {
        return spValue * scaledDensity
    }

    val scaledDensity: Float
        get() = I56sLib.context.resources.displayMetrics.scaledDensity




    /**
     * Returns needMax if maxNum is not below it, otherwise maxNum, but never less than 0.
     */
    @JvmStatic
    fun limitValue(  needMax: Float,maxNum: Float): Float {
        if (maxNum >= needMax) {
            return needMax
        }
        // For example with needMax 5: maxNum 8 gives 5, maxNum 3 gives 3, maxNum -2 gives 0.
        if (maxNum <= 0) {
            return 0f
        }
        return maxNum
    }


}
