// Stand-in for PanelSwitchHelper's com.effective.android.panel.view.panel.IPanelView: a panel that a
// trigger view opens in place of the soft keyboard.
package com.effective.android.panel.view.panel

import android.view.View

interface IPanelView {
    /** Id of the view whose taps open and close this panel (View.NO_ID for none). */
    fun getBindingTriggerViewId(): Int

    /** The panel's own view. */
    fun getPanelView(): View
}
