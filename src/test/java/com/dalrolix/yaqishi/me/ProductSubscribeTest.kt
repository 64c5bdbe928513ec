/*
 * Opens the subscription grid from settings as the first account, with one product already
 * subscribed. Subscribing a second product raises the count from 1 to 2 and turns its button to
 * cancel. Cancelling the first brings the count back to 1 and turns its button back to subscribe.
 * Cells are looked up again at each use.
 */
package com.dalrolix.yaqishi.me

import android.view.View
import android.widget.TextView
import com.dalrolix.yaqishi.ScreenTest
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.common.SettingActivity
import com.dalrolix.yaqishi.ui.me.ProductSubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Product subscription (Settings → 商品订阅): a grid of products to subscribe to and cancel. */
class ProductSubscribeTest : ScreenTest() {

    /** The grid cell of the product named [name]. */
    private fun ProductSubscribeActivity.cell(name: String): View {
        // Searches only the rows currently attached to the grid and retries until one shows this
        // name, so the product must be laid out on screen to be found.
        var cell: View? = null
        waitFor("cell '$name'") {
            val rv = binding.rvProduct
            cell = (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_product_name).text.toString() == name }
            cell != null
        }
        return cell!!
    }

    /**
     * Finds the cell again at each call, so each check reads the button of the cell as it is now.
     */
    private fun ProductSubscribeActivity.button(name: String) = cell(name).findViewById<TextView>(R.id.tv_subscribe)

    @Test
    fun subscribingAndCancellingAProductMovesTheCount() {
        loginAs("13800000001")
        val setting = route(SettingActivity::class.java, "yaqishi/setting")
        setting.binding.clProductSubscribe.performClick()
        val grid = follow(setting, ProductSubscribeActivity::class.java)
        waitFor("count") { grid.binding.tvSubscribeCount.text.toString() == "订阅数量：1" }
        // The subscribed product offers cancel and the other offers subscribe, matching the count
        // of 1.
        assertEquals("取消订阅", grid.button("一次性口腔器械盒").text.toString())
        assertEquals("订阅", grid.button("根管锉 25mm").text.toString())

        grid.button("根管锉 25mm").performClick()
        waitForToast("已订阅")
        waitFor("count after subscribing") { grid.binding.tvSubscribeCount.text.toString() == "订阅数量：2" }
        waitFor("cancel offered") { grid.button("根管锉 25mm").text.toString() == "取消订阅" }

        // Spaces this tap from the last one.
        later()
        grid.button("一次性口腔器械盒").performClick()
        waitForToast("已取消")
        waitFor("count after cancelling") { grid.binding.tvSubscribeCount.text.toString() == "订阅数量：1" }
        waitFor("subscribe offered") { grid.button("一次性口腔器械盒").text.toString() == "订阅" }
    }
}
