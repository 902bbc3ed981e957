// Stands in for the earbuds SDK's state models (outside code that can't be had), as
// DefaultDeviceCommManager reads them from info entries (see cmd/Frame.kt).
package com.galvozo.devicemanager.models

data class DevicePower(val leftSidePower: SidePower, val rightSidePower: SidePower, val casePower: SidePower) {
    data class SidePower(val powerLevel: Int)
}

class EqSetting(val mode: Byte, val gains: ByteArray)
