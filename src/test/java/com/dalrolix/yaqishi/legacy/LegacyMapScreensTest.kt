package com.dalrolix.yaqishi.legacy

import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.MyApp
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.activity.MapActivity
import com.dalrolix.yaqishi.activity.MapActivity_New
import com.dalrolix.yaqishi.pojo.login.LoginBean
import com.dalrolix.yaqishi.pojo.login.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The old map screens start on their layouts and list the salesman's cities from the stub backend. */
class LegacyMapScreensTest : AppTest() {

    @Test
    fun mapScreensOpenAndListTheCities() {
        val id = server.userIdOf("13800000001")
        MyApp.custInfoBean = LoginBean.LoginRP.CustInfoBean().apply { this.id = id; isDefault = "1" }
        MyApp.token = server.issueToken(id)
        MyApp.userInfo = UserInfo()
        MyApp.defaultCity = LoginBean.LoginRP.DefultCity().apply { name = "北京市"; latitude = "39.9042"; longitude = "116.4074" }

        val tabs = open(MapActivity_New::class.java)
        val cities = tabs.findViewById<RecyclerView>(R.id.city_list_rv)
        waitFor("cities") { later(100); (cities.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, (tabs.findViewById<com.flyco.tablayout.CommonTabLayout>(R.id.tab_layout)).childCount)

        val map = open(MapActivity::class.java)
        val mapCities = map.findViewById<RecyclerView>(R.id.city_list_rv)
        waitFor("map cities") { later(100); (mapCities.adapter?.itemCount ?: 0) > 0 }
    }
}
