/*
 * Hosts the views for the classify screen: the left menu, the category tags and the book list.
 * Setup and showing are handed to a ChildFragmentHelper, built lazily from this fragment and the
 * gender argument. initViews and onShow only forward to that helper, and getHelper returns the
 * same instance. Menu clicks split on the item's module: a null module shows all categories, and
 * any other module makes the helper load a fresh page.
 */
package app.bookstore.classify

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.basic.fragment.BaseFragment
import app.basic.mvp.PresenterBinding
import app.basic.util.lazyN
import app.bookstore.adapter.CategoryTagAdapter
import app.bookstore.adapter.ClassifyMenuBinder
import app.bookstore.adapter.NovelListHelper
import app.bookstore.mvp.NovelPresenter
import app.bookstore.mvp.NovelPresenterContract
import app.view.binding.ext.bindView
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.basic.mvp.PresenterProviders
import com.lanlatra.novel.modules_bookstore.R

/**
 * @description 分类
 */
@PresenterBinding(NovelPresenterContract::class)
class ClassifyFragment : BaseFragment(R.layout.fragment_bookstore_classify_child) {

    val classifyMenuView by bindView<RecyclerView>(R.id.rv_classify_menu)
    val menuBinder = ClassifyMenuBinder {
        if (it.module == null) {//类型
            childFragmentHelper.showAllCategories()
        } else {//模块
            childFragmentHelper.loadPage(true)
        }
    }

    val classifyAllView by bindView<RecyclerView>(R.id.rv_classify_all_list)
    /**
     * A tapped tag opens the /bookstore/book_category route with the tag as its "category" string,
     * using this fragment's context.
     */
    val categoryAdapter = CategoryTagAdapter { tag ->
        ARouter.getInstance().build("/bookstore/book_category").withString("category", tag).navigation(context)
    }

    val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.srl)
    val bookListView by bindView<RecyclerView>(R.id.rv_book_list)
    val listHelper = NovelListHelper()

    val presenter by lazyN { PresenterProviders.of(this).getPresenter(0) as NovelPresenter }
    private val childFragmentHelper by lazyN {
        // Falls back to gender 1 when there are no arguments or no "gender" entry.
        val gender = arguments?.getInt("gender", 1) ?: 1
        ChildFragmentHelper(this, gender)

    }

    override fun attachFragment(fragment: BaseFragment) {
    }

    override fun getHelper() = childFragmentHelper


    //切换左侧 目录标题
    fun selectCategory(category: String) {
        // Only forwards to the menu binder; this fragment keeps no selection of its own.
        menuBinder.selectCategory(category)
    }


    override fun initViews() {
        childFragmentHelper.initViews()
    }

    override fun onShow() {
        childFragmentHelper.onShow()
    }
}
