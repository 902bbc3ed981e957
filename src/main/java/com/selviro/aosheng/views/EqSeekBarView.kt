/*
 * Shows a row of ten ProgressView sliders as equalizer bands. Each stores its gain as raw progress
 * offset by half the combined range, so the midpoint reads zero. Sliding a band opens an
 * EqAttachDialog popup anchored to it that follows the signed gain. Releasing closes the popup and
 * notifies the stop listener.
 */
package com.selviro.aosheng.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.i56s.ktlib.views.ProgressView
import com.lxj.xpopup.XPopup
import com.selviro.aosheng.databinding.ViewEqSeekBarBinding
import com.selviro.aosheng.dialog.EqAttachDialog
import kotlin.math.abs

class EqSeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewEqSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewList = listOf(
        binding.eq32,
        binding.eq62,
        binding.eq125,
        binding.eq250,
        binding.eq500,
        binding.eq1k,
        binding.eq2k,
        binding.eq4k,
        binding.eq8k,
        binding.eq16k,
    )

    /**
     * Read when init sets each slider's range, so with the defaults every band spans 0 to 16 and
     * zero gain sits at progress 8.
     */
    var maxEq = 8
    var minEq = -8

    var isDraggable = true
        set(value) {
            viewList.forEach {
                it.setDraggable(value)
            }
            field = value
        }

    init {
        // One popup reference shared by all bands
        var popView: EqAttachDialog? = null

        viewList.forEach { view ->
            view.setMaxProgress(abs(maxEq) + abs(minEq))
            view.setProgress(view.getMaxProgress() / 2)

            view.setOnProgressSlideListener({
                if (!isInEditMode) {
                    // The gain is progress minus half the maximum: progress 11 with a maximum of
                    // 16 gives +3.
                    popView = EqAttachDialog(context, view.getProgress() - view.getMaxProgress() / 2)
                    XPopup.Builder(context).atView(view).asCustom(popView!!).show()
                }
            }, {
                if (popView != null && popView!!.isShow()) popView?.dismiss()
                // The listener receives this whole EqSeekBarView, not the slider that moved.
                slideStopListener?.invoke(this)
            })

            view.setOnProgressChangeListener({ p, _ -> popView?.setProgress(p - view.getMaxProgress() / 2) })
        }

    }

    val values: List<Int> get() = viewList.map { it.getProgress() - (abs(maxEq) + abs(minEq)) / 2 }

    fun setValues(value: List<Int>?) {
        if (value != null) {
            // Entries past the tenth are ignored, a shorter list leaves the later bands unchanged,
            // and null does nothing.
            for (i in (0 until value.size.coerceAtMost(viewList.size)))
                viewList[i].setProgress((abs(maxEq) + abs(minEq)) / 2 + value[i])
        }
    }

    private var slideStopListener: ((View) -> Unit)? = null
    fun setOnSlideStopListener(listener: ((View) -> Unit)?) {
        slideStopListener = listener
    }
}
