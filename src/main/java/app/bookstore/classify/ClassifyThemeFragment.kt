/*
 * Shows heat tags as a left menu and a paged novel list for the selected tag. initViews asks the
 * presenter for tags. showHeatTags fills the menu, selects the first tag and loads its first page.
 * loadTagPage sends each page request, and showNovelUpdate applies the result. The loading flag
 * and pageIndex are set when a request goes out and read when its result returns, and they decide
 * whether the list is replaced or appended. statusLayoutView covers tag loading, while
 * statusLayout, built around swipeRefresh, covers the novel list.
 */
package app.bookstore.classify

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.basic.adapter.BaseRecyclerAdapter
import app.basic.adapter.BaseViewHolder
import app.basic.fragment.BaseFragment
import app.basic.mvp.PresenterBinding
import app.basic.mvp.presenter
import app.basic.util.lazyN
import app.basic.util.showToast
import app.bookstore.adapter.NovelListHelper
import app.bookstore.mvp.NovelPresenter
import app.bookstore.mvp.NovelPresenterContract
import app.bookstore.mvp.NovelView
import app.view.binding.ext.bindView
import com.lanlatra.basic.widget.StatusLayout
import com.lanlatra.novel.modules.bookstore.bean.HeatTag
import com.lanlatra.novel.modules_bookstore.R
import com.lanlatra.novel.sharebean.SimpleNovelBean

@PresenterBinding(NovelPresenterContract::class)
class ClassifyThemeFragment : BaseFragment(R.layout.fragment_bookstore_classify_theme_child), NovelView {

    private val presenter by presenter<NovelPresenter>()

    private lateinit var statusLayout: StatusLayout

    private val statusLayoutView by bindView<StatusLayout>(R.id.sl_content)
    private val menuView by bindView<RecyclerView>(R.id.rv_classify_menu)
    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.srl)
    private val bookListView by bindView<RecyclerView>(R.id.rv_book_list)
    private val listHelper = NovelListHelper()

    /**
     * Shared with the menu adapter, which reads it to highlight a row and may set it while
     * binding.
     */
    var selectedTag: HeatTag? = null
    private var loading = false

    /**
     * Next page that load-more asks for; refresh resets it to 1 and each successful result moves
     * it on.
     */
    private var pageIndex = 1

    private val gender by lazyN { arguments?.getInt("gender", 1) ?: 1 }

    private val tagClickListener = View.OnClickListener { v ->
        val tag = v.tag as HeatTag
        // Tapping the already selected tag does nothing; otherwise every row is rebound to move
        // the highlight, and the list restarts from page 1.
        if (tag != selectedTag) {
            selectedTag = tag
            menuAdapter.notifyDataSetChanged()
            loadTagPage(true)
        }
    }

    private val menuAdapter = ClassifyMenuAdapter(R.layout.item_bookstore_classify_menu, this)

    override fun attachFragment(fragment: BaseFragment) {
    }

    override fun initViews() {
        menuView.adapter = menuAdapter

        statusLayout = StatusLayout.createDefaultStatusLayout(swipeRefresh)
        statusLayout.setRetryOnClickListener { loadTagPage(true) }

        swipeRefresh.setColorSchemeResources(R.color.colorMainForeground, R.color.colorMainForegroundDark)
        swipeRefresh.setOnRefreshListener { loadTagPage(false, true) }

        bookListView.adapter = listHelper
        listHelper.loadMore().attachRefreshLayout(swipeRefresh)
        listHelper.setOnLoadMoreListener { loadTagPage(false, false) }

        statusLayoutView.setRetryOnClickListener {
            //加载类型
            presenter.loadHeatTags(gender)
        }

        presenter.loadHeatTags(gender)
    }


    /**
     * refresh clears the list and restarts paging; loading means the result replaces the list, so
     * page 1 is requested whatever pageIndex holds. Example: a tag tap calls (true, false), which
     * clears the list and sets pageIndex to 1; its page 1 is then appended and pageIndex becomes
     * 2.
     */
    fun loadTagPage(refresh: Boolean, loading: Boolean = false) {
        this.loading = loading
        if (!loading) {
            swipeRefresh.isRefreshing = false
        } else {
            listHelper.loadMore().reset()
        }

        if (refresh) {
            pageIndex = 1
            listHelper.clear()
            swipeRefresh.isEnabled = true
            listHelper.loadMore().reset()
        }

        // The full-area loading state appears only when there are no rows, so a refresh or
        // load-more keeps the current rows visible.
        if (listHelper.isEmpty()) {
            statusLayout.showLoading()
        }

        val tagId = selectedTag?.id ?: 0
        val page = if (this.loading) 1 else pageIndex
        presenter.loadHeatTagNovels(tagId, page)
    }

    override fun showEmpty() {
        //加载类型失败
        statusLayoutView.showError()
    }

    override fun showHeatTags(tags: List<HeatTag>) {
        menuAdapter.setData(tags)
        if (tags.isEmpty()) {
            statusLayoutView.showEmpty()
        } else {
            statusLayoutView.showContent()
            selectedTag = tags[0]
            loadTagPage(true, true)
        }
    }


    override fun showNovelUpdate(list: List<SimpleNovelBean>?, success: Boolean) {
        if (success) {
            if (loading) {
                swipeRefresh.isRefreshing = false
                // Page 1 has just replaced the list, so the next load-more asks for page 2.
                pageIndex = 2
                statusLayout.showContent()
                listHelper.setData(list!!)
            } else {
                pageIndex++
                statusLayout.showContent()
                listHelper.addData(list!!)
            }

            // A page shorter than PAGE_SIZE is treated as the last one; a full page lets load-more
            // ask again.
            if (list.isEmpty() || list.size < NovelListHelper.PAGE_SIZE) {
                listHelper.loadMore().loadMoreEnd()
            } else {
                listHelper.loadMore().loadMoreComplete()
            }
            if (listHelper.isEmpty()) {
                statusLayout.showEmpty()
            }
        } else {
            // With no rows, the failure takes the whole area. With rows, a refresh failure only
            // shows a toast, and a load-more failure is reported to the footer.
            if (listHelper.isEmpty()) {//第一页空白页
                statusLayout.showError()
            } else if (loading) {
                swipeRefresh.isRefreshing = false
                showToast("刷新失败")
            } else {
                listHelper.loadMore().loadMoreFail()
            }
        }
    }

    companion object


    private class ClassifyMenuAdapter(
        private val layoutRes: Int,
        private val fragment: ClassifyThemeFragment,
    ) : BaseRecyclerAdapter<HeatTag>() {

        override fun getLayoutId(position: Int): Int {
            return layoutRes
        }

        override fun bindItem(holder: BaseViewHolder, position: Int, item: HeatTag?) {
            // While nothing is selected, binding position 0 makes that item the selection; other
            // rows bound in that state match nothing.
            val tag = fragment.selectedTag ?: let {
                //如果没有选择顶级目录的第一项目录默认选中
                if (position == 0) {
                    fragment.selectedTag = item
                }
                fragment.selectedTag
            }
            holder.setText(R.id.tv_title, item!!.name)
            holder.setSelected(R.id.tv_title, item == tag)
            // The item is carried as the view tag, which tagClickListener casts back to HeatTag.
            holder.setItemTag(item)
            holder.setItemClickListener(fragment.tagClickListener)
        }
    }
}
