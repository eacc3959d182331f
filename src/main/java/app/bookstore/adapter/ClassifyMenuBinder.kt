/*
 * The left menu's adapter. It tracks one selected entry, redraws every row so the highlight
 * follows it, and reports each selection.
 */
package app.bookstore.adapter

import app.basic.adapter.BaseRecyclerAdapter
import app.basic.adapter.BaseViewHolder
import com.lanlatra.novel.modules.bookstore.bean.ClassifyMenu
import com.lanlatra.novel.modules_bookstore.R

/** The classify page's left menu: the selected entry is highlighted and handed to [onSelect]. */
class ClassifyMenuBinder(private val onSelect: (ClassifyMenu) -> Unit) : BaseRecyclerAdapter<ClassifyMenu>() {

    var selected: ClassifyMenu? = null
        private set

    override fun getLayoutId(position: Int) = R.layout.item_bookstore_classify_menu

    override fun bindItem(holder: BaseViewHolder, position: Int, item: ClassifyMenu?) {
        holder.setText(R.id.tv_title, item!!.name)
        // This uses data-class equality, so after setData with an equal entry the highlight
        // survives the reload.
        holder.setSelected(R.id.tv_title, item == selected)
        holder.setItemClickListener { select(item) }
    }

    fun select(menu: ClassifyMenu) {
        selected = menu
        notifyDataSetChanged()
        // This runs even when the entry was already selected, which lets a retry load it again.
        onSelect(menu)
    }

    fun selectCategory(name: String) {
        // An unknown name changes nothing.
        data.firstOrNull { it.name == name }?.let(::select)
    }
}
