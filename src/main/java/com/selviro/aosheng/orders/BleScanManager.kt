/*
 * Keeps one process-wide BLE session for earbuds. Scanning reads the manufacturer data in each
 * advertisement, decodes it into a DeviceInfoBean and publishes it on the scan event channel.
 * connect() ends any previous session, then either starts bonding or connects a bonded ABEarbuds.
 * When the link is up, the shared DefaultDeviceCommManager is attached, a one-shot callback for
 * info id -1 is registered and that request is sent. The packet size it returns starts
 * authentication, and a passing result sends the default info request. The flags isScanning,
 * isConnecting and connectDevice are shared across these calls, and state changes go out through
 * MMKVTools.connectedState.
 */
package com.selviro.aosheng.orders

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.ParcelUuid
import com.galvozo.devicemanager.DeviceManagerApi
import com.galvozo.devicemanager.cmd.Request
import com.galvozo.devicemanager.cmd.payloadhandler.MtuPayloadHandler
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.galvozo.devicemanager.models.ABDevice
import com.galvozo.devicemanager.order.ABEarbuds
import com.galvozo.devicemanager.order.DefaultDeviceCommManager
import com.i56s.ktlib.I56sLib
import com.i56s.ktlib.utils.LogUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.bean.DeviceConnectBean
import com.selviro.aosheng.bean.DeviceInfoBean
import com.selviro.aosheng.utils.LiveDataBus
import com.selviro.aosheng.utils.MMKVTools
import java.util.UUID
import kotlin.experimental.xor
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

