/*
 * The callbacks a NovelPresenter answers with. NovelPresenterContract calls them on the main
 * thread, and each one does nothing by default.
 */
package app.bookstore.mvp

import com.lanlatra.novel.modules.bookstore.bean.ClassifyMenu
import com.lanlatra.novel.modules.bookstore.bean.FinalCategoryNovel
import com.lanlatra.novel.modules.bookstore.bean.HeatTag
import com.lanlatra.novel.sharebean.SimpleNovelBean

/** What [NovelPresenter] reports; a screen overrides only the calls that it makes. */
interface NovelView {

    /** The classify menu, the categories or the final categories failed to load. */
    fun showError(error: Throwable?, extra: Any?) {}

    /** The heat tags failed to load. */
    fun showEmpty() {}

    /**
     * The menu arrives in the server's order, and the list may be empty.
     */
    fun showClassifyMenu(menus: List<ClassifyMenu>) {}

    fun showCategories(categories: List<String>) {}

    fun showHeatTags(tags: List<HeatTag>) {}

    /** A page of novels, or success false and no list when it failed to load. */
    fun showNovelUpdate(list: List<SimpleNovelBean>?, success: Boolean) {}

    /**
     * Gives one entry per ending category, each with its parsed novels.
     */
    fun showFinalCategory(finalCategoryNovels: List<FinalCategoryNovel>) {}
}
