package com.dalrolix.yaqishi.me

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dalrolix.yaqishi.AppTest
import com.therouter.TheRouter
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** A plain activity standing for the screen that opens a route (the me drawer's host). */
fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Opens [route] from a host as the me drawer does (no extras), then runs the screen it asked for. */
fun <T : Activity> AppTest.openRoute(route: String, cls: Class<T>): T {
    val host = host()
    TheRouter.build(route).navigation(host)
    return follow(host, cls)
}

/** The row or button of a showing popup whose text is [text]. */
fun AppTest.popupText(text: String): View {
    var found: View? = null
    fun find(v: View): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    waitFor("popup '$text'") {
        found = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it) } }
        found != null
    }
    return found!!
}