object BleScanManager {
    private var isAutoConnect = true
    /**
     * The session's copy of the device. It is set by the bonded path of connect() and cleared only
     * by disconnect(), and isConnected reads its flag.
     */
    var connectDevice: DeviceInfoBean? = null
        private set
    /**
     * Set before a connect attempt. Any connection callback or the unbonded branch clears it, and
     * while it is set further connect calls return early.
     */
    private var isConnecting = false
    /**
     * Stops startScan from starting twice. stopScan and onScanFailed clear it so that a later
     * startScan can run.
     */
    var isScanning = false
    /**
     * One manager is reused for every session; disconnect() detaches and resets it rather than
     * replacing it.
     */
    val mDeviceCommManager = DefaultDeviceCommManager()

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val scanRecord = result.scanRecord ?: return
            // Results with no manufacturer data under this id are dropped.
            val payload = scanRecord.getManufacturerSpecificData(0xC822)
            payload?.let {
                // Payloads shorter than 13 bytes are skipped, which keeps indexes 0 to 10 below in
                // range.
                if (it.size < 13) {
                    return
                }
                // Builds big-endian 16-bit values from bytes 0-1 and 2-3. For example, bytes 0x12
                // and 0x34 give 0x1234, which is 4660. Masking with 0xFF prevents sign extension
                // of negative bytes.
                val deviceType = ((it[0].toInt() and 0xFF) shl 8) + (it[1].toInt() and 0xFF)
                val factoryId = ((it[2].toInt() and 0xFF) shl 8) + (it[3].toInt() and 0xFF)
                val encodeVersion = it[4]
                // Bytes 5 to 10 are each XORed with the fixed byte 0xad to give the six MAC
                // octets. For example, a raw 0x00 becomes 0xAD.
                val mac1 = (it[5] xor 0xad.toByte())
                val mac2 = (it[6] xor 0xad.toByte())
                val mac3 = (it[7] xor 0xad.toByte())
                val mac4 = (it[8] xor 0xad.toByte())
                val mac5 = (it[9] xor 0xad.toByte())
                val mac6 = (it[10] xor 0xad.toByte())
                // Produces upper-case, colon-separated hex with byte 5 first, e.g.
                // AD:01:02:03:04:05.
                val macAddress =
                    "${String.format("%02X", mac1)}:${String.format("%02X", mac2)}:${
                        String.format("%02X", mac3)
                    }:${String.format("%02X", mac4)}:${
                        String.format("%02X", mac5)
                    }:${String.format("%02X", mac6)}"
                val scanBean = DeviceInfoBean(
                    pid = deviceType,
                    bid = factoryId,
                    mac = macAddress,
                    rssi = result.rssi,
                    name = result.device.name,
                    device = result.device,
                )
                // Every accepted result is published, including repeated results from the same
                // device.
                LiveDataBus.with<DeviceInfoBean>(C.Event.EVENT_SCAN).value = scanBean
            }
        }

        override fun onScanFailed(errorCode: Int) {
            isScanning = false
        }
    }

    init {
        DeviceManagerApi(I56sLib.context)
    }

    /**
     * 开始扫描设备
     */
    fun startScan(filterUuid: UUID? = null) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Does nothing while the adapter is switched off.
        if (adapter != null && !adapter.isEnabled) return
        if (isScanning) return
        isScanning = true
        LogUtils.d("开始扫描")
        // Low-latency mode with zero report delay hands each result to onScanResult at once
        // instead of in batches.
        val setting = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(0)
            .setUseHardwareFilteringIfSupported(false)
            .build()
        // With an empty filter list every advertiser is reported; a UUID limits results to that
        // service.
        val list = mutableListOf<ScanFilter>()
        filterUuid?.let {
            list.add(ScanFilter.Builder().setServiceUuid(ParcelUuid(it)).build())
        }
        BluetoothLeScannerCompat.getScanner()
            .startScan(list, setting, callback)
    }

    /**
     * 停止扫描设备
     */
    fun stopScan() {
        isScanning = false
        BluetoothLeScannerCompat.getScanner().stopScan(callback)
    }

    /**
     * 连接设备
     */
    suspend fun connect(device: DeviceInfoBean) {
        isAutoConnect = false
        if (device.device == null) {
            LogUtils.d("未发现设备")
            return
        }
        // Compares against the stored mac, so connecting the current device again does nothing.
        if (connectDevice?.mac == device.device?.address) {
            LogUtils.d("设备已连接")
            return
        }
        if (isConnecting) {
            LogUtils.d("设备正在连接")
            return
        }
        isConnecting = true
        // Ends the previous session first, because the comm manager and connectDevice hold only
        // one device at a time.
        disconnect()
        var abDevice = ABEarbuds(device.device, false, device.mac)
        device.abDevice = abDevice
        // Only bonded devices are connected. An unbonded device only starts bonding, and it needs
        // a later connect call to be connected.
        if (isBondedDevice(device.mac)) {
            LogUtils.d("开始连接")
            // Stores a copy, so setting abDevice and isConnected on the session does not change
            // the caller's bean.
            connectDevice = device.copy()
            val remoteDevice = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(device.mac)
            if (remoteDevice == null) return
            postDeviceState(remoteDevice, BluetoothProfile.STATE_CONNECTING)
            // Builds a fresh ABEarbuds from the adapter's remote device, and this replaces the one
            // created above for the actual connection.
            abDevice = ABEarbuds(remoteDevice, false, remoteDevice.address)
            connectDevice?.abDevice = abDevice
            abDevice.setConnectionStateCallback(object : ABDevice.ConnectionStateCallback {
                // 连接成功回调
                override fun onConnected(device: BluetoothDevice?) {
                    isConnecting = false
                    postDeviceState(device, BluetoothProfile.STATE_CONNECTED)
                    LogUtils.e("设备已连接")
                    // The order matters here. The delegate must be set before any request is sent,
                    // and the packet-size callback must be registered before the id -1 request so
                    // that its reply is caught.
                    mDeviceCommManager.setCommDelegate(abDevice)
                    mDeviceCommManager.setResponseErrorHandler {
                        LogUtils.e("设备连接响应错误：$it")
                    }
                    connectDevice?.isConnected = true
                    registerMaxPacketSizeCallable(abDevice)
                    mDeviceCommManager.sendRequest(DeviceInfoRequest(-1))
                }

                // 接收到鉴权回调
                override fun onReceiveAuthResult(device: ABDevice?, passed: Boolean) {
                    // Runs after startAuth is called from the packet-size callback.
                    isConnecting = false
                    LogUtils.d("设备连接接收 = $passed")
                    if (passed) {
                        mDeviceCommManager.sendRequest(DeviceInfoRequest.defaultInfoRequest())
                    } else {
                        // A failed check releases the device and posts CONNECTION_ERROR, but
                        // connectDevice stays set.
                        device?.release()
                        connectDevice?.isConnected = false
                        postDeviceState(remoteDevice, C.Constant.CONNECTION_ERROR)
                    }
                }

                // 连接断开回调
                override fun onDisconnected() {
                    isConnecting = false
                    LogUtils.e("设备断开")
                    // disconnect() clears connectDevice, so the state is posted with the captured
                    // remoteDevice.
                    disconnect()
                    postDeviceState(remoteDevice, C.Constant.CONNECTION_DISCONNECT)
                }
            })
            abDevice.setDataDelegate(object : ABDevice.DataDelegate {
                override fun onReceiveData(data: ByteArray?) {
                    // Each notification reaches the comm manager before it is logged.
                    mDeviceCommManager.handleData(data)
                    LogUtils.d("通知数据：${data?.joinToString { String.format("0x%02X", it) }}")
                }

                override fun onWriteData(data: ByteArray?) {
                    LogUtils.d("写入数据：${data?.joinToString { String.format("0x%02X", it) }}")
                }
            })
            abDevice.connect()
        } else {
            // Cleared here because no connection callbacks are set up on this path.
            isConnecting = false
            LogUtils.d("开始匹配")
            postDeviceState(device.device, C.Constant.CONNECTION_BOND)
            abDevice.createBond()
        }
    }

    /**
     * deviceName is only used in the log.
     */
    fun disconnect(deviceName: String? = null) {
        LogUtils.d("调用连接断开:$deviceName")
        // Teardown happens only while the session is flagged connected; otherwise the call changes
        // nothing.
        if (isConnected) {
            LogUtils.d("连接已经断开")
            postDeviceState(
                connectDevice?.device,
                C.Constant.CONNECTION_DISCONNECT
            )
            // Callbacks are detached before release, so events from the released device no longer
            // reach this object.
            connectDevice?.abDevice?.let {
                it.setConnectionStateCallback(null)
                it.setDataDelegate(null)
                it.release()
            }
            mDeviceCommManager.setCommDelegate(null)
            mDeviceCommManager.setResponseErrorHandler(null)
            mDeviceCommManager.reset()
            mDeviceCommManager.resetDeviceStatus()
            connectDevice = null
        }
    }

    /**
     * False when there is no session.
     */
    val isConnected: Boolean
        get() = connectDevice?.isConnected ?: false

    fun sendCommand(request: Request) {
        mDeviceCommManager.sendRequest(request)
    }

    private fun isBondedDevice(address: String?): Boolean {
        // 在已配对的设备中查找该地址
        val bluetoothManager =
            I56sLib.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Matches the string address against the adapter's bonded set; a null address never
        // matches.
        val device = bluetoothManager.adapter.bondedDevices.find { it.address == address }
        return device != null

    }

    /**
     * 注册获取最大包大小回调
     */
    private fun registerMaxPacketSizeCallable(abDevice: ABEarbuds) {
        // 注册回调
        mDeviceCommManager.registerDeviceInfoCallback(
            -1,
            MtuPayloadHandler::class.java
        ) { param ->
            LogUtils.d("分包大小：$param")
            // A null size is ignored and leaves the callback registered. The first non-null size
            // unregisters it, sets the packet size and starts authentication.
            param?.let {
                mDeviceCommManager.unregisterDeviceInfoCallback(-1)
                mDeviceCommManager.setMaxPacketSize(it)
                abDevice.startAuth()
            }
        }
    }

    /**
     * 通知连接状态
     */
    private fun postDeviceState(device: BluetoothDevice?, state: Int) {
        // Posts nothing for a null device. postValue lets callbacks on any thread publish a state.
        device ?: return
        MMKVTools.connectedState.postValue(
            DeviceConnectBean(
                device.address,
                state,
                device
            )
        )
    }
}
