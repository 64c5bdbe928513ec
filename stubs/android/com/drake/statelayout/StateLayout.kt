// Stand-in for the StateLayout library's com.drake.statelayout.StateLayout: a FrameLayout whose children
// are the content, able to show instead an empty view ("暂无数据"), an error view ("加载失败，点击重试")
// or a loading spinner. showEmpty / showError / showLoading hide the content; showContent brings it
// back. Custom state layouts can be set with emptyLayout / errorLayout / loadingLayout.
package com.drake.statelayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var status: Status = Status.CONTENT
        private set

    /** Layouts for the states; 0 uses the built-in views. */
    var emptyLayout: Int = 0
    var errorLayout: Int = 0
    var loadingLayout: Int = 0

    /** Text of the built-in empty / error views. */
    var emptyText: CharSequence = "暂无数据"
    var errorText: CharSequence = "加载失败，点击重试"

    private val stateViews = HashMap<Status, View>()
    private var refreshBlock: (StateLayout.(Any?) -> Unit)? = null

    /** Runs when the state switches to loading (showLoading, or a tap on the error view). */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refreshBlock = block
        return this
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR)

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT)

    /** The view shown for [state] (created on first use). */
    fun getStateView(state: Status): View? = if (state == Status.CONTENT) null else stateView(state)

    private fun show(state: Status) {
        status = state
        val shown = if (state == Status.CONTENT) null else stateView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStateView = stateViews.containsValue(child)
            child.visibility = when {
                isStateView -> if (child === shown) View.VISIBLE else View.GONE
                else -> if (state == Status.CONTENT) View.VISIBLE else View.GONE
            }
        }
    }

    private fun stateView(state: Status): View = stateViews.getOrPut(state) {
        val layout = when (state) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.LOADING -> loadingLayout
            Status.CONTENT -> 0
        }
        val view = if (layout != 0) LayoutInflater.from(context).inflate(layout, this, false) else builtIn(state)
        if (state == Status.ERROR) view.setOnClickListener { showLoading() }
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view
    }

    private fun builtIn(state: Status): View {
        if (state == Status.LOADING) {
            val frame = FrameLayout(context)
            frame.addView(ProgressBar(context), LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            return frame
        }
        return TextView(context).apply {
            text = if (state == Status.EMPTY) emptyText else errorText
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }
    }
}
