/*
 * Opens a customer's detail from a list row and checks six fields against the list model and the
 * server's data. It then edits the remark name and the catalogue state. A blank name is refused, a
 * real one updates both the detail and the list behind it, and reopening the detail shows that
 * both edits were saved.
 */
package com.dalrolix.yaqishi.customer

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Customer
import com.dalrolix.yaqishi.ui.customer.CustomerInfoActivity
import com.dalrolix.yaqishi.ui.customer.CustomerListActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** 客户详情 from a list row: the server's data; remark name and catalogue edits are kept. */
class CustomerInfoTest : CustomerScreens() {

    /**
     * Mobile, registration time, verification status, nickname, level and catalogue state, in that
     * fixed order.
     */
    private fun CustomerInfoActivity.shown() = listOf(binding.tvMobile, binding.tvRegisterTime, binding.tvAuthStatus,
        binding.tvNickname, binding.tvLevel, binding.tvHandbook).map { it.text.toString() }

    @Test
    fun detailShowsTheServersDataAndKeepsTheEdits() {
        loginAs("13800000002")
        val list = route(CustomerListActivity::class.java, "yaqishi/customer_list")
        waitFor("list") { models(list.binding.rvCustomer).isNotEmpty() }
        val customer = models(list.binding.rvCustomer).map { it as Customer }.first { it.nick_name == "朝阳口腔-赵主任" }
        row(list.binding.rvCustomer, "朝阳口腔-赵主任").findViewById<View>(R.id.ll_root).performClick()
        val info = follow(list, CustomerInfoActivity::class.java)
        // The expected registration text is built from the list model's create_time with
        // TimeUtils' default pattern.
        val registered = TimeUtils.millis2String(customer.create_time)
        waitFor("detail") { info.binding.tvMobile.text.isNotEmpty() }
        assertEquals(listOf("13900000006", registered, "已认证", "朝阳口腔-赵主任", "A级经销商", "已送"), info.shown())

        info.binding.clNickname.performClick()
        // Three spaces count as an empty name and are refused.
        typeInPopup(R.id.et_content, "   ")
        popupView(R.id.tv_yes).performClick()
        waitForToast("昵称不能为空")
        later()
        info.binding.clNickname.performClick()
        typeInPopup(R.id.et_content, "赵主任-VIP")
        popupView(R.id.tv_yes).performClick()
        waitFor("new nickname") { info.binding.tvNickname.text.toString() == "赵主任-VIP" }
        // The rename also reaches the list that is still open behind the detail.
        waitFor("list row renamed") { models(list.binding.rvCustomer).any { (it as Customer).nick_name == "赵主任-VIP" } }
        later()
        info.binding.clHandbook.performClick()
        choose("未送")
        waitFor("catalogue not sent") { info.binding.tvHandbook.text.toString() == "未送" }

        // A fresh detail loads from the server again, so both edits must have been saved, not only
        // shown on screen.
        val again = customerInfo(customer.cust_id)
        assertEquals(listOf("13900000006", registered, "已认证", "赵主任-VIP", "A级经销商", "未送"), again.shown())
    }
}
