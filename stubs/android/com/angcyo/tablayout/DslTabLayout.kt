// Stand-in for DslTabLayout (a tab bar library no registry here serves): a row of tabs, which are its
// child views. Tapping a tab selects it (the selected child has isSelected = true) and reports the
// change to the observeIndexChange listeners as (fromIndex, toIndex, reselect, fromUser), reselect
// being true when the tab tapped is already the selected one. setupViewPager joins the selection to a
// pager: a tab tap shows its page, a page change selects its tab (fromUser = false).
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val indexListeners = ArrayList<(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit>()
    private var viewPagerDelegate: ViewPagerDelegate? = null

    /** Index of the selected tab (the first one until another is selected). */
    var currentItemIndex = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.isClickable = true
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
        child.isSelected = indexOfChild(child) == currentItemIndex
    }

    /** Selects tab [index]; with [notify] the listeners hear of it. */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (notify) indexListeners.forEach { it(from, index, reselect, fromUser) }
        if (!reselect) viewPagerDelegate?.onSetCurrentItem(from, index, reselect, fromUser)
    }

    /** [action] hears every selection: (fromIndex, toIndex, reselect, fromUser). */
    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        indexListeners.add(action)
    }

    /** Keeps the selection and [delegate]'s pager on the same index. */
    fun setupViewPager(delegate: ViewPagerDelegate?) {
        viewPagerDelegate = delegate
        delegate?.let { setCurrentItem(it.onGetCurrentItem(), notify = false) }
    }
}

/** A pager joined to a DslTabLayout. */
interface ViewPagerDelegate {
    /** The page shown. */
    fun onGetCurrentItem(): Int

    /** Shows page [toIndex] because its tab was selected. */
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
