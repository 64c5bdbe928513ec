/*
 * Drives the questionnaire of clinic 402 as salesman 13800000002, one tab at a time, checking both
 * the screen and the server store. openQuestionnaire first calls initQuestionnaire over HTTP to
 * get a questionnaire id, then routes to the activity with it. tab selects a page by index and
 * returns its view for binding, save taps a button and waits for a fresh success toast, and stored
 * reads one part of record q1 back from the store. Tabs 2 and 3 both hold a DeviceFragment, one
 * large and one small, so tab takes a filter to tell them apart. Refused values must leave the
 * stored part unchanged.
 */
package com.dalrolix.yaqishi.task

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.Gallery
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.databinding.ActivityCreateDeviceBinding
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireBaseInformationBinding
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireBusinessInformationBinding
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireCooperateBinding
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireDeviceBinding
import com.dalrolix.yaqishi.databinding.FragmentQuestionnaireOtherBinding
import com.dalrolix.yaqishi.http.res.DeviceBrand
import com.dalrolix.yaqishi.http.res.DeviceType
import com.dalrolix.yaqishi.ui.questionnaire.BaseInformationFragment
import com.dalrolix.yaqishi.ui.questionnaire.BusinessInformationFragment
import com.dalrolix.yaqishi.ui.questionnaire.CooperateFragment
import com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity
import com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment
import com.dalrolix.yaqishi.ui.questionnaire.OtherFragment
import com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity
import com.drake.brv.utils.models
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import java.net.URL
import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The questionnaire of a clinic (clinic card → 问卷调查): its six tabs and the devices. */
class QuestionnaireTest : TaskScreens() {

    /** Opens the questionnaire of clinic 望京齿科 as the clinic card does (initQuestionnaire, then the route). */
    private fun openQuestionnaire(): QuestionnaireActivity {
        loginAs("13800000002")
        val user = UserManager.getInstance()
        // The call carries the logged-in user's id and token; any I/O error from readText fails
        // the test before the screen opens.
        val init = URL("${server.url()}service/api/questionnaire/initQuestionnaire?dentalId=402&custId=${user.userId}&tokenId=${user.token}").readText()
        // The id sits at content.questionnaire_id in the JSON answer; a missing key fails here.
        val id = JsonParser.parseString(init).asJsonObject["content"].asJsonObject["questionnaire_id"].asString
        return route(QuestionnaireActivity::class.java, "yaqishi/questionnaire") {
            withString("dentalId", "402").withString("questionnaireId", id)
        }
    }

    /** Shows tab [index] and returns its page once it is created. */
    private inline fun <reified F : Fragment> QuestionnaireActivity.tab(index: Int, crossinline which: (F) -> Boolean = { true }): View {
        // A tab is reached by clicking the tab layout's child at index, so index follows the order
        // of those children.
        binding.tabLayout.getChildAt(index).performClick()
        var page: F? = null
        waitFor("tab $index") {
            // Only a fragment of type F that passes which and already has its view counts, and the
            // pager must also be showing index. For example, tab 3 passes { it.type ==
            // DeviceFragment.TYPE_SMALL }, so the large device page at tab 2 is never returned for
            // it.
            page = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { which(it) && it.view != null }
            page != null && binding.vpQuestionnaire.currentItem == index
        }
        // page is non-null here because the wait ends only once it has been set.
        return page!!.requireView()
    }

    /**
     * Reads under the store's lock and returns a deep copy, so the assertions see the part as it
     * was at that moment. It always reads record q1, whatever id openQuestionnaire received.
     */
    private fun stored(part: String): JsonObject = synchronized(server.store()) {
        server.store().find("questionnaires", "questionnaire_id", "q1").getAsJsonObject(part).deepCopy()
    }

    /** Taps [save] and waits for the app's "保存成功". */
    private fun save(save: View) {
        // Clearing earlier toasts keeps a previous 保存成功 from satisfying this wait.
        ShadowToast.reset()
        later()
        save.performClick()
        waitForToast("保存成功")
    }

