/*
 * Shows the final-category list for one gender, fetched through NovelPresenter and returned
 * through the NovelView callbacks. onShow wraps the refresh layout in a StatusLayout, points retry
 * and pull-to-refresh at the same load call, attaches the adapter and starts the first load. Both
 * callbacks use statusLayout, which is only assigned in onShow, so they must not arrive before
 * onShow has run.
 */
package app.bookstore.classify

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.basic.fragment.BaseFragment
import app.basic.mvp.PresenterBinding
import app.basic.util.lazyN
import app.bookstore.adapter.FinalCategoryAdapter
import app.bookstore.mvp.NovelPresenter
import app.bookstore.mvp.NovelPresenterContract
import app.bookstore.mvp.NovelView
import app.view.binding.ext.bindView
import com.lanlatra.basic.mvp.PresenterProviders
import com.lanlatra.basic.widget.StatusLayout
import com.lanlatra.novel.modules.bookstore.bean.FinalCategoryNovel
import com.lanlatra.novel.modules_bookstore.R

/**
 * @description 书籍结局
 */
@PresenterBinding(NovelPresenterContract::class)
class BookFinalFragment : BaseFragment(R.layout.fragment_book_final), NovelView {

    companion object {
        /**
         * The gender is stored under the "gender" key, the same key the gender property reads
         * back.
         */
        fun newInstance(gender: Int) = BookFinalFragment().apply {
            arguments = Bundle().apply {
                putInt("gender", gender)
            }
        }
    }

    /**
     * Needs the arguments bundle that newInstance sets; without it the !! throws on first read.
     */
    private val gender by lazyN { arguments!!.getInt("gender") }
    /**
     * Takes the presenter at index 0 for this fragment; anything other than a NovelPresenter there
     * makes the cast throw.
     */
    private val presenter by lazyN { PresenterProviders.of(this).getPresenter(0) as NovelPresenter }

    private lateinit var statusLayout: StatusLayout

    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.srl)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_final)
    private val adapter = FinalCategoryAdapter()

    override fun onShow() {
        statusLayout = StatusLayout.createDefaultStatusLayout(swipeRefresh)
        statusLayout.setRetryOnClickListener { presenter.loadFinalCategories(gender) }

        swipeRefresh.setColorSchemeResources(R.color.colorMainForeground, R.color.colorMainForegroundDark)
        swipeRefresh.setOnRefreshListener {
            presenter.loadFinalCategories(gender)
        }

        recyclerView.adapter = adapter

        presenter.loadFinalCategories(gender)
    }

    override fun showError(error: Throwable?, extra: Any?) {
        statusLayout.showError()
        // The spinner is stopped here and on success, so a pull-to-refresh does not keep spinning
        // after a failed load.
        swipeRefresh.isRefreshing = false
    }


    override fun showFinalCategory(finalCategoryNovels: List<FinalCategoryNovel>) {
        adapter.setData(finalCategoryNovels)
        statusLayout.showContent()
        swipeRefresh.isRefreshing = false
    }

}
