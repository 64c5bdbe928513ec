/*
 * As the first account, waits for the figures and the 15-day chart. It then checks that each
 * period's cells agree with the lists they open, and that the salesman filter narrows the total
 * lists to one salesman. The second test, as the second account, finds no filter and only that
 * account's orders. The layout numbers the cells 1 to 5 and the loops 0 to 4; cell 2 is today's,
 * as the chart check shows.
 */
package com.dalrolix.yaqishi.sales

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalrolix.yaqishi.http.res.GradesOfDay
import com.dalrolix.yaqishi.http.res.Salesman
import com.dalrolix.yaqishi.ui.grades.MyGradesActivity
import com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity
import com.dalrolix.yaqishi.ui.grades.NewOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** My grades per period, the 15-day chart, and the order / customer lists each cell opens. */
class GradesTest : SalesTest() {

    /**
     * Taps a grade cell and waits until the order list shows its count, so callers read loaded
     * figures.
     */
    private fun MyGradesActivity.orders(cell: TextView): NewOrderListActivity {
        cell.performClick()
        val list = follow(this, NewOrderListActivity::class.java)
        waitFor("orders") { list.binding.tvOrderCount.text.startsWith("订单数：") }
        return list
    }

    private fun MyGradesActivity.customers(cell: TextView): NewCustomerListActivity {
        cell.performClick()
        val list = follow(this, NewCustomerListActivity::class.java)
        waitFor("customers") { list.binding.tvCount.text.startsWith("新增会员数：") }
        return list
    }

    /**
     * Keeps only the order-number lines from the texts of all rows, label included, so callers
     * compare whole lines.
     */
    private fun NewOrderListActivity.codes() = rows(binding.rvOrder).flatMap { texts(it) }.filter { it.startsWith("订 单 号：") }

    /**
     * Keeps only the name lines of the customer rows, label included.
     */
    private fun NewCustomerListActivity.names() = rows(binding.rvCustomer).flatMap { texts(it) }.filter { it.startsWith("姓名：") }

