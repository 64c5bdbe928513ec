/*
 * Opens settings as the first account and checks four flows. The screen shows the version, the
 * greeting and a cache size summed from the image and web caches, and clearing empties them. The
 * greeting editor refuses empty text and its saved text shows back on settings. The privacy page
 * loads into a WebView whose back button goes through its history before closing. The
 * destroy-account page dials the hotline.
 */
package com.dalrolix.yaqishi.me

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.dalrolix.yaqishi.ScreenTest
import com.dalrolix.yaqishi.ui.common.SettingActivity
import com.dalrolix.yaqishi.ui.common.WebViewActivity
import com.dalrolix.yaqishi.ui.me.DestroyAccountActivity
import com.dalrolix.yaqishi.ui.me.GreetingLanguageSettingActivity
import com.just.agentweb.AgentWebConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Settings (opened from the me drawer): version, greeting, cache, web pages, destroy account. */
class SettingTest : ScreenTest() {

    private fun openSettings(): SettingActivity {
        loginAs("13800000001")
        return route(SettingActivity::class.java, "yaqishi/setting")
    }

    @Test
    fun showsVersionGreetingAndCacheSizeAndClearsTheCache() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val glideCache = Glide.getPhotoCacheDir(app)!!
        // 3000 bytes here and 2120 in the web cache below make 5120 bytes, which at 1024 bytes per
        // KB is the 5.0KB expected.
        File(glideCache, "photo").writeBytes(ByteArray(3000))
        File(AgentWebConfig.getExternalCachePath(app)).apply { mkdirs() }.resolve("page").writeBytes(ByteArray(2120))
        val setting = openSettings()
        waitFor("greeting") { setting.binding.tvGreetingLanguage.text.isNotEmpty() }
        assertEquals("您好，我是示例齿科器材的张经理，很高兴为您服务！", setting.binding.tvGreetingLanguage.text.toString())
        assertEquals("2.0.9", setting.binding.tvVersion.text.toString())
        assertEquals("5.0KB", setting.binding.tvCacheSize.text.toString())

        setting.binding.clClearCache.performClick()
        waitForToast("清除成功")
        // After clearing, the size reads zero and the image cache folder holds no files.
        assertEquals("0.0B", setting.binding.tvCacheSize.text.toString())
        assertTrue(glideCache.listFiles().isNullOrEmpty())
    }

    @Test
    fun greetingSavedIsShownBackOnSettings() {
        val setting = openSettings()
        waitFor("greeting") { setting.binding.tvGreetingLanguage.text.isNotEmpty() }
        setting.binding.clGreetingLanguage.performClick()
        val greeting = follow(setting, GreetingLanguageSettingActivity::class.java)
        // The editor opens with the greeting that settings shows.
        waitFor("current greeting") { greeting.binding.etContent.text.toString() == setting.binding.tvGreetingLanguage.text.toString() }

        greeting.binding.etContent.setText("")
        greeting.binding.tvSave.performClick()
        // Empty text is refused with a toast before any save.
        waitForToast("招呼语不能为空")
        greeting.binding.etContent.setText("王府井一带的诊所，欢迎随时联系我")
        // Spaces the second save from the first.
        later()
        greeting.binding.tvSave.performClick()
        waitForToast("保存成功")
        assertTrue(greeting.isFinishing)
        // Settings, still open beneath the editor, shows the saved greeting once the editor
        // finishes.
        waitFor("greeting on settings") { setting.binding.tvGreetingLanguage.text.toString() == "王府井一带的诊所，欢迎随时联系我" }
    }

    @Test
    fun privacyPolicyOpensInTheWebPageWhoseBackGoesThroughItsHistory() {
        val setting = openSettings()
        setting.binding.clPrivacyPolicy.performClick()
        val web = follow(setting, WebViewActivity::class.java)
        // The page's WebView is the first child of the container.
        val webView = web.binding.flContainer.getChildAt(0) as WebView
        assertEquals("https://m.app.example/yqs/privacypolicy.html", shadowOf(webView).lastLoadedUrl)
        // the page finishes loading: its title goes to the title bar
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
        assertEquals(webView.title, web.binding.titleBar.title.toString())

        // With history, the left button goes back once and the screen stays open; without history,
        // the same button finishes the screen.
        shadowOf(webView).setCanGoBack(true)
        web.binding.titleBar.leftView.performClick()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(web.isFinishing)
        shadowOf(webView).setCanGoBack(false)
        web.binding.titleBar.leftView.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun destroyAccountShowsTheHotlineToCall() {
        val setting = openSettings()
        setting.binding.clDestroyAccount.performClick()
        val destroy = follow(setting, DestroyAccountActivity::class.java)
        tap(destroy.binding.root, "拨打官方免费电话 4001234567")
        // Tapping the number line starts a dial intent, not a call, carrying the number as a tel:
        // uri.
        val dial = shadowOf(destroy.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4001234567", dial.data.toString())
    }
}
