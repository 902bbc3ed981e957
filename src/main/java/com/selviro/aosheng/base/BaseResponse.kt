/*
 * Parses server replies shaped as data, message and errorCode into the payload type for RxHttp.
 * onParse converts the body into a BaseResponse of the requested types. It returns data only when
 * errorCode is 0 and data is non-null; otherwise it shows a retry message dialog and throws
 * ParseException carrying the code and message.
 */
package com.selviro.aosheng.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.annotations.SerializedName
import com.i56s.ktlib.I56sLib
import com.selviro.aosheng.R
import com.selviro.aosheng.utils.DialogUtils
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

/**
 * 服务器返回数据的解析器,这里统一处理返回码和简单的数据提取,更复杂的解析可以自行处理<br></br>
 *
 */
open class BaseResponse<T : Any?> : TypeParser<T> {
    var data: T? = null
    var message: String? = null

    @SerializedName("errorCode")
    var code = 0
    private val mHandler = Handler(Looper.getMainLooper())

    protected constructor() {}

    constructor(type: Type) : super(type) {}

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val data =
            response.convertTo(BaseResponse::class, *types) as BaseResponse<T>
        val t = data.data
        // A success code with null data also fails: code 0 with data null throws with code "0".
        if (data.code != 0 || t == null) { //code错误时也抛出ParseException异常
                // The dialog is posted to the main looper because parsing can run off the main
                // thread; the exception is thrown without waiting for it.
                mHandler.post {

                DialogUtils.showMessageDialog(
                    I56sLib.getActivity<Context>(),
                    data.message, I56sLib.getContext().getString(R.string.retry),
                    1
                )

            }
            throw ParseException(data.code.toString(), data.message, response)
        }
        return t
    }
}
