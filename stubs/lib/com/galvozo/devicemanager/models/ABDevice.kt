// Stands in for the earbuds SDK's device link base (outside code that can't be had).
package com.galvozo.devicemanager.models

import android.bluetooth.BluetoothDevice
import com.galvozo.devicemanager.DeviceCommManager

abstract class ABDevice : DeviceCommManager.CommDelegate {

    interface ConnectionStateCallback {
        /** The link is up and the earbuds' notifications are on. */
        fun onConnected(device: BluetoothDevice?)

        fun onReceiveAuthResult(device: ABDevice?, passed: Boolean)

        /** The link went down, or never came up. */
        fun onDisconnected()
    }

    interface DataDelegate {
        fun onReceiveData(data: ByteArray?)

        fun onWriteData(data: ByteArray?)
    }

    protected var stateCallback: ConnectionStateCallback? = null
    protected var dataReceiver: DataDelegate? = null

    fun setConnectionStateCallback(callback: ConnectionStateCallback?) {
        stateCallback = callback
    }

    fun setDataDelegate(delegate: DataDelegate?) {
        dataReceiver = delegate
    }

    /** Drops the link; no callback follows. */
    abstract fun release()
}
