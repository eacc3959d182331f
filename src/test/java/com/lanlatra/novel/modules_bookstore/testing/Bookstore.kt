package com.lanlatra.novel.modules_bookstore.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bookstore.mvp.NovelPresenterContract
import bookstore.BookstoreServer
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedLooper
import java.net.ServerSocket
import java.nio.file.Path

/** The bookstore stand-in on loopback for the tests, and waiting on what the screens show. */
object Bookstore {

    /** The catalogue that the stand-in serves: the system property "catalogue", or stubs/'s. */
    val catalogue: String = System.getProperty("catalogue", "stubs/catalogue.txt")

    private val address by lazy {
        val server = BookstoreServer.start(Path.of(catalogue), 0)
        "http://127.0.0.1:${server.address.port}"
    }

    /** Points the app at the stand-in. */
    fun serve() {
        System.setProperty(NovelPresenterContract.SERVER_PROPERTY, address)
    }

    /** Points the app at a loopback port that nothing listens on, so that each request fails. */
    fun down() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(NovelPresenterContract.SERVER_PROPERTY, "http://127.0.0.1:$port")
    }

    /** Runs the main looper, where the presenter's replies arrive, until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val looper = Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            looper.poll(50)
            looper.idle()
        }
    }

    /** The text views that are shown under [view], in order. */
    private fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(view: View) = textViews(view).map { it.text.toString() }

    /** Whether a text shown under [view] holds [text]. */
    fun shows(view: View, text: String) = texts(view).any { text in it }

    /** Taps the shown text view under [view] whose text is [text]. */
    fun tap(view: View, text: String) {
        val target = textViews(view).firstOrNull { it.text.toString() == text } ?: error("no \"$text\" in ${texts(view)}")
        assertTrue(target.performClick())
    }

    /** What a pull on [layout] does: it shows the spinner and calls the refresh listener. */
    fun pull(layout: SwipeRefreshLayout) {
        assertTrue("pull-to-refresh is disabled", layout.isEnabled)
        layout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Starts [fragment] in an activity of its own. */
    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper()).idle()
        return fragment
    }
}
