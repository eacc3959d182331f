/*
 * A RecyclerView adapter over an in-memory list whose rows choose their own layout. The layout id
 * doubles as the view type, so onCreateViewHolder inflates the view type directly, and binding
 * hands subclasses the item or null.
 */
package app.basic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Each row is inflated from [getLayoutId] of its position and bound by [bindItem]. */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Subclasses read this list directly. setData and addData both end in one full
     * notifyDataSetChanged.
     */
    protected val data = ArrayList<T>()

    abstract fun getLayoutId(position: Int): Int

    abstract fun bindItem(holder: BaseViewHolder, position: Int, item: T?)

    fun setData(list: List<T>) {
        data.clear()
        addData(list)
    }

    fun addData(list: List<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() = setData(emptyList())

    fun isEmpty() = data.isEmpty()

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    /**
     * getOrNull gives null for positions past the list, such as a footer row that an overridden
     * getItemCount adds.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        bindItem(holder, position, data.getOrNull(position))
}