    @Test
    fun eachTabLoadsWhatTheServerHoldsAndSavesWhatWasTyped() {
        val q = openQuestionnaire()
        val base = FragmentQuestionnaireBaseInformationBinding.bind(q.tab<BaseInformationFragment>(0))
        waitFor("the base info") { base.etCustomerName.text.toString() == "望京齿科" }
        assertEquals("综合门诊", base.tvService.text.toString())
        base.etRegisterMoney.setText("12.5")
        base.clService.performClick()
        choose("其他")
        base.etCustomService.setText("数字化诊疗")
        save(base.tvSave)
        // Choosing 其他 stores outpatient_id 00 with the typed text as outpatient_name, and
        // registered_capital keeps the typed 12.5 as a string.
        stored("base").let {
            assertEquals("12.5", it["registered_capital"].asString)
            assertEquals("00", it["outpatient_id"].asString)
            assertEquals("数字化诊疗", it["outpatient_name"].asString)
        }
        // A second questionnaire is opened to check that the saved custom service loads back into
        // its field; saving it again must also succeed.
        val again = FragmentQuestionnaireBaseInformationBinding.bind(openQuestionnaire().tab<BaseInformationFragment>(0))
        waitFor("the custom service, loaded") { again.etCustomService.text.toString() == "数字化诊疗" }
        save(again.tvSave)

        val coop = FragmentQuestionnaireCooperateBinding.bind(q.tab<CooperateFragment>(1))
        waitFor("the cooperation") { coop.etLastYearMoney.text.toString() == "120" && coop.etOverdueDay.text.toString() == "15" }
        coop.etLastYearMoney.setText("150")
        coop.etOverdueCount.setText("3")
        save(coop.tvSave)
        // A delta of 0.0 means the stored amount must be exactly 150.
        assertEquals(150.0, stored("cooperation")["last_year_procurement_amount"].asDouble, 0.0)
        assertEquals(3, stored("cooperation")["overdue_payments_number"].asInt)

        // Tab 3 is checked only for what it loads: three types with counts and one brand with one
        // model.
        val small = FragmentQuestionnaireDeviceBinding.bind(q.tab<DeviceFragment>(3) { it.type == DeviceFragment.TYPE_SMALL })
        waitFor("the digital instruments") { small.types() == listOf("口内扫描仪(1)", "根管马达(0)", "光固化机(0)") }
        assertEquals(listOf("诊所自研扫描仪:Scan-1"), small.brands())

        val business = FragmentQuestionnaireBusinessInformationBinding.bind(q.tab<BusinessInformationFragment>(4))
        waitFor("the business info") { business.etArea.text.toString() == "260" && business.radioYes.isChecked }
        business.etArea.setText("300")
        business.radioNo.performClick()
        save(business.tvSave)
        // The typed 300 comes back from the store as 300.0, and choosing radioNo stores is_profit
        // 0.
        assertEquals("300.0", stored("operation")["area"].asString)
        assertEquals(0, stored("operation")["is_profit"].asInt)

        val other = FragmentQuestionnaireOtherBinding.bind(q.tab<OtherFragment>(5))
        waitFor("the other info") { other.radio1.isChecked && other.radioCreditNo.isChecked }
        other.radio3.performClick()
        other.radioCreditYes.performClick()
        other.etReason.setText("曾逾期一次，已结清")
        save(other.tvSave)
        // radio3 stores a fiscal_period of 3个月 and radioCreditYes stores is_overdue 1, alongside
        // the typed reason.
        stored("other").let {
            assertEquals("3个月", it["fiscal_period"].asString)
            assertEquals(1, it["is_overdue"].asInt)
            assertEquals("曾逾期一次，已结清", it["customer_reputation"].asString)
        }
    }

    @Test
    fun aRemovedOutpatientPhotoIsRemovedOnTheServer() {
        val q = openQuestionnaire()
        val business = FragmentQuestionnaireBusinessInformationBinding.bind(q.tab<BusinessInformationFragment>(4))
        waitFor("the outpatient photo") { business.rvImage.models.orEmpty().firstOrNull() is String }
        rows(business.rvImage)[0].findViewById<View>(R.id.iv_remove).performClick()
        save(business.tvSave)
        // Removing the only photo must empty list_outpatient_pic in the store, and the adapter is
        // left holding the Int 0 instead of a URL string.
        assertEquals(0, stored("operation").getAsJsonArray("list_outpatient_pic").size())
        assertEquals(listOf(0), business.rvImage.models)
    }

    private fun FragmentQuestionnaireDeviceBinding.types() =
        rvType.models.orEmpty().map { (it as DeviceType).let { t -> "${t.type_name}(${t.count_num})" } }

    private fun FragmentQuestionnaireDeviceBinding.brands() =
        rvBrand.models.orEmpty().map { (it as DeviceBrand).let { b -> "${b.brand_name}:" + b.brandDetails.joinToString(",") { d -> d.model } } }

    /**
     * Calendar months start at 0, hence m - 1; the time of day stays that of now.
     */
    private fun day(y: Int, m: Int, d: Int): Calendar = Calendar.getInstance().apply { set(y, m - 1, d) }

    /** The device of model [model] under brand [brand] in the brand list (expanding the brand). */
    private fun FragmentQuestionnaireDeviceBinding.device(brand: String, model: String): View {
        val brandRow = rows(rvBrand).first { texts(it).any { t -> t.startsWith("$brand(") } }
        // The brand header is clicked only while its nested device list is hidden, so a brand that
        // is already open is not clicked again.
        if (brandRow.findViewById<View>(R.id.rv_device).visibility != View.VISIBLE) brandRow.findViewById<View>(R.id.cl_brand).performClick()
        later()
        // The brand row is looked up again after the click instead of reusing brandRow, so the
        // nested list read is the one on screen now.
        val devices = rows(rvBrand).first { texts(it).any { t -> t.startsWith("$brand(") } }.findViewById<RecyclerView>(R.id.rv_device)
        return row(devices, model).findViewById(R.id.tv_model)
    }

