/*
 * Reaches personal info through settings and checks three paths. First, an album picture uploaded
 * as the avatar and a new nickname, both stored on the stub server and in the session. Second, a
 * save with the server unreachable. Third, a password change that fails on a wrong old password,
 * then logs out and lets the new password log in. Stored values are read under the store's lock.
 */
package com.dalrolix.yaqishi.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.dalrolix.yaqishi.ScreenTest
import com.dalrolix.yaqishi.Gallery
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.ui.account.LoginActivity
import com.dalrolix.yaqishi.ui.common.SettingActivity
import com.dalrolix.yaqishi.ui.me.ModifyPasswordActivity
import com.dalrolix.yaqishi.ui.me.PersonalInfoActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Personal info (Settings → 个人信息): avatar, nickname, password. */
class PersonalInfoTest : ScreenTest() {

    /**
     * Logs in first, then taps the user row of settings; follow() returns the personal info screen
     * that this tap starts.
     */
    private fun openPersonalInfo(mobile: String): PersonalInfoActivity {
        loginAs(mobile)
        val setting = route(SettingActivity::class.java, "yaqishi/setting")
        setting.binding.clUserInfo.performClick()
        return follow(setting, PersonalInfoActivity::class.java)
    }

    /**
     * Finds the user by mobile rather than by id; a JSON null field reads as null instead of
     * failing in asString.
     */
    private fun stored(mobile: String, field: String): String? =
        synchronized(server.store()) { server.store().find("users", "mobile", mobile)?.get(field)?.takeUnless { it.isJsonNull }?.asString }

    @Test
    fun avatarFromTheAlbumAndNicknameAreSavedOnTheServerAndInTheSession() {
        val gallery = Gallery.install()
        val picture = Gallery.picture("IMG_0001.png")
        val pictureBytes = picture.readBytes()
        // photo is the gallery uri that is handed back below as the picked result.
        val photo = gallery.add(picture)
        val info = openPersonalInfo("13800000002")
        assertEquals("小李", info.binding.tvNickname.text.toString())
        assertEquals("13800000002", info.binding.tvAccount.text.toString())

        // the album: the user allows reading pictures and picks one in the system gallery
        shadowOf(info.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        later()
        info.binding.clHead.performClick()
        choose("相册选择")
        val picker = follow(info, PictureSelectorTransparentActivity::class.java)
        // The picker's own request to the system gallery; answering it with photo is the person
        // choosing that picture.
        val pick = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitForToast("上传成功")

        info.binding.clNickname.performClick()
        popupView(R.id.et_content).let { (it as android.widget.EditText).setText("李明明") }
        popupView(R.id.tv_yes).performClick()
        waitFor("nickname") { info.binding.tvNickname.text.toString() == "李明明" }
        info.binding.tvSave.performClick()
        waitForToast("保存成功")

        assertEquals("李明明", stored("13800000002", "nickname"))
        val avatar = stored("13800000002", "icon_url")!!
        assertTrue(avatar, avatar.startsWith(server.url()))
        // The avatar url names its upload after "name="; that upload's base64 data must decode to
        // the original file's bytes.
        val upload = synchronized(server.store()) { server.store().find("uploads", "name", avatar.substringAfter("name="))!! }
        assertArrayEquals(pictureBytes, Base64.getDecoder().decode(upload["data"].asString))
        val session = UserManager.getInstance().userInfo!!
        assertEquals("李明明", session.nickname)
        assertEquals(avatar, session.icon_url)
    }

    @Test
    fun aSaveThatCannotReachTheServerSaysSoAndLeavesTheScreenUsable() {
        val info = openPersonalInfo("13800000002")
        // Set only after the screen has loaded, so login and the first load still reach the stub
        // server; nothing listens on port 1 of loopback, so the save cannot connect.
        System.setProperty("yaqishi.api.host", "http://127.0.0.1:1/")
        info.binding.tvSave.performClick()
        waitForToast("无法连接到服务器，请稍候重试！")
        // The failure must leave no dialog open, such as a loading one.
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
        // A refused change keeps the account logged in.
        assertTrue(UserManager.getInstance().isLogin)

        modify.binding.etOldPassword.setText("123456")
        // Spaces this second save from the first so that it counts as a new tap.
        later()
        modify.binding.tvSave.performClick()
        waitForToast("修改成功")
        assertFalse(UserManager.getInstance().isLogin)
        // Moves the clock on before looking for the login screen that the change leads to.
        later(600)
        val login = follow(modify, LoginActivity::class.java)
        login.binding.etPhone.setText("13800000001")
        login.binding.etPassword.setText("654321")
        // The protocol box is ticked and the new password is entered, so reaching the map below
        // shows that the new password works.
        login.binding.cbProtocol.isChecked = true
        login.binding.tvLogin.performClick()
        waitFor("main") { nextStarted(login)?.component?.className?.endsWith("MainActivity") == true }
    }
}
