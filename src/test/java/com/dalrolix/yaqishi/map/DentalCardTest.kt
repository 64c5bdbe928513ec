/*
 * Opens the card of clinic 401 by tapping its marker and drives binding, unbinding, developing,
 * the card's links and navigation. Each step is checked through toasts, started intents and fields
 * stored by the stub server. The second test covers the refusals: no location fix, a missing,
 * malformed or already-bound account, and a fix more than 200 m away. It ends with a second
 * development of clinic 402.
 */
package com.dalrolix.yaqishi.map

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.EditText
import com.amap.api.maps.model.LatLng
import com.dalrolix.yaqishi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The clinic card opened from a marker: binding a customer account, developing, its links, navigation. */
class DentalCardTest : MapScreenTest() {

    /**
     * tapClinic uses this position to find 401's marker.
     */
    private val kangmei = LatLng(39.908722, 116.460019) // 401: unbound, subscribed, in a running task

    @Test
    fun cardBindsAndUnbindsDevelopsAndLinksToTheClinicScreens() {
        val main = openMap()
        // Developing needs a fix within 200 m, so the location is set before the card opens.
        main.locateAt(39.9088, 116.4601) // about 10 m from the clinic
        main.tapClinic(kangmei)
        assertEquals("康美口腔诊所", text(R.id.tv_dental_name))
        (popupView(R.id.et_account) as EditText).setText("13900000004")
        popupView(R.id.tv_bind).tap()
        waitForToast("绑定成功")
        // The bound account's customer id is stored on clinic 401.
        assertEquals("20004", stored("dentals", "401", "bind_cust_id"))

        // Each tap reopens the card, so its labels follow the latest stored state.
        main.tapClinic(kangmei)
        assertEquals("解除绑定", text(R.id.tv_bind))
        popupView(R.id.tv_bind).tap()
        popupView(R.id.tv_yes).tap()
        waitForToast("解除绑定成功")
        assertNull(stored("dentals", "401", "bind_cust_id"))

        main.tapClinic(kangmei)
        assertEquals("绑定诊所", text(R.id.tv_bind)) // unbound again
        assertEquals("我要开发", text(R.id.tv_dev))
        popupView(R.id.tv_dev).tap()
        popupView(R.id.tv_yes).tap()
        waitForToast("开发成功，诊所已为您锁定")
        // Developing locks the clinic, storing 10001 in lock_by.
        assertEquals("10001", stored("dentals", "401", "lock_by"))

        later()
        choose("诊所任务")
        // started checks the class of the next started intent and returns it, so each link is
        // checked for the clinic id it carries.
        assertEquals("401", started(main, "com.dalrolix.yaqishi.ui.taskcenter.DentalTaskActivity").getStringExtra("dentalId"))
        later()
        choose("订阅商品浏览记录")
        assertEquals("401", started(main, "com.dalrolix.yaqishi.ui.map.SubscribeProductViewHistoryActivity").getStringExtra("dentalId"))
        waitFor("visit log entry") { popupView(R.id.tv_access_log).isShown }
        popupView(R.id.tv_access_log).tap()
        assertEquals("康美口腔诊所", started(main, "com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity").getStringExtra("dentalName"))
        popupView(R.id.tv_questionnaire).tap()
        val questionnaire = started(main, "com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity")
        // The questionnaire opened is the stored one whose dental_id is 401.
        assertEquals(stored("questionnaires", "401", "questionnaire_id", key = "dental_id"), questionnaire.getStringExtra("questionnaireId"))

        // navigation is handed to the AMap app, once it is installed
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"; applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" } })
        // Navigation goes to the installed AMap app, with the clinic's coordinates as lat and lon
        // query parameters, to six decimals.
        popupView(R.id.iv_navigation).tap()
        val navi = nextStarted(main)
        assertEquals("com.autonavi.minimap", navi.`package`)
        assertEquals(listOf("39.908722", "116.460019"), listOf("lat", "lon").map { navi.data!!.getQueryParameter(it) })
    }

    @Test
    fun developingNeedsAFixWithin200MetresAndBindingAFreeCustomerAccount() {
        val main = openMap()
        main.tapClinic(kangmei)
        // Without any fix, developing is refused before anything else is checked.
        popupView(R.id.tv_dev).tap()
        waitForToast("请先获取自己的定位")
        val account = popupView(R.id.et_account) as EditText
        // Binding needs no fix. Its refusals come in order: empty account, then malformed mobile,
        // then an account already bound.
        for ((typed, refusal) in listOf("" to "请先输入客户的账号再做绑定", "1390000" to "手机号码格式不正确",
                "13900000001" to "该账号已绑定其他诊所")) { // 13900000001 is bound to 望京齿科
            account.setText(typed)
            popupView(R.id.tv_bind).tap()
            waitForToast(refusal)
        }
        closePopups()
        // About 300 m is beyond the 200 m limit, so developing is refused.
        main.locateAt(39.9060, 116.4600) // about 300 m south of the clinic
        main.tapClinic(kangmei)
        popupView(R.id.tv_dev).tap()
        waitForToast("距离诊所位置超过200米")
        // The refusals leave both stored fields empty.
        assertNull(stored("dentals", "401", "lock_by"))
        assertNull(stored("dentals", "401", "bind_cust_id"))

        closePopups()
        main.locateAt(39.9966, 116.4701) // beside 望京齿科 (402), colour 2322: second development
        main.tapClinic(LatLng(39.996501, 116.470021))
        // 402's colour 2322 makes the button offer a second development.
        assertEquals("我要二次开发", text(R.id.tv_dev))
        popupView(R.id.tv_dev).tap()
        popupView(R.id.tv_yes).tap()
        waitForToast("二次开发成功，诊所已为您锁定")
        assertEquals("10001", stored("dentals", "402", "lock_by"))
    }
}
