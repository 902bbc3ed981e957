// Stands in for the earbuds SDK's entry point (outside code that can't be had): keeps the
// application context the GATT link connects with.
package com.galvozo.devicemanager

import android.content.Context

class DeviceManagerApi(context: Context) {

    init {
        appContext = context.applicationContext ?: context
    }

    companion object {
        internal lateinit var appContext: Context
    }
}
