/*
 * Opens customer 20006's orders from the detail and checks the default date range, the count and
 * amount, and a narrower range. A range whose start is after its end is refused. It then opens one
 * order's items and another order's delivery packages with their tracking steps. A second test
 * routes to a customer that fails to load and checks that the start date can still be picked.
 */
package com.dalrolix.yaqishi.customer

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.ItemOrderDeliveryCellBinding
import com.dalrolix.yaqishi.databinding.ItemOrderDeliveryPackBinding
import com.dalrolix.yaqishi.databinding.ItemOrderItemBinding
import com.dalrolix.yaqishi.http.res.CustomerOrder
import com.dalrolix.yaqishi.ui.customer.CustomerOrderListActivity
import com.dalrolix.yaqishi.ui.customer.OrderDeliveryActivity
import com.dalrolix.yaqishi.ui.customer.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A customer's orders between two dates (from the detail), one order's items and its delivery. */
class CustomerOrderTest : CustomerScreens() {

    private fun CustomerOrderListActivity.codes() = models(binding.rvOrder).map { (it as CustomerOrder).order_code }

    /**
     * The count text and the amount text are joined with one space.
     */
    private fun CustomerOrderListActivity.figures() = binding.tvCustomOrderCount.text.toString() + " " + binding.tvCustomOrderMoney.text

    @Test
    fun ordersBetweenTwoDatesWithCountAndAmountThenDetailAndDelivery() {
        loginAs("13800000002")
        val info = customerInfo("20006")
        tap(info.binding.root, "客户订单")
        val orders = follow(info, CustomerOrderListActivity::class.java)
        waitFor("orders") { orders.codes().isNotEmpty() }
        // The start date defaults to the customer's registration day, taken as the first 10
        // characters (yyyy-MM-dd) of the detail's registration time; the end date defaults to
        // today.
        assertEquals(info.binding.tvRegisterTime.text.substring(0, 10), orders.binding.tvStartDate.text.toString())
        assertEquals(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")), orders.binding.tvEndDate.text.toString())
        assertEquals(listOf("YQ202400050001", "YQ202400050002", "YQ202400050003"), orders.codes())
        // Three orders total 657.0; the narrower range below keeps two that total 622.0, so the
        // dropped order was 35.0.
        assertEquals("订单数：3 订单金额：￥657.0", orders.figures())

        orders.binding.flStartDate.performClick()
        // Moving the start to 15 days ago drops the oldest order.
        pickDate(daysAgo(15))
        later()
        orders.binding.tvQuery.performClick()
        waitFor("two weeks") { orders.codes() == listOf("YQ202400050001", "YQ202400050002") }
        assertEquals("订单数：2 订单金额：￥622.0", orders.figures())
        later()
        orders.binding.flEndDate.performClick()
        // An end date 20 days ago falls before the start date 15 days ago, so the query is
        // refused.
        pickDate(daysAgo(20))
        later()
        orders.binding.tvQuery.performClick()
        waitForToast("开始日期不能晚于结束日期")

        // The list still shows the two orders from the last successful query, so YQ202400050001
        // can still be opened.
        row(orders.binding.rvOrder, "YQ202400050001").findViewById<View>(R.id.cl_root).performClick()
        val detail = follow(orders, OrderDetailActivity::class.java)
        waitFor("items") { models(detail.binding.rvOrderItem).isNotEmpty() }
        // The settle amount 355.0 is 2 × 160.0 = 320.0 for P-701 plus 35.0 for P-702.
        assertEquals(listOf("YQ202400050001", "已发货", "13900000006", "￥355.0"),
            listOf(detail.binding.tvOrderCode, detail.binding.tvOrderStatus, detail.binding.tvCustomerAccount, detail.binding.tvSettleMoney).map { it.text.toString() })
        assertEquals(listOf("P-701 2 ￥160.0 ￥320.0", "P-702 1 ￥35.0 ￥35.0"), rows(detail.binding.rvOrderItem).map {
            // In each item row, the third text is the unit price and the fourth is the line total,
            // as the 160.0 and 320.0 pair shows.
            ItemOrderItemBinding.bind(it).run { "${tvProductCode.text} ${tvCount.text} ${tvPrice.text} ${tvSinglePrice.text}" }
        })

        later()
        row(orders.binding.rvOrder, "YQ202400050002").findViewById<View>(R.id.tv_view_delivery).performClick()
        val delivery = follow(orders, OrderDeliveryActivity::class.java)
        waitFor("packages") { models(delivery.binding.rvPack).isNotEmpty() }
        // Each package row is bound again with its item binding, and each binding holds its own
        // nested list of steps.
        val packs = rows(delivery.binding.rvPack).map { ItemOrderDeliveryPackBinding.bind(it) }
        assertEquals(listOf("圆通速递:YT2400000002", "圆通速递:YT2400000003"), packs.map { it.tvDeliveryName.text.toString() })
        val steps = rows(packs[1].rvDeliveryCell).map { ItemOrderDeliveryCellBinding.bind(it).tvDeliveryLog.text.toString() }
        assertEquals(2, steps.size)
        // A step's text ends with two spaces and then the status; the signed step comes before the
        // collected one, so the steps run newest first.
        assertTrue(steps[0], steps[0].endsWith("  已签收，签收人：赵主任"))
        assertTrue(steps[1], steps[1].endsWith("  已揽收"))
    }

    @Test
    fun startDateOpensOnTodayWhenTheCustomerDidNotLoad() {
        loginAs("13800000002")
        val orders = route(CustomerOrderListActivity::class.java, "yaqishi/customer_order_list") { withString("customerId", "20009") }
        // Customer 20009 fails to load, so no registration date is available to seed the start
        // date; picking a date must still fill it in.
        waitForToast("客户不存在或无权查看")
        orders.binding.flStartDate.performClick()
        pickDate(daysAgo(3))
        assertEquals(ymd(daysAgo(3)), orders.binding.tvStartDate.text.toString())
    }
}
