// Stands in for the RxHttp library's ParseException (not served by Maven Central): a response
// that parsed but that the server marked as failed; errorCode is its code, the message its message.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, message: String?, val response: Response) : IOException(message)
