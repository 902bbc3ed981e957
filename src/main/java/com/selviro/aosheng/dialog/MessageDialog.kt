/*
 * Centered popup showing one message, an icon and a single button whose click decides whether the
 * popup closes.
 */
package com.selviro.aosheng.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.databinding.DialogMessageBinding

/** 消息提示对话框，type 为 1 时显示错误图标，否则显示成功图标；listener 返回 false 时不关闭 */
class MessageDialog(
    context: Context,
    private val btnText: String?,
    private val content: String?,
    private val type: Int,
    private val listener: ((MessageDialog) -> Boolean)?,
) : CenterPopupView(context) {

    private val mBinding by lazy { DialogMessageBinding.bind(contentView) }

    override fun onCreate() {

        mBinding.msgContent.text = content
        // Any type other than 1, e.g. 0 or 2, gets the success icon.
        mBinding.msgIcon.setImageResource(if (type == 1) R.drawable.ic_msg_error else R.drawable.ic_msg_succeed)
        mBinding.msgBtn.text = btnText

        mBinding.msgBtn.setOnClickListener {
            // A null listener always dismisses. Otherwise the dialog itself is passed in, and the
            // popup stays open whenever the listener returns false.
            if (listener == null || listener.invoke(this)) {
                dismiss()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_message
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()
    }

}
