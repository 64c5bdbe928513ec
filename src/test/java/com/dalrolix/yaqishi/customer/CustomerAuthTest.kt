/*
 * Runs the membership-verification screen from a customer's detail. For customer 20007, an
 * organization type that needs three photos is chosen, the photos are uploaded from the album, and
 * the submission is sent; reopening then shows it pending. For 20008, a refused submission shows
 * the refusal reason, one photo is replaced and the update is sent. openAuth waits until the
 * server's status is bound, and records opens the history screen and reads each row's status.
 */
package com.dalrolix.yaqishi.customer

import android.view.View
import com.dalrolix.yaqishi.Gallery
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.ItemCustomerAuthRecordBinding
import com.dalrolix.yaqishi.ui.customer.CustomerAuthActivity
import com.dalrolix.yaqishi.ui.customer.CustomerAuthRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** 会员认证 from the customer detail: photos from the album, submit, audit status and records, update after a refusal. */
class CustomerAuthTest : CustomerScreens() {

    private fun openAuth(customerId: String): CustomerAuthActivity {
        val info = customerInfo(customerId)
        info.binding.clAuthStatus.performClick()
        val auth = follow(info, CustomerAuthActivity::class.java)
        // the status row shows its label until the server's answer is bound
        waitFor("auth info") { auth.binding.tvAuthStatus.text.toString() != auth.getString(R.string.auth_status) }
        return auth
    }

    private fun CustomerAuthActivity.upload(slot: View, name: String) {
        // The toast count taken before the pick lets the wait tell a new 上传成功 toast from an
        // earlier one with the same text.
        val toasts = ShadowToast.shownToastCount()
        pickFromAlbum(this, slot, Gallery.picture(name))
        waitFor("upload of $name") { ShadowToast.shownToastCount() > toasts && latestToast() == "上传成功" }
    }

    private fun CustomerAuthActivity.records(): List<String> {
        titleBar.rightView.performClick()
        val records = follow(this, CustomerAuthRecordActivity::class.java)
        waitFor("records") { models(records.binding.rvRecord).isNotEmpty() }
        // Each record row is bound again with its item binding, and its status text is read in
        // list order.
        return rows(records.binding.rvRecord).map { ItemCustomerAuthRecordBinding.bind(it).tvAuthStatus.text.toString() }
    }

    private val CustomerAuthActivity.titleBar get() = binding.titleBar

    @Test
    fun submitWithPhotosReadBackThenUpdateAfterARefusal() {
        loginAs("13800000002")
        val auth = openAuth("20007")
        assertEquals("未认证", auth.binding.tvAuthStatus.text.toString())
        assertEquals("提交认证信息", auth.binding.tvSubmit.text.toString())
        auth.binding.clType.performClick()
        choose("医疗器械销售公司")
        // This organization type shows a third licence slot, and submit then requires a photo in
        // it.
        assertEquals(View.VISIBLE, auth.binding.clLicense3.visibility)
        auth.upload(auth.binding.clLicense1, "busi.png")
        auth.upload(auth.binding.clLicense2, "device.png")
        later()
        auth.binding.tvSubmit.performClick()
        // With two of the three photos uploaded, submit is refused until the third one is added.
        waitForToast("请选择医疗器械经营备案凭证")
        auth.upload(auth.binding.clLicense3, "filing.png")
        later()
        auth.binding.tvSubmit.performClick()
        waitForToast("提交成功")
        assertTrue(auth.isFinishing)

        val pending = openAuth("20007")
        assertEquals("医疗器械销售公司", pending.binding.tvOrganizationType.text.toString())
        assertTrue(pending.binding.tvCheckStatus.text.toString().endsWith("待审核"))
        // While pending, submit is hidden but still takes up its space.
        assertEquals(View.INVISIBLE, pending.binding.tvSubmit.visibility)
        assertEquals(listOf("待审核"), pending.records())

        val refused = openAuth("20008")
        assertTrue(refused.binding.tvCheckStatus.text.toString().endsWith("审核未通过"))
        assertEquals("营业执照照片不清晰，请重新上传", refused.binding.tvCheckMessage.text.toString())
        assertEquals("修改认证信息", refused.binding.tvSubmit.text.toString())
        refused.upload(refused.binding.clLicense1, "busi-clear.png")
        later()
        refused.binding.tvSubmit.performClick()
        waitForToast("更新成功")
        // The history for 20008 lists the new pending entry first, then the earlier refusal.
        assertEquals(listOf("待审核", "审核未通过"), openAuth("20008").records())
    }
}
