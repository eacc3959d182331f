/*
 * An adapter that turns each ending category into one novel row, with the category name as the
 * title and its novel titles as the content line.
 */
package app.bookstore.adapter

import app.basic.adapter.BaseRecyclerAdapter
import app.basic.adapter.BaseViewHolder
import com.lanlatra.novel.modules.bookstore.bean.FinalCategoryNovel
import com.lanlatra.novel.modules_bookstore.R

/** A row per ending category: its name over the titles of its novels. */
class FinalCategoryAdapter : BaseRecyclerAdapter<FinalCategoryNovel>() {

    override fun getLayoutId(position: Int) = R.layout.item_novel

    override fun bindItem(holder: BaseViewHolder, position: Int, item: FinalCategoryNovel?) {
        holder.setText(R.id.tv_title, item!!.category)
        // Titles A and B give A、B, and a category with no novels shows an empty line.
        holder.setText(R.id.tv_content, item.novels.joinToString("、") { it.title })
    }
}
