// Stand-in for DslTabLayout's com.angcyo.tablayout.delegate2.ViewPager2Delegate (not served): joins a
// ViewPager2 to a DslTabLayout. A page change selects the tab of the same index; selecting a tab
// shows its page.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate

open class ViewPager2Delegate(val viewPager: ViewPager2, val dslTabLayout: DslTabLayout?) : ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (dslTabLayout != null && dslTabLayout.currentItemIndex != position) {
                    dslTabLayout.setCurrentItem(position, notify = true, fromUser = false)
                }
            }
        })
    }

    override fun onGetCurrentItem(): Int = viewPager.currentItem

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (viewPager.currentItem != toIndex) viewPager.setCurrentItem(toIndex, false)
    }
}
