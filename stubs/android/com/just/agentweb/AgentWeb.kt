// Stand-in for AgentWeb (a WebView wrapper no registry here serves): hands on to the platform
// WebView, with the members the app calls.
package com.just.agentweb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

class AgentWeb private constructor(val webView: WebView) {

    val webLifeCycle: WebLifeCycle = WebLifeCycle(webView)

    /** Goes back in the page history; false when there is none. */
    fun back(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun ready(): AgentWeb = this

    fun go(url: String?): AgentWeb {
        if (url != null) webView.loadUrl(url)
        return this
    }

    class WebLifeCycle(private val webView: WebView) {
        /**
         * Only this WebView is paused here, whereas AgentWeb's lifecycle also pauses the
         * process-wide WebView timers, and resumes them in onResume.
         */
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var client: android.webkit.WebViewClient? = null

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams): Builder {
            this.parent = parent
            this.params = params
            return this
        }

        /** The progress indicator: the stand-in shows none. */
        fun useDefaultIndicator(): Builder = this

        fun closeIndicator(): Builder = this

        fun setWebViewClient(client: android.webkit.WebViewClient?): Builder {
            this.client = client
            return this
        }

        fun createAgentWeb(): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = client ?: android.webkit.WebViewClient()
            parent?.addView(webView, params ?: ViewGroup.LayoutParams(-1, -1))
            webView.visibility = View.VISIBLE
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
