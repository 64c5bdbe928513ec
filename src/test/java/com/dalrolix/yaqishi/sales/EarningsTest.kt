/*
 * As the first account, checks the company balance, a one-day range listed under its date, a row
 * that opens its detail, and exporting the range by email. As the second account, checks the
 * salesman balance and that only that account's entries are listed. The second test routes the
 * detail screen for each kind of entry, compares its cells, then copies an order number.
 */
package com.dalrolix.yaqishi.sales

import android.content.ClipboardManager
import android.content.Context
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.CompanyEarning
import com.dalrolix.yaqishi.http.res.SalesmanEarning
import com.dalrolix.yaqishi.model.EarningsDetailCell
import com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity
import com.dalrolix.yaqishi.ui.earnings.company.CompanyEarningsActivity
import com.dalrolix.yaqishi.ui.earnings.salesman.SalesmanEarningsActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Company and salesman earnings, their export, and one entry's detail. */
class EarningsTest : SalesTest() {

    /**
     * Copies the export table under the store's lock.
     */
    private fun exports(): List<JsonObject> = synchronized(server.store()) { server.store().table("earningExports").toList() }

    @Test
    fun companyEarningsForARangeExportedAndASalesmansOwn() {
        loginAs("13800000001")
        val screen = open(CompanyEarningsActivity::class.java)
        val b = screen.binding
        waitFor("balance") { b.tvCompanyBalance.text == "￥446.50" }

        // one day 40 days ago: its two entries under their date
        val day = daysAgo(40)
        // The same start and end date limit the query to that single day.
        b.flStartDate.performClick()
        pickDate(day)
        b.flEndDate.performClick()
        pickDate(day)
        b.tvQuery.performClick()
        waitFor("the day's entries") { models(b.rvEarning).firstOrNull() == ymd(day) }
        // The list starts with the date header as a plain string, then the day's two company
        // entries mapped to their ids; any other item stays as it is.
        assertEquals(listOf(ymd(day), "ec1", "ec2"), models(b.rvEarning).map { (it as? CompanyEarning)?.id ?: it })
        // Tapping the first entry's row starts the detail with its id and type 0.
        row(b.rvEarning, "订单入账").performClick()
        val detail = nextStarted(screen)
        assertEquals(EarningDetailActivity::class.java.name, detail.component?.className)
        assertEquals("ec1", detail.getStringExtra("orderId"))
        assertEquals(0, detail.getIntExtra("type", -1))

        // export the range: a malformed address is refused before sending, a good one is recorded
        b.tvSendToEmail.performClick()
        enterInPopup("boss.example.com")
        waitForToast("邮箱地址格式错误")
        // The malformed address is refused before sending, so no export is stored.
        assertTrue(exports().isEmpty())
        // Spaces the next tap from the refused one.
        later()
        b.tvSendToEmail.performClick()
        enterInPopup("boss@example.com")
        waitForToast("发送成功，请查收")
        val sent = exports().single()
        assertEquals("boss@example.com", sent["email"].asString)
        assertEquals(ymd(day), sent["startDate"].asString)
        // rows matches the two entries of that day.
        assertEquals(2, sent["rows"].asInt)

        // a salesman sees what he is owed and only his own entries
        loginAs("13800000002")
        val own = open(SalesmanEarningsActivity::class.java)
        waitFor("salesman balance") { own.binding.tvSalesmanBalance.text == "￥45.50" }
        waitFor("his entries") { models(own.binding.rvEarning).isNotEmpty() }
        // filterIsInstance drops the date headers; every remaining id must start with "es", so no
        // company entry is listed.
        val ids = models(own.binding.rvEarning).filterIsInstance<SalesmanEarning>().map { it.id }
        assertTrue(ids.contains("es5"))
        assertTrue(ids.all { it.startsWith("es") })
    }

    @Test
    fun eachKindOfEntryShowsItsDetail() {
        loginAs("13800000001")
        // Each list holds the expected title, then label and value pairs; labels must match the
        // cell names exactly, including their spaces and colons.
        val kinds = mapOf(
            "ec2" to listOf("返点入账明细", "入账金额：", "￥58.50", "注册奖励：", "￥10.00", "订 单 号：", "YQ202400007002"),
            "ec3" to listOf("返点扣减明细", "扣减金额", "￥12.00", "退货金额", "￥240.00", "退货订单", "YQ202400007003"),
            "ec4" to listOf("返点提现明细", "提现金额", "￥30.00", "付款状态", "部分付款", "已付金额", "￥20.00"),
            "ec1" to listOf("订单入账明细", "入账金额", "￥320.00", "会员手机：", "13900000001", "订 单 号", "YQ202400007001"),
            "ec5" to listOf("订单扣减明细", "扣减金额", "-￥45.00", "会员手机", "13900000004", "退货订单", "YQ202400007003"),
            "ec6" to listOf("订单核销明细", "核销金额", "-￥50.00", "类    型", "订单核销"),
            "ec7" to listOf("任务入账明细", "入账金额", "￥25.00", "提     成：", "￥25.00", "订 单 号", "YQ202400007005"),
        )
        for ((id, want) in kinds) {
            val screen = route(EarningDetailActivity::class.java, "yaqishi/my_earnings/earnings_detail") {
                withString("orderId", id).withInt("type", 0)
            }
            waitFor("detail of $id") { screen.binding.titleBar.title == want[0] }
            val cells = models(screen.binding.rvDetail).map { it as EarningsDetailCell }.associate { it.name to it.value }
            // Stepping by 2 from index 1 walks the pairs. For ec6, i is 1 and then 3, checking the
            // amount cell and the type cell. The message names the id and the label that failed.
            for (i in 1 until want.size step 2) assertEquals("$id ${want[i]}", want[i + 1], cells[want[i]])
        }
        // the order code of the last one can be copied
        val screen = route(EarningDetailActivity::class.java, "yaqishi/my_earnings/earnings_detail") {
            withString("orderId", "ec7").withInt("type", 0)
        }
        waitFor("detail") { screen.binding.titleBar.title == "任务入账明细" }
        row(screen.binding.rvDetail, "YQ202400007005").findViewById<android.view.View>(R.id.tv_copy).performClick()
        waitForToast("已复制到粘贴板")
        // The order number must be on the system clipboard itself, not only announced by the
        // toast.
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("YQ202400007005", clip.primaryClip!!.getItemAt(0).text.toString())
    }
}
