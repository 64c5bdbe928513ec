/*
 * Drives the login screen through its view binding against the stub server, checking both the
 * stored session and the screen that opens next. Each test opens the screen by its route, fills
 * the phone, password or code fields, ticks the agreement box and clicks login. A success must
 * start MainActivity and leave UserManager logged in as the server's user for that phone. A
 * refusal must show the expected toast, keep the user logged out and start nothing.
 */
package com.dalrolix.yaqishi.ui

import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.ui.account.LoginActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Log in with a password or an SMS code against the stub backend. */
class LoginTest : AppTest() {

    /**
     * The route is navigated from a bare activity, and the intent it starts is captured with
     * nextStarted and used to build LoginActivity, so the screen gets exactly what the route puts
     * in.
     */
    private fun open(): LoginActivity {
        // the app opens this screen by its route
        val splash = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TheRouter.build("yaqishi/login").navigation(splash)
        val intent = nextStarted(splash)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * Holds only once the next activity this screen starts has a class name ending in
     * MainActivity.
     */
    private fun LoginActivity.opensMain() =
        waitFor("main") { nextStarted(this)?.component?.className?.endsWith("MainActivity") == true }

    @Test
    fun passwordLoginStoresTheSessionAndOpensMain() {
        val login = open()
        login.binding.etPhone.setText("13800000001")
        login.binding.etPassword.setText("123456")
        login.binding.cbProtocol.isChecked = true
        login.binding.tvLogin.performClick()
        login.opensMain()
        val userId = server.userIdOf("13800000001")
        // The stored last user must be the id the server holds for this phone, and the session
        // token must be the saved last-login token.
        assertEquals(userId, UserManager.lastLoginUser)
        assertEquals(UserManager.lastLoginUserToken, UserManager.getInstance().token)
        assertTrue(UserManager.getInstance().isLogin)
    }

    /**
     * The checks run in order: empty phone, empty password, unticked agreement, then a wrong
     * password that only the server can refuse.
     */
    @Test
    fun passwordLoginRefusals() {
        val login = open()
        login.binding.tvLogin.performClick()
        waitForToast("手机号码不能为空")
        login.binding.etPhone.setText("13800000001")
        later()
        login.binding.tvLogin.performClick()
        waitForToast("密码不能为空")
        login.binding.etPassword.setText("654321")
        later()
        login.binding.tvLogin.performClick()
        waitForToast("请先阅读并同意《用户使用协议》和《隐私政策》")
        login.binding.cbProtocol.isChecked = true
        later()
        login.binding.tvLogin.performClick()
        // The server's answer arrives later, so the consent toast stays the latest until it comes.
        waitFor("server refusal") { latestToast() != "请先阅读并同意《用户使用协议》和《隐私政策》" }
        assertEquals("账号或密码错误", latestToast())
        assertFalse(UserManager.getInstance().isLogin)
        // Null means the login screen started no other activity.
        assertNull(nextStarted(login))
    }

    @Test
    fun smsLoginChecksTheSentCode() {
        val login = open()
        login.binding.tvLoginType.performClick()
        login.binding.etPhone.setText("13800000002")
        login.binding.tvGetVerifyCode.performClick()
        // Sending counts as done once the server has recorded a code and the button is disabled.
        waitFor("code sent") { server.lastSmsCode("13800000002") != null && !login.binding.tvGetVerifyCode.isEnabled }
        login.binding.cbProtocol.isChecked = true
        val code = server.lastSmsCode("13800000002")
        // A code that surely differs from the sent one: for a sent 000000 this types 111111, and
        // for any other code it types 000000.
        login.binding.etVerifyCode.setText(if (code == "000000") "111111" else "000000")
        login.binding.tvLogin.performClick()
        // Skips the empty-field toast so that only the server's code refusal matches.
        waitFor("refusal") { latestToast()?.contains("验证码") == true && !latestToast()!!.contains("不能为空") }
        assertFalse(UserManager.getInstance().isLogin)
        login.binding.etVerifyCode.setText(code)
        later()
        login.binding.tvLogin.performClick()
        login.opensMain()
        assertEquals(server.userIdOf("13800000002"), UserManager.getInstance().userId)
    }
}
