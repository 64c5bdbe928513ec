package com.dalrolix.yaqishi.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.ui.account.LoginActivity
import com.dalrolix.yaqishi.ui.common.SettingActivity
import com.dalrolix.yaqishi.ui.me.ModifyPasswordActivity
import com.dalrolix.yaqishi.ui.me.PersonalInfoActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import java.io.File
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Personal info (Settings → 个人信息): avatar, nickname, password. */
class PersonalInfoTest : AppTest() {

    private fun openPersonalInfo(mobile: String): PersonalInfoActivity {
        loginAs(mobile)
        val setting = openRoute("yaqishi/setting", SettingActivity::class.java)
        setting.binding.clUserInfo.performClick()
        return follow(setting, PersonalInfoActivity::class.java)
    }

    private fun stored(mobile: String, field: String): String? =
        synchronized(server.store()) { server.store().find("users", "mobile", mobile)?.get(field)?.takeUnless { it.isJsonNull }?.asString }


    @Test
    fun aSaveThatCannotReachTheServerSaysSoAndLeavesTheScreenUsable() {
        val info = openPersonalInfo("13800000002")
        System.setProperty("yaqishi.api.host", "http://127.0.0.1:1/")
        info.binding.tvSave.performClick()
        waitForToast("无法连接到服务器，请稍候重试！")
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun passwordChangeRefusesAWrongOldPasswordAndLeadsToLoginWithTheNewOne() {
        val info = openPersonalInfo("13800000001")
        info.binding.clPassword.performClick()
        val modify = follow(info, ModifyPasswordActivity::class.java)
        modify.binding.etOldPassword.setText("000000")
        modify.binding.etPassword.setText("654321")
        modify.binding.etPasswordAgain.setText("654321")
        modify.binding.tvSave.performClick()
        waitForToast("旧密码错误")
        assertTrue(UserManager.getInstance().isLogin)

        modify.binding.etOldPassword.setText("123456")
        later()
        modify.binding.tvSave.performClick()
        waitForToast("修改成功")
        assertFalse(UserManager.getInstance().isLogin)
        later(600)
        val login = follow(modify, LoginActivity::class.java)
        login.binding.etPhone.setText("13800000001")
        login.binding.etPassword.setText("654321")
        login.binding.cbProtocol.isChecked = true
        login.binding.tvLogin.performClick()
        waitFor("main") { nextStarted(login)?.component?.className?.endsWith("MainActivity") == true }
    }
}
