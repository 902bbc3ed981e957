/*
 * Submits a new account name with its verification code as one form POST, returning the parsed
 * reply as a Flow that sends the request only when collected.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.selviro.aosheng.vm

import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChangePhoneModel:BaseViewModel() {
    fun changeAccount(account:String?,code:String?):Flow<Any>{
        return RxHttp.postForm(C.Url.URL_CHANGE_ACCOUNT)
            .add("areaCode",null)
            .add("userName",account)
            .add("vcode",code)
            .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
    }
}
