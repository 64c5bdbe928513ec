// Part of the RxHttp stand-in: the suspending handle returned by toAwait(..) (rxhttp.wrapper.coroutines.Await).
package rxhttp.wrapper.coroutines

import rxhttp.wrapper.CallExecutor
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser

interface Await<T> {
    suspend fun await(): T
}

/** Await that runs [factory]'s call and parses the response with [parser]. */
class CallAwait<T>(private val factory: CallFactory, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = CallExecutor.await(factory, parser)
}
