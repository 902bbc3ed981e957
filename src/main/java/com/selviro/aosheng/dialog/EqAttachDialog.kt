/*
 * Bubble popup attached beside a view, showing one number. The constructor value fills the text in
 * onCreate, and setProgress updates it afterwards.
 */
package com.selviro.aosheng.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView
import com.selviro.aosheng.R

class EqAttachDialog(context: Context, private val progress: Int) :
    BubbleHorizontalAttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_eq_attach
    }

    private var eqProgress: TextView? = null

    override fun onCreate() {
        eqProgress = findViewById<TextView>(R.id.eqProgress)
        eqProgress?.text = progress.toString()
    }


    /**
     * Has no effect before onCreate, because eqProgress is still null then.
     */
    fun setProgress(progress: Int) {
        eqProgress?.text = progress.toString()
    }
}