    /** Picks [salesman] where the list asks the salesman picker, then queries again. */
    private fun filterBy(list: Activity, salesman: View, query: View, id: String, name: String) {
        // The list asks for a salesman and expects a result; the reply is a Salesman built here,
        // then the list is queried again.
        salesman.performClick()
        val asked = shadowOf(list).nextStartedActivityForResult
        // Checks that the salesman picker was asked for before replying to it.
        assertEquals("com.dalrolix.yaqishi.ui.customer.SelectSalesmanActivity", asked.intent.component?.className)
        val picked = Salesman().apply { this.id = id; real_name = name }
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("salesman", picked))
        query.performClick()
    }

    @Test
    fun gradesOfEachPeriodMatchTheListsTheyOpen() {
        loginAs("13800000001")
        val grades = open(MyGradesActivity::class.java)
        val b = grades.binding
        // Waits for the chart data as well, since the checks below read both.
        waitFor("grades") { b.tvOrderCount5.text.isNotEmpty() && b.chart.data != null }

        // the chart: 15 days, today's point is today's paid orders
        val days = b.chart.data!!.getDataSetByIndex(0)
        // Of the 15 entries, index 14 is the last one, today's point.
        assertEquals(15, days.entryCount)
        val today = days.getEntryForIndex(14).data as GradesOfDay
        // Today's cells are parsed as floats and compared with the values of that point.
        assertEquals(b.tvOrderMoney2.text.toString().toFloat(), today.money)
        assertEquals(b.tvOrderCount2.text.toString().toFloat(), today.quantity)

        // orders of each period: count and money as the cell says
        val counts = listOf(b.tvOrderCount1, b.tvOrderCount2, b.tvOrderCount3, b.tvOrderCount4, b.tvOrderCount5)
        val money = listOf(b.tvOrderMoney1, b.tvOrderMoney2, b.tvOrderMoney3, b.tvOrderMoney4, b.tvOrderMoney5)
        // Opens all five order lists. They are kept for the checks below, and the fifth is reused
        // by the filter at the end.
        val orderLists = (0..4).map { grades.orders(counts[it]) }
        for (i in 0..4) {
            assertEquals("period $i", "订单数：${counts[i].text}", orderLists[i].binding.tvOrderCount.text)
            val listed = orderLists[i].binding.tvOrderMoney.text.removePrefix("订单金额：").toString()
            // Money is compared as numbers within 0.001, so its text formatting does not matter.
            assertEquals("period $i", money[i].text.toString().toDouble(), listed.toDouble(), 0.001)
        }
        assertTrue(orderLists[1].codes().contains("订 单 号：YQ202400007004"))
        val unpaid = grades.orders(b.tvTodayWaitPayOrder)
        // The unpaid cell's count without its label must equal the list's count without its own
        // label.
        assertEquals(b.tvTodayWaitPayOrder.text.removePrefix("今日待付款订单：").toString(), unpaid.binding.tvOrderCount.text.removePrefix("订单数："))
        assertTrue(unpaid.codes().contains("订 单 号：YQ202400007007"))

        // new customers and certifications of each period
        val joined = listOf(b.tvNewCustomer1, b.tvNewCustomer2, b.tvNewCustomer3, b.tvNewCustomer4, b.tvNewCustomer5)
        val customerLists = (0..4).map { grades.customers(joined[it]) }
        // Each new-customer cell's count must appear in its list's count line.
        for (i in 0..4) assertEquals("period $i", "新增会员数：${joined[i].text}", customerLists[i].binding.tvCount.text)
        // Today's certification cell opens the customer list under its own title.
        val vip = grades.customers(b.tvVipAuth2)
        assertEquals("今日会员认证", vip.binding.titleBar.title)
        assertEquals("新增会员数：${b.tvVipAuth2.text}", vip.binding.tvCount.text)
        assertTrue(vip.names().contains("姓名：朝阳口腔-郑医生"))
        val medicine = grades.customers(b.tvMedicineAuth5)
        assertEquals("新增会员数：${b.tvMedicineAuth5.text}", medicine.binding.tvCount.text)
        assertTrue(medicine.names().containsAll(listOf("姓名：朝阳口腔-郑医生", "姓名：望京齿科-刘医生")))

        // the salesman filter narrows the total lists to one salesman's
        val total = orderLists[4]
        // Filtering the total list to the third account keeps that account's order and drops an
        // order of another salesman; the label then shows the picked name.
        filterBy(total, total.binding.clSalesman, total.binding.tvQuery, server.userIdOf("13800000003"), "王芳")
        waitFor("his orders") { total.codes().contains("订 单 号：YQ202400007005") && !total.codes().contains("订 单 号：YQ202400007004") }
        assertEquals("王芳", total.binding.tvSalesman.text)
        val members = customerLists[4]
        // The same filter on the total customer list, with the second account, keeps that
        // account's customer and drops another's.
        filterBy(members, members.binding.clSalesman, members.binding.tvQuery, server.userIdOf("13800000002"), "李明")
        waitFor("his customers") { members.names().contains("姓名：马医生") && !members.names().contains("姓名：朝阳口腔-郑医生") }
    }

    @Test
    fun aSalesmansGradesCountOnlyHisOwnWork() {
        loginAs("13800000002")
        val grades = open(MyGradesActivity::class.java)
        waitFor("grades") { grades.binding.tvOrderCount5.text.isNotEmpty() }
        val total = grades.orders(grades.binding.tvOrderCount5)
        // The salesman filter is hidden from a salesman, and the list holds only that salesman's
        // orders.
        assertEquals(View.GONE, total.binding.clSalesman.visibility)
        assertTrue(total.codes().contains("订 单 号：YQ202400007004"))
        assertFalse(total.codes().contains("订 单 号：YQ202400007005"))
    }
}
