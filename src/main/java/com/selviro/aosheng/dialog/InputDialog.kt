/*
 * Centered popup with a text field. The constructor gives the title, preset text and hint, and
 * chained setters register the listeners. Confirm passes the trimmed text and the dialog itself to
 * its listener without dismissing, so that listener must close the dialog. Cancel runs its
 * listener and then dismisses.
 */
package com.selviro.aosheng.dialog

import android.content.Context
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.databinding.DialogInputBinding

class InputDialog(
    context: Context,
    private val title: String?,
    private val text: String?,
    private val hint: String?,
) : CenterPopupView(context) {

    private val mBinding by lazy { DialogInputBinding.bind(contentView) }

    private var mListener: ((String?, InputDialog) -> Unit)? = null
    fun setOnConfirmListener(listener: ((String?, InputDialog) -> Unit)?) = apply {
        mListener = listener
    }

    private var mCancelListener: (() -> Unit)? = null
    fun setOnCancelListener(listener: (() -> Unit)?) = apply {
        mCancelListener = listener
    }

    override fun onCreate() {
        mBinding.inputTitle.text = title

        if (text != null) {
            mBinding.inputText.setText(text)
            // Moves the cursor after the preset text. This step is skipped when the text is empty.
            if (text.isNotEmpty()) {
                mBinding.inputText.setSelection(text.length)
            }
        }
        mBinding.inputText.hint = hint

        mBinding.inputCancel.setOnSingleClickListener {
            mCancelListener?.invoke()
            dismiss()
        }

        mBinding.inputConfirm.setOnSingleClickListener {
            // Input made only of whitespace arrives as an empty string. Null arrives only when the
            // field's Editable is null.
            mListener?.invoke(mBinding.inputText.text?.toString()?.trim(), this)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()
    }
}
