/*
 * Opens the map as a given account, taps the "me" entry and checks the drawer that pops up: the
 * avatar it requests, which rows show, that each row starts its screen, and that logging out ends
 * the session. The second account has no salesman row, and its earnings row leads to the salesman
 * earnings page.
 */
package com.dalrolix.yaqishi.map

import android.content.Intent
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The "me" drawer of the map: the user, the menu entries by role, logging out. */
class MeDrawerTest : MapScreenTest() {

    /**
     * Package prefix; each screen name in the table below is appended to it to give the full class
     * name that started() is checked against.
     */
    private val ui = "com.dalrolix.yaqishi.ui."

    @Test
    fun drawerShowsTheUserOpensItsEntriesAndLogsOut() {
        val main = openMap("13800000001")
        main.binding.llMe.tap()
        val head = popupView(R.id.iv_head) as SimpleDraweeView
        // Fresco's controller names its request in toString, so this checks that the avatar was
        // requested from the stub server's files.
        assertTrue(head.controller.toString().contains("uri=${server.url()}files/avatar_10001.png")) // the user's avatar
        assertTrue(popupView(R.id.ll_salesman).isShown)
        // Each pair is a drawer row and the screen it must start, so every entry is tapped and
        // checked once, with tap() spacing the taps.
        for ((entry, screen) in listOf(R.id.ll_my_customer to "customer.CustomerListActivity", R.id.ll_salesman to "salesman.SalesmanListActivity",
                R.id.ll_fix_order to "fixorder.FixOrderActivity", R.id.ll_my_grades to "grades.MyGradesActivity",
                R.id.ll_my_earnings to "earnings.company.CompanyEarningsActivity", R.id.ll_my_qrcode to "me.MyQRCodeActivity",
                R.id.ll_task_center to "taskcenter.TaskCenterActivity", R.id.ll_setting to "common.SettingActivity")) {
            popupView(entry).tap()
            started(main, ui + screen)
        }
        popupView(R.id.tv_exit_login).tap()
        assertEquals("是否退出账号？", text(R.id.tv_content))
        popupView(R.id.tv_yes).tap()
        val login = started(main, ui + "account.LoginActivity")
        // Masking with both flags and comparing against both requires that the login screen starts
        // in a new, cleared task, so back cannot return to the map.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertFalse(UserManager.getInstance().isLogin)
        assertNull(UserManager.lastLoginUserToken)
    }

    @Test
    fun aSalesmanHasNoSalesmanEntryAndHisOwnEarningsPage() {
        val main = openMap("13800000002")
        main.binding.llMe.tap()
        popupView(R.id.ll_my_earnings).tap()
        assertFalse(popupView(R.id.ll_salesman).isShown)
        started(main, ui + "earnings.salesman.SalesmanEarningsActivity")
    }
}
