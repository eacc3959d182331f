/*
 * A holder for BaseRecyclerAdapter rows. Each setter looks the child up by id on every call, then
 * sets its text, its selected state, the row's tag or the row's click listener.
 */
package app.basic.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setText(@IdRes id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id).text = text
    }

    fun setSelected(@IdRes id: Int, selected: Boolean) {
        itemView.findViewById<View>(id).isSelected = selected
    }

    fun setItemTag(tag: Any?) {
        itemView.tag = tag
    }

    fun setItemClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }
}
