/*
 * Fetches one page of customers through the old ApiClient, using a callback that fails on error or
 * token expiry. It binds the page with KhListAdapter2 into a RecyclerView inside a bare activity
 * and lays it out by hand. Each row's name, mobile and order count are then checked against the
 * reply and the stub server's store.
 */
package com.dalrolix.yaqishi.legacy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.MyApp
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.adapter.KhListAdapter2
import com.dalrolix.yaqishi.callback.ObservableCallback
import com.dalrolix.yaqishi.httpapi.ApiClient
import com.dalrolix.yaqishi.httpapi.ObservableCom
import com.dalrolix.yaqishi.pojo.BaseRP
import com.dalrolix.yaqishi.pojo.KHListBeanRp
import com.dalrolix.yaqishi.pojo.login.LoginBean
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The old customer list: a page of cust/list_pager through ApiClient, bound by KhListAdapter2 into a RecyclerView. */
class LegacyCustomerListTest : AppTest() {

    @Test
    fun customerPageBoundIntoRows() {
        // The request reads the static MyApp user and token, so both are set before the call.
        val userId = server.userIdOf("13800000001")
        MyApp.custInfoBean = LoginBean.LoginRP.CustInfoBean().apply { id = userId }
        MyApp.token = server.issueToken(userId)
        var reply: BaseRP<List<KHListBeanRp>, Any?>? = null
        // onError and tokenDeadline throw, so reply is set only by a successful answer.
        ApiClient.getCustomerList(ObservableCom(object : ObservableCallback<List<KHListBeanRp>, Any?> {
            override fun onSucess(rp: BaseRP<List<KHListBeanRp>, Any?>) { reply = rp }
            override fun onError(e: Throwable) { throw AssertionError(e) }
            override fun onDone() {}
            override fun tokenDeadline() { throw AssertionError("token expired") }
        }, null), null, null, null, null, null, "1")
        waitFor("customer page") { reply != null }
        val rows = reply!!.content
        assertTrue(rows.isNotEmpty())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = KhListAdapter2(R.layout.rv_kh_list_item, ArrayList(rows), activity)
        // 20000 px of height lets every row of the page fit; a RecyclerView creates children only
        // for rows in view, so childCount matches the page size only if all rows fit.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000))
        // Measuring and laying out directly creates the children now rather than on a later frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        assertEquals(rows.size, list.childCount)

        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val name = row.findViewById<TextView>(R.id.khlist_item_name).text.toString()
            val mobile = row.findViewById<TextView>(R.id.khlist_item_mobile).text.toString()
            // The stored customer of that mobile: its remark, else its nickname, is the name shown.
            val stored = synchronized(server.store()) { server.store().find("customers", "mobile", mobile) }
            assertNotNull("row $i: no stored customer with mobile $mobile", stored)
            // A missing or JSON-null mark falls back to nickname: a customer with no remark is
            // shown by nickname.
            val shown = (stored!!["mark"]?.takeUnless { it.isJsonNull } ?: stored["nickname"]).asString
            assertEquals(shown, name)
            assertEquals(rows[i].mobile, mobile)
            // The order count is shown as the reply's order_number text, unchanged.
            assertEquals(rows[i].order_number, row.findViewById<TextView>(R.id.khlist_item_orders).text.toString())
        }
    }
}
