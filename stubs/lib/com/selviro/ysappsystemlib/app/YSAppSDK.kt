// Plain stand-in for the maker's own app SDK (not to be had): nothing in the app reads anything
// back from it, so init only accepts its arguments.
package com.selviro.ysappsystemlib.app

import android.app.Application

class YSAppSDK private constructor() {

    fun init(application: Application, appKey: String, appSecret: String) {}

    companion object {
        private val instance = YSAppSDK()

        @JvmStatic
        fun getInstance() = instance
    }
}
