// Stand-in for RxHttp's global configuration (rxhttp.RxHttpPlugins): holds the OkHttpClient every
// request runs on, the debug switch and the parameter-assembly hook that runs for every request.
package rxhttp

import android.util.Log
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import rxhttp.wrapper.param.Param

object RxHttpPlugins {

    private const val TAG = "RxHttp"

    @Volatile
    private var client: OkHttpClient? = null

    @Volatile
    private var debug = false

    @Volatile
    private var onParamAssembly: ((Param) -> Unit)? = null

    /** Gson used to write JSON bodies and to parse responses. */
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient {
        client?.let { return it }
        synchronized(this) {
            return client ?: OkHttpClient().also { client = it }
        }
    }

    @JvmStatic
    fun setDebug(debug: Boolean): RxHttpPlugins {
        this.debug = debug
        return this
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    /** The hook receives each request's parameters just before the request is built. */
    @JvmStatic
    fun setOnParamAssembly(hook: ((Param) -> Unit)?): RxHttpPlugins {
        onParamAssembly = hook
        return this
    }

    @JvmStatic
    fun onParamAssembly(param: Param): Param {
        // Here the hook runs for every param. In RxHttp it is skipped for a param whose assembly
        // has been turned off, and this stub's Param has no such switch.
        onParamAssembly?.invoke(param)
        return param
    }

    @JvmStatic
    fun logRequest(request: Request) {
        if (!debug) return
        val sb = StringBuilder("--> ").append(request.method).append(' ').append(request.url)
        request.headers.forEach { (name, value) -> sb.append('\n').append(name).append(": ").append(value) }
        val body = request.body
        if (body != null) {
            val contentType = body.contentType()
            sb.append("\nContent-Type: ").append(contentType)
            if (contentType == null || contentType.type != "multipart") {
                val buffer = Buffer()
                body.writeTo(buffer)
                sb.append('\n').append(buffer.readUtf8())
            } else {
                sb.append("\n(multipart body, ").append(body.contentLength()).append(" bytes)")
            }
        }
        Log.d(TAG, sb.toString())
    }

    @JvmStatic
    fun logResponse(response: Response): Response {
        if (!debug) return response
        val took = response.receivedResponseAtMillis - response.sentRequestAtMillis
        val body = try {
            response.peekBody(64L * 1024).string()
        } catch (e: Exception) {
            "(body unreadable: $e)"
        }
        Log.d(TAG, "<-- ${response.code} ${response.message} ${response.request.url} (${took}ms)\n$body")
        return response
    }
}
