/*
 * The first check finds no newer version and shows no popup. After a forced version 210 is
 * registered, the reopened map shows its numbered notes, hides the close button, and starts one
 * intent for each of the two choices.
 */
package com.dalrolix.yaqishi.map

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dalrolix.yaqishi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The update check of the map screen against the versions the server knows. */
class UpdateCheckTest : MapScreenTest() {

    @Test
    fun aNewerVersionShowsTheUpdatePopupNoneShowsNothing() {
        openMap()
        later()
        assertTrue(shownPopups(R.id.tv_download).isEmpty()) // the server knows no version above 209

        val url = "${server.url()}files/app-2.1.0.apk"
        // 210 is above the 209 that the first check found nothing beyond, and the close button
        // asserted below shows the true flag makes the update forced.
        server.addVersion(210, "2.1.0", url, true, "新增地图找诊所", "修复已知问题")
        installHandler(Intent(Intent.ACTION_VIEW, Uri.parse(url)), "browser")
        val main = openMap()
        // The two notes become numbered lines, "1、" and "2、", each ending with a newline.
        assertEquals("1、新增地图找诊所\n2、修复已知问题\n", text(R.id.tv_update_content))
        assertEquals(View.INVISIBLE, popupView(R.id.iv_close).visibility) // a forced update cannot be closed
        later()
        choose("立即下载")
        val download = awaitStarted(main, "the download")
        // The download is handed off as a view intent on the apk url, answered by the browser
        // handler installed above.
        assertEquals(Intent.ACTION_VIEW to url, download.action to download.dataString)

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalrolix.yaqishi"))
        installHandler(market, "store")
        later()
        choose("应用商店更新")
        assertEquals(market.dataString, awaitStarted(main, "the app store").dataString)
    }
}
