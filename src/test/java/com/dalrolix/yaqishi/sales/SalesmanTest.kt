/*
 * Walks the main account 13800000001 through its salesman list in one long scenario, where each
 * step depends on the server state the previous step left behind. The count label tracks progress:
 * 2 at start, 3 after the add, 1 under the 赵 + 无效 filter, 0 after deleting 赵强, and 3 again after
 * the reset, since the unfiltered list shows only valid salesmen. Edits on the detail screen are
 * checked there first, then on the list, which must follow the rename.
 */
package com.dalrolix.yaqishi.sales

import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.salesman.AddSalesmanActivity
import com.dalrolix.yaqishi.ui.salesman.SalesmanInfoActivity
import com.dalrolix.yaqishi.ui.salesman.SalesmanListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A main account manages its salesmen: list and filter, add, detail, rename, rate, delete, their customers. */
class SalesmanTest : SalesTest() {

    /**
     * Each row contributes its first text that begins with 姓名：, with the prefix kept; first()
     * throws if a row has no such text, which fails the test.
     */
    private fun SalesmanListActivity.names() = rows(binding.rvSalesman).map { texts(it).first { t -> t.startsWith("姓名：") } }

    @Test
    fun mainAccountManagesItsSalesmen() {
        loginAs("13800000001")
        val list = open(SalesmanListActivity::class.java)
        waitFor("salesmen") { list.binding.tvSalesmanCount.text == "总业务员数量：2" }
        assertEquals(listOf("姓名：王芳", "姓名：李明"), list.names())

        // add: a short password is refused, then the salesman is saved and the list reloads
        list.binding.tvYes.performClick()
        val add = follow(list, AddSalesmanActivity::class.java)
        add.binding.etName.setText("赵六")
        add.binding.etPhone.setText("13800000009")
        // Five characters, one short of the six the toast asks for.
        add.binding.etPassword.setText("12345")
        add.binding.tvSave.performClick()
        waitForToast("密码不能小于6位")
        add.binding.etPassword.setText("123456")
        later()
        add.binding.tvSave.performClick()
        waitForToast("保存成功")
        assertTrue(add.isFinishing)
        waitFor("new salesman listed") { list.binding.tvSalesmanCount.text == "总业务员数量：3" }
        assertEquals("姓名：赵六", list.names().first())

        // filter by keyword and status: the invalid 赵强, not the new 赵六
        list.binding.tvFilter.performClick()
        (popupView(R.id.et_key) as android.widget.EditText).setText("赵")
        popupView(R.id.cl_status).performClick()
        choose("无效")
        popupView(R.id.tv_yes).performClick()
        waitFor("filtered") { list.binding.tvSalesmanCount.text == "总业务员数量：1" }
        assertEquals(listOf("姓名：赵强"), list.names())

        // delete him
        row(list.binding.rvSalesman, "姓名：赵强").findViewById<android.view.View>(R.id.tv_delete).performClick()
        popupView(R.id.tv_yes).performClick()
        waitForToast("删除成功")
        assertEquals("总业务员数量：0", list.binding.tvSalesmanCount.text)
        // The deletion must reach the server: 赵强's mobile, 13800000004, no longer maps to a user
        // id.
        assertNull(server.userIdOf("13800000004"))

        // back to all valid ones; the new salesman's detail
        later()
        list.binding.tvFilter.performClick()
        popupView(R.id.tv_reset).performClick()
        popupView(R.id.tv_yes).performClick()
        waitFor("reset") { list.binding.tvSalesmanCount.text == "总业务员数量：3" }
        row(list.binding.rvSalesman, "姓名：赵六").findViewById<android.view.View>(R.id.cl_root).performClick()
        val info = follow(list, SalesmanInfoActivity::class.java)
        waitFor("detail") { info.binding.tvMobile.text == "13800000009" }
        // A newly added salesman starts with a share proportion of 0.
        assertEquals("0", info.binding.tvShareProportion.text)

        // rename and rate, both saved and shown again
        info.binding.clName.performClick()
        enterInPopup("赵小六")
        waitFor("renamed") { info.binding.tvName.text == "赵小六" }
        info.binding.clShareProportion.performClick()
        pick(25)
        waitFor("rate") { info.binding.tvShareProportion.text == "25" }
        // 赵小六 must still be the first row, the place the new salesman took after the add.
        waitFor("list follows the rename") { list.names().first() == "姓名：赵小六" }

        // a salesman's customers
        row(list.binding.rvSalesman, "姓名：李明").findViewById<android.view.View>(R.id.tv_view_customer).performClick()
        // The customer list is checked only through the started intent: its target class name,
        // 李明's server user id as salesmanId, and his name.
        val customers = nextStarted(list)
        assertEquals("com.dalrolix.yaqishi.ui.customer.CustomerListActivity", customers.component?.className)
        assertEquals(server.userIdOf("13800000002"), customers.getStringExtra("salesmanId"))
        assertEquals("李明", customers.getStringExtra("salesmanName"))
    }
}
