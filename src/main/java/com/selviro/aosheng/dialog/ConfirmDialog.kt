/*
 * Centered confirm popup with a cancel button and a confirm button. Its texts come from the
 * constructor, and its listeners are set through chained setters before it is shown. onCreate
 * binds everything once the layout exists. Each button runs its listener, if one is set, and then
 * dismisses the popup.
 */
package com.selviro.aosheng.dialog

import android.content.Context
import com.i56s.ktlib.orders.gone
import com.i56s.ktlib.orders.invisible
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.orders.visible
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.databinding.DialogConfirmAckBinding

class ConfirmDialog(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val cancelText: String?,
    private val ackText: String?,
) : CenterPopupView(context) {

    /**
     * Bound on first use in onCreate, once contentView holds the inflated dialog_confirm_ack
     * layout.
     */
    private val mBinding by lazy { DialogConfirmAckBinding.bind(contentView) }

    private var mCancelListener: (() -> Unit)? = null
    fun setOnCancelClickListener(listener: (() -> Unit)?) = apply {
        mCancelListener = listener
    }

    private var mAckListener: (() -> Unit)? = null
    fun setOnAckClickListener(listener: (() -> Unit)?) = apply {
        mAckListener = listener
    }

    override fun onCreate() {
        // With no title, the icon shows in place of the title. With a title, the text is set and
        // the icon is hidden.
        if (title == null) {
            mBinding.conIcon.visible()
            mBinding.conTitle.gone()
        } else {
            mBinding.conTitle.setText(title)
            mBinding.conTitle.visible()
            mBinding.conIcon.invisible()
        }
        mBinding.conContent.setText(content)
        mBinding.conCancel.setText(cancelText)
        mBinding.conAck.setText(ackText)

        mBinding.conCancel.setOnSingleClickListener {
            mCancelListener?.invoke()
            dismiss()
        }

        mBinding.conAck.setOnSingleClickListener {
            mAckListener?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_ack
    }

    /**
     * Width is capped at 80% of the screen, e.g. 864 px on a 1080 px screen.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()
    }

}
