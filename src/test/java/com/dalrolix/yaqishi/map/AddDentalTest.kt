/*
 * Drives the add-clinic form opened from the map search. The address comes from
 * SelectMapAddressActivity through a result delivered by hand, and the SMS code needs a captcha
 * read off the popup's picture. The new clinic is then checked on the map and in the stub store.
 * The second test walks the form's refusals in the order it checks fields, then a wrong captcha.
 */
package com.dalrolix.yaqishi.map

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Dental
import com.dalrolix.yaqishi.ui.map.MainActivity
import com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** Adding a clinic from the search bar: its form, the address picked on the map, captcha and SMS code. Drawn as a device does, so the captcha popup asks for its picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddDentalTest : MapScreenTest() {

    /**
     * A search with no match among the loaded clinics offers the add link. The final lookup of the
     * name field makes sure the form popup is open before callers fill it.
     */
    private fun MainActivity.openAddForm(name: String) {
        binding.etSearchKey.setText(name)
        waitFor("search popup") { findViewById<TextView>(R.id.tv_add_dental)?.isShown == true }
        findViewById<TextView>(R.id.tv_add_dental).tapLink()
        popupView(R.id.et_dental_name)
    }

    /**
     * When the captcha popup is stacked over the form, first() picks the form's field and last()
     * the captcha popup's, so both can share an id.
     */
    private fun field(id: Int) = shownPopups(id).first() as EditText

    /** Picks the address on the map screen: the place found by [search], confirmed. */
    private fun MainActivity.pickAddress(search: String, place: String) {
        // Tapping the address records an intent for a result. The test opens the picker with that
        // same intent and later hands its result back with receiveResult.
        popupView(R.id.tv_address).tap()
        val request = shadowOf(this).nextStartedActivityForResult.intent
        val pick = open(SelectMapAddressActivity::class.java, request)
        // The picker starts in 北京市 and fills in the address of the city centre before any search.
        assertEquals("北京市", pick.binding.tvCityName.text.toString())
        waitFor("address of the city centre") { pick.binding.tvAddress.text.startsWith("地址：") }
        pick.binding.etSearchKey.setText(search)
        pick.binding.tvSearch.tap()
        waitFor("places found") { pick.findViewById<RecyclerView>(R.id.rv_result) != null }
        pick.findViewById<RecyclerView>(R.id.rv_result).row(place).tap()
        // Tapping the found place replaces the centre's address with the place's street address.
        waitFor("address of the place") { pick.binding.tvAddress.text == "地址：建国门外大街1号" }
        pick.binding.tvYes.tap()
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        shadowOf(this).receiveResult(request, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
    }

    @Test
    fun newClinicWithAnAddressPickedOnTheMapAppearsOnTheMap() {
        val main = openMap()
        main.openAddForm("瑞尔")
        field(R.id.et_dental_name).setText("瑞尔齿科(国贸店)")
        popupView(R.id.tv_yes).tap()
        // Once a name is given, the address is the next field required.
        waitForToast("请选择诊所地址")
        main.pickAddress("瑞尔", "瑞尔齿科(国贸店)")
        assertEquals("建国门外大街1号", text(R.id.tv_address))

        field(R.id.et_phone).setText("13911112222")
        popupView(R.id.tv_get_verify_code).tap()
        // Exactly one captcha picture must be shown.
        shownPopups(R.id.iv_image).single()
        (shownPopups(R.id.et_verify_code).last() as EditText).setText(readCaptcha())
        shownPopups(R.id.tv_yes).last().tap()
        waitForToast("短信验证码发送成功，请注意查收")
        // The form takes the SMS code the stub server recorded for that mobile.
        field(R.id.et_verify_code).setText(server.lastSmsCode("13911112222"))
        field(R.id.et_password).setText("123456")
        field(R.id.et_nickname).setText("赵医生")
        field(R.id.et_tel).setText("010-65050001")
        // Saving reloads the clinics and redraws the map, so none of the earlier marker objects
        // should remain.
        val before = main.markers()
        popupView(R.id.tv_yes).tap()
        waitFor("new clinic") { main.dentalList.any { it.dental_name == "瑞尔齿科(国贸店)" } }
        waitFor("map redrawn") { main.markers().isNotEmpty() && main.markers().none { it in before } }

        // Zoom 15 is past the level where single-clinic markers carrying a Dental replace street
        // markers.
        main.look(LatLng(39.909381, 116.459812), 15f)
        waitFor("its marker") { main.markers().any { (it.`object` as Dental?)?.dental_name == "瑞尔齿科(国贸店)" } }
        // The stored street name is taken from the picked address.
        assertEquals("建国门外大街", stored("dentals", "瑞尔齿科(国贸店)", "street_name", key = "dental_name"))
    }

    @Test
    fun formRefusesFieldsInOrderAndTheServerRefusesWrongCodes() {
        val main = openMap()
        main.openAddForm("新诊所")
        popupView(R.id.tv_yes).tap()
        waitForToast("诊所名称不能为空")
        field(R.id.et_dental_name).setText("新诊所")
        main.pickAddress("瑞尔", "瑞尔齿科(国贸店)")
        // Each triple is a field, the text typed into it and the refusal expected next. Validation
        // stops at the first failing field, so each fix reveals the next refusal; with every field
        // valid, the form still refuses until an SMS code has been requested.
        for ((id, typed, refusal) in listOf(Triple(R.id.et_phone, "", "手机号不能为空"), Triple(R.id.et_phone, "1391111", "手机号码格式不正确"),
                Triple(R.id.et_phone, "13911112222", "验证码不能为空"), Triple(R.id.et_verify_code, "12345", "验证码格式不正确"),
                Triple(R.id.et_verify_code, "123456", "密码不能为空"), Triple(R.id.et_password, "12345", "密码不得小于6位"),
                Triple(R.id.et_password, "123456", "昵称不能为空"), Triple(R.id.et_nickname, "赵医生", "请先获取短信验证码"))) {
            field(id).setText(typed)
            popupView(R.id.tv_yes).tap()
            waitForToast(refusal)
        }
        popupView(R.id.tv_get_verify_code).tap()
        // The captcha is read only so its popup is up; a wrong code is typed instead.
        readCaptcha()
        (shownPopups(R.id.et_verify_code).last() as EditText).setText("0000")
        shownPopups(R.id.tv_yes).last().tap()
        waitForToast("图形验证码错误")
        // A wrong captcha sends no SMS code.
        assertEquals(null, server.lastSmsCode("13911112222"))
    }
}
