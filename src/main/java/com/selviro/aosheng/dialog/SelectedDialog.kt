/*
 * Shows a centered picker list of items of any type, first scrolled to currentPosition. On confirm
 * it asks the PickerLayoutManager for the picked index and stores it back into currentPosition. It
 * then passes that index, its item and the dialog itself to the listener before dismissing.
 */
package com.selviro.aosheng.dialog

import android.content.Context
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.i56s.ktlib.utils.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.selviro.aosheng.R
import com.selviro.aosheng.adapter.SelectedAdapter
import com.selviro.aosheng.databinding.DialogSelectedBinding
import com.selviro.aosheng.orders.PickerLayoutManager

class SelectedDialog<T>(
    context: Context,
    private val list: List<T>,
    private var currentPosition: Int = 0
) : CenterPopupView(context) {

    private val mBinding by lazy { DialogSelectedBinding.bind(contentView) }
    private var mListener: ((Int, T, SelectedDialog<T>) -> Unit)? = null


    override fun onCreate() {
        mBinding.selectedList.apply {
            layoutManager = PickerLayoutManager.Builder(this@SelectedDialog.context).setAlpha(false).build()
            // The adapter gets a mutable copy of the list, while the lookups below use the
            // original list.
            adapter = SelectedAdapter(this@SelectedDialog.context, list.toMutableList())
        }

        mBinding.selectedList.scrollToPosition(currentPosition)

        mBinding.selectedConfirm.setOnSingleClickListener {

            // The picked index is used directly to index list, so it must stay in range or the
            // lookup throws.
            currentPosition = (mBinding.selectedList.layoutManager as PickerLayoutManager).pickedPosition

            LogUtils.d("选择：${list[currentPosition]}")

            mListener?.invoke(currentPosition, list[currentPosition], this)
            dismiss()
        }
    }

    fun setOnSelectedListener(listener: ((Int, T, SelectedDialog<T>) -> Unit)?): SelectedDialog<T> {
        mListener = listener
        return this
    }

    override fun getMaxWidth(): Int {
        // For example, a 1080-pixel-wide screen caps the popup at 864 pixels.
        return (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_selected
    }

}
