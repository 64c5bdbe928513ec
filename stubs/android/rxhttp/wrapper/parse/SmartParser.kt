// Stand-in for RxHttp's SmartParser (rxhttp.wrapper.parse.SmartParser): parses the response body
// with Gson into the given java.lang.reflect.Type. Non-2xx -> HttpStatusCodeException; malformed
// JSON -> Gson's JsonSyntaxException; empty body or JSON null -> ParseException.
package rxhttp.wrapper.parse

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Response
import okhttp3.ResponseBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

class SmartParser<T>(val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        response.use {
            val raw = rawType(type)
            if (raw == Response::class.java) {
                if (!response.isSuccessful) throw HttpStatusCodeException(response, response.body?.string())
                return response as T
            }
            val body = response.body?.string() ?: ""
            if (!response.isSuccessful) throw HttpStatusCodeException(response, body)
            if (raw == String::class.java || raw == CharSequence::class.java) return body as T
            if (raw == ResponseBody::class.java) return (response.body ?: throw emptyBody(response)) as T
            if (raw == Unit::class.java) return Unit as T
            if (body.isBlank()) throw emptyBody(response)
            val value: T? = RxHttpPlugins.gson.fromJson<T>(body, type)
            return value ?: throw ParseException(
                response.code.toString(), "response body is null, can not be parsed to $type", response
            )
        }
    }

    private fun emptyBody(response: Response) =
        ParseException(response.code.toString(), "response body is empty", response)

    companion object {
        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)

        @OptIn(ExperimentalStdlibApi::class)
        inline fun <reified T> wrap(): Parser<T> = wrap(typeOf<T>().javaType)

        private fun rawType(type: Type): Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> rawType(type.rawType)
            is GenericArrayType -> java.lang.reflect.Array.newInstance(rawType(type.genericComponentType), 0).javaClass
            is WildcardType -> rawType(type.upperBounds.firstOrNull() ?: Any::class.java)
            is TypeVariable<*> -> rawType(type.bounds.firstOrNull() ?: Any::class.java)
            else -> Any::class.java
        }
    }
}
