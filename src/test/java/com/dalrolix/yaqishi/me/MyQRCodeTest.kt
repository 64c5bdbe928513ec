/*
 * Logs in and asks the stub server for the account's code directly, so the expected value comes
 * from the server and not from the app. The screen must then show that code, save it into the
 * album as a JPEG, and share it as a picture through the chooser.
 */
package com.dalrolix.yaqishi.me

import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.dalrolix.yaqishi.ScreenTest
import com.dalrolix.yaqishi.Gallery
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.ui.me.MyQRCodeActivity
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

/** My QR code (me drawer → 我的二维码): saved to the album, shared as a picture (drawn as a device does). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyQRCodeTest : ScreenTest() {

    @Test
    fun showsTheServersCodeSavesItToTheAlbumAndSharesIt() {
        val album = Gallery.install()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the app's own pictures folder is there
        loginAs("13800000002")
        val me = UserManager.getInstance()
        // Built from the session's user id and token; the answer's attrs.qrcode value is the code
        // the screen is expected to show.
        val answer = URL("${server.url()}service/api/cust/qrcode?custId=${me.userId}&tokenId=${me.token}").readText()
        val code = JsonParser.parseString(answer).asJsonObject["attrs"].asJsonObject["qrcode"].asString
        val qr = route(MyQRCodeActivity::class.java, "yaqishi/my_qrcode")
        // the picture the view was given to show (Fresco's controller names its request)
        waitFor("the code shown") { qr.binding.ivQrCode.controller?.toString()?.contains("uri=$code,") == true }
        // Also waits for the decoded picture, so the save below has an image to write.
        waitFor("its picture") { qr.binding.ivQrCode.hierarchy.hasImage() }

        qr.binding.tvSave.performClick()
        waitForToast("保存成功")
        // single() requires exactly one file in the album after the save.
        val saved = album.files().single()
        val bytes = saved.readBytes()
        assertTrue(saved.name, saved.name.endsWith(".JPG"))
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the content is checked as well as the
        // file name.
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])

        // The chooser intent needs a handler so that its start is recorded.
        installHandler(Intent(Intent.ACTION_CHOOSER), "android")
        later()
        tap(qr.binding.root, "分享")
        val chooser = nextStarted(qr)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Unwraps the chooser's target intent and then its stream; the suppression covers the
        // deprecated getParcelableExtra overloads.
        @Suppress("DEPRECATION")
        val picture = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared uri is a content uri under the app's file provider authority.
        assertEquals("content://com.dalrolix.yaqishi.utilcode.fileprovider", "${picture.scheme}://${picture.authority}")
        assertTrue(picture.path, picture.path!!.endsWith("/qrcode.jpeg"))
    }
}
