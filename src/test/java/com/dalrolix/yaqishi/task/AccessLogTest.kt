/*
 * Opens the visit logs of clinic 401 as salesman 13800000002, queries from forty days ago, and
 * checks the three logs in screen order along with the texts of the first two rows. It then adds a
 * log through the create screen. The first save is refused for a missing customer name. After the
 * second save, the list screen must reload with the new log on top, four logs in all, while the
 * create screen finishes.
 */
package com.dalrolix.yaqishi.task

import com.dalrolix.yaqishi.http.res.DentalAccessLog
import com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity
import com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity
import com.drake.brv.utils.models
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A clinic's visit logs between two dates, and a new one (clinic card → 拜访日志). */
class AccessLogTest : TaskScreens() {

    /**
     * A list with no models yet reads as empty rather than null, so the waits keep polling instead
     * of failing.
     */
    private fun DentalAccessLogActivity.names() = binding.rvLog.models.orEmpty().map { (it as DentalAccessLog).visit_theme }

    @Test
    fun logsBetweenTwoDatesAndANewOneRefreshingTheList() {
        loginAs("13800000002")
        val logs = route(DentalAccessLogActivity::class.java, "yaqishi/access_log") {
            withString("dentalId", "401").withString("dentalName", "康美口腔诊所")
        }
        assertEquals("康美口腔诊所", logs.binding.tvDentalName.text.toString())
        logs.binding.flStartDate.performClick()
        pickDate(daysAgo(40))
        assertEquals(ymd(daysAgo(40)), logs.binding.tvStartDate.text.toString())
        later()
        logs.binding.tvQuery.performClick()
        waitFor("logs of the last 40 days") { logs.names() == listOf("新品树脂介绍", "回访上次订单", "首次拜访") }
        val first = texts(rows(logs.binding.rvLog)[0])
        assertTrue(first.containsAll(listOf(ymd(daysAgo(1)), "李明", "刘院长", "同意先试用两盒", "下月有种植耗材采购计划")))
        assertTrue(texts(rows(logs.binding.rvLog)[1]).containsAll(listOf("张经理", "无")))

        logs.binding.tvAddAccessLog.performClick()
        val create = follow(logs, CreateAccessLogActivity::class.java)
        assertEquals(ymd(daysAgo(0)), create.binding.tvAccessDate.text.toString())
        create.binding.clDate.performClick()
        pickDate(daysAgo(3))
        later()
        create.binding.clDate.performClick()
        pickDate(daysAgo(0))
        // Going from three days ago back to today must update the field, so the earlier pick must
        // not block a later day.
        assertEquals("a later day can be picked again", ymd(daysAgo(0)), create.binding.tvAccessDate.text.toString())
        create.binding.etSubject.setText("设备需求调研")
        create.binding.tvSave.performClick()
        waitForToast("请填写客户名称")
        create.binding.etCustomerName.setText("刘院长")
        create.binding.etResult.setText("确认采购一台扫描仪")
        later()
        create.binding.tvSave.performClick()
        waitForToast("添加成功")
        waitFor("the list to reload") { logs.names().firstOrNull() == "设备需求调研" }
        // The three logs from the query plus the new one.
        assertEquals(4, logs.names().size)
        later(600)
        assertTrue(create.isFinishing)
    }
}
