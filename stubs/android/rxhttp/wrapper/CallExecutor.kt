// Part of the RxHttp stand-in: runs a CallFactory's call and hands the response to a Parser, as an
// RxJava3 Observable (subscribed on Schedulers.io()) or as a suspending call.
package rxhttp.wrapper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.parse.Parser

object CallExecutor {

    /** Cold Observable: every subscription builds and executes a new call on an io thread. */
    @JvmStatic
    fun <T : Any> observable(factory: CallFactory, parser: Parser<T>): Observable<T> =
        Observable.create<T> { emitter ->
            try {
                val call = factory.newCall()
                emitter.setCancellable { call.cancel() }
                val value = call.execute().let { parser.onParse(RxHttpPlugins.logResponse(it)) }
                if (!emitter.isDisposed) {
                    emitter.onNext(value)
                    emitter.onComplete()
                }
            } catch (t: Throwable) {
                Exceptions.throwIfFatal(t)
                // Disposed subscribers (owner destroyed, call cancelled) get nothing.
                emitter.tryOnError(t)
            }
        }.subscribeOn(Schedulers.io())

    /** Executes the call asynchronously; cancelling the coroutine cancels the call. */
    suspend fun <T> await(factory: CallFactory, parser: Parser<T>): T =
        suspendCancellableCoroutine { cont ->
            val call = try {
                factory.newCall()
            } catch (t: Throwable) {
                cont.resumeWithException(t)
                return@suspendCancellableCoroutine
            }
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = try {
                        Result.success(parser.onParse(RxHttpPlugins.logResponse(response)))
                    } catch (t: Throwable) {
                        Result.failure(t)
                    }
                    result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
                }
            })
        }
}
