// Stand-in for RxHttp's HttpStatusCodeException (rxhttp.wrapper.exception): thrown when the server
// answers with a non-2xx status. The message is the status code and reason phrase.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Headers
import okhttp3.Response

class HttpStatusCodeException(
    response: Response,
    /** The response body text, if any. */
    val result: String? = null,
) : IOException(statusLine(response)) {

    val statusCode: Int = response.code
    val requestMethod: String = response.request.method
    val requestUrl: String = response.request.url.toString()
    val responseHeaders: Headers = response.headers

    override fun toString(): String =
        "${javaClass.name}: $message ($requestMethod $requestUrl)" + if (result.isNullOrEmpty()) "" else "\n$result"

    private companion object {
        fun statusLine(response: Response): String =
            if (response.message.isBlank()) response.code.toString() else "${response.code} ${response.message}"
    }
}
