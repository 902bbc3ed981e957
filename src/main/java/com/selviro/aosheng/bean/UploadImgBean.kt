/*
 * Wraps a single nullable path string as a data class.
 */
package com.selviro.aosheng.bean

data class UploadImgBean (
    val path: String?
)
