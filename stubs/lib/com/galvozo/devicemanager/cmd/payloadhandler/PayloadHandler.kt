// Stands in for the earbuds SDK's payload handler base (outside code that can't be had): reads a
// value out of an answer's payload. DefaultDeviceCommManager builds registered handler classes
// through their (ByteArray) constructor.
package com.galvozo.devicemanager.cmd.payloadhandler

import java.util.concurrent.Callable

abstract class PayloadHandler<T>(val payload: ByteArray) : Callable<T>
