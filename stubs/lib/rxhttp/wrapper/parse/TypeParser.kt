// Stands in for the RxHttp library's TypeParser (not served by Maven Central): a response parser
// that knows the type arguments of the value it parses.
package rxhttp.wrapper.parse

import java.lang.reflect.Type
import okhttp3.Response

abstract class TypeParser<T> {
    /** Not part of the parsed JSON. */
    @Transient
    val types: Array<Type>

    protected constructor() {
        // Empty here; RxHttp infers them from subclass generics.
        types = emptyArray()
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }

    abstract fun onParse(response: Response): T
}
