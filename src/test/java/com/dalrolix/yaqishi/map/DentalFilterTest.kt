package com.dalrolix.yaqishi.map

import com.dalrolix.yaqishi.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filter sheet of the map: each choice reloads the clinics, filtered by the server. */
class DentalFilterTest : MapScreenTest() {

    @Test
    fun eachFilterReloadsTheClinicsTheServerPicks() {
        val main = openMap()
        main.locateAt(39.9088, 116.4601) // beside 康美口腔诊所 (401)
        fun filter(vararg options: Int, expect: List<String>, found: Int) {
            main.binding.ivFilter.tap()
            options.forEach { popupView(it).tap() }
            popupView(R.id.tv_yes).tap()
            waitFor("clinics $expect") { main.dentalList.map { it.id } == expect }
            assertEquals("找到${found}个诊所", latestToast())
        }
        filter(R.id.tv_bind_1, expect = listOf("405"), found = 1) // bound by me
        filter(R.id.tv_bind_0, R.id.tv_distance_1, expect = listOf("401"), found = 1) // within 500 m
        filter(R.id.tv_distance_0, R.id.tv_order_3, expect = listOf("403"), found = 1) // colour 2323
        filter(R.id.tv_order_0, R.id.tv_subscribe_1, expect = listOf("401", "402", "404", "405"), found = 4) // subscribed
        main.binding.ivFilter.tap()
        popupView(R.id.tv_subscribe_0).tap()
        popupView(R.id.tv_task_1).tap() // has a task: the picker offers the tasks, newest first
        popupView(R.id.btnConfirm).tap() // 口腔设备普查 (502)
        popupView(R.id.tv_yes).tap()
        waitFor("task clinics") { main.dentalList.map { it.id } == listOf("401") }
    }
}
