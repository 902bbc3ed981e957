/*
 * All setup happens in init, so every constructor path, including inflation from XML through the
 * JvmOverloads constructors, gets JavaScript and the in-view WebViewClient.
 */
package com.selviro.aosheng.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView with JavaScript on; links open inside this view rather than in another browser.
 */
@SuppressLint("SetJavaScriptEnabled")
class BrowserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
    }
}
