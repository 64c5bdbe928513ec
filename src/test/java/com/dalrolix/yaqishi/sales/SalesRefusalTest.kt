/*
 * Drives three screens as the main account 13800000001 and checks that each refusal appears as a
 * toast while the screen stays open. The three refusals are adding a salesman under a mobile that
 * already belongs to 李明, querying earnings with a start date after the end date, and writing off
 * 0. The last check reads the grades list's total afterward, so the refused write-off must leave
 * it at ￥85.50, the same total WriteOffTest starts from.
 */
package com.dalrolix.yaqishi.sales

import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.earnings.company.CompanyEarningsActivity
import com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesListActivity
import com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationActivity
import com.dalrolix.yaqishi.ui.salesman.AddSalesmanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Calendar

/** What the backend refuses and the screens show: a taken mobile, a reversed date range, a write-off of nothing. */
class SalesRefusalTest : SalesTest() {

    @Test
    fun refusalsShownByTheScreens() {
        loginAs("13800000001")
        val add = route(AddSalesmanActivity::class.java, "yaqishi/add_salesman")
        add.binding.etName.setText("重名")
        // 13800000002 is the mobile SalesmanTest maps to 李明, so it counts as taken.
        add.binding.etPhone.setText("13800000002")
        add.binding.etPassword.setText("123456")
        add.binding.tvSave.performClick()
        waitForToast("该手机号已注册")
        assertFalse(add.isFinishing)

        val earnings = open(CompanyEarningsActivity::class.java)
        waitFor("balance") { earnings.binding.tvCompanyBalance.text.isNotEmpty() }
        earnings.binding.flStartDate.performClick()
        // The start is today and the end is yesterday, so the range is reversed by one day and the
        // query must be refused.
        pickDate(Calendar.getInstance())
        earnings.binding.flEndDate.performClick()
        pickDate(daysAgo(1))
        earnings.binding.tvQuery.performClick()
        waitForToast("开始日期不能晚于结束日期")

        earnings.binding.llSalesmanGrades.performClick()
        val list = follow(earnings, SalesmanGradesListActivity::class.java)
        waitFor("salesmen") { models(list.binding.rvSalesmanGrades).isNotEmpty() }
        row(list.binding.rvSalesmanGrades, "李明").findViewById<android.view.View>(R.id.tv_verification).performClick()
        val writeOff = follow(list, SalesmanGradesVerificationActivity::class.java)
        writeOff.binding.etMoney.setText("0")
        writeOff.binding.tvYes.performClick()
        waitForToast("请输入正确的核销金额")
        assertFalse(writeOff.isFinishing)
        assertEquals("￥85.50", list.binding.tvWaitCalcOrderMoney.text)
    }
}
