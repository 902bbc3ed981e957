// Stands in for the earbuds SDK's command manager (outside code that can't be had): frames
// requests (see cmd/Frame.kt), writes them through the comm delegate in pieces of the packet
// size, reads incoming frames into responses and notifications, and keeps the earbuds' state as
// LiveData.
package com.galvozo.devicemanager.order

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvozo.devicemanager.DeviceCommManager
import com.galvozo.devicemanager.cmd.Frame
import com.galvozo.devicemanager.cmd.Request
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler
import com.galvozo.devicemanager.models.DevicePower
import com.galvozo.devicemanager.models.EqSetting
import java.io.IOException

class DefaultDeviceCommManager : DeviceCommManager {

    private class Pending(val request: Request, val callback: DeviceCommManager.RequestCallback?, val timeout: Runnable)

    private val main = Handler(Looper.getMainLooper())
    private var commDelegate: DeviceCommManager.CommDelegate? = null
    private var responseErrorHandler: ((Exception) -> Unit)? = null
    private val pending = HashMap<Int, Pending>()
    private val infoCallbacks = HashMap<Byte, (ByteArray) -> Unit>()
    private val responseCallables = HashMap<Byte, (ByteArray) -> Any?>()
    private val notificationCallbacks = HashMap<Byte, (ByteArray) -> Unit>()
    private var received = ByteArray(0)
    private var seq = 0
    private var maxPacketSize = DEFAULT_PACKET_SIZE

    /** The most payload one frame can carry within a packet. */
    val maxPayloadSize: Int
        get() = maxPacketSize - Frame.OVERHEAD

    private val power = MutableLiveData<DevicePower?>()
    private val ancMode = MutableLiveData<Byte?>()
    private val workMode = MutableLiveData<Byte?>()
    private val eqSetting = MutableLiveData<EqSetting?>()
    private val keySettings = MutableLiveData<Map<Byte, Byte>?>()
    private val firmwareVersion = MutableLiveData<Int?>()
    private val twsConnected = MutableLiveData<Boolean?>()
    val devicePower: LiveData<DevicePower?> = power
    val deviceAncMode: LiveData<Byte?> = ancMode
    val deviceWorkMode: LiveData<Byte?> = workMode
    val deviceEqSetting: LiveData<EqSetting?> = eqSetting
    /** Function per key (1..8, see cmd/Frame.kt). */
    val deviceKeySettings: LiveData<Map<Byte, Byte>?> = keySettings
    /** major shl 16 or minor shl 8 or patch. */
    val deviceFirmwareVersion: LiveData<Int?> = firmwareVersion
    val deviceTwsConnected: LiveData<Boolean?> = twsConnected

    fun setCommDelegate(delegate: DeviceCommManager.CommDelegate?) {
        commDelegate = delegate
    }

    fun setResponseErrorHandler(handler: ((Exception) -> Unit)?) {
        responseErrorHandler = handler
    }

    fun setMaxPacketSize(size: Int) {
        maxPacketSize = size
    }

    override fun sendRequest(request: Request) = sendRequest(request, null)

    override fun sendRequest(request: Request, requestCallback: DeviceCommManager.RequestCallback?) {
        val delegate = commDelegate ?: return error(IOException("No link for command ${hex(request.command)}"))
        val seq = seq
        this.seq = (seq + 1) and 0xFF
        val frame = Frame.encode(Frame.TYPE_REQUEST, request.command, seq, request.getPayload())
        val timeout = Runnable {
            pending.remove(seq)?.let {
                error(IOException("No response to command ${hex(request.command)}"))
                it.callback?.onTimeout(request)
            }
        }
        if (request.withResponse() || requestCallback != null) pending[seq] = Pending(request, requestCallback, timeout)
        if (request.withResponse()) main.postDelayed(timeout, RESPONSE_TIMEOUT_MS)
        for (start in frame.indices step maxPacketSize) {
            if (!delegate.sendData(frame.copyOfRange(start, minOf(start + maxPacketSize, frame.size)))) {
                pending.remove(seq)
                main.removeCallbacks(timeout)
                return error(IOException("Command ${hex(request.command)} was not written"))
            }
        }
    }

    /** Takes bytes the earbuds notified; frames may come split or several at once. */
    fun handleData(data: ByteArray?) {
        received += data ?: return
        while (received.isNotEmpty()) {
            val start = received.indexOf(Frame.HEAD)
            if (start != 0) {
                received = if (start < 0) ByteArray(0) else received.copyOfRange(start, received.size)
                continue
            }
            val length = Frame.lengthOf(received)
            if (length < 0 || received.size < length) return
            val frame = Frame.decode(received.copyOfRange(0, length))
            if (frame == null) {
                // Not a frame after all: look for the next head byte.
                received = received.copyOfRange(1, received.size)
                error(IOException("Broken frame dropped"))
                continue
            }
            received = received.copyOfRange(length, received.size)
            try {
                dispatch(frame)
            } catch (e: Exception) {
                error(e)
            }
        }
    }

