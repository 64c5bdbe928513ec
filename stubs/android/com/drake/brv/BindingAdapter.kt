// Stand-in for BRV's com.drake.brv.BindingAdapter: a RecyclerView adapter over a list of models of any
// types. addType<M>(layout) maps a model class to an item layout (the view type is the layout id);
// onCreate / onBind run for the view holders, onClick / onLongClick for views of the item by id.
// The holder (BindingViewHolder) gives the model, its position and a ViewBinding made by the binding
// class's static bind(View).
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The RecyclerView this adapter is attached to. */
    var rv: RecyclerView? = null
        private set

    /** Model class -> item layout for that model (given the model and its position). */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()

    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onCreateBlock: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private var data: MutableList<Any?>? = null

    /** The models; setting copies them into a mutable list and redraws. */
    var models: List<Any?>?
        get() = data
        set(value) {
            data = when (value) {
                null -> null
                is ArrayList<Any?> -> value
                else -> ArrayList(value)
            }
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

    /** The models as a mutable list (an empty one is created when there are none). */
    val mutable: MutableList<Any?>
        get() = data ?: ArrayList<Any?>().also { data = it }

    val modelCount: Int
        get() = data?.size ?: 0

    /** Items of class [M] (or a subclass) use [layout]. */
    inline fun <reified M : Any> addType(layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    /** Items of class [M] use the layout [block] returns for the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any.(Int) -> Int
    }

    /** Runs once per created view holder, with its view type (the layout id). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreateBlock = block
    }

    /** Runs on every bind. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Runs when a view with one of [id] (or the item view itself) is tapped; gets the view id. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    /** Same as onClick. */
    fun onFastClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(*id, block = block)

    /** Runs when a view with one of [id] is long-pressed; gets the view id. */
    fun onLongClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    /** Same as onClick(this) { }: `R.id.x.onClick { }` inside setup. */
    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block = block)

    /** Same as onLongClick(this) { }. */
    fun Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onLongClick(this, block = block)

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = data!![position] as M

    fun <M> getModelOrNull(position: Int): M? = data?.getOrNull(position) as? M

    /** Appends [models] (or inserts them at [index]). */
    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation && list.size != models.size) {
            notifyItemRangeInserted(at, models.size)
        } else {
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (rv === recyclerView) rv = null
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = data!![position] ?: throw IllegalStateException("model at $position is null")
        val cls = model.javaClass
        val layout = typePool[cls]
            ?: typePool.entries.firstOrNull { it.key.isAssignableFrom(cls) }?.value
            ?: throw IllegalStateException("no addType for ${cls.name} (position $position)")
        return layout.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        clickListeners.forEach { (id, block) ->
            val view = if (itemView.id == id) itemView else itemView.findViewById<View>(id)
            view?.setOnClickListener {
                if (holder.refreshModel()) block.invoke(holder, id)
            }
        }
        longClickListeners.forEach { (id, block) ->
            val view = if (itemView.id == id) itemView else itemView.findViewById<View>(id)
            view?.setOnLongClickListener {
                if (holder.refreshModel()) block.invoke(holder, id)
                true
            }
        }
        onCreateBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = data!![position]
        onBindBlock?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        @PublishedApi
        internal var _data: Any? = null

        /** The model this holder shows. */
        val model: Any?
            @JvmName("getModelAny") get() = _data

        /** Position of the model in the adapter's models. */
        val modelPosition: Int
            get() = if (bindingAdapterPosition != RecyclerView.NO_POSITION) bindingAdapterPosition else layoutPosition

        /** The item's ViewBinding, once made (getBinding makes it). */
        @set:JvmName("assignViewBinding")
        var viewBinding: ViewBinding? = null

        fun setViewBinding(binding: ViewBinding?) {
            viewBinding = binding
        }

        /** The item's binding of class [B], made with B.bind(itemView) the first time. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        inline fun <reified M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)

        /** Re-reads the model at the holder's current position (before a click); false if it has none. */
        internal fun refreshModel(): Boolean {
            val position = bindingAdapterPosition
            val list = data
            if (position == RecyclerView.NO_POSITION || list == null || position >= list.size) return false
            _data = list[position]
            return true
        }
    }
}
