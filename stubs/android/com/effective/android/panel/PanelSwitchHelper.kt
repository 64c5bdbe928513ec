// Stand-in for PanelSwitchHelper's com.effective.android.panel.PanelSwitchHelper (the members the chat
// screen calls): switches the area below a chat input between nothing, the soft keyboard and one of
// the PanelViews in the activity. A tap on a panel's trigger view opens that panel (hiding the
// keyboard) or, if it is open, goes back to the keyboard; focusing the input closes panels. Panels
// sit in the layout's flow (GONE while closed), so opening one shrinks the content above it; the
// content scroll measurers are kept but the layout already does their job.
// hookSystemBackByPanelSwitcher() closes an open panel or keyboard and says whether it did.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.effective.android.panel.interfaces.listener.ContentScrollMeasurerBuilder
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder
import com.effective.android.panel.view.panel.IPanelView

class PanelSwitchHelper private constructor(
    private val activity: Activity,
    private val focusListeners: List<OnEditFocusChangeListenerBuilder>,
    private val panelListeners: List<OnPanelChangeListenerBuilder>,
    private val clickListeners: List<OnViewClickListenerBuilder>,
    private val scrollMeasurers: List<ContentScrollMeasurerBuilder>
) {

    private val root: ViewGroup = activity.findViewById(android.R.id.content)
    private val panels = ArrayList<IPanelView>()
    private val inputs = ArrayList<EditText>()
    private var openPanel: IPanelView? = null
    private var keyboardOpen = false

    class Builder(private val activity: Activity) {
        private val focusListeners = ArrayList<OnEditFocusChangeListenerBuilder>()
        private val panelListeners = ArrayList<OnPanelChangeListenerBuilder>()
        private val clickListeners = ArrayList<OnViewClickListenerBuilder>()
        private val scrollMeasurers = ArrayList<ContentScrollMeasurerBuilder>()

        fun addEditTextFocusChangeListener(block: OnEditFocusChangeListenerBuilder.() -> Unit) =
            apply { focusListeners.add(OnEditFocusChangeListenerBuilder().apply(block)) }

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit) =
            apply { panelListeners.add(OnPanelChangeListenerBuilder().apply(block)) }

        fun addViewClickListener(block: OnViewClickListenerBuilder.() -> Unit) =
            apply { clickListeners.add(OnViewClickListenerBuilder().apply(block)) }

        fun addContentScrollMeasurer(block: ContentScrollMeasurerBuilder.() -> Unit) =
            apply { scrollMeasurers.add(ContentScrollMeasurerBuilder().apply(block)) }

        fun build(): PanelSwitchHelper {
            val helper = PanelSwitchHelper(activity, focusListeners, panelListeners, clickListeners, scrollMeasurers)
            helper.bind()
            return helper
        }
    }

    private fun bind() {
        collect(root)
        panels.forEach { panel ->
            panel.getPanelView().visibility = View.GONE
            val triggerId = panel.getBindingTriggerViewId()
            if (triggerId != View.NO_ID) {
                root.findViewById<View>(triggerId)?.setOnClickListener { trigger ->
                    clickListeners.forEach { it.onClickBefore?.invoke(trigger) }
                    if (openPanel === panel) toKeyboardState() else toPanelState(panel)
                }
            }
        }
        inputs.forEach { input ->
            input.setOnFocusChangeListener { v, hasFocus ->
                focusListeners.forEach { it.onFocusChange?.invoke(v, hasFocus) }
                if (hasFocus) {
                    closePanel()
                    keyboardOpen = true
                }
            }
            input.setOnClickListener { v ->
                clickListeners.forEach { it.onClickBefore?.invoke(v) }
                if (openPanel != null) toKeyboardState()
            }
        }
    }

    private fun collect(view: View) {
        if (view is IPanelView) {
            panels.add(view)
            return // a panel's own inputs are not the chat input
        }
        if (view is EditText) inputs.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }

    /** Closes any panel and opens the keyboard for the input. */
    private fun toKeyboardState() {
        closePanel()
        val input = inputs.firstOrNull() ?: return
        input.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        keyboardOpen = true
    }

    private fun toPanelState(panel: IPanelView) {
        hideKeyboard()
        panels.forEach { if (it !== panel) it.getPanelView().visibility = View.GONE }
        val view = panel.getPanelView()
        view.visibility = View.VISIBLE
        openPanel = panel
        panelListeners.forEach { it.onPanel?.invoke(panel) }
    }

    /** For Back: closes an open panel or keyboard and returns true, or returns false when neither was open. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (openPanel == null && !keyboardOpen) return false
        closePanel()
        hideKeyboard()
        return true
    }

    private fun closePanel(): Boolean {
        val panel = openPanel ?: return false
        panel.getPanelView().visibility = View.GONE
        openPanel = null
        return true
    }

    private fun hideKeyboard() {
        val focused = inputs.firstOrNull { it.hasFocus() }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow((focused ?: root).windowToken, 0)
        focused?.clearFocus()
        keyboardOpen = false
    }
}
