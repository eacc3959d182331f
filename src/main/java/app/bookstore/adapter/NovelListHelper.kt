/*
 * An adapter for paged novel lists that adds a footer row after the novels and uses it to load the
 * next page. Binding the footer in the complete state turns it to loading and posts the load-more
 * listener. Only showPage or a LoadMore call moves the state out of loading, so each load started
 * must be answered by one of them.
 */
package app.bookstore.adapter

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.basic.adapter.BaseRecyclerAdapter
import app.basic.adapter.BaseViewHolder
import com.lanlatra.basic.widget.StatusLayout
import com.lanlatra.novel.modules_bookstore.R
import com.lanlatra.novel.sharebean.SimpleNovelBean

/**
 * A list of novels with a load-more footer: when the footer comes into view and more may follow,
 * the load-more listener is called.
 */
class NovelListHelper : BaseRecyclerAdapter<SimpleNovelBean>() {

    private val loadMore = LoadMore()
    private var onLoadMore: (() -> Unit)? = null

    fun loadMore() = loadMore

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    /**
     * Appends a page that a load answered, or with null marks the load as failed: the error page
     * when nothing is shown, else the footer. A page shorter than [PAGE_SIZE] is the last one.
     * Returns whether the page came.
     */
    fun showPage(list: List<SimpleNovelBean>?, statusLayout: StatusLayout): Boolean {
        if (list == null) {
            if (isEmpty()) statusLayout.showError() else loadMore.loadMoreFail()
            return false
        }
        addData(list)
        // A page of 20 leaves the state complete, so the next bind of the footer asks for more. A
        // page of 7, or of 0, ends the list.
        if (list.size < PAGE_SIZE) loadMore.loadMoreEnd() else loadMore.loadMoreComplete()
        if (isEmpty()) statusLayout.showEmpty() else statusLayout.showContent()
        return true
    }

    /**
     * 20 novels give 21 items, with the footer at position 20. With no novels, not even the footer
     * shows.
     */
    override fun getItemCount() = if (isEmpty()) 0 else data.size + 1

    /**
     * Separate layouts give the footer its own view type, so novel holders and footer holders are
     * never recycled into each other.
     */
    override fun getLayoutId(position: Int) =
        if (position < data.size) R.layout.item_novel else R.layout.item_bookstore_classify_menu

    override fun bindItem(holder: BaseViewHolder, position: Int, item: SimpleNovelBean?) {
        if (item != null) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.author)
            return
        }
        if (loadMore.state == STATE_COMPLETE) {
            // The state is set before posting, so binding the footer again in the meantime does
            // not start a second load.
            loadMore.state = STATE_LOADING
            loadMore.refreshLayout?.isEnabled = false
            // Posting makes the listener run after this bind pass, not while RecyclerView is
            // laying out.
            holder.itemView.post { onLoadMore?.invoke() }
        }
        val failed = loadMore.state == STATE_FAIL
        holder.setText(R.id.tv_title, holder.itemView.context.getString(when {
            failed -> R.string.status_error
            loadMore.state == STATE_END -> R.string.load_more_end
            else -> R.string.load_more_loading
        }))
        // A failed footer loads the same page again when tapped.
        holder.setItemClickListener(if (failed) View.OnClickListener { loadMore.reset() } else null)
    }

    inner class LoadMore {
        internal var state = STATE_COMPLETE
        internal var refreshLayout: SwipeRefreshLayout? = null

        /** Pull-to-refresh is disabled while a load-more runs. */
        fun attachRefreshLayout(layout: SwipeRefreshLayout) {
            refreshLayout = layout
        }

        fun reset() = finish(STATE_COMPLETE)

        fun loadMoreComplete() = finish(STATE_COMPLETE)

        fun loadMoreEnd() = finish(STATE_END)

        fun loadMoreFail() = finish(STATE_FAIL)

        /**
         * Rebinding the footer applies the new state. After reset it finds the state complete and,
         * if the footer is still visible, loads again the page that failed.
         */
        private fun finish(newState: Int) {
            state = newState
            refreshLayout?.isEnabled = true
            if (!isEmpty()) notifyItemChanged(data.size)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val STATE_COMPLETE = 0
        private const val STATE_LOADING = 1
        private const val STATE_END = 2
        private const val STATE_FAIL = 3
    }
}
