// Stand-in for rxhttp.wrapper.param.RxHttp, the request builder RxHttp's annotation processor
// generates from @DefaultDomain: statics get/postForm/postJson/postBody/putJson/putBody, the
// parameter chain, and toObservable. Relative URLs resolve against ApiService.API_HOST; the setting
// "yaqishi.api.host" is applied by the OkHttp client the app hands to RxHttpPlugins.
package rxhttp.wrapper.param

import com.dalrolix.yaqishi.http.ApiService
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.lang.reflect.Type
import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallExecutor
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

class RxHttp private constructor(val param: Param) : CallFactory {

    fun add(key: String, value: Any?): RxHttp = apply { param.add(key, value) }

    fun addAll(map: Map<String, *>): RxHttp = apply { param.addAll(map) }

    fun addQuery(key: String, value: Any?): RxHttp = apply { param.addQuery(key, value) }

    fun addAllQuery(map: Map<String, *>): RxHttp = apply { param.addAllQuery(map) }

    fun addHeader(key: String, value: String?): RxHttp = apply { param.addHeader(key, value) }

    fun setHeader(key: String, value: String?): RxHttp = apply { param.setHeader(key, value) }

    fun addFile(key: String, path: String): RxHttp = apply { param.addFile(key, File(path)) }

    fun addFile(key: String, file: File): RxHttp = apply { param.addFile(key, file) }

    /** Request body: the object's JSON (a RequestBody, File or ByteArray is sent as is). */
    fun setBody(value: Any): RxHttp = apply { param.setBody(value) }

    /** The absolute URL this request would go to now (without query parameters). */
    val url: String get() = resolveUrl(param.url)

    override fun newCall(): Call {
        val assembled = RxHttpPlugins.onParamAssembly(param.copy())
        val request = assembled.buildRequest(resolveUrl(assembled.url))
        RxHttpPlugins.logRequest(request)
        return RxHttpPlugins.getOkHttpClient().newCall(request)
    }

    fun <T : Any> toObservable(parser: Parser<T>): Observable<T> = CallExecutor.observable(this, parser)

    fun <T : Any> toObservable(type: Type): Observable<T> = toObservable(SmartParser.wrap<T>(type))

    inline fun <reified T : Any> toObservable(): Observable<T> = toObservable(SmartParser.wrap<T>())

    companion object {
        @JvmStatic
        fun get(url: String, vararg formatArgs: Any?) = RxHttp(Param(Method.GET, BodyType.NONE, format(url, formatArgs)))

        @JvmStatic
        fun postForm(url: String, vararg formatArgs: Any?) = RxHttp(Param(Method.POST, BodyType.FORM, format(url, formatArgs)))

        @JvmStatic
        fun postJson(url: String, vararg formatArgs: Any?) = RxHttp(Param(Method.POST, BodyType.JSON, format(url, formatArgs)))

        @JvmStatic
        fun postBody(url: String, vararg formatArgs: Any?) = RxHttp(Param(Method.POST, BodyType.BODY, format(url, formatArgs)))

        @JvmStatic
        fun putJson(url: String, vararg formatArgs: Any?) = RxHttp(Param(Method.PUT, BodyType.JSON, format(url, formatArgs)))

        @JvmStatic
        fun putBody(url: String, vararg formatArgs: Any?) = RxHttp(Param(Method.PUT, BodyType.BODY, format(url, formatArgs)))

        /** Absolute URLs are kept; relative ones are joined to the default domain, ApiService.API_HOST. */
        @JvmStatic
        fun resolveUrl(url: String): String {
            if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) return url
            return ApiService.API_HOST.trimEnd('/') + "/" + url.trimStart('/')
        }

        private fun format(url: String, args: Array<out Any?>): String =
            if (args.isEmpty()) url else String.format(url, *args)
    }
}