    @Test
    fun devicesAreAddedWithAnUploadedPhotoEditedAndDeleted() {
        val gallery = Gallery.install()
        val picture = Gallery.picture("IMG_2001.png", 80, 60)
        // The picture is added to the installed gallery, and its URI is what the picker hands back
        // below.
        val photo = gallery.add(picture)
        val q = openQuestionnaire()
        val large = FragmentQuestionnaireDeviceBinding.bind(q.tab<DeviceFragment>(2) { it.type == DeviceFragment.TYPE_BIG })
        waitFor("the large devices") { large.types() == listOf("牙科综合治疗台(2)", "口腔CBCT(1)", "口腔全景机(0)") }
        assertEquals(listOf("西诺德:Intego,Teneo"), large.brands())

        large.tvAddDevice.performClick()
        val add = follow(q, CreateDeviceActivity::class.java)
        val form = add.binding
        tap(form.root, "品牌")
        choose("卡瓦")
        form.etModel.setText("ESTETICA E70")
        form.etFactoryCode.setText("KV-7001")
        later()
        tap(form.root, "生产日期")
        pickDate(day(2023, 6, 1))
        later()
        tap(form.root, "生效日期")
        pickDate(day(2033, 5, 31))
        shadowOf(add.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        rows(form.rvImage)[0].findViewById<View>(R.id.ll_add_image).performClick()
        choose("相册选择")
        val picker = follow(add, PictureSelectorTransparentActivity::class.java)
        // The picker's pending result is answered with RESULT_OK and the photo's URI, as a choice
        // from the album would be.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitFor("the uploaded photo") { form.rvImage.models.orEmpty().firstOrNull() is String }
        val url = form.rvImage.models!![0] as String
        // The image list then holds the uploaded URL, whose bytes must equal the picture's.
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
        save(form.tvSave)
        // Saving adds one device: the first type goes from 2 to 3, and 卡瓦 appears as a second
        // brand.
        waitFor("the list to reload") { large.types()[0] == "牙科综合治疗台(3)" }
        assertEquals(listOf("西诺德:Intego,Teneo", "卡瓦:ESTETICA E70"), large.brands())

        later()
        large.device("西诺德", "Teneo").performClick()
        val edit = follow(q, CreateDeviceActivity::class.java)
        // Editing opens the same create screen, filled in from the stored device.
        waitFor("the device") { edit.binding.etModel.text.toString() == "Teneo" && edit.binding.tvManufactureDate.text.toString() == "2021-03-01" }
        edit.binding.etModel.setText("Teneo Plus")
        save(edit.binding.tvSave)
        waitFor("the edited device") { large.brands()[0] == "西诺德:Intego,Teneo Plus" }

        later()
        // A long click on a model row offers deletion; confirming it brings the first type back to
        // 2.
        large.device("卡瓦", "ESTETICA E70").performLongClick()
        choose("确定")
        waitForToast("删除成功")
        waitFor("the list without it") { large.types()[0] == "牙科综合治疗台(2)" }
        assertEquals(listOf("西诺德:Intego,Teneo Plus"), large.brands())
    }

    @Test
    fun valuesBeyondTheLimitsAreRefused() {
        val q = openQuestionnaire()
        val base = FragmentQuestionnaireBaseInformationBinding.bind(q.tab<BaseInformationFragment>(0))
        waitFor("the base info") { base.etCustomerName.text.toString() == "望京齿科" }
        base.etRegisterMoney.setText("10000")
        base.tvSave.performClick()
        // 10000 exceeds the 9999.99 limit, so the stored capital stays at its seeded 500.
        waitForToast("注册资本不得大于9999.99")
        assertEquals("500", stored("base")["registered_capital"].asString)

        val coop = FragmentQuestionnaireCooperateBinding.bind(q.tab<CooperateFragment>(1))
        waitFor("the cooperation") { coop.etLastYearMoney.text.toString() == "120" }
        coop.etOverdueDay.setText("366")
        coop.tvSave.performClick()
        // 366 is one past the 0–365 day range.
        waitForToast("天数只能填写0-365之间整数")
        coop.etOverdueDay.setText("15")
        coop.etOverdueMoney.setText("10000")
        later()
        coop.tvSave.performClick()
        waitForToast("金额只能填写0-9999.99之间的数字")
        coop.etOverdueMoney.setText("30")
        coop.etCooperate.setText("两年")
        later()
        coop.tvSave.performClick()
        // 两年 is not an integer, so the save is refused and the stored cooperate_year stays 2.
        waitForToast("合作年限只能填写0-99之间的整数")
        assertEquals(2, stored("cooperation")["cooperate_year"].asInt)
    }
}
