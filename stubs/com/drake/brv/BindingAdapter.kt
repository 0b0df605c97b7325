// Stand-in for BRV (com.drake.brv): a RecyclerView adapter that shows each model in its data-binding layout.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.listener.OnBindViewHolderListener
import com.drake.brv.utils.BRV
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The rows are the headers, then the models, then the footers. Each row's view type is the layout
 * id that [addType] registered for the row's class, and the layout is bound to the row's model
 * through [BRV.modelId].
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout functions by model type: (model, position) -> layout id. */
    class TypePool {
        internal val map = LinkedHashMap<KType, (Any, Int) -> Int>()

        operator fun set(type: KType, layout: Any.(Int) -> Int) {
            map[type] = layout
        }

        fun put(type: KType, layout: (model: Any, position: Int) -> Int) {
            map[type] = layout
        }

        operator fun get(type: KType): ((Any, Int) -> Int)? = map[type]
    }

    /** Layouts of concrete model classes. */
    val typePool = TypePool()

    /** Layouts of interfaces: used for any model that implements one. */
    val interfacePool = TypePool()

    /** Listeners run after every bind, after the [onBind] block. */
    val onBindViewHolders: MutableList<OnBindViewHolderListener> = ArrayList()

    private var attachedRecyclerView: RecyclerView? = null

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    // ---------------- types ----------------

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        // Through the M-receiver overload: a lambda typed Nothing.(Int) casts its model to Void.
        addType<M> { layout }
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        addTypeBlock(typeOf<M>(), M::class.java.isInterface, block)
    }

    /** Puts the layout function in [interfacePool] when the type is an interface, else in [typePool]. */
    fun addTypeBlock(type: KType, isInterface: Boolean, block: Nothing.(Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        val layout = block as (Any, Int) -> Int
        if (isInterface) interfacePool.put(type, layout) else typePool.put(type, layout)
    }

    private fun KType.javaType(): Class<*>? = (classifier as? KClass<*>)?.javaObjectType

    private fun layoutOf(model: Any?, position: Int): Int {
        requireNotNull(model) { "Row $position has a null model" }
        val modelClass = model.javaClass
        typePool.map.entries.firstOrNull { it.key.javaType() == modelClass }?.let {
            return it.value.invoke(model, position)
        }
        interfacePool.map.entries.firstOrNull { it.key.javaType()?.isInstance(model) == true }?.let {
            return it.value.invoke(model, position)
        }
        typePool.map.entries.firstOrNull { it.key.javaType()?.isInstance(model) == true }?.let {
            return it.value.invoke(model, position)
        }
        throw IllegalStateException("No layout registered (addType) for ${modelClass.name}")
    }

    // ---------------- callbacks ----------------

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Clicks on the views with these ids in every row call [block] with the clicked id. */
    fun onClick(@androidx.annotation.IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickListeners[viewId] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    // ---------------- data ----------------

    /** The list the adapter holds; [models] keeps the caller's ArrayList itself, so edits to it show after a notify. */
    var _data: List<Any?>? = null

    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList<*> -> value
                else -> ArrayList(value)
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** Appends [models] (or inserts them at [index] within the models). */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val current = _data
        if (current == null) {
            this.models = ArrayList(models)
            return
        }
        val list = if (current is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            current as ArrayList<Any?>
        } else ArrayList(current).also { _data = it }
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(headerCount + at, models.size) else notifyDataSetChanged()
    }

    private val headers = ArrayList<Any?>()
    private val footers = ArrayList<Any?>()

    val headerCount: Int get() = headers.size
    val footerCount: Int get() = footers.size
    val modelCount: Int get() = _data?.size ?: 0

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headers.size) headers.size else index
        headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        if (animation) notifyItemInserted(headerCount + modelCount + at) else notifyDataSetChanged()
    }

    fun clearHeader(animation: Boolean = false) {
        if (headers.isEmpty()) return
        val count = headers.size
        headers.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    fun clearFooter(animation: Boolean = false) {
        if (footers.isEmpty()) return
        val count = footers.size
        val start = headerCount + modelCount
        footers.clear()
        if (animation) notifyItemRangeRemoved(start, count) else notifyDataSetChanged()
    }

    /** The row at an adapter position: a header, a model or a footer. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M {
        return when {
            position < headerCount -> headers[position]
            position < headerCount + modelCount -> _data!![position - headerCount]
            else -> footers[position - headerCount - modelCount]
        } as M
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? =
        if (position < 0 || position >= itemCount) null else getModel<Any?>(position) as? M

    // ---------------- checked / toggle ----------------

    /** Adapter positions that are checked, in the order they were checked. */
    val checkedPosition: MutableList<Int> = ArrayList()

    val checkedCount: Int get() = checkedPosition.size

    /** When true, checking a row unchecks the row checked before. */
    var singleMode = false

    fun isChecked(position: Int) = checkedPosition.contains(position)

    fun setChecked(position: Int, checked: Boolean) {
        if (position < 0 || position >= itemCount) return
        if (isChecked(position) == checked) return
        if (checked) {
            if (singleMode) {
                for (old in ArrayList(checkedPosition)) {
                    checkedPosition.remove(old)
                    onChecked?.invoke(old, false, false)
                }
            }
            checkedPosition.add(position)
        } else {
            checkedPosition.remove(position)
        }
        onChecked?.invoke(position, checked, checkedCount == modelCount)
    }

    fun checkedAll(checked: Boolean = true) {
        if (checked) {
            if (singleMode) return
            for (position in headerCount until headerCount + modelCount) setChecked(position, true)
        } else {
            for (position in ArrayList(checkedPosition)) setChecked(position, false)
        }
    }

    /** True while the rows are in selection (toggle) mode. */
    var toggleMode = false
        private set

    fun toggle(toggleMode: Boolean = !this.toggleMode) {
        if (this.toggleMode == toggleMode) return
        this.toggleMode = toggleMode
        val count = itemCount
        for (position in 0 until count) {
            onToggle?.invoke(position, toggleMode, position == count - 1)
        }
    }

    // ---------------- RecyclerView.Adapter ----------------

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int = layoutOf(getModel<Any?>(position), position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
        onBind?.invoke(holder)
        val recyclerView = attachedRecyclerView
        if (recyclerView != null) {
            for (listener in ArrayList(onBindViewHolders)) {
                listener.onBindViewHolder(recyclerView, this, holder, position)
            }
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        /** The binding of this row's layout; made by DataBindingUtil when the layout is a data-binding one. */
        var viewBinding: ViewBinding? = try {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        } catch (e: RuntimeException) {
            null // not a data-binding layout: getBinding makes the binding with its bind(View)
        } catch (e: LinkageError) {
            null
        }

        var _data: Any? = null
            private set

        /** Position of the model in [models] (the adapter position less the headers). */
        val modelPosition: Int get() = layoutPosition - headerCount

        internal fun bind(model: Any?) {
            _data = model
            val binding = viewBinding
            if (binding is ViewDataBinding && BRV.modelId != 0) {
                binding.setVariable(BRV.modelId, model)
                binding.executePendingBindings()
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        inline fun <reified M> getModelOrNull(): M? = _data as? M

        /** The row's binding of type [B], made with B.bind(itemView) when DataBindingUtil gave none. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val made = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = made
            return made
        }
    }
}
