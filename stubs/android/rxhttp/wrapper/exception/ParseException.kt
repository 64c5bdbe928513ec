// Stand-in for RxHttp's ParseException (rxhttp.wrapper.exception): a response that arrived with a
// success status but could not be turned into the requested type (empty body, JSON null, ...).
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException @JvmOverloads constructor(
    /** Why parsing failed; the HTTP status code as text when nothing more specific is known. */
    val errorCode: String,
    message: String?,
    response: Response? = null,
    cause: Throwable? = null,
) : IOException(message, cause) {

    val requestMethod: String? = response?.request?.method
    val requestUrl: String? = response?.request?.url?.toString()

    override fun toString(): String =
        "${javaClass.name}: code=$errorCode, $message" + (requestUrl?.let { " ($requestMethod $it)" } ?: "")
}
