/*
 * Builds XPopup-hosted dialogs from the app's custom dialog classes in one pattern: create the
 * dialog view, wrap it in XPopup.Builder with its dismissal options, then show it. Most helpers
 * show at once, but createLoadingDialog only builds and returns its dialog, so the caller must
 * show it. Default button and title texts are string resources read through the given Context at
 * call time. Some helpers return the dialog instance so the caller keeps a handle on it while it
 * is open.
 */
package com.selviro.aosheng.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.selviro.aosheng.R
import com.selviro.aosheng.dialog.ConfirmDialog
import com.selviro.aosheng.dialog.InputDialog
import com.selviro.aosheng.dialog.MessageDialog
import com.selviro.aosheng.dialog.MessageLoadingDialog
import com.selviro.aosheng.dialog.PictureSelectedDialog
import com.selviro.aosheng.dialog.PrivacyDialog
import com.selviro.aosheng.dialog.SelectedDialog

object DialogUtils {

    /**
     * 获取加载的Dialog
     *
     */
    fun createLoadingDialog(context: Context, dismissCallback: (MessageLoadingDialog) -> Unit): MessageLoadingDialog {
        // The dialog is returned unshown: asCustom only configures it, so the caller must call
        // show() on it. Once shown, outside touches do not close it.
        val loadingDialog = MessageLoadingDialog(context)
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    // The same instance is handed to dismissCallback on every dismissal.
                    dismissCallback.invoke(loadingDialog)
                }
            })
            .asCustom(loadingDialog)
        return loadingDialog
    }


    /**
     * 自定义消息弹框
     *
     * @param context
     * @param msg
     * @param btnText
     * @param type
     * @param listener
     */
    fun showMessageDialog(
        context: Context,
        msg: String?,
        btnText: String = context.getString(R.string.confirm),
        type: Int = 0,
        listener: ((MessageDialog) -> Boolean)? = null
    ) {
        // Outside taps do not close the message. type and the listener's Boolean result are passed
        // on to MessageDialog unchanged.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(MessageDialog(context, btnText, msg, type, listener))
            .show()
    }

    /**
     * 可具体操作的对话框
     * @param context
     * @param content
     * @param title
     * @param cancelText
     * @param ackText
     * @param listener
     * @return
     */
    fun showConfirmDialog(
        context: Context,
        content: String?,
        title: String? = context.getString(R.string.tips),
        cancelText: String? = context.getString(R.string.deny),
        ackText: String? = context.getString(R.string.correct),
        listener: (() -> Unit)?
    ): ConfirmDialog {
        // The ack listener, possibly null, is attached before showing. The instance is returned so
        // the caller holds the open dialog.
        val dialog = ConfirmDialog(context, title, content, cancelText, ackText).apply {
            setOnAckClickListener(listener)
        }

        XPopup.Builder(context).asCustom(dialog).show()
        return dialog
    }

    /**
     * 自定义选择Dialog
     *
     * @param context
     * @param listener
     */
    fun <T> showSelectedDialog(
        context: Context, list: List<T>, current: Int,
        listener: ((
            position: Int,
            item: T, dialog: SelectedDialog<T>) -> Unit)?
    ) {
        // The value returned by setOnSelectedListener is what XPopup hosts, so the listener is in
        // place before show. list and current go to SelectedDialog unchanged.
        XPopup.Builder(context)
            .asCustom(
                SelectedDialog<T>(
                    context, list,
                    current
                ).setOnSelectedListener(listener)
            )
            .show()
    }

    /**
     * 获取输入框样式的Dialog
     *
     * @param context
     * @param title
     * @param hint
     * @param text
     * @return
     */
    fun showInputDialog(
        context: Context,
        title: String?,
        text: String? = null,
        hint: String? = null
    ): InputDialog {
        // Outside taps do not close this dialog. title, text and hint may each be null, and the
        // shown instance is returned.
        val dialog = InputDialog(context, title, text, hint)

        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
        return dialog
    }

    /**
     * 选择图片类型的Dialog（自定义）
     *
     * @param context
     * @param takeClick
     * @param albumClick
     */
    fun showPictureSelectedDialog(
        context: Context,
        takeClick: (() -> Unit)?,
        albumClick: (() -> Unit)?
    ) {
        // Either callback may be null; both are handed to the dialog together before it is shown.
        XPopup.Builder(context)
            .asCustom(
                PictureSelectedDialog(context)
                    .onPictureClickListener(takeClick, albumClick)
            )
            .show()
    }

    /**
     * 展示隐私权限弹窗
     */
    fun showPrivacyDialog(context: Context, listener: () -> Unit) {
        // The agree click only forwards to listener. setOnAgreeClick returns the configured
        // dialog, so it can be hosted directly.
        val privacyDialog = PrivacyDialog(context).setOnAgreeClick {
            listener.invoke()
        }

        // Neither outside taps nor the back key close this dialog, so it stays up until the dialog
        // itself dismisses.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(privacyDialog)
            .show()
    }

}
