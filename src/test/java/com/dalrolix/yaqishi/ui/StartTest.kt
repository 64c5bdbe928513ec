/*
 * Runs SplashActivity from a clean start and from a saved session. A first start shows the consent
 * popup. Agreeing stores soft_protocol_version in MMKV and opens login, and declining exits the
 * process, which ExitTrap catches. A later start is seeded by savedSession, skips the ad popup,
 * and lands on Main or Login depending on whether the server accepts the saved token.
 */
package com.dalrolix.yaqishi.ui

import android.view.View
import android.widget.TextView
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.http.res.UserInfo
import com.dalrolix.yaqishi.ui.common.SplashActivity
import com.dalrolix.yaqishi.ui.common.WebViewActivity
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Splash: consent on a first start, the ad and the quick login on later starts. */
class StartTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()


    @Test
    fun firstStartAgreeingStoresConsentAndOpensLogin() {
        val splash = launch()
        (popupView(R.id.tv_protocol_content) as TextView).tapLink("《用户使用协议》")
        // Tapping the link in the consent text starts WebViewActivity, which gets the agreement
        // page as its url extra.
        assertEquals("https://m.app.example/yqs/agreement.html", started(splash, WebViewActivity::class.java.name).getStringExtra("url"))
        choose("同意")
        waitFor("login") { nextStarted(splash)?.component?.className?.endsWith("LoginActivity") == true }
        assertTrue(MMKV.defaultMMKV().contains("soft_protocol_version"))
    }

    @Test
    fun firstStartDecliningExits() {
        val splash = launch()
        // While ExitTrap is installed, System.exit throws instead of ending the test JVM.
        // runCatching swallows that throw, and finally removes the trap so later tests run
        // normally.
        val exit = ExitTrap()
        System.setSecurityManager(exit)
        try {
            runCatching { popupView(R.id.tv_cancel).performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, exit.status)
        assertTrue(splash.isFinishing)
        assertFalse(MMKV.defaultMMKV().contains("soft_protocol_version"))
    }

    /**
     * Stores consent so no popup appears, then saves a login with a UserInfo that holds only the
     * id. It clears userId so the splash must restore it from the token.
     */
    private fun savedSession(mobile: String, token: String) {
        val userId = server.userIdOf(mobile)
        MMKV.defaultMMKV().putInt("soft_protocol_version", 1)
        UserManager.getInstance().login(userId, token, Gson().fromJson("{\"id\":\"$userId\"}", UserInfo::class.java))
        UserManager.getInstance().userId = null
    }

    @Test
    fun laterStartShowsTheAdThenLogsInWithTheSavedToken() {
        val userId = server.userIdOf("13800000002")
        // The token is issued by the server, so the quick login accepts it.
        savedSession("13800000002", server.issueToken(userId))
        val splash = launch()
        popupView(R.id.tv_skip).performClick()
        waitFor("main") { nextStarted(splash)?.component?.className?.endsWith("MainActivity") == true }
        assertEquals(userId, UserManager.getInstance().userId)
        // The saved UserInfo had no mobile, so a match shows the user info was fetched again.
        assertEquals("13800000002", UserManager.getInstance().getUserInfo()?.mobile)
    }

    @Test
    fun laterStartWithARejectedTokenLandsOnLogin() {
        // The server does not accept this token, so the splash must drop the session.
        savedSession("13800000002", "not-a-token")
        val splash = launch()
        popupView(R.id.tv_skip).performClick()
        waitFor("login") { nextStarted(splash)?.component?.className?.endsWith("LoginActivity") == true }
        assertFalse(UserManager.getInstance().isLogin)
    }

    /** Catches System.exit, which the app calls to close itself. */
    private class ExitTrap : SecurityManager() {
        /**
         * Stays null until the app calls exit.
         */
        var status: Int? = null
        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit $status")
        }
        /**
         * Allows every other permission, so only exit is blocked.
         */
        override fun checkPermission(perm: java.security.Permission?) {}
    }
}
