/*
 * Sets the title bar from the "title" extra and loads the "url" extra into the web view once at
 * creation; the page registers no events.
 */
package com.selviro.aosheng.activity

import android.os.Bundle
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.databinding.ActivityWebBinding

/**
 * Shows a web page (or a packaged asset page) under a title bar.
 */
class WebActivity : BaseActivity<ActivityWebBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initCreate() {
        mBinding.webTitle.setTitle(intent.getStringExtra("title"))
        // Without a url extra the web view stays empty.
        intent.getStringExtra("url")?.let { mBinding.webView.loadUrl(it) }
    }

    override fun initEvent() {
    }

    override fun getViewModel(): Class<BaseViewModel>? {
        // Returning null supplies no view model class; nothing in this page reads mModel.
        return null
    }

    companion object {
        fun startIntent(title: String?, url: String): Bundle {
            return Bundle().apply {
                putString("title", title)
                putString("url", url)
            }
        }
    }
}
