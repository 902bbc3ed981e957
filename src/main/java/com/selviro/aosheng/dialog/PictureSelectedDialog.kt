/*
 * Bottom popup with picTake, picAlbum and picCancel buttons. onPictureClickListener stores the two
 * callbacks and returns the dialog for chaining. All three buttons dismiss the popup, and the
 * first two run their callback first if one is set.
 */
package com.selviro.aosheng.dialog

import android.content.Context
import android.view.View
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.selviro.aosheng.R

class PictureSelectedDialog(context: Context) : BottomPopupView(context) {

    private var takeClick: (() -> Unit)? = null
    private var albumClick: (() -> Unit)? = null

    override fun onCreate() {

        findViewById<View>(R.id.picTake).setOnSingleClickListener {
            takeClick?.invoke()
            dismiss()
        }

        findViewById<View>(R.id.picAlbum).setOnSingleClickListener {
            albumClick?.invoke()
            dismiss()
        }

        findViewById<View>(R.id.picCancel).setOnSingleClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_picture_selected
    }

    /**
     * Calling it again replaces both callbacks. A null callback leaves its button only closing the
     * popup.
     */
    fun onPictureClickListener(
        takeClick: (() -> Unit)?,
        albumClick: (() -> Unit)?
    ) = apply {
        this.takeClick = takeClick
        this.albumClick = albumClick
    }

}
