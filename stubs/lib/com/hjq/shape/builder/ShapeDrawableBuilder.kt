// Stands in for the ShapeView library's ShapeDrawableBuilder (not served by Maven Central): sets a
// solid colour as the view's background, keeping the shape of a GradientDrawable already there.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun intoBackground() {
        val drawable = view.background?.mutate() as? GradientDrawable ?: GradientDrawable()
        drawable.setColor(solidColor)
        view.background = drawable
    }
}
