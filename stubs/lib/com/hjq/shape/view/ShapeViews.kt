// Stands in for the ShapeView library's ShapeView, ShapeTextView and ShapeEditText (not served by
// Maven Central): the plain widgets, with shapeDrawableBuilder to colour their background.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.builder.ShapeDrawableBuilder

/**
 * Shape attributes given in XML are ignored here, unlike ShapeView, which draws them as
 * background.
 */
class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
