// Stands in for the wire format of the earbuds SDK (outside code that can't be had). The format
// below is this stand-in's own; the earbuds stand-in used by tests speaks it too.
//
// Every command, answer and notification travels as one frame:
//
//   [0xAA][type][cmd][seq][len][payload: len bytes][sum]
//
//   type  0x01 request (phone -> earbuds), 0x02 response (earbuds -> phone, same cmd and seq as
//         the request), 0x03 notification (earbuds -> phone, seq 0)
//   seq   request number 0..255, counted by the phone and echoed in the response
//   len   payload length, 0..255
//   sum   (type + cmd + seq + len + every payload byte) and 0xFF
//
// GATT (see order/ABEarbuds): service 5f6a0001-3c2b-4e8d-9a71-c8220e0b0d5a; the phone writes to
// characteristic 5f6a0002-... (same tail), cut into pieces of at most the earbuds' packet size
// (info 0xFF); the earbuds send each frame as one notification of 5f6a0003-... once the phone has
// enabled it through its 0x2902 descriptor. Both sides read what arrives as a stream of frames.
//
// Commands and their request payloads:
//   0x01 auth       16-byte random challenge; the response carries the first 16 bytes of
//                   HMAC-SHA256(shared key, challenge), checked by ABEarbuds
//   0x10 info       the info ids wanted; response and notification: entries [id][len][value]..
//   0x20 ANC mode   [0 off, 1 noise cancelling, 2 transparency]
//   0x21 work mode  [0 normal, 1 game]
//   0x22 EQ         [mode][band gains in dB, signed]; modes 0..5 presets, 0x20 a custom curve
//   0x23 key        [key][function]; keys 1..8 are, in pairs left/right, single, double and
//                   triple tap and long press; functions 0 none, 1 recall, 2 assistant,
//                   3 previous, 4 next, 5 volume up, 6 volume down, 7 play/pause, 8 game, 9 ANC
//   0xA0..0xA3      firmware update, see com.galvozo.fota
//   The response to 0x20..0x23 carries [status], 0 = done; the changed state is then notified
//   as info, as is every change the earbuds make on their own.
//
// Info ids: 0x08 firmware version [major][minor][patch], 0x09 TWS linked [0/1], 0x0A ANC mode,
// 0x0B work mode, 0x0C battery [left][right][case] percent, 0x0D EQ [mode][gains..],
// 0x0E keys [key][function].., 0xFF packet size [low][high] (the most bytes per write).
package com.galvozo.devicemanager.cmd

class Frame(val type: Byte, val cmd: Byte, val seq: Int, val payload: ByteArray) {

    companion object {
        const val HEAD: Byte = 0xAA.toByte()
        /** Bytes a frame adds to its payload. */
        const val OVERHEAD = 6

        const val TYPE_REQUEST: Byte = 0x01
        const val TYPE_RESPONSE: Byte = 0x02
        const val TYPE_NOTIFICATION: Byte = 0x03

        const val CMD_AUTH: Byte = 0x01
        const val CMD_INFO: Byte = 0x10
        const val CMD_ANC_MODE: Byte = 0x20
        const val CMD_WORK_MODE: Byte = 0x21
        const val CMD_EQ: Byte = 0x22
        const val CMD_KEY: Byte = 0x23

        const val INFO_FIRMWARE_VERSION: Byte = 0x08
        const val INFO_TWS: Byte = 0x09
        const val INFO_ANC_MODE: Byte = 0x0A
        const val INFO_WORK_MODE: Byte = 0x0B
        const val INFO_POWER: Byte = 0x0C
        const val INFO_EQ: Byte = 0x0D
        const val INFO_KEYS: Byte = 0x0E

        fun encode(type: Byte, cmd: Byte, seq: Int, payload: ByteArray): ByteArray {
            require(payload.size <= 0xFF) { "payload of ${payload.size} bytes does not fit a frame" }
            val frame = ByteArray(OVERHEAD + payload.size)
            frame[0] = HEAD
            frame[1] = type
            frame[2] = cmd
            frame[3] = seq.toByte()
            frame[4] = payload.size.toByte()
            payload.copyInto(frame, 5)
            frame[frame.size - 1] = sum(frame, frame.size - 1)
            return frame
        }

        /** The frame [bytes] hold, or null unless they are exactly one frame with a good sum. */
        fun decode(bytes: ByteArray): Frame? {
            if (bytes.size < OVERHEAD || bytes[0] != HEAD) return null
            if (bytes.size != OVERHEAD + (bytes[4].toInt() and 0xFF)) return null
            if (sum(bytes, bytes.size - 1) != bytes[bytes.size - 1]) return null
            return Frame(bytes[1], bytes[2], bytes[3].toInt() and 0xFF, bytes.copyOfRange(5, bytes.size - 1))
        }

        /** Length of the frame that starts [bytes], or -1 while its header is incomplete. */
        fun lengthOf(bytes: ByteArray): Int =
            if (bytes.size < 5) -1 else OVERHEAD + (bytes[4].toInt() and 0xFF)

        private fun sum(bytes: ByteArray, end: Int): Byte {
            var sum = 0
            for (i in 1 until end) sum += bytes[i]
            return sum.toByte()
        }
    }
}
