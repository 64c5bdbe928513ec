/*
 * Walks from the customer list into one customer's negotiated prices, filters them, creates one
 * through the product picker and deletes one, checking the list after each step. prices renders
 * each Negotiate as "name price", and shows waits until that list matches in order. The picker's
 * result reaches the create screen only through giveBack, which passes it on by hand.
 */
package com.dalrolix.yaqishi.customer

import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Negotiate
import com.dalrolix.yaqishi.ui.customer.CreateNegotiateActivity
import com.dalrolix.yaqishi.ui.customer.CustomerListActivity
import com.dalrolix.yaqishi.ui.customer.NegotiatePriceActivity
import com.dalrolix.yaqishi.ui.customer.SelectProductActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** 议价 from a customer row: the list and its filter, a new price from a picked product, deleting one. */
class NegotiatePriceTest : CustomerScreens() {

    /**
     * Reads the adapter's Negotiate models; the expected strings join sale_name and final_price
     * with one space.
     */
    private fun NegotiatePriceActivity.prices() = models(binding.rvNegotiate).map { (it as Negotiate).run { "$sale_name $final_price" } }

    /**
     * Every call ends by confirming the popup. The popup keeps earlier choices, so callers tap
     * reset wherever a previous status must be dropped.
     */
    private fun NegotiatePriceActivity.filter(pick: () -> Unit) {
        later()
        binding.tvFilter.performClick()
        pick()
        later()
        popupView(R.id.tv_yes).performClick()
    }

    private fun NegotiatePriceActivity.shows(vararg expected: String) = waitFor("prices ${expected.toList()}") { prices() == expected.toList() }

    @Test
    fun pricesFilteredThenOneCreatedFromAPickedProductAndOneDeleted() {
        loginAs("13800000002")
        val list = route(CustomerListActivity::class.java, "yaqishi/customer_list")
        waitFor("customers") { models(list.binding.rvCustomer).isNotEmpty() }
        tap(row(list.binding.rvCustomer, "朝阳口腔-赵主任"), "议价")
        val prices = follow(list, NegotiatePriceActivity::class.java)
        prices.shows("一次性口腔器械盒 32.00", "光固化树脂充填材料 A2 155.00")
        prices.filter { popupView(R.id.cl_effect_status).performClick(); choose("无效") }
        prices.shows("根管锉 25mm 80.00")
        // Reset clears the 无效 status, so the keyword 器械 is matched among valid prices and leaves
        // only the instrument box.
        prices.filter { popupView(R.id.tv_reset).performClick(); typeInPopup(R.id.et_key, "器械") }
        prices.shows("一次性口腔器械盒 32.00")
        prices.filter { popupView(R.id.tv_reset).performClick() }
        prices.shows("一次性口腔器械盒 32.00", "光固化树脂充填材料 A2 155.00")

        later()
        prices.binding.tvYes.performClick()
        val create = follow(prices, CreateNegotiateActivity::class.java)
        create.binding.tvYes.performClick()
        // Saving before any product is picked is refused.
        waitForToast("请选择议价商品")
        tap(create.binding.root, "请选择商品")
        val picker = follow(create, SelectProductActivity::class.java)
        waitFor("products") { models(picker.binding.rvProduct).isNotEmpty() }
        picker.binding.etSearchKey.setText("光固化")
        assertEquals(1, models(picker.binding.rvProduct).size)
        row(picker.binding.rvProduct, "光固化树脂充填材料 A2").findViewById<View>(R.id.cl_root).performClick()
        picker.binding.tvYes.performClick()
        giveBack(create, picker)
        // Once the picked product is handed back, its floor price of 150.00 appears beside its
        // name.
        assertEquals("光固化树脂充填材料 A2 ￥150.00", "${create.binding.tvProductName.text} ${create.binding.tvMinPrice.text}")
        later()
        create.binding.tvYes.performClick()
        waitForToast("请输入议价价格")
        create.binding.etPrice.setText("140")
        later()
        create.binding.tvYes.performClick()
        // 140 is below the 150.00 floor and is refused; 158 is then accepted.
        waitForToast("议价价格不能低于底价￥150.00")
        create.binding.etPrice.setText("158")
        later()
        create.binding.tvYes.performClick()
        waitForToast("保存成功")
        // The new price is listed first, ahead of the older valid one.
        prices.shows("光固化树脂充填材料 A2 158.00", "一次性口腔器械盒 32.00")

        row(prices.binding.rvNegotiate, "一次性口腔器械盒").findViewById<View>(R.id.tv_delete).performClick()
        popupView(R.id.tv_yes).performClick()
        waitForToast("删除成功")
        prices.shows("光固化树脂充填材料 A2 158.00")
        prices.filter { popupView(R.id.cl_effect_status).performClick(); choose("无效") }
        // The product's earlier 155.00 price now counts as invalid after the 158.00 one was saved,
        // and the deleted price shows in neither list.
        prices.shows("光固化树脂充填材料 A2 155.00", "根管锉 25mm 80.00")
    }
}
