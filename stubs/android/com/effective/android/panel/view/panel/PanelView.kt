// Stand-in for PanelSwitchHelper's com.effective.android.panel.view.panel.PanelView: a FrameLayout holding
// one panel's content (emoji grid, function board...). It starts hidden; PanelSwitchHelper shows it
// when its trigger view is tapped, which app:panel_triggerView names (stubs/android-res declares it).
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class PanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPanelView {

    private var triggerViewId: Int = View.NO_ID

    init {
        if (attrs != null) {
            val attr = context.resources.getIdentifier("panel_triggerView", "attr", context.packageName)
            if (attr != 0) {
                val a = context.obtainStyledAttributes(attrs, intArrayOf(attr))
                triggerViewId = a.getResourceId(0, View.NO_ID)
                a.recycle()
            }
        }
        visibility = View.GONE
    }

    override fun getBindingTriggerViewId(): Int = triggerViewId

    override fun getPanelView(): View = this
}
