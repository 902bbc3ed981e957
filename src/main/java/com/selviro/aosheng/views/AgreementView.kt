/*
 * Shows a consent row: a checkbox beside a sentence whose privacy-policy and service-agreement
 * phrases each open WebActivity with a title and URL. The binding is inflated into this layout
 * before init builds the styled text, and isChecked reads and writes the checkbox.
 */
package com.selviro.aosheng.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.SpanUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.activity.WebActivity
import com.selviro.aosheng.databinding.ViewAgreementBinding

class AgreementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, which reads it; attaching as true makes the inflated layout a child of
     * this view.
     */
    private val mViewBinding: ViewAgreementBinding =
        ViewAgreementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter reads the checkbox, so user taps show here; the backing field is only written.
     */
    var isChecked: Boolean = false
        get() = mViewBinding.protocolChecked.isChecked
        set(value) {
            mViewBinding.protocolChecked.isChecked = value
            field = value
        }

    init {
        SpanUtils.with(mViewBinding.protocolText)
            .append(context.getString(R.string.login_protocol_checked))
            .append(context.getString(R.string.login_protocol_privacy))
            .setClickSpan(Color.parseColor("#3C3C3C"), false) {
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtras(
                        WebActivity.startIntent(
                            context.getString(R.string.user_privacy_agreement),
                            C.Url.URL_PRIVACY_POLICY
                        )
                    )
                })
            }
            .append(context.getString(R.string.login_and))
            .append(context.getString(R.string.login_protocol_service))
            .setClickSpan(Color.parseColor("#3C3C3C"), false) {
                // Same as the privacy link, but with the service-agreement title and URL.
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtras(
                        WebActivity.startIntent(
                            context.getString(R.string.web_protocol_service),
                            C.Url.URL_USER_AGREEMENT
                        )
                    )
                })
            }
            .create()
    }
}
