// Stand-in for the soft-input library's top-level functions (com.drake.softinput): hide the soft keyboard of
// an Activity, a Fragment or a View through InputMethodManager, clearing the focused input's focus.
@file:JvmName("SoftInputKt")

package com.drake.softinput

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the keyboard of this activity's window. */
fun Activity.hideSoftInput() {
    val view = currentFocus ?: window?.decorView ?: return
    view.hideSoftInput()
}

/** Hides the keyboard of the fragment's activity. */
fun Fragment.hideSoftInput() {
    activity?.hideSoftInput() ?: view?.hideSoftInput()
}

/** Hides the keyboard shown for this view's window and clears this view's focus. */
fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
    if (hasFocus()) clearFocus()
}

/** Shows the keyboard for this view, focusing it first. */
fun View.showSoftInput() {
    if (!isFocusableInTouchMode) isFocusableInTouchMode = true
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
