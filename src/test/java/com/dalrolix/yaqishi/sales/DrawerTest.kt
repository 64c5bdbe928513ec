package com.dalrolix.yaqishi.sales

import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.map.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The me drawer of the home screen leads to the salesmen, earnings and grades screens by role. */
class DrawerTest : SalesTest() {

    private fun MainActivity.drawer(item: Int): View {
        findViewById<View>(R.id.ll_me).performClick()
        return popupView(item)
    }

    private fun MainActivity.drawerOpens(item: Int): String? {
        drawer(item).performClick()
        var opened: String? = null
        waitFor("a screen") { nextStarted(this)?.component?.className?.also { opened = it } != null }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        later()
        return opened?.substringAfterLast('.')
    }

    @Test
    fun theDrawerOpensTheScreensOfTheRole() {
        loginAs("13800000001")
        val main = open(MainActivity::class.java)
        assertEquals("SalesmanListActivity", main.drawerOpens(R.id.ll_salesman))
        assertEquals("CompanyEarningsActivity", main.drawerOpens(R.id.ll_my_earnings))
        assertEquals("MyGradesActivity", main.drawerOpens(R.id.ll_my_grades))

        loginAs("13800000002")
        val salesman = open(MainActivity::class.java)
        assertEquals(View.GONE, salesman.drawer(R.id.ll_salesman).visibility)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        later()
        assertEquals("SalesmanEarningsActivity", salesman.drawerOpens(R.id.ll_my_earnings))
    }
}
