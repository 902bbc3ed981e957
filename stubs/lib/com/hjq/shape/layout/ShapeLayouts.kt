// Stands in for the ShapeView library's ShapeLinearLayout and ShapeConstraintLayout (not served by
// Maven Central): the plain layouts, with shapeDrawableBuilder to colour their background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

/**
 * Shape attributes in XML are ignored here, unlike ShapeView, which draws them.
 */
class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
