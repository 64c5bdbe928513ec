package com.dalrolix.yaqishi.customer

import android.Manifest
import android.app.Activity
import android.view.View
import android.content.Intent
import com.dalrolix.yaqishi.Gallery
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ScreenTest
import com.dalrolix.yaqishi.ui.customer.CustomerInfoActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * Helpers of the customer and order tests: results of pickers, an album pick and the captcha a
 * person reads off the screen.
 */
abstract class CustomerScreens : ScreenTest() {

    /** 客户详情 of [customerId], opened by route as its callers do, once the server's data is shown. */
    fun customerInfo(customerId: String): CustomerInfoActivity {
        val info = route(CustomerInfoActivity::class.java, "yaqishi/customer_info") { withString("customerId", customerId) }
        waitFor("detail") { info.binding.tvMobile.text.isNotEmpty() }
        return info
    }

    /** Hands the result [picker] finished with back to [caller], which started it for a result. */
    fun giveBack(caller: Activity, picker: Activity) {
        waitFor("${picker.javaClass.simpleName} to finish") { picker.isFinishing }
        val result = shadowOf(picker)
        shadowOf(caller).receiveResult(picker.intent, result.resultCode, result.resultIntent)
    }

    /** Taps [slot] of [screen], chooses the album and picks [file] in the system gallery. */
    fun pickFromAlbum(screen: Activity, slot: View, file: File) {
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        later()
        slot.performClick()
        choose("相册选择")
        val selector = follow(screen, PictureSelectorTransparentActivity::class.java)
        val gallery = shadowOf(selector).nextStartedActivityForResult
        shadowOf(selector).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Gallery.install().add(file)))
    }

    /** Asks for an SMS code with [button]: the person types the captcha the popup shows; returns the code sent. */
    fun smsCode(button: View, mobile: String): String {
        button.performClick()
        typeInPopup(R.id.et_verify_code, readCaptcha())
        popupView(R.id.tv_yes).performClick()
        waitFor("SMS code to $mobile") { server.lastSmsCode(mobile) != null }
        return server.lastSmsCode(mobile)!!
    }
}
