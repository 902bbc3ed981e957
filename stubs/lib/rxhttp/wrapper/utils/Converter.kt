// Stands in for the RxHttp library's convertTo (not served by Maven Central): reads a response
// body as JSON with Gson into rawClass with the given type arguments. Fields holding platform
// objects (android.*, e.g. a parser's Handler) are not part of the JSON and are skipped.
package rxhttp.wrapper.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response

private val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes) = f.declaredClass.name.startsWith("android.")
    override fun shouldSkipClass(clazz: Class<*>) = false
}).create()

fun Response.convertTo(rawClass: KClass<*>, vararg types: Type): Any? {
    if (!isSuccessful) throw IOException("HTTP $code $message (${request.url})")
    val type = if (types.isEmpty()) rawClass.java else TypeToken.getParameterized(rawClass.java, *types).type
    return gson.fromJson(body!!.charStream(), type)
}
