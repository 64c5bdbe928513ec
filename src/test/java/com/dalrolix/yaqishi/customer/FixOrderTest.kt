/*
 * Drives the repair-order screen through its status tabs and filter drawer against the stub
 * server, comparing the order codes the list shows after each step. Each helper taps first, then
 * waits until the codes equal the expected list, so a step passes only once the reload has reached
 * the adapter.
 */
package com.dalrolix.yaqishi.customer

import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.FixOrder
import com.dalrolix.yaqishi.ui.fixorder.FixOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** 维修订单 (me drawer): tabs by status, narrowed by the filter drawer. */
class FixOrderTest : CustomerScreens() {

    /**
     * Reads the adapter's FixOrder models rather than row views and strips the common prefix, so
     * "WX2024000005" compares as "05".
     */
    private fun FixOrderActivity.codes() = models(binding.rvOrder).map { (it as FixOrder).repair_code!!.removePrefix("WX20240000") }

    private fun FixOrderActivity.tab(tab: String, expected: List<String>) {
        later()
        tap(binding.root, tab)
        waitFor("tab") { codes() == expected }
    }

    /**
     * The drawer keeps its earlier choices between calls, so each pick changes only what it
     * touches and the rest stays in force.
     */
    private fun FixOrderActivity.filter(expected: List<String>, pick: () -> Unit) {
        later()
        tap(binding.root, "筛选")
        pick()
        later()
        popupView(R.id.tv_yes).performClick()
        waitFor("filtered $expected") { codes() == expected }
    }

    @Test
    fun repairOrdersByTabNarrowedByTheFilter() {
        loginAs("13800000001")
        val orders = route(FixOrderActivity::class.java, "yaqishi/fix_order")
        waitFor("all") { orders.codes() == listOf("05", "02", "03", "04", "06", "01") }
        assertEquals(listOf("WX2024000005"), texts(rows(orders.binding.rvOrder)[0]).take(1))
        orders.tab("未完成", listOf("05", "02", "03"))
        orders.tab("已完成", listOf("04", "06", "01"))

        orders.filter(listOf("04", "01")) { popupView(R.id.cl_pay_status).performClick(); choose("已支付") }
        orders.filter(listOf("06")) { popupView(R.id.cl_pay_status).performClick(); choose("未支付") }
        // The 未支付 choice still applies after switching tabs, so 全部 shows only the four unpaid
        // orders instead of all six.
        orders.tab("全部", listOf("05", "02", "03", "06"))
        // Pay status goes back to 全部 first; the keyword 牙椅 plus oldest-first sorting then gives 01
        // before 05.
        orders.filter(listOf("01", "05")) {
            popupView(R.id.cl_pay_status).performClick(); choose("全部")
            typeInPopup(R.id.et_key, "牙椅")
            popupView(R.id.cl_order_create_time).performClick()
            choose("从旧到新排序")
        }
    }
}
