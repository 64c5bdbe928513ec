/*
 * Settings screen that routes taps on its rows to other screens or to actions on this screen, and
 * fills in labels from the app, the server and local caches. initView must run first: it registers
 * with EventBus, wires the clickable filing link and the debounced row clicks, then loads the
 * greeting text and sums the cache size. A ModifyGreetingLanguageEvent posted while the screen is
 * alive reloads the greeting, and onDestroy unregisters so the bus drops its reference. Clearing
 * the cache runs on an IO thread and then recomputes the size label. The version check asks the
 * server and, on an OK result with content, shows an update popup.
 */
package com.dalrolix.yaqishi.ui.common

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.drake.spannable.addSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.facebook.drawee.backends.pipeline.Fresco
import com.just.agentweb.AgentWebConfig
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySettingBinding
import com.dalrolix.yaqishi.event.ModifyGreetingLanguageEvent
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.GreetingLanguage
import com.dalrolix.yaqishi.http.res.VersionUpdateInfo
import com.dalrolix.yaqishi.utils.AppStoreUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import android.content.Intent
import android.net.Uri
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

/**
 * One onClick handles all seven debounced rows, so a new row needs both an entry in the debouncing
 * array and a matching id branch.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from throwing; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.tvVersion.text = AppUtils.getAppVersionName()
        // Without this movement method the HighlightSpan receives no taps and the link text is
        // inert.
        binding.tvIcpQueryUrl.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvIcpQueryUrl.text = "查询链接：".addSpan("https://beian.miit.gov.cn/", arrayOf(
            HighlightSpan(color = ColorUtils.getColor(R.color.c0085fe)) {
                // The span's click opens the in-app web route with the page address passed as the
                // "url" extra.
                TheRouter.build("yaqishi/web").withString("url", "https://beian.miit.gov.cn/").navigation(this@SettingActivity)
            }
        ))
        binding.tvIcpCode.text = "ICP备案号：" + getString(R.string.icp_record_code)

        // Taps that follow within the debounce window are dropped, so a quick double tap starts
        // only one navigation or cache clear.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.clUserInfo,
                binding.clGreetingLanguage,
                binding.clPrivacyPolicy,
                binding.clClearCache,
                binding.clProductSubscribe,
                binding.clCheckVersion,
                binding.clDestroyAccount
            ),
            this
        )

        getGreetingLanguage()
        calcCache()
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed matches no branch and does nothing.
        when(v?.id) {
            R.id.cl_user_info -> {
                TheRouter.build("yaqishi/personal_info").navigation(this)
            }

            R.id.cl_greeting_language -> {
                TheRouter.build("yaqishi/greeting_language_setting").navigation(this)
            }

            R.id.cl_clear_cache -> {
                clearCache()
            }

            R.id.cl_privacy_policy -> {
                TheRouter.build("yaqishi/web").withString("url", "https://m.app.example/yqs/privacypolicy.html").navigation(this)
            }

            R.id.cl_product_subscribe -> {
                TheRouter.build("yaqishi/product_subscribe").navigation(this)
            }

            R.id.cl_check_version -> {
                checkVersion()
            }

            R.id.cl_destroy_account -> {
                TheRouter.build("yaqishi/destroy_account").navigation(this)
            }
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }

    /**
     * typeOf(...).javaType keeps the generic arguments of HttpResult so the body parses into
     * GreetingLanguage; RxLife.toMain delivers on the main thread and disposes when the activity
     * ends.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getGreetingLanguage() {
        RxHttp.get("service/api/yqscall/get_call")
            .toObservable<HttpResult<GreetingLanguage?, Any>>(typeOf<HttpResult<GreetingLanguage?, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // An OK result with null content leaves the current label unchanged.
                    result.content?.let {
                        binding.tvGreetingLanguage.text = it.call_text
                    }
                } else {
                    showMessage(result.msg)
                }
            },{ throwable ->
                showMessage(throwable.getErrorMsg())
            })
    }

    /**
     * Sums three disk caches on the calling thread, which is the main thread from initView and
     * from the clear task's onSuccess; the two web and Glide folders count only if they exist as
     * directories, while Fresco reports its own used size.
     */
    private fun calcCache() {
        var cacheSize = 0L
        val agentWebCachePath = AgentWebConfig.getExternalCachePath(this)
        if (FileUtils.isDir(agentWebCachePath)) {
            cacheSize += FileUtils.getLength(agentWebCachePath)
        }
        cacheSize += Fresco.getImagePipeline().usedDiskCacheSize
        val glideCachePath = Glide.getPhotoCacheDir(this)
        if (FileUtils.isDir(glideCachePath)) {
            cacheSize += FileUtils.getLength(glideCachePath)
        }

        // Sizes up to 1 KB are shown as zero
        cacheSize = if (cacheSize > 1024) cacheSize else 0

        // For example 3000 bytes passes the 1 KB cut and is shown as roughly 2.9 KB with one
        // decimal, while 900 bytes becomes 0.
        binding.tvCacheSize.text = ConvertUtils.byte2FitMemorySize(cacheSize, 1)
    }

    /**
     * The three clear calls run off the main thread; onSuccess is back on the main thread, so it
     * may touch the label and recompute the size.
     */
    private fun clearCache() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Void>() {
            override fun doInBackground(): Void? {
                AgentWebConfig.clearDiskCache(applicationContext)
                Fresco.getImagePipeline().clearDiskCaches()
                Glide.get(applicationContext).clearDiskCache()

                return null
            }

            override fun onSuccess(result: Void?) {
                showMessage("清除成功")
                calcCache()
            }
        })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun checkVersion() {
        // Both the result and the error path call hideLoading, so the loading indicator is always
        // closed once the request ends.
        showLoading()
        RxHttp.get("service/api/common/yqsversion/list")
            .addQuery("versionType", 1170)
            .addQuery("curVersion", AppUtils.getAppVersionCode())
            .toObservable<HttpResult<VersionUpdateInfo?, Any>>(typeOf<HttpResult<VersionUpdateInfo?, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()

                if (result.isOk) {
                    // An OK result without content shows the server message, which covers the case
                    // where no update is offered.
                    result.content?.let {
                        showUpdate(it)
                    } ?: showMessage(result.msg)
                } else {
                    showMessage(result.msg)
                }
            }, { throwable ->
                hideLoading()
                showMessage(throwable.getErrorMsg())
            })
    }

    /**
     * is_force equal to 0 lets the user dismiss by outside tap or back; any other value blocks
     * both, so only the popup's buttons close it.
     */
    private fun showUpdate(content: VersionUpdateInfo) {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .dismissOnTouchOutside(content.is_force == 0)
            .dismissOnBackPressed(content.is_force == 0)
            .asCustom(UpdatePopup(this, content, object : CommonConfirmCallback {
                // The confirm action opens update_url in whatever app handles a view intent, and
                // shows a toast if none resolves.
                override fun onYes() {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(content.update_url)
                    if (IntentUtils.isIntentAvailable(intent)) {
                        startActivity(intent)
                    } else {
                        ToastUtils.showShort("没有可用的浏览器选择")
                    }
                }

                // The cancel action opens an app store instead, so both popup buttons lead to an
                // update source.
                override fun onCancel() {
                    val intent = AppStoreUtils.getAppStoreIntent()
                    if (IntentUtils.isIntentAvailable(intent)) {
                        startActivity(intent)
                    } else {
                        showMessage("无可用的应用商店")
                    }
                }

            }))
            .show()
    }

    /**
     * MAIN thread mode makes the reload start on the main thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetingLanguageUpdate(event: ModifyGreetingLanguageEvent) {
        getGreetingLanguage()
    }
}
