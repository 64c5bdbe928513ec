// Stand-in for RxHttp's Kotlin extensions in package rxhttp: toObservable(..) (RxJava3),
// toAwait(..) and awaitResult() (coroutines).
package rxhttp

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import rxhttp.wrapper.CallExecutor
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

fun <T : Any> CallFactory.toObservable(parser: Parser<T>): Observable<T> = CallExecutor.observable(this, parser)

inline fun <reified T : Any> CallFactory.toObservable(): Observable<T> = toObservable(SmartParser.wrap<T>())

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = CallAwait(this, parser)

inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>())

/**
 * Runs the request; any failure (network, status, parsing) becomes Result.failure. Cancellation of
 * the calling coroutine itself is rethrown, not wrapped.
 */
suspend fun <T> Await<T>.awaitResult(): Result<T> =
    try {
        Result.success(await())
    } catch (t: Throwable) {
        currentCoroutineContext().ensureActive()
        Result.failure(t)
    }
