// Part of the RxHttp stand-in: the reified toObservable<T>() extension that RxHttp generates next
// to the RxHttp class (rxhttp.wrapper.param.toObservable).
package rxhttp.wrapper.param

import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.CallExecutor
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.SmartParser

inline fun <reified T : Any> CallFactory.toObservable(): Observable<T> =
    CallExecutor.observable(this, SmartParser.wrap<T>())
