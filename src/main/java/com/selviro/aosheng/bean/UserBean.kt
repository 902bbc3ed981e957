/*
 * Pairs a nullable token with user details; userInfo and most profile fields are var, so they can
 * be reassigned in place.
 */
package com.selviro.aosheng.bean

data class UserBean(
    val token: String?,
    var userInfo: InfoBean?,
){

    data class InfoBean (
        val uid: String?,
        val userName: String?,
        var nickName: String?,
        var iconUrl: String?,
        var areaCode: String?,
        var email: String?,
        var sex: String?,
        var age: String?
    )
}
