// Stands in for the earbuds (a device; test side only). Advertises the way BleScanManager reads
// it, takes the GATT connection of com.galvozo.devicemanager through Robolectric's shadows and
// speaks its frames (written out again here from the description in cmd/Frame.kt), keeping
// battery, ANC mode, work mode, EQ, key functions, firmware version and TWS state. Build it after
// the test grants BLUETOOTH_CONNECT; changing a state property notifies a linked phone.
package com.galvozo.earbuds

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
class Earbuds(
    val address: String = "C8:22:10:20:30:40",
    val name: String = "Earbuds",
    bonded: Boolean = true,
    /** Advertised as two big-endian bytes each; keep the low bytes under 0x80. */
    private val deviceType: Int = 0x0102,
    private val factoryId: Int = 0x0304,
) {
    private val context = RuntimeEnvironment.getApplication()
    val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java).adapter
    val device: BluetoothDevice = adapter.getRemoteDevice(address)
    private val main = Handler(Looper.getMainLooper())

    var leftBattery = 90
        set(value) { field = value; notifyInfo(INFO_POWER) }
    var rightBattery = 85
        set(value) { field = value; notifyInfo(INFO_POWER) }
    var caseBattery = 60
        set(value) { field = value; notifyInfo(INFO_POWER) }
    /** 0 off, 1 noise cancelling, 2 transparency. */
    var ancMode = 0
        set(value) { field = value; notifyInfo(INFO_ANC_MODE) }
    /** 0 normal, 1 game. */
    var workMode = 0
        set(value) { field = value; notifyInfo(INFO_WORK_MODE) }
    /** major shl 16 or minor shl 8 or patch. */
    var firmwareVersion = 0x010000
        set(value) { field = value; notifyInfo(INFO_FIRMWARE_VERSION) }
    var twsConnected = true
        set(value) { field = value; notifyInfo(INFO_TWS) }
    var eqMode = 0
        private set
    var eqGains = ByteArray(10)
        private set
    /** Function per key: 1/2 single, 3/4 double, 5/6 triple tap, 7/8 long press (left/right). */
    private val keyMap = sortedMapOf(1 to 7, 2 to 7, 3 to 3, 4 to 4, 5 to 2, 6 to 2, 7 to 6, 8 to 5)
    /** Most bytes the earbuds take per write, told to the phone as info 0xFF. */
    var maxPacketSize = 244
    /** Key of the auth answer; another one makes the phone's check fail. */
    var authKey = "earbuds-link-key-1".toByteArray()
    /** Every request frame received, as command to payload. */
    val requests = mutableListOf<Pair<Int, ByteArray>>()

    private var gatt: BluetoothGatt? = null
    private var phone: BluetoothGattCallback? = null
    private lateinit var notify: BluetoothGattCharacteristic
    private var notifying = false
    private var received = ByteArray(0)

    val isConnected: Boolean get() = gatt?.let { shadowOf(it).isConnected } == true

    init {
        shadowOf(device).setName(name)
        shadowOf(device).setCreatedBond(true)
        if (bonded) bond()
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
    }

    fun setEq(mode: Int, gains: ByteArray) {
        eqMode = mode
        eqGains = gains.copyOf()
        notifyInfo(INFO_EQ)
    }

    fun setKey(key: Int, function: Int) {
        keyMap[key] = function
        notifyInfo(INFO_KEYS)
    }

    /** Reports an OTA state (see com.galvozo.fota.OtaManager) to a linked phone. */
    fun notifyOtaState(state: Int) = send(TYPE_NOTIFICATION, 0xA3, 0, byteArrayOf(state.toByte()))

    /** Hands one advertisement to every running scan; returns how many scans got it. */
    fun advertise(rssi: Int = -50): Int {
        val mac = address.split(":").map { (it.toInt(16) xor 0xAD).toByte() }.toByteArray()
        val data = byteArrayOf((deviceType shr 8).toByte(), deviceType.toByte(), (factoryId shr 8).toByte(), factoryId.toByte(), 1) +
            mac + byteArrayOf(0, 0)
        val nameBytes = name.toByteArray()
        val record = byteArrayOf(2, 0x01, 0x06, (3 + data.size).toByte(), 0xFF.toByte(), 0x22, 0xC8.toByte()) + data +
            byteArrayOf((1 + nameBytes.size).toByte(), 0x09) + nameBytes
        val result = ScanResult(device, ScanRecord.parseFromBytes(record), rssi, SystemClock.elapsedRealtimeNanos())
        val callbacks = adapter.bluetoothLeScanner?.let { shadowOf(it).scanCallbacks.toList() }.orEmpty()
        callbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        return callbacks.size
    }

    /** Ends a pairing the phone asked for with createBond(); false if it asked for none. */
    fun completePairing(): Boolean {
        if (device.bondState != BluetoothDevice.BOND_BONDED) return false
        bond()
        headsetLink(true)
        return true
    }

    /** The earbuds' audio link coming up or going down, as the system broadcasts it. */
    fun headsetLink(up: Boolean) {
        context.sendBroadcast(
            Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, if (up) BluetoothProfile.STATE_CONNECTING else BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothProfile.EXTRA_STATE, if (up) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED)
        )
    }

    /** Drops the GATT link from the earbuds' side. */
    fun disconnect() {
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
    }

    private fun bond() {
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices.orEmpty() + device)
    }

    private fun attach(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val write = BluetoothGattCharacteristic(
            WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        notify = BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        notify.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        val phone = shadow.gattCallback
        this.phone = phone
        this.gatt = gatt
        notifying = false
        received = ByteArray(0)
        // Sits between the link and the phone's callback to see what the phone writes.
        shadow.gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED && this@Earbuds.gatt == g) this@Earbuds.gatt = null
                phone.onConnectionStateChange(g, status, newState)
            }

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = phone.onServicesDiscovered(g, status)

            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                notifying = d.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                phone.onDescriptorWrite(g, d, status)
            }

            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val bytes = c.value.copyOf()
                phone.onCharacteristicWrite(g, c, status)
                main.post { receive(bytes) }
            }
        }
        main.post { shadow.notifyConnection(address) }
    }

    private fun receive(bytes: ByteArray) {
        received += bytes
        while (received.size >= 6) {
            if (received[0] != HEAD) {
                received = received.copyOfRange(1, received.size)
                continue
            }
            val length = 6 + (received[4].toInt() and 0xFF)
            if (received.size < length) return
            val frame = received.copyOfRange(0, length)
            received = received.copyOfRange(length, received.size)
            if (frame[length - 1] == sum(frame) && frame[1] == TYPE_REQUEST) {
                handle(frame[2].toInt() and 0xFF, frame[3], frame.copyOfRange(5, length - 1))
            }
        }
    }

    private fun handle(cmd: Int, seq: Byte, p: ByteArray) {
        requests += cmd to p
        when (cmd) {
            0x01 -> send(TYPE_RESPONSE, cmd, seq, Mac.getInstance("HmacSHA256").run {
                init(SecretKeySpec(authKey, "HmacSHA256"))
                doFinal(p).copyOf(16)
            })
            0x10 -> send(TYPE_RESPONSE, cmd, seq, p.fold(ByteArray(0)) { all, id -> all + info(id) })
            0x20 -> set(cmd, seq, p.size == 1 && p[0] in 0..2) { ancMode = p[0].toInt() }
            0x21 -> set(cmd, seq, p.size == 1 && p[0] in 0..1) { workMode = p[0].toInt() }
            0x22 -> set(cmd, seq, p.isNotEmpty()) { setEq(p[0].toInt() and 0xFF, p.copyOfRange(1, p.size)) }
            0x23 -> set(cmd, seq, p.size == 2 && p[0] in 1..8) { setKey(p[0].toInt(), p[1].toInt()) }
            in 0xA0..0xA3 -> Unit // firmware transfer: kept in requests, not acted on
            else -> send(TYPE_RESPONSE, cmd, seq, byteArrayOf(1))
        }
    }

    /** Answers a set command with its status, then applies (and so notifies) the change. */
    private fun set(cmd: Int, seq: Byte, ok: Boolean, apply: () -> Unit) {
        send(TYPE_RESPONSE, cmd, seq, byteArrayOf(if (ok) 0 else 1))
        if (ok) apply()
    }

    private fun info(id: Byte): ByteArray {
        val value = when (id) {
            INFO_FIRMWARE_VERSION -> byteArrayOf((firmwareVersion shr 16).toByte(), (firmwareVersion shr 8).toByte(), firmwareVersion.toByte())
            INFO_TWS -> byteArrayOf(if (twsConnected) 1 else 0)
            INFO_ANC_MODE -> byteArrayOf(ancMode.toByte())
            INFO_WORK_MODE -> byteArrayOf(workMode.toByte())
            INFO_POWER -> byteArrayOf(leftBattery.toByte(), rightBattery.toByte(), caseBattery.toByte())
            INFO_EQ -> byteArrayOf(eqMode.toByte()) + eqGains
            INFO_KEYS -> keyMap.flatMap { (key, function) -> listOf(key.toByte(), function.toByte()) }.toByteArray()
            INFO_PACKET_SIZE -> byteArrayOf(maxPacketSize.toByte(), (maxPacketSize shr 8).toByte())
            else -> return ByteArray(0)
        }
        return byteArrayOf(id, value.size.toByte()) + value
    }

    private fun notifyInfo(id: Byte) = send(TYPE_NOTIFICATION, 0x10, 0, info(id))

    /** One frame in one notification, once the phone has turned notifications on. */
    private fun send(type: Byte, cmd: Int, seq: Byte, payload: ByteArray) {
        val gatt = gatt ?: return
        if (!notifying) return
        val frame = byteArrayOf(HEAD, type, cmd.toByte(), seq, payload.size.toByte()) + payload + byteArrayOf(0)
        frame[frame.size - 1] = sum(frame)
        notify.value = frame
        phone?.onCharacteristicChanged(gatt, notify, frame)
    }

    private fun sum(frame: ByteArray): Byte = frame.copyOfRange(1, frame.size - 1).sum().toByte()

    companion object {
        val SERVICE: UUID = UUID.fromString("5f6a0001-3c2b-4e8d-9a71-c8220e0b0d5a")
        val WRITE: UUID = UUID.fromString("5f6a0002-3c2b-4e8d-9a71-c8220e0b0d5a")
        val NOTIFY: UUID = UUID.fromString("5f6a0003-3c2b-4e8d-9a71-c8220e0b0d5a")
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val HEAD = 0xAA.toByte()
        private const val TYPE_REQUEST: Byte = 1
        private const val TYPE_RESPONSE: Byte = 2
        private const val TYPE_NOTIFICATION: Byte = 3
        private const val INFO_FIRMWARE_VERSION: Byte = 0x08
        private const val INFO_TWS: Byte = 0x09
        private const val INFO_ANC_MODE: Byte = 0x0A
        private const val INFO_WORK_MODE: Byte = 0x0B
        private const val INFO_POWER: Byte = 0x0C
        private const val INFO_EQ: Byte = 0x0D
        private const val INFO_KEYS: Byte = 0x0E
        private const val INFO_PACKET_SIZE = 0xFF.toByte()
    }
}
