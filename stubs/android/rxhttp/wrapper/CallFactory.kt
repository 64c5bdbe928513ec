// Stand-in for RxHttp's call factory abstraction (rxhttp.wrapper.CallFactory): anything that can
// produce a ready OkHttp Call; the toObservable/toAwait extensions hang off it.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
