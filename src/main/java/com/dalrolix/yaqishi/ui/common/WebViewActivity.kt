/*
 * Shows one URL in an AgentWeb-managed WebView inside the activity's container. The url field is
 * filled by the router's injector, and the title bar follows the title of each finished page. The
 * title bar's back button steps back through web history first. The activity also forwards pause,
 * resume and destroy to the web view's lifecycle.
 */
package com.dalrolix.yaqishi.ui.common

import android.webkit.WebView
import android.widget.FrameLayout

import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    private lateinit var agentWeb: AgentWeb


    /**
     * Required: initView dereferences it with !!, so a null value throws there.
     */
    @Autowired(description = "目标地址URL", required = true)
    @JvmField
    var url: String? = null

    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // back() reports whether it handled the press, and only when it did not does the
        // activity's own back handling run.
        if (agentWeb.back()) {
            return
        }
        super.onLeftClick(titleBar)
    }

    override fun initView() {
        val sb = StringBuilder(url!!)


        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(
                binding.flContainer,
                FrameLayout.LayoutParams(-1, -1)
            ) //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
            .useDefaultIndicator()// 使用默认进度条
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs for every finished page load, so the title also follows links clicked
                    // inside the page.
                    binding.titleBar.setTitle(view?.title)
                }
            })
            .createAgentWeb()
            .ready()
            .go(sb.toString())


    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        // Destroy goes to the web view before super.onDestroy, the reverse of pause and resume,
        // which run after super.
        agentWeb.webLifeCycle?.onDestroy()
        super.onDestroy()
    }
}
