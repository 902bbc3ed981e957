/*
 * Sends a password change as one form POST, with both the old and new password passed through
 * BaseApp.encodePassword first. The reply is parsed by BaseRxHttp.wrapBaseResponse and returned as
 * a cold Flow, so nothing is sent until it is collected.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.selviro.aosheng.vm

import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseApp
import com.selviro.aosheng.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChangePasswordModel:BaseViewModel() {
    fun changePassword(oldPassword:String?,newPassword:String?):Flow<Any>{
        return RxHttp.postForm(C.Url.URL_CHANGE_PASSWORD)
            .add("oldPassword",BaseApp.encodePassword(oldPassword))
            .add("newPassword",BaseApp.encodePassword(newPassword))
            .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
    }
}