    private fun dispatch(frame: Frame) {
        when (frame.type) {
            Frame.TYPE_RESPONSE -> {
                val request = pending.remove(frame.seq)?.also { main.removeCallbacks(it.timeout) }
                val callable = responseCallables[frame.cmd]
                val result: Any? = when {
                    frame.cmd == Frame.CMD_INFO -> frame.payload.also { applyInfo(it) }
                    callable != null -> callable(frame.payload)
                    else -> frame.payload.also {
                        if (it.isNotEmpty() && it[0] != 0.toByte()) {
                            error(IOException("Command ${hex(frame.cmd)} refused with status ${it[0]}"))
                        }
                    }
                }
                request?.callback?.onComplete(request.request, result)
            }

            Frame.TYPE_NOTIFICATION ->
                if (frame.cmd == Frame.CMD_INFO) applyInfo(frame.payload) else notificationCallbacks[frame.cmd]?.invoke(frame.payload)
        }
    }

    /** Reads info entries [id][len][value] into the state and the registered info callbacks. */
    private fun applyInfo(payload: ByteArray) {
        var i = 0
        while (i + 2 <= payload.size) {
            val id = payload[i]
            val end = i + 2 + (payload[i + 1].toInt() and 0xFF)
            if (end > payload.size) throw IOException("Info ${hex(id)} cut short")
            val v = payload.copyOfRange(i + 2, end)
            i = end
            when (id) {
                Frame.INFO_FIRMWARE_VERSION -> firmwareVersion.update((u(v[0]) shl 16) or (u(v[1]) shl 8) or u(v[2]))
                Frame.INFO_TWS -> twsConnected.update(v[0] != 0.toByte())
                Frame.INFO_ANC_MODE -> ancMode.update(v[0])
                Frame.INFO_WORK_MODE -> workMode.update(v[0])
                Frame.INFO_POWER -> power.update(
                    DevicePower(DevicePower.SidePower(u(v[0])), DevicePower.SidePower(u(v[1])), DevicePower.SidePower(u(v[2])))
                )

                Frame.INFO_EQ -> eqSetting.update(EqSetting(v[0], v.copyOfRange(1, v.size)))
                Frame.INFO_KEYS -> keySettings.update(
                    (keySettings.value ?: emptyMap()) + (v.indices step 2).associate { v[it] to v[it + 1] }
                )
            }
            infoCallbacks[id]?.invoke(v)
        }
    }

    fun <T> registerDeviceInfoCallback(info: Byte, handler: Class<out PayloadHandler<T>>, callback: (T?) -> Unit) {
        infoCallbacks[info] = { callback(read(handler, it)) }
    }

    fun unregisterDeviceInfoCallback(info: Byte) {
        infoCallbacks.remove(info)
    }

    /** Answers to [command] are read by [handler]; what it reads goes to the request's callback. */
    fun <T> registerResponseCallable(command: Byte, handler: Class<out PayloadHandler<T>>) {
        responseCallables[command] = { read(handler, it) }
    }

    fun unregisterResponseCallable(command: Byte) {
        responseCallables.remove(command)
    }

    fun <T> registerNotificationCallback(
        command: Byte, handler: Class<out PayloadHandler<T>>, callback: DeviceCommManager.NotificationCallback<T>
    ) {
        notificationCallbacks[command] = { callback.onNotify(read(handler, it)) }
    }

    fun unregisterNotificationCallback(command: Byte) {
        notificationCallbacks.remove(command)
    }

    /** Forgets the link's traffic: unanswered requests, unread bytes, the packet size. */
    fun reset() {
        pending.values.forEach { main.removeCallbacks(it.timeout) }
        pending.clear()
        received = ByteArray(0)
        seq = 0
        maxPacketSize = DEFAULT_PACKET_SIZE
    }

    /** Forgets the earbuds' state. */
    fun resetDeviceStatus() {
        power.update(null)
        ancMode.update(null)
        workMode.update(null)
        eqSetting.update(null)
        keySettings.update(null)
        firmwareVersion.update(null)
        twsConnected.update(null)
    }

    private fun <T> read(handler: Class<out PayloadHandler<T>>, payload: ByteArray): T? =
        handler.getConstructor(ByteArray::class.java).newInstance(payload).call()

    private fun error(e: Exception) {
        responseErrorHandler?.invoke(e)
    }

    private fun <T> MutableLiveData<T>.update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }

    private fun u(b: Byte) = b.toInt() and 0xFF

    private fun hex(b: Byte) = String.format("0x%02X", b)

    companion object {
        /** Bytes per write until the earbuds tell theirs (info 0xFF): what any BLE link takes. */
        private const val DEFAULT_PACKET_SIZE = 20
        private const val RESPONSE_TIMEOUT_MS = 3000L
    }
}
