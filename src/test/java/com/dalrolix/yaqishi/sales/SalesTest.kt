package com.dalrolix.yaqishi.sales

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.R
import com.drake.brv.utils.models
import com.therouter.TheRouter
import com.therouter.router.Navigator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Helpers of the salesmen / earnings / grades tests: list rows, routes, popups and pickers. */
abstract class SalesTest : AppTest() {

    /** The item views of [list], every model bound (the list is laid out tall enough for all). */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of [list] showing [text]. */
    fun row(list: RecyclerView, text: String): View = rows(list).first { texts(it).contains(text) }

    /** The adapter's models of [list]. */
    fun models(list: RecyclerView): List<Any?> = list.models ?: emptyList()

    /** Opens the screen of route [path] as a caller does, with the extras [extras] puts. */
    fun <T : Activity> route(cls: Class<T>, path: String, extras: Navigator.() -> Navigator = { this }): T {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        TheRouter.build(path).extras().navigation(caller)
        return follow(caller, cls)
    }

    private fun shownViews(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Taps the row of a showing list popup that reads [text]. */
    fun choose(text: String) {
        var view: View? = null
        waitFor("'$text' in a popup") {
            view = shownViews().flatMap { all(it) }.firstOrNull { it is TextView && it.text.toString() == text }
            view != null
        }
        view!!.performClick()
    }

    /** Turns the wheels of the showing picker popup to [values] (as a finger would) and confirms. */
    fun pick(vararg values: Int) {
        var wheels: List<NumberPicker> = emptyList()
        waitFor("picker") {
            wheels = shownViews().flatMap { all(it) }.filterIsInstance<NumberPicker>()
            wheels.size == values.size
        }
        wheels.forEachIndexed { i, wheel ->
            val old = wheel.value
            wheel.value = values[i]
            shadowOf(wheel).onValueChangeListener?.onValueChange(wheel, old, wheel.value)
        }
        popupView(R.id.btnConfirm).performClick()
    }

    /** Picks [day] in the showing date picker. */
    fun pickDate(day: Calendar) = pick(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])

    /** Types [text] into the showing popup's edit box and taps its 确定. */
    fun enterInPopup(text: String) {
        (popupView(R.id.et_content) as TextView).text = text
        popupView(R.id.tv_yes).performClick()
    }

    fun daysAgo(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }

    fun ymd(day: Calendar): String = String.format("%tF", day)
}
