// Stand-in for PanelSwitchHelper's listener DSL (com.effective.android.panel.interfaces.listener): the
// blocks a PanelSwitchHelper.Builder collects — input focus changes, panel changes, clicks on trigger
// views and the content scroll measurer.
package com.effective.android.panel.interfaces.listener

import android.view.View
import com.effective.android.panel.view.panel.IPanelView

class OnEditFocusChangeListenerBuilder {
    internal var onFocusChange: ((View?, Boolean) -> Unit)? = null

    fun onFocusChange(block: (view: View?, hasFocus: Boolean) -> Unit) {
        onFocusChange = block
    }
}

class OnPanelChangeListenerBuilder {
    internal var onPanel: ((IPanelView?) -> Unit)? = null

    fun onPanel(block: (view: IPanelView?) -> Unit) {
        onPanel = block
    }
}

class OnViewClickListenerBuilder {
    internal var onClickBefore: ((View?) -> Unit)? = null

    fun onClickBefore(block: (view: View?) -> Unit) {
        onClickBefore = block
    }
}

class ContentScrollMeasurerBuilder {
    internal var scrollDistance: ((Int) -> Int)? = null
    internal var scrollViewId: (() -> Int)? = null

    /** Given the panel / keyboard height, how far the measured view should move up. */
    fun getScrollDistance(block: (defaultDistance: Int) -> Int) {
        scrollDistance = block
    }

    /** Id of the view that moves. */
    fun getScrollViewId(block: () -> Int) {
        scrollViewId = block
    }
}
