package com.dalrolix.yaqishi

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.http.res.UserInfo
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.luck.picture.lib.utils.DoubleUtils
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Base of the app's tests: the stub backend runs in this JVM and the app is pointed at it through
 * the `yaqishi.api.host` setting, as a run would do. The app itself comes from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
    }

    @Before
    fun pointAppAtServer() {
        System.setProperty("yaqishi.api.host", server.url())
        server.reset()
        // a new process starts with nobody logged in
        UserManager.getInstance().userId = null
        // nor with an earlier test's Glide, which points at that test's folders
        Glide.tearDown()
        // PictureSelector ignores a tap within 600 ms of the last one it saw: on this test's clock
        // that may be an earlier test's tap
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /** Runs the main looper until [done] holds: network answers arrive from other threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(text: String) = waitFor("toast '$text'") { latestToast() == text }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The view [id] of a showing popup, once one shows it. */
    fun popupView(id: Int): View {
        var view: View? = null
        waitFor("popup view") {
            view = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(id) }
            view != null
        }
        return view!!
    }

    /** Lets time pass, as between two taps of a person (the app ignores quick repeated taps). */
    fun later(ms: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** All texts of the visible views below [root], in order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The windows of the showing popups, the newest first. */
    fun shownViews(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed()

    fun all(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** What a finger on the word [text] below [roots] taps: the view that shows it (or, empty, hints it) or the row holding it. */
    private fun word(roots: List<View>, text: String): View? =
        roots.flatMap { all(it) }.firstOrNull { it is TextView && it.isShown && (it.text.ifEmpty { it.hint ?: "" }).toString() == text }
            ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }

    /** Taps the word [text] on the screen [root]. */
    fun tap(root: View, text: String) = (word(listOf(root), text) ?: throw AssertionError("no '$text' shown")).performClick()

    /** Taps the view of a showing popup that reads [text] (the newest popup first). */
    fun choose(text: String) {
        var view: View? = null
        waitFor("'$text' in a popup") { word(shownViews(), text)?.also { view = it } != null }
        view!!.performClick()
    }

    /** Taps the link on [word] in a text (its only link when none is given), as a finger on it would. */
    fun TextView.tapLink(word: String? = null) {
        val spanned = text as android.text.Spanned
        spanned.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
            .single { word == null || spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) == word }.onClick(this)
    }

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** A saved session of the seeded account [mobile], as a login leaves it. */
    fun loginAs(mobile: String): UserInfo {
        val userId = server.userIdOf(mobile)
        val token = server.issueToken(userId)
        val body = URL("${server.url()}service/api/cust/infomation?custId=$userId&tokenId=$token").readText()
        val cust = JsonParser.parseString(body).asJsonObject["attrs"].asJsonObject["cust"]
        val user = Gson().fromJson(cust, UserInfo::class.java)
        UserManager.getInstance().login(userId, token, user)
        return user
    }

    /** The captcha that the showing popup asked the server for, as the person reads it off its picture. */
    fun readCaptcha(): String {
        var text: String? = null
        waitFor("the popup's captcha") { server.captchaFor(UserManager.getInstance().token)?.also { text = it } != null }
        return text!!
    }

    /** Runs [cls] with [intent] through its whole start, as the system does. */
    open fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next screen [from] asks for, once it has asked ([what] names it). */
    fun awaitStarted(from: Activity, what: String): Intent {
        var intent: Intent? = null
        waitFor(what) { nextStarted(from)?.also { intent = it } != null }
        return intent!!
    }

    /** The screen [from] asked for, which must be [className]. */
    fun started(from: Activity, className: String): Intent =
        awaitStarted(from, "$className to open").also { assertEquals(className, it.component?.className) }

    /** An app of the device, [pkg], that opens [intent]. */
    fun installHandler(intent: Intent, pkg: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .addResolveInfoForIntent(intent, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = pkg } })

    /** Runs the screen that [from] asked for, which must be [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T = open(cls, started(from, cls.name))
}
