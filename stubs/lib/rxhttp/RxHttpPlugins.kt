// Stands in for the RxHttp library's RxHttpPlugins and its coroutine extensions toFlow/toAwait
// (not served by Maven Central). Requests go through the OkHttpClient given to init; the
// param-assembly callback runs on each request just before it is sent.
//
// Setting: relative request paths resolve against com.selviro.aosheng.BuildConfig.URL_HOST unless
// the system property `rxhttp.host` names another base URL (e.g. -Drxhttp.host=http://127.0.0.1:8080);
// it is read on every request. Absolute URLs are used as they are.
package rxhttp

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.TypeParser

object RxHttpPlugins {
    internal var client = OkHttpClient()
        private set
    private var debug = false
    private var onParamAssembly: ((Param<*>) -> Unit)? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient) = apply { client = okHttpClient }

    /** In debug mode each request and its response code are logged under the tag "RxHttp". */
    fun setDebug(debug: Boolean, segmentPrint: Boolean = false) = apply { this.debug = debug }

    fun setOnParamAssembly(callback: ((Param<*>) -> Unit)?) = apply { onParamAssembly = callback }

    /** Assembles the request, sends it (blocking) and hands the response to the parser. */
    internal fun <T> execute(param: Param<*>, parser: TypeParser<T>): T {
        onParamAssembly?.invoke(param)
        val request = param.buildRequest()
        if (debug) Log.d("RxHttp", "${request.method} ${request.url}")
        return client.newCall(request).execute().use { response ->
            if (debug) Log.d("RxHttp", "${response.code} ${request.url}")
            parser.onParse(response)
        }
    }
}

/** Runs the request on Dispatchers.IO when collected and emits the parsed value. */
fun <T> Param<*>.toFlow(parser: TypeParser<T>): Flow<T> =
    flow { emit(RxHttpPlugins.execute(this@toFlow, parser)) }.flowOn(Dispatchers.IO)

/** A request whose parsed value await() returns, running it on Dispatchers.IO. */
fun <T> Param<*>.toAwait(parser: TypeParser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) { RxHttpPlugins.execute(this@toAwait, parser) }
}

interface Await<T> {
    suspend fun await(): T
}
