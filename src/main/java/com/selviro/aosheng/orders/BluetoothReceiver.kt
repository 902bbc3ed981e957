/*
 * Logs Bluetooth system broadcasts by action: discovery start and finish, adapter switch and
 * connection state, device found, ACL connect and disconnect, bond state changes, and A2DP and
 * headset connection state. Each branch only writes an info log, reads no extras and forwards
 * nothing, so it does not touch BleScanManager's state. The actions that actually arrive depend on
 * the intent filter the receiver is registered with.
 */
package com.selviro.aosheng.orders

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.i56s.ktlib.utils.LogUtils

class BluetoothReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or an action not listed here, produces no log.
        when (intent?.action) {
            // 当开始搜索蓝牙的时候
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                LogUtils.i("广播，蓝牙开始搜索")
            }
            // 当蓝牙开关状态改变
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                LogUtils.i("广播，蓝牙开关状态")
            }
            // 当搜索到新的设备
            BluetoothDevice.ACTION_FOUND -> {
                LogUtils.i("广播，蓝牙发现新设备(未配对)")
            }
            // 当设备连接
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                LogUtils.i("广播，设备建立连接")
            }
            // 当设备断开连接
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                LogUtils.i("广播，设备断开连接")
            }
            // 当搜索结束
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                LogUtils.i("广播，蓝牙搜索结束")
            }
            // 当BluetoothAdapter连接状态
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                LogUtils.i("广播，BluetoothAdapter连接状态")
            }
            // 当配对状态改变
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                LogUtils.i("广播，状态改变")
            }
            // 当BluetoothA2dp连接状态
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                LogUtils.i("广播，BluetoothA2dp连接状态")
            }
            // 当BluetoothHeadset连接状态
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                LogUtils.i("广播，BluetoothHeadset连接状态")
            }
        }
    }
}
