// Stand-in for BRV's com.drake.brv.PageRefreshLayout: a SmartRefreshLayout for paged lists. Its content
// is wrapped in a StateLayout, so showEmpty / showError / showLoading / showContent switch what is
// shown. onRefresh {} runs on pull-down and on refresh() / showLoading(), with index reset to the
// first page; onLoadMore {} runs on pull-up. finish(...) stops the header / footer and, with
// hasMore = false, marks that there is no more data.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /** Number of the first page. */
        @JvmStatic
        var startIndex = 1
    }

    /** Page to load: reset to startIndex on refresh, raised by one before each load-more. */
    var index = startIndex

    /** The StateLayout wrapping the content (null before inflation finished). */
    var stateLayout: StateLayout? = null
        private set

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener(OnRefreshListener { triggerRefresh() })
    }

    override fun onFinishInflate() {
        if (stateLayout == null) {
            var contentIndex = -1
            for (i in 0 until childCount) {
                if (getChildAt(i) !is RefreshComponent) {
                    contentIndex = i
                    break
                }
            }
            if (contentIndex >= 0) {
                val content = getChildAt(contentIndex)
                val lp = content.layoutParams
                removeViewAt(contentIndex)
                val state = StateLayout(context)
                state.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                state.onRefresh { triggerRefresh() }
                addView(state, contentIndex, lp)
                stateLayout = state
            }
        }
        super.onFinishInflate()
    }

    /** [block] loads the first page (pull-down, refresh(), showLoading()). */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /** [block] loads the next page (pull-up); load-more is enabled by setting it. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        setOnLoadMoreListener(OnLoadMoreListener {
            index++
            loadMoreBlock?.invoke(this)
        })
        return this
    }

    /** Loads the first page now. */
    fun refresh() {
        triggerRefresh()
    }

    private fun triggerRefresh() {
        index = startIndex
        resetNoMoreData()
        refreshBlock?.invoke(this)
    }

    /** Stops the refresh header / load-more footer; [hasMore] = false marks the end of the data. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (isRefreshing) finishRefresh(success)
        if (isLoading) finishLoadMore(success)
        if (!hasMore) setNoMoreData(true)
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        stateLayout?.showContent(tag)
        finish(true, hasMore)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        stateLayout?.showEmpty(tag)
        finish(true, false)
    }

    @JvmOverloads
    fun showError(tag: Any? = null, refresh: Boolean = false) {
        stateLayout?.showError(tag)
        finish(false)
        if (refresh) triggerRefresh()
    }

    /** Shows the loading state and, with [refresh], loads the first page. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading(tag, false)
        if (refresh) triggerRefresh()
    }
}
