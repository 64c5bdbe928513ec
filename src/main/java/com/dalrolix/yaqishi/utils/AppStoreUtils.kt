package com.dalrolix.yaqishi.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.AppUtils

/**
 * Opens this app's page in an app store.
 */
object AppStoreUtils {

    // the app store of each phone maker, by Build.BRAND
    private val STORES = mapOf(
        "huawei" to "com.huawei.appmarket",
        "honor" to "com.hihonor.appmarket",
        "xiaomi" to "com.xiaomi.market",
        "redmi" to "com.xiaomi.market",
        "oppo" to "com.heytap.market",
        "vivo" to "com.bbk.appstore"
    )

    /**
     * A market intent for this app, sent to the phone maker's store when it is installed, else to
     * any app that handles market links.
     */
    fun getAppStoreIntent(): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName()))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val store = STORES[Build.BRAND.lowercase()]
        if (store != null && AppUtils.isAppInstalled(store)) intent.setPackage(store)
        return intent
    }
}
