/*
 * Shows a centered privacy popup whose text holds two tappable links, one opening WebActivity on
 * the privacy policy URL and one on the user agreement URL. Cancelling dismisses the popup and
 * finishes the hosting Activity. Agreeing dismisses it and runs the callback set through
 * setOnAgreeClick. All wiring happens in onCreate because the binding needs the layout from
 * getImplLayoutId to be inflated first.
 */
package com.selviro.aosheng.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.WebActivity
import com.selviro.aosheng.databinding.DialogPrivacyBinding

class PrivacyDialog(context: Context) : CenterPopupView(context) {

    /**
     * The binding is lazy so it is first created in onCreate, after contentView has been inflated.
     */
    private val mBinding by lazy { DialogPrivacyBinding.bind(contentView) }
    private var mListener: (() -> Unit)? = null


    override fun onCreate() {
        SpanUtils.with(mBinding.priContent)
            .append(context.getString(R.string.privacy_dialog_1))
            .append(" ")
            .append(context.getString(R.string.login_protocol_privacy))
            .setClickSpan(Color.parseColor("#3C3C3C"), false) {
                Intent(context, WebActivity::class.java).apply {
                    putExtras(WebActivity.startIntent(context.getString(R.string.user_privacy_agreement), C.Url.URL_PRIVACY_POLICY))
                }.also {
                    context.startActivity(it)
                }
            }
            .append(" ")
            .append(context.getString(R.string.login_and))
            .append(context.getString(R.string.login_protocol_service))
            .setClickSpan(Color.parseColor("#3C3C3C"), false) {
                Intent(context, WebActivity::class.java).apply {
                    putExtras(WebActivity.startIntent(context.getString(R.string.web_protocol_service), C.Url.URL_USER_AGREEMENT))
                }.also {
                    context.startActivity(it)
                }
            }
            .append(context.getString(R.string.privacy_dialog_2))
            .create()

        // A transparent highlight keeps a colored background from flashing over the click spans
        // when they are tapped.
        mBinding.priContent.highlightColor = Color.TRANSPARENT

        // The cast requires the popup to be built with an Activity context; any other context
        // throws ClassCastException here.
        mBinding.priCancel.setOnSingleClickListener {
            dismiss()
            (context as Activity).finish()
        }

        mBinding.priAgree.setOnSingleClickListener {
            dismiss()
            // With no listener set, agreeing only dismisses the popup.
            mListener?.invoke()
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setOnAgreeClick(listener: () -> Unit): PrivacyDialog {
        mListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }

}
