/*
 * Checks, as the main account, that a write-off lowers what a salesman is owed and is added to his
 * records. The grades list starts at a total of ￥85.50, the sum of 李明's 45.5, 王芳's 40 and 赵强's 0.
 * Writing off 20 from 李明 brings his amount to 25.5 and the total to ￥65.50. records opens the
 * record screen from the list and reads it each time it is called, so it can run both before and
 * after the write-off.
 */
package com.dalrolix.yaqishi.sales

import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.CompanyEarningSalesman
import com.dalrolix.yaqishi.http.res.SalesmanEarning
import com.dalrolix.yaqishi.http.res.SalesmanGradesVerificationRecord
import com.dalrolix.yaqishi.http.res.SalesmanGradesVerificationRecordGroup
import com.dalrolix.yaqishi.ui.earnings.company.CompanyEarningsActivity
import com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity
import com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesListActivity
import com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationActivity
import com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** Salesmen awaiting write-off, their write-off records, and a write-off. */
class WriteOffTest : SalesTest() {

    /**
     * The map is keyed by real_name, so if two salesmen shared a name, only the later one's amount
     * would be kept.
     */
    private fun SalesmanGradesListActivity.owed() =
        models(binding.rvSalesmanGrades).map { it as CompanyEarningSalesman }.associate { it.real_name to it.cancelMoney }

    private fun records(list: SalesmanGradesListActivity): List<Any?> {
        row(list.binding.rvSalesmanGrades, "李明").findViewById<android.view.View>(R.id.tv_verification_record).performClick()
        val screen = follow(list, SalesmanGradesVerificationRecordActivity::class.java)
        waitFor("records") { models(screen.binding.rvRecord).isNotEmpty() }
        // Group headers become "date money" and the rows under them become their bdeleteMoney, in
        // screen order; any other model type fails the cast.
        return models(screen.binding.rvRecord).map {
            when (it) {
                is SalesmanGradesVerificationRecordGroup -> it.date + " " + it.money
                else -> (it as SalesmanGradesVerificationRecord).bdeleteMoney
            }
        }
    }

    @Test
    fun writeOffLowersWhatIsOwedAndIsRecorded() {
        loginAs("13800000001")
        val earnings = open(CompanyEarningsActivity::class.java)
        earnings.binding.llSalesmanGrades.performClick()
        val list = follow(earnings, SalesmanGradesListActivity::class.java)
        waitFor("owed") { list.binding.tvWaitCalcOrderMoney.text == "￥85.50" }
        assertEquals(mapOf("李明" to 45.5f, "王芳" to 40f, "赵强" to 0f), list.owed())
        // Before the write-off, 李明 has one record of 50.00, dated three days ago, shown as a group
        // header followed by its row.
        assertEquals(listOf("${ymd(daysAgo(3))} 50.00", "50.00"), records(list))

        row(list.binding.rvSalesmanGrades, "李明").findViewById<android.view.View>(R.id.tv_verification).performClick()
        val writeOff = follow(list, SalesmanGradesVerificationActivity::class.java)
        // The header shows 45.5, while the refusal toast below shows two decimals, 45.50.
        assertEquals("待核销订单金额￥45.5", writeOff.binding.tvWaitCalcMoney.text)
        writeOff.binding.etMoney.setText("50")
        writeOff.binding.tvYes.performClick()
        waitForToast("核销金额不能大于待核销金额￥45.50")
        later()
        writeOff.binding.etMoney.setText("20")
        writeOff.binding.tvYes.performClick()
        waitForToast("核销成功")
        assertTrue(writeOff.isFinishing)

        waitFor("owed after") { list.binding.tvWaitCalcOrderMoney.text == "￥65.50" }
        assertEquals(25.5f, list.owed()["李明"])
        later()
        // Newest first: today's 20.00 group comes before the one from three days ago.
        assertEquals(listOf("${ymd(Calendar.getInstance())} 20.00", "20.00", "${ymd(daysAgo(3))} 50.00", "50.00"), records(list))

        // his earnings now show the write-off first
        row(list.binding.rvSalesmanGrades, "李明").performClick()
        val his = follow(list, SalesmanGradesDetailActivity::class.java)
        assertEquals("李明的业绩", his.binding.titleBar.title)
        waitFor("his earnings") { models(his.binding.rvEarning).isNotEmpty() }
        val first = models(his.binding.rvEarning)[1] as SalesmanEarning
        assertEquals(1475 to "20.00", first.buss_type to first.bill_money)
        // drop(1) skips the first SalesmanEarning model; the remaining ones must come in exactly
        // this id order.
        assertEquals(listOf("es5", "es4", "es2", "es3", "es1"), models(his.binding.rvEarning).filterIsInstance<SalesmanEarning>().drop(1).map { it.id })
    }
}
