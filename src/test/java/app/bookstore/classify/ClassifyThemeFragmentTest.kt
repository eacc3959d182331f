package app.bookstore.classify

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlatra.novel.modules_bookstore.R
import com.lanlatra.novel.modules_bookstore.testing.Bookstore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The theme page. */
@RunWith(RobolectricTestRunner::class)
class ClassifyThemeFragmentTest {

    private lateinit var view: View
    private val menu get() = view.findViewById<RecyclerView>(R.id.rv_classify_menu)
    private val books get() = view.findViewById<RecyclerView>(R.id.rv_book_list)
    private val swipeRefresh get() = view.findViewById<SwipeRefreshLayout>(R.id.srl)
    private val error get() = view.context.getString(R.string.status_error)

    private fun open(gender: Int = 1) {
        view = Bookstore.host(ClassifyThemeFragment().apply { arguments = Bundle().apply { putInt("gender", gender) } }).requireView()
    }

    /** Waits until the list holds [count] novels and its footer. */
    private fun waitForBooks(count: Int) = Bookstore.waitUntil("$count books") { books.adapter!!.itemCount == count + 1 }

    private fun openFirstTag() {
        Bookstore.serve()
        open()
        waitForBooks(20)
    }

    /** Scrolls to [position] and lays the list out at once, binding the rows that come into view. */
    private fun scrollTo(position: Int) {
        books.scrollToPosition(position)
        books.measure(exactly(books.width), exactly(books.height))
        books.layout(books.left, books.top, books.right, books.bottom)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun loadMore() = scrollTo(books.adapter!!.itemCount - 1)

    @Test
    fun tagsLoadAndEachTagShowsItsPagedNovels() {
        openFirstTag()
        assertEquals(listOf("逆袭", "系统", "无敌"), Bookstore.texts(menu))
        assertTrue(Bookstore.shows(books, "星河霸主"))

        loadMore()
        waitForBooks(22)
        loadMore()
        Bookstore.waitUntil("the end of the list") { Bookstore.shows(books, "没有更多了") }
        Bookstore.tap(menu, "逆袭")
        assertEquals(23, books.adapter!!.itemCount)

        Bookstore.tap(menu, "系统")
        waitForBooks(5)
        assertTrue(Bookstore.shows(books, "全球进化"))
        assertTrue(menu.getChildAt(1).isSelected)
        assertFalse(menu.getChildAt(0).isSelected)
    }

    @Test
    fun tagLoadFailureRetriesAndNoTagsShowEmpty() {
        Bookstore.down()
        open()
        Bookstore.waitUntil("the tags' error") { Bookstore.shows(view, error) }
        Bookstore.serve()
        Bookstore.tap(view, error)
        waitForBooks(20)

        open(gender = 3)
        Bookstore.waitUntil("no tags") { Bookstore.shows(view, view.context.getString(R.string.status_empty)) }
    }

    @Test
    fun failedFirstPageShowsErrorThatRetries() {
        openFirstTag()
        Bookstore.down()
        Bookstore.tap(menu, "无敌")
        Bookstore.waitUntil("the novels' error") { Bookstore.shows(view, error) }
        Bookstore.serve()
        Bookstore.tap(view, error)
        waitForBooks(4)
    }

    @Test
    fun refreshKeepsTheListUntilItsReplyAndToastsWhenItFails() {
        openFirstTag()
        loadMore()
        waitForBooks(22)
        scrollTo(0)
        Bookstore.pull(swipeRefresh)
        assertEquals(23, books.adapter!!.itemCount)
        waitForBooks(20)

        Bookstore.down()
        Bookstore.pull(swipeRefresh)
        Bookstore.waitUntil("the failed refresh") { !swipeRefresh.isRefreshing }
        assertEquals("刷新失败", ShadowToast.getTextOfLatestToast())
        assertEquals(21, books.adapter!!.itemCount)
    }

    @Test
    fun failedLoadMoreMarksTheFooterThatRetries() {
        openFirstTag()
        Bookstore.down()
        loadMore()
        assertFalse(swipeRefresh.isEnabled)
        Bookstore.waitUntil("the failed footer") { Bookstore.shows(books, error) }
        assertTrue(swipeRefresh.isEnabled)
        Bookstore.serve()
        Bookstore.tap(books, error)
        waitForBooks(22)
    }
}
