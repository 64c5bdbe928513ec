// Stand-in for AgentWeb's WebViewClient (a WebView wrapper no registry here serves): the
// platform's client.
package com.just.agentweb

open class WebViewClient : android.webkit.WebViewClient()
