/*
 * Room entity for table DEV_INFO that holds one device's battery levels, charging flags, voice, EQ
 * and signal values, plus runtime Bluetooth handles that Room does not store. Custom EQ curves are
 * saved as JSON strings in eqCustom1 to eqCustom3. The matching eqCustomNList properties parse
 * that JSON when read and write JSON back when set. When the string is null, they return
 * MMKVTools.eqDefault instead.
 */
package com.selviro.aosheng.bean

import android.bluetooth.BluetoothDevice
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.GsonUtils
import com.galvozo.devicemanager.order.ABEarbuds
import com.selviro.aosheng.utils.MMKVTools

/**
 * mac is stored under the column mac_address, while isConnected, device, abDevice and mode live in
 * memory only and are lost on reload.
 */
@Entity(tableName = "DEV_INFO")
data class DeviceInfoBean(
    @PrimaryKey var id: Int = 0,
    var bid: Int = 0,
    var pid: Int = 0,
    @Ignore var isConnected: Boolean = false,
    var powerL: Int = 0,
    var isChargeL: Boolean = false,
    var powerR: Int = 0,
    var isChargeR: Boolean = false,
    var powerBox: Int = 0,
    var isChargeBox: Boolean = false,
    var voiceMode: Int = 0,
    @ColumnInfo(name = "mac_address") var mac: String = "",
    var eqMode: Int = 0,
    var rssi: Int = 0,
    var name: String? = null,
    @Ignore var device: BluetoothDevice? = null,
    @Ignore var abDevice: ABEarbuds? = null,
    @Ignore val mode: PlayMode = PlayMode()
) {
    data class PlayMode(
        var mode: Int = 2,
        var playMode: Int = 0,
        var musicMode: Int = 0
    )


    // 底层数据：存取 Int 列表
    @Ignore var eqCustom1List: List<Int>? = null
        get() {
            // 从 JSON 字符串解析，为空时取默认值
            return eqCustom1?.let {
                // The JSON is parsed again on every read, so the backing field set by the setter
                // is never returned, and a null eqCustom1 gives the default list.
                GsonUtils.fromJson<List<Int>>(it, GsonUtils.getListType(Int::class.javaObjectType))
            } ?: MMKVTools.eqDefault
        }
        set(value) {
            // 自动序列化为 JSON 存入 String 字段
            eqCustom1 = GsonUtils.toJson(value)
            field = value
        }

    @Ignore var eqCustom2List: List<Int>? = null
        get() {
            return eqCustom2?.let {
                GsonUtils.fromJson<List<Int>>(it, GsonUtils.getListType(Int::class.javaObjectType))
            } ?: MMKVTools.eqDefault
        }
        set(value) {
            eqCustom2 = GsonUtils.toJson(value)
            field = value
        }

    @Ignore var eqCustom3List: List<Int>? = null
        get() {
            return eqCustom3?.let {
                GsonUtils.fromJson<List<Int>>(it, GsonUtils.getListType(Int::class.javaObjectType))
            } ?: MMKVTools.eqDefault
        }
        set(value) {
            eqCustom3 = GsonUtils.toJson(value)
            field = value
        }

    // 底层存储字符串
    var eqCustom1: String? = null
    /**
     * These string columns, not the List properties, are what Room saves, so code that edits a
     * curve must go through the List setters or write valid JSON here.
     */
    var eqCustom2: String? = null
    var eqCustom3: String? = null

}
