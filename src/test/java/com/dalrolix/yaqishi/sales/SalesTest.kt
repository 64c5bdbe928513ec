package com.dalrolix.yaqishi.sales

import android.widget.TextView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ScreenTest

/** Helpers of the salesmen / earnings / grades tests: a popup's text entry. */
abstract class SalesTest : ScreenTest() {

    /** Types [text] into the showing popup's edit box and taps its 确定. */
    fun enterInPopup(text: String) {
        (popupView(R.id.et_content) as TextView).text = text
        popupView(R.id.tv_yes).performClick()
    }
}
