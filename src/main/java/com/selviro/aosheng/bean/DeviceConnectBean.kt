/*
 * Immutable record pairing a Bluetooth device and its MAC with an integer connection status.
 */
package com.selviro.aosheng.bean

import android.bluetooth.BluetoothDevice

data class DeviceConnectBean(
    val mac: String?,
    val status: Int,
    val device: BluetoothDevice?,
)
