/*
 * Holds the account requests for registering, fetching a verification code and resetting a
 * forgotten password, each a form POST parsed by BaseRxHttp.wrapBaseResponse. getCode also drives
 * the loading indicator and turns its single reply into a per-second countdown.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.selviro.aosheng.vm

import com.i56s.ktlib.utils.ToastUtils
import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseApp
import com.selviro.aosheng.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RegisterModel:BaseViewModel() {

    fun register(account: String?,password: String?,code: String?):Flow<Any>{
         return RxHttp.postForm(C.Url.URL_REGISTER)
             .add("areaCode",null)
             .add("userName",account)
             .add("vcode",code)
             .add("password",BaseApp.encodePassword(password))
            .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
    }

    /**
     * showLoading(true) runs as soon as getCode is called, before the returned flow is collected;
     * loading is turned off only once the request fails or answers.
     */
    suspend fun getCode(account: String?,type:Int):Flow<Int>{
        showLoading(true)
        return flow {
            RxHttp.postForm(C.Url.URL_GET_CODE)
                .add("areaCode",null)
                .add("userName",account)
                .add("vcodeType",type)
                .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any>().javaType))
                .catch {
                    // The error is swallowed here after loading is hidden, so a failed request
                    // makes the returned flow complete without emitting any count.
                    showLoading(false)
                }.collect {
                    showLoading(false)
                    ToastUtils.showToast("验证码已发送")
                    // count down the resend delay once per second
                    for (i in C.Constant.CODE_COUNT_DOWN downTo 0){
                        // The count runs from CODE_COUNT_DOWN down to 0 inclusive: with a value of
                        // 3 the collector gets 3, 2, 1, 0, and the flow completes about a second
                        // after the 0.
                        emit(i)
                        delay(1000)
                    }
                }
        }
    }

    fun forgetPassword(account: String?,code: String?,password: String?,password2: String? = null):Flow<Any>{
        return RxHttp.postForm(C.Url.URL_FORGET_PASSWORD)
            .add("userName",account)
            .add("vcode",code)
            .add("password",BaseApp.encodePassword(password))
            .add("surePassword",BaseApp.encodePassword(password2?:password))
            .add("areaCode",null)
            .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
    }
}
