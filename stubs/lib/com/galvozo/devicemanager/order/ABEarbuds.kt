// Stands in for the earbuds SDK's GATT link (outside code that can't be had): connects over
// android.bluetooth, turns on the earbuds' notifications, writes one piece at a time, checks the
// earbuds by challenge and answer (cmd 0x01, see cmd/Frame.kt), bonds and releases. Callbacks
// come on the main thread.
package com.galvozo.devicemanager.order

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import com.galvozo.devicemanager.DeviceManagerApi
import com.galvozo.devicemanager.cmd.Frame
import com.galvozo.devicemanager.models.ABDevice
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
class ABEarbuds(private val device: BluetoothDevice?, private var connected: Boolean, val mac: String?) : ABDevice() {

    /** Milliseconds between two writes; one setting for every link, raised when writes get lost. */
    var sppSendInterval: Int
        get() = sendInterval
        set(value) {
            sendInterval = value
        }

    private val main = Handler(Looper.getMainLooper())
    private var gatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private val queue = ArrayDeque<ByteArray>()
    private var writing = false
    private var released = false
    private var challenge: ByteArray? = null

    fun connect() {
        val device = device ?: return
        released = false
        gatt = device.connectGatt(DeviceManagerApi.appContext, false, callback, BluetoothDevice.TRANSPORT_LE)
    }

    fun createBond(): Boolean = device?.createBond() ?: false

    /** Sends a fresh challenge; onReceiveAuthResult tells whether the answer was the earbuds'. */
    fun startAuth() {
        val challenge = ByteArray(16).also { SecureRandom().nextBytes(it) }
        this.challenge = challenge
        sendData(Frame.encode(Frame.TYPE_REQUEST, Frame.CMD_AUTH, 0, challenge))
    }

    override fun sendData(data: ByteArray): Boolean {
        if (!connected || released) return false
        queue.add(data)
        writeNext()
        return true
    }

    override fun release() {
        released = true
        connected = false
        queue.clear()
        gatt?.run {
            disconnect()
            close()
        }
        gatt = null
    }

    private fun writeNext() {
        val gatt = gatt ?: return
        val characteristic = writeCharacteristic ?: return
        if (writing || released) return
        val data = queue.poll() ?: return
        writing = true
        characteristic.value = data
        if (gatt.writeCharacteristic(characteristic)) {
            dataReceiver?.onWriteData(data)
        } else {
            writing = false
        }
    }

    private fun receive(data: ByteArray) {
        val frame = Frame.decode(data)
        if (frame != null && frame.type == Frame.TYPE_RESPONSE && frame.cmd == Frame.CMD_AUTH) {
            val expected = challenge?.let { answer(it) }
            challenge = null
            stateCallback?.onReceiveAuthResult(this, expected != null && MessageDigest.isEqual(expected, frame.payload))
        } else {
            dataReceiver?.onReceiveData(data)
        }
    }

    /** Ends the link from this side after a failure or the earbuds' own disconnect. */
    private fun drop(gatt: BluetoothGatt) {
        connected = false
        released = true
        queue.clear()
        gatt.close()
        this.gatt = null
        stateCallback?.onDisconnected()
    }

    private fun onMain(block: () -> Unit) {
        main.post { if (!released) block() }
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = onMain {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (!gatt.discoverServices()) drop(gatt)
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                drop(gatt)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = onMain {
            val service = gatt.getService(SERVICE)
            val notify = service?.getCharacteristic(NOTIFY)
            val descriptor = notify?.getDescriptor(CLIENT_CONFIG)
            writeCharacteristic = service?.getCharacteristic(WRITE)
            if (writeCharacteristic == null || descriptor == null || !gatt.setCharacteristicNotification(notify, true)) {
                drop(gatt)
                return@onMain
            }
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            if (!gatt.writeDescriptor(descriptor)) drop(gatt)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = onMain {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                drop(gatt)
                return@onMain
            }
            connected = true
            stateCallback?.onConnected(device)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) = onMain {
            writing = false
            main.postDelayed({ writeNext() }, sendInterval.toLong())
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            val data = value.copyOf()
            onMain { receive(data) }
        }

        @Deprecated("Before API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.value)
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("5f6a0001-3c2b-4e8d-9a71-c8220e0b0d5a")
        val WRITE: UUID = UUID.fromString("5f6a0002-3c2b-4e8d-9a71-c8220e0b0d5a")
        val NOTIFY: UUID = UUID.fromString("5f6a0003-3c2b-4e8d-9a71-c8220e0b0d5a")
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** Key the earbuds share with the app for the auth answer. */
        private val AUTH_KEY = "earbuds-link-key-1".toByteArray()

        private var sendInterval = 0

        private fun answer(challenge: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").run {
                init(SecretKeySpec(AUTH_KEY, "HmacSHA256"))
                doFinal(challenge).copyOf(16)
            }
    }
}
