package com.dalrolix.yaqishi.me

import com.dalrolix.yaqishi.ScreenTest
import com.dalrolix.yaqishi.Gallery
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.ui.me.MyQRCodeActivity
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** My QR code (me drawer → 我的二维码). */
class MyQRCodeTest : ScreenTest() {

    @Test
    fun showsTheServersCodeAndSavesItToTheAlbum() {
        val album = Gallery.install()
        loginAs("13800000002")
        val me = UserManager.getInstance()
        val answer = URL("${server.url()}service/api/cust/qrcode?custId=${me.userId}&tokenId=${me.token}").readText()
        val code = JsonParser.parseString(answer).asJsonObject["attrs"].asJsonObject["qrcode"].asString
        val qr = route(MyQRCodeActivity::class.java, "yaqishi/my_qrcode")
        // the picture the view was given to show (Fresco's controller names its request)
        waitFor("the code shown") { qr.binding.ivQrCode.controller?.toString()?.contains("uri=$code,") == true }

        qr.binding.tvSave.performClick()
        waitForToast("保存成功")
        val saved = album.files().single()
        val bytes = saved.readBytes()
        assertTrue(saved.name, saved.name.endsWith(".JPG"))
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
    }
}
