/*
 * Drives the classify fragment's menu, category grid and book list through the fragment's
 * presenter, and receives that presenter's answers. showAllCategories and loadPage swap between
 * the grid and the list, so only one is visible at a time. It reads the fragment's views and
 * adapters, and keeps only the status layout and the page counter itself.
 */
package app.bookstore.classify

import android.view.View
import app.bookstore.mvp.NovelView
import com.lanlatra.basic.widget.StatusLayout
import com.lanlatra.novel.modules.bookstore.bean.ClassifyMenu
import com.lanlatra.novel.sharebean.SimpleNovelBean

/**
 * Runs [ClassifyFragment]'s views for [gender]: the left menu, the grid of all categories for a
 * type entry, and the paged book list of a module entry. It is the view that the fragment's
 * presenter reports to.
 */
class ChildFragmentHelper(private val fragment: ClassifyFragment, private val gender: Int) : NovelView {

    /**
     * This is assigned in initViews, which must run before onShow or any presenter answer.
     */
    private lateinit var statusLayout: StatusLayout
    private var pageIndex = 1

    fun initViews() = with(fragment) {
        classifyMenuView.adapter = menuBinder
        classifyAllView.adapter = categoryAdapter
        bookListView.adapter = listHelper
        listHelper.loadMore().attachRefreshLayout(swipeRefresh)
        listHelper.setOnLoadMoreListener { loadPage(false) }
        swipeRefresh.setOnRefreshListener { loadPage(true) }
        // One status layout over both the book list and the category grid.
        statusLayout = StatusLayout.createDefaultStatusLayout(swipeRefresh.parent as View)
        // Retry what failed: the selected entry, or the menu when none is selected.
        statusLayout.setRetryOnClickListener { menuBinder.selected?.let(menuBinder::select) ?: onShow() }
    }

    fun onShow() {
        statusLayout.showLoading()
        fragment.presenter.loadClassifyMenu(gender)
    }

    fun showAllCategories() {
        fragment.swipeRefresh.visibility = View.GONE
        fragment.classifyAllView.visibility = View.VISIBLE
        statusLayout.showLoading()
        fragment.presenter.loadCategories(gender)
    }

    fun loadPage(refresh: Boolean) {
        // If nothing is selected, or the entry has a null module, there is no book list, so no
        // request is made.
        val module = fragment.menuBinder.selected?.module ?: return
        fragment.classifyAllView.visibility = View.GONE
        fragment.swipeRefresh.visibility = View.VISIBLE
        if (refresh) {
            pageIndex = 1
            fragment.listHelper.clear()
            fragment.listHelper.loadMore().reset()
        }
        // Only an empty list gets the full-page spinner. Later pages show their progress in the
        // footer.
        if (fragment.listHelper.isEmpty()) {
            statusLayout.showLoading()
        }
        fragment.presenter.loadModuleNovels(gender, module, pageIndex)
    }

    override fun showClassifyMenu(menus: List<ClassifyMenu>) {
        fragment.menuBinder.setData(menus)
        // Selecting the first entry fires the binder's onSelect, so the first entry is handled as
        // if it had been tapped.
        if (menus.isEmpty()) statusLayout.showEmpty() else fragment.menuBinder.select(menus[0])
    }

    override fun showCategories(categories: List<String>) {
        fragment.categoryAdapter.setData(categories)
        statusLayout.showContent()
    }

    override fun showNovelUpdate(list: List<SimpleNovelBean>?, success: Boolean) {
        // This stops a pull-to-refresh spinner whatever the answer.
        fragment.swipeRefresh.isRefreshing = false
        // Example: a refresh's page of 20 arrives and pageIndex becomes 2, so the next load-more
        // asks for page 2. A failure leaves pageIndex as it is for the retry.
        if (fragment.listHelper.showPage(list.takeIf { success }, statusLayout)) pageIndex++
    }

    /**
     * Any error replaces both the list and the grid with the error page.
     */
    override fun showError(error: Throwable?, extra: Any?) {
        fragment.swipeRefresh.isRefreshing = false
        statusLayout.showError()
    }
}
