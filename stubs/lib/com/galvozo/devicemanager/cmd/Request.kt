// Stands in for the earbuds SDK's request base (outside code that can't be had): a command byte
// and its payload, framed by DefaultDeviceCommManager (see Frame).
package com.galvozo.devicemanager.cmd

abstract class Request(val command: Byte) {

    abstract fun getPayload(): ByteArray

    /**
     * Whether the earbuds are to answer; an answer that does not come in time is reported to the
     * response error handler. Answers to other requests are taken too, just not waited for.
     */
    open fun withResponse(): Boolean = true
}
