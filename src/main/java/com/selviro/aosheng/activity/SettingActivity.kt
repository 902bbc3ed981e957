/*
 * Settings screen with three click handlers: a language picker, plus two rows that open
 * WebActivity with a title and URL built by WebActivity.startIntent. The language choice is saved
 * in MMKVTools.languageType as 1 for Simplified Chinese or 2 for English, and that saved value is
 * then passed to LanguageUtils. There is no view model, so getViewModel returns null.
 */
package com.selviro.aosheng.activity

import com.blankj.utilcode.util.LanguageUtils
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.selviro.aosheng.C
import com.selviro.aosheng.R
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.databinding.ActivitySettingBinding
import com.selviro.aosheng.utils.DialogUtils
import com.selviro.aosheng.utils.MMKVTools
import java.util.Locale

/**
 * 设置界面
 */
class SettingActivity : BaseActivity<ActivitySettingBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

        mBinding.setLanguage.setOnSingleClickListener {
            // The dialog preselects index 0 only when languageType is 1; any other stored value,
            // including 2 or an unset default, preselects English at index 1.
            DialogUtils.showSelectedDialog(
                mContext, listOf("简体中文", "English"),
                if (MMKVTools.languageType == 1) 0 else 1
            ) { position, _, _ ->
                MMKVTools.languageType = (
                    when (position) {
                        // Dialog positions map to stored codes: 0 becomes 1 and 1 becomes 2. Any
                        // other position stores 0, which the locale switch below treats as the
                        // device default locale.
                        0 -> 1
                        1 -> 2
                        else -> 0
                    }
                )
                // The locale is read back from the value just stored, so the applied locale always
                // matches the saved choice. For example, picking English stores 2 and applies
                // Locale.ENGLISH.
                LanguageUtils.applyLanguage(
                    when (MMKVTools.languageType) {
                        1 -> Locale.SIMPLIFIED_CHINESE
                        2 -> Locale.ENGLISH
                        else -> Locale.getDefault()
                    }
                )
            }

        }

        // 用户协议
        mBinding.setUserAgreement.setOnSingleClickListener {
            start(WebActivity::class) {
                putExtras(
                    WebActivity.startIntent(
                        getString(R.string.web_protocol_service),
                        C.Url.URL_USER_AGREEMENT
                    )
                )
            }

        }

        // 隐私协议
        mBinding.setPrivacyAgreement.setOnSingleClickListener {
            start(WebActivity::class) {
                putExtras(
                    WebActivity.startIntent(
                        getString(R.string.user_privacy_agreement),
                        C.Url.URL_PRIVACY_POLICY
                    )
                )
            }
        }
    }

    override fun initCreate() {
    }


    override fun getViewModel(): Class<BaseViewModel>? {
        return null
    }

}
