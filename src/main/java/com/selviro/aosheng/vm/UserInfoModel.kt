/*
 * Groups the profile requests for editing profile fields, uploading an image, logging out and
 * withdrawing the account, each a form POST parsed by BaseRxHttp.wrapBaseResponse.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.selviro.aosheng.vm

import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.bean.UploadImgBean
import com.selviro.aosheng.bean.UserBean
import kotlinx.coroutines.flow.Flow
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UserInfoModel:BaseViewModel() {
    /**
     * A null infoBean still sends the request, with all four fields null.
     */
    fun changeUserInfo(infoBean: UserBean.InfoBean?):Flow<Any>{
        return RxHttp.postForm(C.Url.URL_CHANGE_USER_INFO)
            .add("iconUrl",infoBean?.iconUrl)
            .add("nickName",infoBean?.nickName)
            .add("sex",infoBean?.sex)
            .add("age",infoBean?.age)
            .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
    }

    /**
     * Uploads the file at imgPath under the image field and parses the reply into an
     * UploadImgBean.
     */
    fun uploadImg(imgPath:String):Flow<UploadImgBean>{
        return RxHttp.postForm(C.Url.URL_IMG_UPLOAD)
            .addFile("image",imgPath)
            .toFlow(BaseRxHttp.wrapBaseResponse<UploadImgBean>(typeOf<UploadImgBean?>().javaType))
    }

    /**
     * Unlike the other calls, this suspends until the reply arrives and returns it, so a failure
     * is thrown to the caller rather than delivered through a Flow.
     */
    suspend fun logout():Any{
        return RxHttp.postForm(C.Url.URL_LOGOUT)
            .toAwait(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
            .await()
    }

    fun withdrawAccount():Flow<Any>{
        return RxHttp.postForm(C.Url.URL_WITHDRAW_ACCOUNT)
            .toFlow(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType))
    }
}
