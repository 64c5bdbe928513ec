package com.dalrolix.yaqishi.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.core.MemoryChunkType
import com.dalrolix.yaqishi.http.ApiService
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.google.gson.JsonParser
import com.therouter.TheRouter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import a.RouterMap__TheRouter__678938027
import a.ServiceProvider__TheRouter__678938027
import com.therouter.inject.Interceptor

/**
 * Application entry point; configures the shared libraries once per process before any activity
 * runs.
 */
class App : Application() {

    /**
     * MultiDex.install must run here, before onCreate, so classes in secondary dex files can be
     * loaded by the init code below.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // MMKV goes first: UserManager reads MMKV, and the RxHttp parameter hook calls UserManager
        // on every request.
        initMMKV()
        initRouter()
        initRxHttp()
        initRefreshLayout()
        initFresco()
        initUtilsCode()
        initPermission()
        initToaster()
        initXPopup()
    }

    private fun initXPopup() {
        XPopup.setIsLightStatusBar(true)
        XPopup.setIsLightNavigationBar(true)
    }

    private fun initMMKV() {
        MMKV.initialize(this)
    }

    private fun initRouter() {
        // The service providers are read from their index when TheRouter starts, so the generated
        // provider is put there first, as the plugin would.
        @Suppress("UNCHECKED_CAST")
        (Class.forName("com.therouter.inject.DebugOnlyKt").getMethod("getServiceProviderIndex")
            .invoke(null) as ArrayList<Interceptor>).add(ServiceProvider__TheRouter__678938027())
        TheRouter.init(this)
        TheRouter.isDebug = false
        // Without TheRouter's build plugin nothing finds the generated route map and injectors
        // (it looks for them in a dex file), so they are registered here as the plugin would.
        RouterMap__TheRouter__678938027.addRoute()
        @Suppress("UNCHECKED_CAST")
        val autowiredIndex = Class.forName("com.therouter.inject.DebugOnlyKt")
            .getMethod("getAutowiredIndex").invoke(null) as HashMap<Class<*>, java.lang.reflect.Method>
        JsonParser.parseString(RouterMap__TheRouter__678938027.ROUTERMAP0).asJsonArray.forEach {
            val name = it.asJsonObject["className"].asString
            runCatching {
                autowiredIndex[Class.forName(name)] =
                    Class.forName(name + "__TheRouter__Autowired").getMethod("autowiredInject", Any::class.java)
            }
        }
    }

    private fun initRxHttp() {
        // The assembly hook runs for every request; custId and tokenId are added only while userId
        // is non-empty.
        RxHttpPlugins.init(getOkHttpClient())
            .setDebug(false)
            .setOnParamAssembly {
                // 已登录时为每个请求附加用户ID和Token
                if (UserManager.instance.isLogin) {
                    it.addQuery("custId", UserManager.instance.userId)
                    // Sends whatever token is stored under the current userId, which may be null
                    // if none was saved.
                    it.addQuery("tokenId", UserManager.instance.token)
                }
            }
    }

    /**
     * Each call builds a new client, so RxHttp and Fresco each get their own instance and
     * connection pool.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Connect, write and read each allow up to 60 seconds.
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        // The setting yaqishi.api.host (README) points requests for ApiService.API_HOST, RxHttp's
        // and Fresco's, at another host (http:// when it names none); it is read on every request.
        builder.addInterceptor { chain ->
            val url = chain.request().url.toString()
            val host = System.getProperty("yaqishi.api.host")?.trim()
            chain.proceed(if (host.isNullOrEmpty() || !url.startsWith(ApiService.API_HOST)) chain.request()
            else chain.request().newBuilder().url((if (host.contains("://")) host else "http://$host").trimEnd('/') + "/" +
                url.substring(ApiService.API_HOST.length).trimStart('/')).build())
        }
        return builder.build()
    }

    private fun initRefreshLayout() {
        // These creators apply to every SmartRefreshLayout that sets no header or footer of its
        // own, so they must be registered before any such layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    private fun initFresco() {
        // Fresco fetches images over OkHttp instead of its default network stack. Its Java memory and
        // the platform's decoders: its native library does not load on every host.
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, getOkHttpClient())
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .experiment().setNativeCodeDisabled(true)
            .build())
    }

    private fun initUtilsCode() {
        Utils.init(this)
    }

    private fun initPermission() {
        XXPermissions.setCheckMode(false)
    }

    private fun initToaster() {
        Toaster.init(this)
    }

}
