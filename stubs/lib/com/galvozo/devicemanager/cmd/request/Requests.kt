// Stands in for the earbuds SDK's request classes (outside code that can't be had); payloads as
// listed in cmd/Frame.kt.
package com.galvozo.devicemanager.cmd.request

import com.galvozo.devicemanager.cmd.Frame
import com.galvozo.devicemanager.cmd.Request

/** Asks for the given info ids (Frame.INFO_*); the answer updates DefaultDeviceCommManager's state. */
class DeviceInfoRequest(vararg val info: Byte) : Request(Frame.CMD_INFO) {

    override fun getPayload(): ByteArray = info.copyOf()

    companion object {
        /** Everything the screens show: version, TWS, ANC, work mode, battery, EQ and keys. */
        fun defaultInfoRequest() = DeviceInfoRequest(
            Frame.INFO_FIRMWARE_VERSION, Frame.INFO_TWS, Frame.INFO_ANC_MODE, Frame.INFO_WORK_MODE,
            Frame.INFO_POWER, Frame.INFO_EQ, Frame.INFO_KEYS
        )
    }
}

class AncModeRequest(private val mode: Byte) : Request(Frame.CMD_ANC_MODE) {
    override fun getPayload() = byteArrayOf(mode)
}

class WorkModeRequest(private val mode: Byte) : Request(Frame.CMD_WORK_MODE) {
    override fun getPayload() = byteArrayOf(mode)
}

abstract class EqRequest : Request(Frame.CMD_EQ) {

    class PresetEqRequest(private val mode: Byte, private val gains: ByteArray) : EqRequest() {
        override fun getPayload() = byteArrayOf(mode) + gains
    }
}

abstract class KeyRequest(private val key: Byte, private val function: Byte) : Request(Frame.CMD_KEY) {

    override fun getPayload() = byteArrayOf(key, function)

    class LeftSingleTapKeyRequest(function: Byte) : KeyRequest(1, function)
    class RightSingleTapKeyRequest(function: Byte) : KeyRequest(2, function)
    class LeftDoubleTapKeyRequest(function: Byte) : KeyRequest(3, function)
    class RightDoubleTapKeyRequest(function: Byte) : KeyRequest(4, function)
    class LeftTripleTapKeyRequest(function: Byte) : KeyRequest(5, function)
    class RightTripleTapKeyRequest(function: Byte) : KeyRequest(6, function)
    class LeftLongPressKeyRequest(function: Byte) : KeyRequest(7, function)
    class RightLongPressKeyRequest(function: Byte) : KeyRequest(8, function)
}
