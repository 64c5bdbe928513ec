package com.dalrolix.yaqishi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.therouter.TheRouter
import com.therouter.router.Navigator
import java.util.Calendar
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the tests that walk through several screens: screens opened by route as their callers do
 * (and closed after the test, so their event subscriptions end with it), list rows, popups and pickers.
 */
abstract class ScreenTest : AppTest() {

    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun closeScreens() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Runs [cls] with [intent] through its whole start, as the system does; it is closed after the test. */
    override fun <T : Activity> open(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** Opens the screen of route [path] as a caller does, with the extras [extras] puts. */
    fun <T : Activity> route(cls: Class<T>, path: String, extras: Navigator.() -> Navigator = { this }): T {
        val caller = open(Activity::class.java)
        TheRouter.build(path).extras().navigation(caller)
        return follow(caller, cls)
    }

    /** The item views of [list], every model bound (the list is laid out tall enough for all). */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The adapter's models of [list]. */
    fun models(list: RecyclerView): List<Any?> = list.models ?: emptyList()

    /** The texts of every row of [list]. */
    fun rowTexts(list: RecyclerView): List<List<String>> = rows(list).map { texts(it) }

    /** The row of [list] showing [text]. */
    fun row(list: RecyclerView, text: String): View = rows(list).first { r -> texts(r).any { it.contains(text) } }

    /** The texts of the showing popups. */
    fun popupTexts(): List<String> = shownViews().flatMap { all(it) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Types [text] into the edit box [id] of a showing popup. */
    fun typeInPopup(id: Int, text: String) = (popupView(id) as EditText).setText(text)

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

    fun daysAgo(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }

    fun ymd(day: Calendar): String = String.format("%tF", day)
}
