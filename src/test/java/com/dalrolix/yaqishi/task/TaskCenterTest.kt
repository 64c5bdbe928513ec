/*
 * Drives the task center as salesman 13800000002, from the task list to one task's clinics. It
 * seeds 11 extra running tasks so the running tab holds 13: 10 on the first page and 3 more after
 * loading the next page. It then switches between the ended and running tabs. In the detail of
 * 春季新品推广, it filters clinics by city and opens a clinic's record and its order. Finally, it
 * accepts the task at 康美口腔诊所 while standing at clinic 401 and expects status 2840 for task 501
 * there.
 */
package com.dalrolix.yaqishi.task

import android.Manifest
import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Task
import com.dalrolix.yaqishi.http.res.TaskDental
import com.dalrolix.yaqishi.ui.customer.OrderDetailActivity
import com.dalrolix.yaqishi.ui.taskcenter.TaskCenterActivity
import com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity
import com.drake.brv.utils.models
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The task center (me drawer → 任务中心): tasks by status, a task's clinics, accepting, a clinic's record. */
class TaskCenterTest : TaskScreens() {

    /** More running tasks of the company (started earlier than the seeded ones), so the list has a second page. */
    private fun addRunningTasks(n: Int) = synchronized(server.store()) {
        // The number of milliseconds in a day.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        repeat(n) { i ->
            server.store().table("tasks").add(JsonObject().apply {
                addProperty("yqs_task_id", "x$i")
                addProperty("cust_id", "10001")
                addProperty("task_name", "巡店任务${i + 1}")
                // Task i starts 20 + i days ago, for example 20 days for x0 and 30 for x10. That
                // is earlier than the seeded running tasks, which therefore stay at the top of the
                // list.
                addProperty("task_start_time", now - (20 + i) * day)
                addProperty("task_end_time", now + 10 * day)
                addProperty("regard_money", "10")
                // An empty dentals array, so the added tasks have no clinics.
                add("dentals", JsonArray())
            })
        }
    }

    private fun TaskCenterActivity.names() = binding.rvTask.models.orEmpty().map { (it as Task).task_name }

    /** Opens the city popup once the task's cities have arrived (they load beside the clinics) and picks [city]. */
    private fun TaskDetailActivity.pickCity(city: String) {
        // The private cityList is read by reflection only once, so the wait sees the cities only
        // if they are added to this same list object.
        val cities = TaskDetailActivity::class.java.getDeclaredField("cityList").apply { isAccessible = true }.get(this) as List<*>
        waitFor("the task's cities") { cities.contains(city) }
        // The city filter sits in the first row of the clinic list.
        rows(binding.rvDental)[0].findViewById<View>(R.id.ll_city).performClick()
        choose(city)
    }

    private fun TaskDetailActivity.clinics() = binding.rvDental.models.orEmpty().filterIsInstance<TaskDental>().map { it.dental_name }

    @Test
    fun tasksByStatusThenATasksClinicsByCityAcceptedAndRecorded() {
        loginAs("13800000002")
        addRunningTasks(11)
        val center = route(TaskCenterActivity::class.java, "yaqishi/task_center")
        // The 13 running tasks are the 11 added ones plus the 2 seeded ones checked below.
        waitFor("the first page") { center.names().size == 10 && center.binding.tvTaskRunning.text.toString() == "进行中(13)" }
        assertEquals("已结束(1)", center.binding.tvTaskFinished.text.toString())
        center.binding.refreshLayout.autoLoadMore()
        waitFor("the second page") { center.names().size == 13 }
        center.binding.tvTaskFinished.performClick()
        waitFor("the ended tasks") { center.names() == listOf("年终冲刺") }
        later()
        center.binding.tvTaskRunning.performClick()
        // The two seeded running tasks come first, ahead of the added ones, which started earlier.
        waitFor("the running tasks") { center.names().take(2) == listOf("口腔设备普查", "春季新品推广") }

        row(center.binding.rvTask, "春季新品推广").performClick()
        val detail = follow(center, TaskDetailActivity::class.java)
        waitFor("the task's clinics") { detail.clinics() == listOf("康美口腔诊所", "王府井口腔", "张江齿科") }
        // The first row carries the task's header: its name, the current 全部城市 filter, and the
        // reward.
        assertTrue(texts(rows(detail.binding.rvDental)[0]).containsAll(listOf("春季新品推广", "全部城市", "+50元奖励")))
        detail.pickCity("上海市")
        waitFor("the clinics in 上海市") { detail.clinics() == listOf("张江齿科") }
        assertTrue(texts(row(detail.binding.rvDental, "张江齿科")).contains("已下单"))

        row(detail.binding.rvDental, "张江齿科").performClick()
        waitFor("the clinic's task record") { popupTexts().containsAll(listOf("YQ202400050005", "已下单", "未下单")) }
        choose("YQ202400050005")
        val order = follow(detail, OrderDetailActivity::class.java)
        waitFor("the record's order") { order.binding.tvOrderCode.text.contains("YQ202400050005") }
        latestDialog()!!.dismiss()
        later()
        shadowOf(detail.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        standAt("401")
        detail.pickCity("北京市")
        waitFor("the clinics in 北京市") { detail.clinics() == listOf("康美口腔诊所", "王府井口腔") }
        row(detail.binding.rvDental, "康美口腔诊所").findViewById<View>(R.id.tv_accept_task).performClick()
        choose("接受")
        waitForToast("领取成功")
        // the list reloads after the acceptance: the row is back once the answer is bound
        waitFor("the accepted clinic") { runCatching { texts(row(detail.binding.rvDental, "康美口腔诊所")).contains("未下单") }.getOrDefault(false) }
        assertEquals(2840, taskClinicStatus("501", "401"))
    }
}
