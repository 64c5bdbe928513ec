package a

import android.content.Context
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor
import com.dalrolix.yaqishi.service.SocketMessageService

/**
 * Service providers of this module, as TheRouter's annotation processor writes them from the
 * @ServiceProvider classes: SocketMessageService (returnType SocketMessageService, no params,
 * @Singleton, so one instance serves every TheRouter.get).
 */
class ServiceProvider__TheRouter__678938027 : Interceptor {

    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        var obj: Any? = null
        if (SocketMessageService::class.java == clazz && params.isEmpty()) {
            obj = socketMessageService
        }
        @Suppress("UNCHECKED_CAST")
        return obj as T?
    }

    override fun initFlowTask(context: Context, digraph: Digraph) {
    }

    companion object {
        private val socketMessageService by lazy { SocketMessageService() }
    }
}
