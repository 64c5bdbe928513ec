/*
 * Opens customer 20006's cart from the detail screen and checks its items. It then gives coupons
 * from that customer's list row: confirming with none chosen is refused, each successful gift
 * removes the coupon from the screen and records the customer on the server, and a third coupon is
 * refused. givenTo reads the test server's store directly to see who holds a voucher.
 */
package com.dalrolix.yaqishi.customer

import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Coupon
import com.dalrolix.yaqishi.http.res.CustomerCartItem
import com.dalrolix.yaqishi.ui.customer.CustomerCartListActivity
import com.dalrolix.yaqishi.ui.customer.CustomerListActivity
import com.dalrolix.yaqishi.ui.customer.GiftCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A customer's cart (from the detail) and 赠券 (from the list row). */
class CartAndCouponTest : CustomerScreens() {

    private fun GiftCouponActivity.codes() = models(binding.rvCoupon).map { (it as Coupon).voucher_code }

    private fun GiftCouponActivity.give(code: String) {
        later()
        // A coupon row is found by its "券编号：" label text followed by the code.
        row(binding.rvCoupon, "券编号：$code").findViewById<View>(R.id.cl_root).performClick()
        binding.tvYes.performClick()
    }

    /**
     * Reads the store while holding its lock and returns the cust_id of the voucher, or null when
     * the voucher or field is missing or the field is JSON null.
     */
    private fun givenTo(code: String): String? = synchronized(server.store()) {
        server.store().find("vouchers", "voucher_code", code)?.get("cust_id")?.takeUnless { it.isJsonNull }?.asString
    }

    @Test
    fun cartListsTheItemsAndAPickedCouponIsGivenAndRecordedOncePerKind() {
        loginAs("13800000002")
        val info = customerInfo("20006")
        tap(info.binding.root, "客户购物车")
        val cart = follow(info, CustomerCartListActivity::class.java)
        waitFor("cart") { models(cart.binding.rvCart).isNotEmpty() }
        assertEquals(listOf("光固化树脂充填材料 A2 A2 4g/支 2", "根管锉 25mm 25mm #15-40 5"),
            models(cart.binding.rvCart).map { (it as CustomerCartItem).run { "$saleName $model $num" } })
        // The first row's texts are compared as a set, so the order of the views inside the row
        // does not matter.
        assertEquals(setOf("光固化树脂充填材料 A2", "A2 4g/支", "数量：2"), texts(rows(cart.binding.rvCart)[0]).toSet())

        val list = route(CustomerListActivity::class.java, "yaqishi/customer_list")
        waitFor("list") { models(list.binding.rvCustomer).isNotEmpty() }
        row(list.binding.rvCustomer, "朝阳口腔-赵主任").findViewById<View>(R.id.tv_gift_coupon).performClick()
        val gift = follow(list, GiftCouponActivity::class.java)
        waitFor("coupons") { gift.codes().isNotEmpty() }
        assertEquals(listOf("YQ-V-0001", "YQ-V-0002", "YQ-V-0003"), gift.codes())
        assertEquals("优惠券数量：3", gift.binding.tvCouponCount.text.toString())
        gift.binding.tvYes.performClick()
        // Confirming with no coupon selected is refused.
        waitForToast("你需要选择一张优惠券")

        gift.give("YQ-V-0003")
        waitForToast("赠送成功")
        // A given coupon leaves the list, so three coupons become two.
        waitFor("coupons left") { gift.codes() == listOf("YQ-V-0001", "YQ-V-0002") }
        assertEquals("20006", givenTo("YQ-V-0003"))
        gift.give("YQ-V-0001")
        waitForToast("赠送成功")
        waitFor("coupons left") { gift.codes() == listOf("YQ-V-0002") }
        gift.give("YQ-V-0002")
        // The third gift is refused, and the server must leave YQ-V-0002 unassigned.
        waitForToast("该客户已领取过此类优惠券")
        assertEquals(null, givenTo("YQ-V-0002"))
    }
}
