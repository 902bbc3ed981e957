/*
 * Centered loading popup with no text or callbacks. It stays up until the caller dismisses it.
 */
package com.selviro.aosheng.dialog

import android.content.Context
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.selviro.aosheng.R
import com.selviro.aosheng.databinding.DialogMessageLoadingBinding

/** 加载中对话框，遮罩层拦截点击 */
class MessageLoadingDialog(context: Context) :
    CenterPopupView(context) {

    private val mBinding by lazy { DialogMessageLoadingBinding.bind(contentView) }

    override fun onCreate() {
        // The handler is empty. Setting it makes the mask clickable, so taps stop at the mask.
        mBinding.msgMask.setOnSingleClickListener { }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_message_loading
    }
}
