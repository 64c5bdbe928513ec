/*
 * Opens a clinic's card, follows its subscribed-products link and checks the paged view history:
 * the first page holds 10 of the clinic's 12 views and load-more adds the last 2. Tapping a
 * viewer's account then opens a chat with that viewer.
 */
package com.dalrolix.yaqishi.map

import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.map.SubscribeProductViewHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Who viewed the subscribed products of a clinic, paged, from its card. */
class ProductViewHistoryTest : MapScreenTest() {

    @Test
    fun historyOfAClinicPagesAndLinksToTheViewer() {
        val main = openMap()
        main.tapClinic(LatLng(39.915001, 116.411002)) // 王府井口腔: 12 views
        popupView(R.id.tv_sub_product).tap()
        val history = follow(main, SubscribeProductViewHistoryActivity::class.java)
        val list = history.binding.rvProduct
        waitFor("first page") { list.adapter?.itemCount == 10 }
        val newest = list.row("光固化树脂充填材料 A2")
        assertEquals("会员号:13900000004", newest.findViewById<TextView>(R.id.tv_custom_account).text.toString())
        history.binding.refreshLayout.autoLoadMore()
        // Each poll moves time on with later(50) until the second page raises the count from 10 to
        // 12.
        waitFor("second page") { later(50); list.adapter?.itemCount == 12 }
        newest.findViewById<TextView>(R.id.tv_custom_account).tap()
        // targetId is the viewer's id, so the chat opens with the account that viewed the product.
        assertEquals("20004", started(history, "com.dalrolix.yaqishi.ui.message.ChatActivity").getStringExtra("targetId"))
    }
}
