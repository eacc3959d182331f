/*
 * The bookstore loads that a screen can start. Callers count pages from 1, and every answer goes
 * to NovelView.
 */
package app.bookstore.mvp

interface NovelPresenter {

    fun loadClassifyMenu(gender: Int)

    fun loadCategories(gender: Int)

    fun loadModuleNovels(gender: Int, module: String, page: Int)

    fun loadCategoryNovels(category: String, page: Int)

    fun loadHeatTags(gender: Int)

    fun loadHeatTagNovels(tagId: Int, page: Int)

    fun loadFinalCategories(gender: Int)
}
