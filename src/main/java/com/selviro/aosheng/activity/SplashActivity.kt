/*
 * Launch screen that checks, in order, a fixed validity window, privacy-policy consent stored in
 * MMKV, and whether a login token exists. On first launch it shows a PrivacyDialog that outside
 * touches and back presses cannot close; its agree action saves consent and navigates after 1000
 * ms. Later launches navigate after 1500 ms. Back presses are consumed, so the delay cannot be
 * skipped.
 */
package com.selviro.aosheng.activity

import android.text.TextUtils
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.i56s.ktlib.utils.LogUtils
import com.lxj.xpopup.XPopup
import com.selviro.aosheng.C
import com.selviro.aosheng.MainActivity
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.databinding.ActivitySplashBinding
import com.selviro.aosheng.dialog.PrivacyDialog
import com.selviro.aosheng.utils.MMKVTools
import com.selviro.aosheng.utils.MMKVUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initCreate() {

        // This is the time in milliseconds since a fixed instant. Once it passes the window, the
        // method returns before any dialog or navigation starts.
        val elapsed = System.currentTimeMillis() - 1749002697243L
        if (elapsed > 31536003600L) { // 有效期1年
            LogUtils.d("已过期 $elapsed")
            return
        }

        // 默认阅读隐私政策
        val hasReadPrivacyAgreement = MMKVUtils.getBoolean(C.Spkey.AGREE_PRIVACY, false)

        if (!hasReadPrivacyAgreement) {

            XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivacyDialog(mContext).setOnAgreeClick {
                    // Consent is saved before navigating, so later launches skip the dialog.
                    MMKVUtils.putBoolean(C.Spkey.AGREE_PRIVACY, true)
                    toActivity(1000L)
                })
                .show()
        } else {
            toActivity(1500L)
        }
    }

    /**
     * The empty callback consumes back presses, keeping the user here until toActivity finishes
     * the activity.
     */
    override fun initEvent() {
        // 设置不能返回
        onBackPressedDispatcher.addCallback {

        }
    }


    private fun toActivity(delayTime: Long) {
        // Because this runs in lifecycleScope, the delayed navigation is cancelled if the activity
        // is destroyed first. An empty or null token opens LoginActivity, and any other token
        // opens MainActivity. The splash then finishes.
        lifecycleScope.launch {
            delay(delayTime)
            if (TextUtils.isEmpty(MMKVTools.token)) {
                start(LoginActivity::class)
            } else {
                start(MainActivity::class)
            }
            finish()
        }
    }

    override fun getViewModel(): Class<BaseViewModel>? {
        return null
    }
}
