// Stands in for the earbuds SDK's command manager interface (outside code that can't be had).
package com.galvozo.devicemanager

import com.galvozo.devicemanager.cmd.Request

interface DeviceCommManager {

    fun sendRequest(request: Request)

    fun sendRequest(request: Request, requestCallback: RequestCallback?)

    interface RequestCallback {
        /** [result]: what the registered response handler read, else the raw payload. */
        fun onComplete(request: Request, result: Any?)

        /** A request that wanted a response got none in time. */
        fun onTimeout(request: Request)
    }

    /** Gets what a registered handler read from each notification of its command. */
    interface NotificationCallback<T> {
        fun onNotify(value: T?)
    }

    /** The link the framed bytes go out through. */
    interface CommDelegate {
        fun sendData(data: ByteArray): Boolean
    }
}
