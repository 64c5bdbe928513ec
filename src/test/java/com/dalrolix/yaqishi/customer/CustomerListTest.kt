/*
 * Checks the customer list as the main account: paging, the total, the default newest-first order,
 * and filters that build on one another. Each expected set is narrowed from the full list, and
 * each step must strictly shrink it. A second test opens one salesman's list through the router
 * and checks that it matches the list that salesman sees when logged in. filter opens the popup,
 * applies one pick and confirms, and popup choices carry over between opens until reset.
 */
package com.dalrolix.yaqishi.customer

import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Customer
import com.dalrolix.yaqishi.ui.customer.CustomerListActivity
import com.dalrolix.yaqishi.ui.customer.FilterCustomerPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** My customers (me drawer) and a salesman's customers (salesman list): paging, total, filters. */
class CustomerListTest : CustomerScreens() {

    private fun CustomerListActivity.customers() = models(binding.rvCustomer).map { it as Customer }

    private fun CustomerListActivity.total() = binding.tvCustomerCount.text.toString()

    private fun CustomerListActivity.filter(pick: () -> Unit) {
        later()
        binding.tvFilter.performClick()
        pick()
        later()
        popupView(R.id.tv_yes).performClick()
    }

    /** Picks the level [name] in the showing filter, once its levels (asked for as it opens) have arrived. */
    private fun pickLevel(name: String) {
        // Walks up the parents of the level row to the FilterCustomerPopup and reads its private
        // levelData by reflection. The list object is read only once, so the wait can succeed only
        // if the popup fills that same list.
        val popup = generateSequence(popupView(R.id.cl_level)) { it.parent as? View }.filterIsInstance<FilterCustomerPopup>().first()
        val levels = FilterCustomerPopup::class.java.getDeclaredField("levelData").apply { isAccessible = true }.get(popup) as List<*>
        waitFor("the levels") { levels.isNotEmpty() }
        popupView(R.id.cl_level).performClick()
        choose(name)
    }

    /** The list comes to show [expected] (one page of it), with its total. */
    private fun CustomerListActivity.shows(what: String, expected: List<Customer>) {
        assertTrue(what, expected.isNotEmpty())
        // Only the first 10 customers are compared because one page holds 10, while the total
        // counts every match.
        waitFor(what) { customers() == expected.take(10) }
        assertEquals("总客户数量：${expected.size}", total())
    }

    @Test
    fun listPagesWithTotalAndEachFilterNarrowsIt() {
        loginAs("13800000001")
        val list = route(CustomerListActivity::class.java, "yaqishi/customer_list")
        waitFor("first page") { list.customers().isNotEmpty() }
        assertEquals(View.VISIBLE, list.binding.llAdjustCustomer.visibility)
        val count = list.total().removePrefix("总客户数量：").toInt()
        // More than 10 customers means a second page exists to load.
        assertTrue(count > 10)
        assertEquals(10, list.customers().size)
        list.binding.refreshLayout.autoLoadMore()
        // A single load-more must bring in all the rest, so this data set holds at most 20
        // customers.
        waitFor("the other page") { list.customers().size == count }
        val all = list.customers()
        // The default order is newest first by create_time.
        assertEquals(all.sortedByDescending { it.create_time }, all)

        list.filter { typeInPopup(R.id.et_key, "口腔") }
        val keyed = all.filter { it.nick_name.contains("口腔") }
        list.shows("keyword", keyed)
        list.filter { popupView(R.id.cl_auth_status).performClick(); choose("已认证") }
        // Filters add up: the certified set is taken from the keyword set, not from the full list.
        val certified = keyed.filter { it.cust_type == 80 }
        assertTrue(certified.size < keyed.size)
        list.shows("certified", certified)
        list.filter { pickLevel("A级经销商") }
        val leveled = certified.filter { it.partner_level_type == 1500 }
        assertTrue(leveled.size < certified.size)
        list.shows("level", leveled)
        // Reset clears the earlier filters before the oldest-first sort is chosen, so the expected
        // result is the whole list in ascending order.
        list.filter { popupView(R.id.tv_reset).performClick(); later(); popupView(R.id.cl_customer_create).performClick(); choose("从旧到新排序") }
        list.shows("oldest first", all.sortedBy { it.create_time })
    }

    @Test
    fun aSalesmansCustomersFromTheSalesmanListAreHisOwnList() {
        loginAs("13800000001")
        val his = route(CustomerListActivity::class.java, "yaqishi/customer_list") {
            // The name is passed along for the title, and the id selects whose customers are
            // listed.
            withString("salesmanId", "10002").withString("salesmanName", "李明")
        }
        waitFor("his customers") { his.customers().isNotEmpty() }
        assertEquals("李明的客户", his.binding.titleBar.title.toString())
        // The adjust button is hidden on a salesman's list, both when the main account views it
        // and when the salesman views his own.
        assertEquals(View.GONE, his.binding.llAdjustCustomer.visibility)
        val names = his.customers().map { it.nick_name }
        assertTrue(names.containsAll(listOf("朝阳口腔-赵主任", "海淀齿科-钱医生", "通州口腔-孙护士")))
        assertFalse(names.contains("浦东齿科-李院长"))
        assertEquals("总客户数量：${names.size}", his.total())

        loginAs("13800000002")
        val own = route(CustomerListActivity::class.java, "yaqishi/customer_list")
        waitFor("own list") { own.customers().isNotEmpty() }
        assertEquals(View.GONE, own.binding.llAdjustCustomer.visibility)
        // The salesman's own list must equal what the main account saw for him.
        assertEquals(his.customers(), own.customers())
    }
}
