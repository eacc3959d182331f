/*
 * Hosts BookFinalFragment for each gender and checks that each shows only its own endings. It also
 * checks that a failed pull-to-refresh shows the error page, stops the spinner, and recovers when
 * the error is tapped.
 */
package app.bookstore.classify

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlatra.novel.modules_bookstore.R
import com.lanlatra.novel.modules_bookstore.testing.Bookstore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The book endings page. */
@RunWith(RobolectricTestRunner::class)
class BookFinalFragmentTest {

    @Test
    fun eachGenderShowsItsOwnEndings() {
        Bookstore.serve()
        val male = Bookstore.host(BookFinalFragment.newInstance(1)).requireView()
        val female = Bookstore.host(BookFinalFragment.newInstance(2)).requireView()
        // Both fragments load at the same time, and each must show its gender's title before the
        // cross-checks run.
        Bookstore.waitUntil("both genders' endings") { Bookstore.shows(male, "星河霸主") && Bookstore.shows(female, "凤倾天下") }
        assertTrue(Bookstore.shows(male, "圆满结局"))
        assertFalse(Bookstore.shows(male, "凤倾天下"))
        assertFalse(Bookstore.shows(female, "星河霸主"))
    }

    @Test
    fun failedRefreshShowsErrorAndStopsSpinnerThenRetryFills() {
        Bookstore.serve()
        val view = Bookstore.host(BookFinalFragment.newInstance(1)).requireView()
        Bookstore.waitUntil("the endings") { Bookstore.shows(view, "星河霸主") }

        // After Bookstore.down, the pulled reload must fail and bring up the error page.
        Bookstore.down()
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.srl)
        Bookstore.pull(swipeRefresh)
        val error = view.context.getString(R.string.status_error)
        Bookstore.waitUntil("the error page") { Bookstore.shows(view, error) }
        assertFalse(swipeRefresh.isRefreshing)

        // Once served again, tapping the error text runs the retry, which must refill the list and
        // clear the error.
        Bookstore.serve()
        Bookstore.tap(view, error)
        Bookstore.waitUntil("the endings") { Bookstore.shows(view, "星河霸主") }
        assertFalse(Bookstore.shows(view, error))
    }
}
