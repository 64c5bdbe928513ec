package com.dalrolix.yaqishi.task

import com.dalrolix.yaqishi.ScreenTest
import org.junit.After

/** Helpers of the visit log, task and questionnaire tests: where the device stands, the server's task records. */
abstract class TaskScreens : ScreenTest() {

    @After
    fun standNowhere() {
        System.clearProperty("yaqishi.location")
    }

    /** The device stands at clinic [dentalId] (the location stand-in reports the yaqishi.location setting). */
    fun standAt(dentalId: String) {
        val d = synchronized(server.store()) { server.store().find("dentals", "id", dentalId) }
        System.setProperty("yaqishi.location", "${d["lat"].asDouble},${d["longitude"].asDouble}")
    }

    /** The task-clinic status (2840-2844) the server holds for task [taskId] and clinic [dentalId]. */
    fun taskClinicStatus(taskId: String, dentalId: String): Int = synchronized(server.store()) {
        server.store().find("tasks", "yqs_task_id", taskId).getAsJsonArray("dentals").map { it.asJsonObject }
            .first { it["dental_id"].asString == dentalId }["task_completion_status"].asInt
    }
}
