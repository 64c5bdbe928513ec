// Stand-in for PanelSwitchHelper's top-level keyboard helpers (com.effective.android.panel.utils): hide the
// soft keyboard through InputMethodManager, given an Activity / Fragment receiver or argument.
@file:JvmName("PanelUtil")

package com.effective.android.panel.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

private fun hideFor(view: View?) {
    view ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the keyboard of [activity]'s window. */
fun hideSoftInput(activity: Activity?) {
    activity ?: return
    hideFor(activity.currentFocus ?: activity.window?.decorView)
}

/** Hides the keyboard of this activity's window. */
@JvmName("hideSoftInputOf")
fun Activity.hideSoftInput() = hideSoftInput(this)

/** Hides the keyboard of the fragment's activity. */
@JvmName("hideSoftInputOf")
fun Fragment.hideSoftInput() {
    val host = activity
    if (host != null) hideSoftInput(host) else hideFor(view)
}
