/*
 * Sends a logout as an empty form POST and returns the parsed reply as a Flow;
 * UserInfoModel.logout posts to the same URL but suspends and returns the result directly.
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

class MineModel:BaseViewModel() {
    fun logout():Flow<Any>{
        return RxHttp.postForm(C.Url.URL_LOGOUT)
            .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
    }
}
