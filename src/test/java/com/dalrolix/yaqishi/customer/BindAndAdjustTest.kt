/*
 * Covers binding an existing customer and then reassigning a customer from the main account, where
 * both forms get their salesman from the picker screen. pickSalesman opens the picker from the
 * form, chooses a row by name, confirms, and hands the result back, so the form's salesman field
 * can be asserted afterwards. namesOf opens a separate list filtered by salesmanId, which lets the
 * end of the test check who owns whom.
 */
package com.dalrolix.yaqishi.customer

import android.app.Activity
import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Customer
import com.dalrolix.yaqishi.ui.customer.AdjustCustomerActivity
import com.dalrolix.yaqishi.ui.customer.BindCustomerActivity
import com.dalrolix.yaqishi.ui.customer.CustomerListActivity
import com.dalrolix.yaqishi.ui.customer.SelectSalesmanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** 绑定客户 and 调配客户 (main account), each with a salesman from the picker. Drawn as a device does, so the captcha popup asks for its picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindAndAdjustTest : CustomerScreens() {

    /** Picks [name] in the salesman picker that [caller] opened with [tap]. */
    private fun pickSalesman(caller: Activity, tap: View, name: String) {
        tap.performClick()
        // The picker is followed from the caller, and giveBack returns its result to that caller;
        // without that step the caller's salesman field would not update.
        val picker = follow(caller, SelectSalesmanActivity::class.java)
        waitFor("salesmen") { models(picker.binding.rvSalesman).isNotEmpty() }
        // Rows are found by the salesman's name and clicked on their root view to select them.
        row(picker.binding.rvSalesman, name).findViewById<View>(R.id.cl_root).performClick()
        picker.binding.tvYes.performClick()
        giveBack(caller, picker)
    }

    private fun CustomerListActivity.names() = models(binding.rvCustomer).map { (it as Customer).nick_name }

    private fun namesOf(salesmanId: String): List<String> {
        // Routes a fresh list with salesmanId set, so it shows only that salesman's customers.
        val list = route(CustomerListActivity::class.java, "yaqishi/customer_list") { withString("salesmanId", salesmanId) }
        waitFor("customers of $salesmanId") { models(list.binding.rvCustomer).isNotEmpty() }
        return list.names()
    }

    @Test
    fun bindAnExistingCustomerThenReassignOneToAPickedSalesman() {
        loginAs("13800000001")
        val list = route(CustomerListActivity::class.java, "yaqishi/customer_list")
        waitFor("list") { models(list.binding.rvCustomer).isNotEmpty() }

        list.binding.llBindCustomer.performClick()
        val bind = follow(list, BindCustomerActivity::class.java)
        pickSalesman(bind, bind.binding.clSalesman, "李明")
        assertEquals("李明", bind.binding.tvSalesman.text.toString())
        bind.binding.etPhone.setText("13900000014")
        // smsCode returns the code for this number, and it goes straight into the form.
        bind.binding.etVerifyCode.setText(smsCode(bind.binding.tvGetVerifyCode, "13900000014"))
        bind.binding.etNickname.setText("邓医生-新绑")
        later()
        bind.binding.tvSave.performClick()
        waitForToast("绑定客户成功")
        assertTrue(bind.isFinishing)
        waitFor("bound one in the list") { list.names().contains("邓医生-新绑") }

        later()
        list.binding.llAdjustCustomer.performClick()
        val adjust = follow(list, AdjustCustomerActivity::class.java)
        waitFor("customers without salesman") { models(adjust.binding.rvCustomer).isNotEmpty() }
        val free = models(adjust.binding.rvCustomer).map { (it as Customer).nick_name }
        // The adjust screen lists only customers without a salesman: the newly bound customer now
        // has one, so it must not be listed.
        assertTrue(free.contains("韩院长") && !free.contains("邓医生-新绑") && !free.contains("邓医生"))
        adjust.binding.tvSave.performClick()
        // Saving before a salesman is picked is refused with a toast.
        waitForToast("请选择业务员")
        pickSalesman(adjust, adjust.binding.clSalesman, "王芳")
        assertEquals("王芳", adjust.binding.tvSalesman.text.toString())
        // The customer row is selected after the salesman has been picked.
        row(adjust.binding.rvCustomer, "韩院长").findViewById<View>(R.id.cl_root).performClick()
        later()
        adjust.binding.tvSave.performClick()
        waitForToast("调配成功")
        waitFor("reassigned one in the list") { list.names().contains("韩院长") }

        // Ownership is checked through per-salesman lists: 10003 must now hold the reassigned
        // customer and 10002 the newly bound one.
        assertTrue(namesOf("10003").contains("韩院长"))
        assertTrue(namesOf("10002").contains("邓医生-新绑"))
    }
}
