/*
 * A grid adapter of plain names. It shows each name in the shared menu row layout and reports a
 * tap with that row's name.
 */
package app.bookstore.adapter

import app.basic.adapter.BaseRecyclerAdapter
import app.basic.adapter.BaseViewHolder
import com.lanlatra.novel.modules_bookstore.R

/** The grid of category names; a tap hands the name to [onTagClick]. */
class CategoryTagAdapter(private val onTagClick: (String) -> Unit) : BaseRecyclerAdapter<String>() {

    override fun getLayoutId(position: Int) = R.layout.item_bookstore_classify_menu

    override fun bindItem(holder: BaseViewHolder, position: Int, item: String?) {
        holder.setText(R.id.tv_title, item)
        // Positions never go past the list here, so the item is always present.
        holder.setItemClickListener { onTagClick(item!!) }
    }
}
