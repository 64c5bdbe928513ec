package com.dalrolix.yaqishi.legacy

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.MyApp
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.activity.AddYiJiaActivity
import com.dalrolix.yaqishi.activity.DDHexiaoinfoActivity
import com.dalrolix.yaqishi.activity.DDInfoAcitivity
import com.dalrolix.yaqishi.activity.DDListActivity
import com.dalrolix.yaqishi.activity.GanJiRiActivity
import com.dalrolix.yaqishi.activity.ProductListActivity
import com.dalrolix.yaqishi.activity.WeiXiuListActivity
import com.dalrolix.yaqishi.activity.WuLiuInfoActivity
import com.dalrolix.yaqishi.activity.YWYSelectList
import com.dalrolix.yaqishi.activity.YiJiaActivity
import com.dalrolix.yaqishi.callback.ObservableCallback
import com.dalrolix.yaqishi.httpapi.ApiClient
import com.dalrolix.yaqishi.httpapi.ObservableCom
import com.dalrolix.yaqishi.pojo.BaseRP
import com.dalrolix.yaqishi.pojo.DDInfoBean
import com.dalrolix.yaqishi.pojo.KHListBeanRp
import com.dalrolix.yaqishi.pojo.login.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The old order, negotiated-price and repair screens start on their layouts against the stub backend. */
class LegacyOrderScreensTest : AppTest() {

    private fun session(mobile: String) {
        val id = server.userIdOf(mobile)
        MyApp.custInfoBean = LoginBean.LoginRP.CustInfoBean().apply { this.id = id; isDefault = "1" }
        MyApp.token = server.issueToken(id)
    }

    @Test
    fun screensOpenAndTheSalesmanPickerLists() {
        session("13800000001")
        val picker = open(YWYSelectList::class.java)
        val rv = picker.findViewById<RecyclerView>(R.id.rv_select)
        waitFor("salesmen") { later(100); (rv.adapter?.itemCount ?: 0) > 0 }

        val orders = open(DDListActivity::class.java, Intent().putExtra("timeType", "BY"))
        assertEquals("本月订单", orders.findViewById<TextView>(R.id.title).text.toString())

        var detail: BaseRP<List<DDInfoBean.DDInfoContent>, DDInfoBean.DDInfoAtter>? = null
        ApiClient.getOrderInfo(ObservableCom(object : ObservableCallback<List<DDInfoBean.DDInfoContent>, DDInfoBean.DDInfoAtter> {
            override fun onSucess(rp: BaseRP<List<DDInfoBean.DDInfoContent>, DDInfoBean.DDInfoAtter>) { detail = rp }
            override fun onError(e: Throwable) { throw AssertionError(e) }
            override fun onDone() {}
            override fun tokenDeadline() { throw AssertionError("token") }
        }, null), "o7001")
        waitFor("order detail") { later(100); detail != null }
        val info = open(DDInfoAcitivity::class.java, Intent().putExtra("attrs", detail!!.attrs)
            .putParcelableArrayListExtra("content", ArrayList(detail!!.content)))
        assertEquals("YQ202400007001", info.findViewById<TextView>(R.id.ddCode).text.toString())
        assertEquals("已完成", info.findViewById<TextView>(R.id.ddStatus).text.toString())

        val yiJia = open(YiJiaActivity::class.java, Intent().putExtra("data", KHListBeanRp(android.os.Parcel.obtain()).apply { cust_id = "20001" }))
        assertTrue(yiJia.findViewById<RecyclerView>(R.id.my_recycler_view).adapter != null)

        for (cls in listOf(AddYiJiaActivity::class.java, ProductListActivity::class.java, WeiXiuListActivity::class.java,
                WuLiuInfoActivity::class.java, GanJiRiActivity::class.java, DDHexiaoinfoActivity::class.java)) {
            open(cls)
        }
    }
}
