/*
 * Asks the server for app version data by posting a product id, and parses the reply into an
 * OtaBean delivered through a Flow.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.selviro.aosheng.vm

import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.bean.OtaBean
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class OtaModel:BaseViewModel() {
    fun checkedOta(pid:Int):Flow<OtaBean>{
        return RxHttp.postForm(C.Url.URL_CHECKED_APP_VERSION)
            .add("pid","$pid")
            .toFlow(BaseRxHttp.wrapBaseResponse<OtaBean>(typeOf<OtaBean?>().javaType))
    }
}
