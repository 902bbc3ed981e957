/*
 * Carries firmware update data in nullable read-only fields, where both lists may be null rather
 * than just empty.
 */
package com.selviro.aosheng.bean

data class OtaBean (
    val id: String?,
    val desc: String?,
    val instructionsPage: String?,
    val firmwareVersion: String?,
    val firmwareNum: String?,
    val firmwarePath: String?,
    val cateId: String?,
    val pid: String?,
    val firmwareUpdateDesc: String?,
    val name: String?,
    val firmwareList: MutableList<FirmWareBean>?,
    val image: MutableList<String>?
) {
    /**
     * One downloadable file; its type and its URL may each be null.
     */
    data class FirmWareBean(
        val type: String?,          //文件类型
        val url:String?,             //文件URL地址
    )
}
