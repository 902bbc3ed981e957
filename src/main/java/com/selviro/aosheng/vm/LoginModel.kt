/*
 * Builds the login request: one form POST carrying the login type, account, verification code,
 * encoded password and uuid, parsed into a UserBean and returned as a cold Flow.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.selviro.aosheng.vm

import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseApp
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.bean.UserBean
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LoginModel:BaseViewModel() {
    /**
     * Every field is added whatever type is; code and uuid default to null when the caller omits
     * them.
     */
    fun login(type:Int,account:String?,password:String?,code:String?=null,uuid:String?=null):Flow<UserBean>{
        return RxHttp.postForm(C.Url.URL_LOGIN)
            .add("areaCode","86")
            .add("loginType",type)
            .add("userName",account)
            .add("vcode",code)
            .add("password", BaseApp.encodePassword(password))
            .add("uuid",uuid)
            .toFlow(BaseRxHttp.wrapBaseResponse<UserBean>(typeOf<UserBean?>().javaType))
    }
}
