// Stands in for the RxHttp library's request builders Param, RxHttp and BaseRxHttp (not served by
// Maven Central). A form request goes out as application/x-www-form-urlencoded, or as
// multipart/form-data once a file is added; a field whose value is null is left out.
package rxhttp.wrapper.param

import com.selviro.aosheng.BuildConfig
import com.selviro.aosheng.base.BaseResponse
import java.io.File
import java.lang.reflect.Type
import java.net.URLConnection
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.wrapper.parse.TypeParser

@Suppress("UNCHECKED_CAST")
open class Param<P : Param<P>>(private val path: String) {
    private val headers = Headers.Builder()
    private val fields = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<Pair<String, File>>()

    fun addHeader(key: String, value: String): P = apply { headers.add(key, value) } as P

    fun add(key: String, value: Any?): P = apply { if (value != null) fields += key to value.toString() } as P

    fun addFile(key: String, path: String): P = apply { files += key to File(path) } as P

    /** The request URL: path itself when absolute, else path under the host (see rxhttp.RxHttpPlugins). */
    fun getUrl(): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        // RxHttp itself reads no system property for the host; this stub reads "rxhttp.host" and
        // falls back to BuildConfig.URL_HOST.
        val host = System.getProperty("rxhttp.host") ?: BuildConfig.URL_HOST
        return host.trimEnd('/') + "/" + path.trimStart('/')
    }

    fun buildRequest(): Request {
        val body = if (files.isEmpty()) {
            FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { addFormDataPart(it.first, it.second) }
                files.forEach { (key, file) ->
                    val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                    addFormDataPart(key, file.name, file.asRequestBody(type.toMediaType()))
                }
            }.build()
        }
        return Request.Builder().url(getUrl()).headers(headers.build()).post(body).build()
    }
}

abstract class BaseRxHttp<P : BaseRxHttp<P>>(path: String) : Param<P>(path) {
    companion object {
        /** A parser for the server's envelope, whose data is of the given type. */
        @JvmStatic
        fun <T> wrapBaseResponse(type: Type): TypeParser<T> = BaseResponse(type)
    }
}

class RxHttp private constructor(path: String) : BaseRxHttp<RxHttp>(path) {
    companion object {
        /** A POST form request to path. */
        @JvmStatic
        fun postForm(path: String) = RxHttp(path)
    }
}
