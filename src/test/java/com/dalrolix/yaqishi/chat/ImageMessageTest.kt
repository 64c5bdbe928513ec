/*
 * Opens a chat through the router, taps a product-link bubble and checks the intent it fires, then
 * sends an image. The second entry on the function board starts the picture selector. The test
 * calls the selector's result listener by hand with a cached file, then compares the uploaded
 * bytes with that file and looks for the image frame at the customer peer. The picture's bytes
 * come from the test server, so the upload can be compared byte for byte.
 */
package com.dalrolix.yaqishi.chat

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.model.ChatMessage
import com.dalrolix.yaqishi.model.ImageMessage
import com.dalrolix.yaqishi.ui.message.ChatActivity
import com.drake.brv.utils.models
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.therouter.TheRouter
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Image messages (picked from the album, uploaded, sent) and product-link bubbles. */
class ImageMessageTest : ChatAppTest() {

    private fun ChatActivity.messages() = binding.rvMsg.models.orEmpty().map { it as ChatMessage }

    @Test
    fun pickedImageIsUploadedAndSentAndProductLinkOpens() {
        loginAndConnect("13800000002")
        val peer = peer("20001")
        val app = RuntimeEnvironment.getApplication()
        // The media permission is granted before the pick, so the tap on the image entry is
        // expected to start the selector directly.
        shadowOf(app).grantPermissions(Permission.READ_MEDIA_IMAGES)
        val from = open(Activity::class.java)
        TheRouter.build("yaqishi/chat").withString("targetId", "20001").withString("title", "望京齿科-刘医生")
            .withString("headImage", "${server.url()}files/avatar_20001.png").navigation(from)
        val chat = follow(from, ChatActivity::class.java)
        waitFor("history") { chat.messages().size == 10 }

        // the shop app a product link opens
        val shop = ComponentName("com.example.shop", "com.example.shop.ProductActivity")
        // Registers an activity that handles the exampleapp scheme, so the link's ACTION_VIEW
        // intent resolves in the Robolectric package manager and nextStarted can read its data.
        shadowOf(app.packageManager).addActivityIfNotPresent(shop)
        shadowOf(app.packageManager).addIntentFilterForActivity(shop, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("exampleapp")
        })
        // Finds the first prodUrl message and clicks its left content view, which is where an
        // incoming bubble draws its content.
        chat.binding.rvMsg.row(chat.messages().indexOfFirst { it.msg_type == "prodUrl" }).findViewById<android.view.View>(R.id.cl_content_left).performClick()
        // The product link must resolve to this exact URI, with saleId=801 as its query.
        assertEquals(Uri.parse("exampleapp://app.example/product/product_detail?saleId=801"), nextStarted(chat).data)

        later()
        chat.binding.ivAdd.performClick()
        val board = chat.binding.panelFunctionBoard.findViewById<RecyclerView>(R.id.rv_function)
        // The board must be shown and hold exactly two entries before index 1 can be tapped.
        waitFor("function board") { chat.binding.panelFunctionBoard.isShown && board.childCount == 2 }
        later()
        board.row(1).findViewById<android.view.View>(R.id.fl_function).performClick()
        // This only checks that the selector activity starts; no real album runs, so the pick is
        // fed in next through the selector's result listener.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted(chat).component?.className)
        // the album hands back a picture the way it does after a pick
        val png = URL("${server.url()}files/photo.png").readBytes()
        val file = File(app.cacheDir, "photo.png").apply { writeBytes(png) }
        // path and realPath both point to the cached copy, and mimeType marks it as a PNG.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            path = file.path
            realPath = file.path
            mimeType = "image/png"
        }))
        waitFor("the image, echoed") { chat.messages()[0].msg_type == "image" }
        // For an image message, msg_text holds JSON that parses to ImageMessage; its pic_url is
        // fetched and compared with the picked bytes.
        val sent = Gson().fromJson(chat.messages()[0].msg_text, ImageMessage::class.java)
        assertArrayEquals(png, URL(sent.pic_url).readBytes())
        assertTrue("the picked file stays", file.exists())
        waitFor("the customer gets it") { peer.frames.any { it["action_type"].asString == "normal" && it["msg_type"].asString == "image" } }
    }
}
