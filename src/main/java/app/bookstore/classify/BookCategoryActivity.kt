/*
 * A single-list screen for one category. It fills a NovelListHelper page by page from the
 * presenter that PresenterBinding names, with a StatusLayout around the list for loading, empty
 * and error. Both the first load and each load-more ask for pageIndex, which grows only when a
 * page arrives.
 */
package app.bookstore.classify

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.basic.mvp.PresenterBinding
import app.basic.util.lazyN
import app.bookstore.adapter.NovelListHelper
import app.bookstore.mvp.NovelPresenter
import app.bookstore.mvp.NovelPresenterContract
import app.bookstore.mvp.NovelView
import com.lanlatra.basic.mvp.PresenterProviders
import com.lanlatra.basic.widget.StatusLayout
import com.lanlatra.novel.modules_bookstore.R
import com.lanlatra.novel.sharebean.SimpleNovelBean

/** The novels of the category given as the "category" argument, route /bookstore/book_category. */
@PresenterBinding(NovelPresenterContract::class)
class BookCategoryActivity : Activity(), NovelView {

    /**
     * A missing extra gives an empty category.
     */
    private val category by lazyN { intent.getStringExtra("category").orEmpty() }
    /**
     * The presenter is created on first use, in onCreate's first load, and of() binds it to this
     * activity as its NovelView.
     */
    private val presenter by lazyN { PresenterProviders.of(this).getPresenter(0) as NovelPresenter }
    private val listHelper = NovelListHelper()
    private lateinit var statusLayout: StatusLayout
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_category)
        val bookListView = findViewById<RecyclerView>(R.id.rv_book_list)
        bookListView.adapter = listHelper
        listHelper.setOnLoadMoreListener { presenter.loadCategoryNovels(category, pageIndex) }
        statusLayout = StatusLayout.createDefaultStatusLayout(bookListView)
        statusLayout.setRetryOnClickListener { loadFirstPage() }
        loadFirstPage()
    }

    private fun loadFirstPage() {
        statusLayout.showLoading()
        presenter.loadCategoryNovels(category, pageIndex)
    }

    override fun showNovelUpdate(list: List<SimpleNovelBean>?, success: Boolean) {
        // Any answer with success false reaches showPage as null, which is the failure path. A
        // first page of 3 novels ends the list and moves pageIndex to 2.
        if (listHelper.showPage(list.takeIf { success }, statusLayout)) pageIndex++
    }
}
