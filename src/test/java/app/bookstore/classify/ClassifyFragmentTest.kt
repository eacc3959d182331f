/*
 * Tests the classify fragment against Bookstore: the category grid, paged books for a module
 * entry, the category screen opened from the grid, selectCategory by name, and retrying failed
 * loads from the error page.
 */
package app.bookstore.classify

import android.view.View
import com.lanlatra.novel.modules_bookstore.R
import com.lanlatra.novel.modules_bookstore.testing.Bookstore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The classify page, and the category screen that its grid opens. */
@RunWith(RobolectricTestRunner::class)
class ClassifyFragmentTest {

    private fun open(): ClassifyFragment {
        val fragment = Bookstore.host(ClassifyFragment())
        // A category in the grid means both the menu and the categories have loaded.
        Bookstore.waitUntil("the categories") { Bookstore.shows(fragment.classifyAllView, "玄幻") }
        return fragment
    }

    private fun ClassifyFragment.waitForBooks(count: Int) =
        Bookstore.waitUntil("$count books") { listHelper.itemCount == count + 1 && bookListView.isShown }

    @Test
    fun menuTypeShowsCategoriesAndModuleShowsPagedBooks() {
        Bookstore.serve()
        val fragment = open()
        assertEquals(listOf("全部分类", "热门推荐", "新书上架"), Bookstore.texts(fragment.classifyMenuView))
        assertFalse(fragment.bookListView.isShown)

        Bookstore.tap(fragment.classifyMenuView, "热门推荐")
        // The first page is full at 20, so the footer stays ready for more.
        fragment.waitForBooks(20)
        assertFalse(fragment.classifyAllView.isShown)
        assertTrue(Bookstore.shows(fragment.bookListView, "星河霸主"))

        // Scrolling to position 20 binds the footer, which requests page 2, and its 2 novels end
        // the list.
        fragment.bookListView.scrollToPosition(20)
        fragment.waitForBooks(22)
        fragment.bookListView.scrollToPosition(22)
        Bookstore.waitUntil("the end of the list") { Bookstore.shows(fragment.bookListView, "没有更多了") }
        assertTrue(Bookstore.shows(fragment.bookListView, "混沌天帝"))
    }

    @Test
    fun tappedCategoryOpensItsScreenWithItsNovels() {
        Bookstore.serve()
        val fragment = open()
        Bookstore.tap(fragment.classifyAllView, "科幻")

        // Robolectric records the started activity without starting it, so the test builds the
        // activity from the same intent.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(BookCategoryActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(BookCategoryActivity::class.java, intent).setup().get().window.decorView
        Bookstore.waitUntil("the category's novels") { Bookstore.shows(screen, "星际拓荒") }
        // Three novels appear as title and author rows, fewer than a page, followed by the
        // footer's end text.
        assertEquals(listOf("全球进化", "张野", "星际拓荒", "吴星", "末日堡垒", "韩冰", "没有更多了"), Bookstore.texts(screen))
    }

    @Test
    fun selectCategoryOpensAKnownEntryAndIgnoresAnUnknownOne() {
        Bookstore.serve()
        val fragment = open()
        fragment.selectCategory("新书上架")
        fragment.waitForBooks(3)
        // An unknown name leaves the selection and the loaded list as they were.
        fragment.selectCategory("没有这个")
        assertEquals("新书上架", fragment.menuBinder.selected!!.name)
        // Only the selected menu row may carry the selected state.
        val selected = (0 until fragment.classifyMenuView.childCount).map { fragment.classifyMenuView.getChildAt(it) }
            .filter(View::isSelected).map { (it as android.widget.TextView).text }
        assertEquals(listOf("新书上架"), selected)
        assertEquals(3, fragment.listHelper.itemCount - 1)
    }

    @Test
    fun failedLoadsShowAnErrorThatRetries() {
        Bookstore.down()
        val fragment = Bookstore.host(ClassifyFragment())
        val view = fragment.requireView()
        val error = view.context.getString(R.string.status_error)
        // There is no menu yet, so the retry reloads the menu.
        Bookstore.waitUntil("the menu's error") { Bookstore.shows(view, error) }
        Bookstore.serve()
        Bookstore.tap(view, error)
        Bookstore.waitUntil("the categories") { Bookstore.shows(fragment.classifyAllView, "玄幻") }

        Bookstore.down()
        // The list is still empty, so this failure shows the full error page rather than a footer
        // error.
        Bookstore.tap(fragment.classifyMenuView, "热门推荐")
        Bookstore.waitUntil("the books' error") { Bookstore.shows(view, error) }
        Bookstore.serve()
        // An entry is now selected, so the retry selects it again and the first page loads.
        Bookstore.tap(view, error)
        fragment.waitForBooks(20)
    }
}
