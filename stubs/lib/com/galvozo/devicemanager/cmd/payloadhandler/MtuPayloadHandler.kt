// Stands in for the earbuds SDK's packet-size handler (outside code that can't be had): reads info
// 0xFF, the most bytes the earbuds take per write, two bytes low first.
package com.galvozo.devicemanager.cmd.payloadhandler

class MtuPayloadHandler(payload: ByteArray) : PayloadHandler<Int>(payload) {

    override fun call(): Int? =
        if (payload.size == 2) (payload[0].toInt() and 0xFF) or ((payload[1].toInt() and 0xFF) shl 8) else null
}
