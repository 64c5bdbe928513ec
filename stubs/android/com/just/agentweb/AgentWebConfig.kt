// Stand-in for AgentWebConfig (a WebView wrapper no registry here serves): the web cache folder
// and clearing it.
package com.just.agentweb

import android.content.Context
import android.webkit.WebView
import java.io.File

object AgentWebConfig {

    /** The folder where web pages keep their cache files. */
    @JvmStatic
    fun getExternalCachePath(context: Context): String {
        val root = context.externalCacheDir ?: context.cacheDir
        return File(root, "agentweb-cache").absolutePath
    }

    /** Empties the web cache: the WebView's own and the cache folder. */
    @JvmStatic
    fun clearDiskCache(context: Context) {
        runCatching { WebView(context).clearCache(true) }
        File(getExternalCachePath(context)).deleteRecursively()
    }
}
