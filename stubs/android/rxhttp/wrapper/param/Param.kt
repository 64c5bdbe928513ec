// Stand-in for RxHttp's request parameters (rxhttp.wrapper.param.Param and its form/JSON/body
// flavours): URL, query, headers, form/JSON fields, multipart files or a body object, turned into
// an OkHttp Request. This is what RxHttpPlugins.setOnParamAssembly's hook receives.
package rxhttp.wrapper.param

import java.io.File
import java.net.URLConnection
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.JsonObject
import rxhttp.RxHttpPlugins

/** HTTP methods the requests use. */
enum class Method { GET, HEAD, POST, PUT, PATCH, DELETE }

/** How [Param.add] fields are sent: NONE = as query (GET), FORM, JSON object, or BODY (setBody). */
enum class BodyType { NONE, FORM, JSON, BODY }

class Param(
    val method: Method,
    val bodyType: BodyType,
    /** As given by the caller: absolute, or relative to the default domain. */
    var url: String,
) {
    private class FilePart(val key: String, val file: File, val fileName: String)

    private val queries = ArrayList<Pair<String, Any?>>()
    private val fields = ArrayList<Pair<String, Any?>>()
    private val files = ArrayList<FilePart>()
    private val headers = Headers.Builder()
    private var body: Any? = null

    /** A field: query parameter for GET-like requests, form field or JSON member otherwise. */
    fun add(key: String, value: Any?): Param = apply {
        if (bodyType == BodyType.NONE) queries += key to value else fields += key to value
    }

    fun addAll(map: Map<String, *>): Param = apply { map.forEach { (k, v) -> add(k, v) } }

    fun addQuery(key: String, value: Any?): Param = apply { queries += key to value }

    fun addAllQuery(map: Map<String, *>): Param = apply { map.forEach { (k, v) -> queries += k to v } }

    fun removeQuery(key: String): Param = apply { queries.removeAll { it.first == key } }

    fun addHeader(key: String, value: String?): Param = apply {
        // A null value is ignored. Non-ASCII values are accepted through addUnsafeNonAscii.
        // RxHttp's plain addHeader uses OkHttp's checked add, which throws on them, and RxHttp
        // offers a separate non-ASCII header call for such values.
        if (value != null) headers.addUnsafeNonAscii(key, value)
    }

    fun setHeader(key: String, value: String?): Param = apply {
        headers.removeAll(key)
        addHeader(key, value)
    }

    fun addFile(key: String, file: File, fileName: String = file.name): Param = apply {
        // RxHttp puts addFile only on its form request type, so misuse there fails at compile
        // time. This stub instead checks the body type when addFile runs and throws
        // IllegalStateException.
        check(bodyType == BodyType.FORM) { "addFile needs a form request (postForm/putForm), not $method $bodyType" }
        files += FilePart(key, file, fileName)
    }

    fun setBody(value: Any?): Param = apply { body = value }

    fun getQueries(): List<Pair<String, Any?>> = ArrayList(queries)

    fun getFields(): List<Pair<String, Any?>> = ArrayList(fields)

    /** Independent copy, so a per-request hook never piles parameters onto the caller's chain. */
    fun copy(): Param = Param(method, bodyType, url).also {
        it.queries += queries
        it.fields += fields
        it.files += files
        it.headers.addAll(headers.build())
        it.body = body
    }

    /** Builds the request against [resolvedUrl], the absolute form of [url]. */
    fun buildRequest(resolvedUrl: String): Request {
        val httpUrl = resolvedUrl.toHttpUrl().newBuilder().apply {
            queries.forEach { (k, v) -> if (v != null) addQueryParameter(k, v.toString()) }
        }.build()
        val requestBody = buildBody()
        return Request.Builder()
            .url(httpUrl)
            .headers(headers.build())
            .method(method.name, requestBody)
            .build()
    }

    private fun buildBody(): RequestBody? {
        if (method == Method.GET || method == Method.HEAD) return null
        return when (bodyType) {
            BodyType.NONE -> ByteArray(0).toRequestBody(null)
            BodyType.FORM -> if (files.isEmpty()) {
                FormBody.Builder(Charsets.UTF_8).apply {
                    fields.forEach { (k, v) -> if (v != null) add(k, v.toString()) }
                }.build()
            } else {
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    fields.forEach { (k, v) -> if (v != null) addFormDataPart(k, v.toString()) }
                    files.forEach { part ->
                        require(part.file.isFile) { "file not found: ${part.file}" }
                        val type = (URLConnection.guessContentTypeFromName(part.fileName) ?: "application/octet-stream")
                            .toMediaTypeOrNull()
                        addFormDataPart(part.key, part.fileName, part.file.asRequestBody(type))
                    }
                }.build()
            }
            BodyType.JSON -> {
                val json = body?.let { RxHttpPlugins.gson.toJsonTree(it) }?.takeIf { it.isJsonObject }?.asJsonObject
                    ?: JsonObject()
                fields.forEach { (k, v) -> json.add(k, RxHttpPlugins.gson.toJsonTree(v)) }
                RxHttpPlugins.gson.toJson(json).toRequestBody(JSON)
            }
            BodyType.BODY -> when (val b = body) {
                null -> ByteArray(0).toRequestBody(JSON)
                is RequestBody -> b
                is File -> b.asRequestBody(
                    (URLConnection.guessContentTypeFromName(b.name) ?: "application/octet-stream").toMediaTypeOrNull()
                )
                is ByteArray -> b.toRequestBody("application/octet-stream".toMediaType())
                else -> RxHttpPlugins.gson.toJson(b).toRequestBody(JSON)
            }
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
