package com.lanlatra.novel.modules_bookstore.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bookstore.mvp.NovelPresenterContract
import bookstore.BookstoreServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedLooper
import java.net.ServerSocket
import java.nio.file.Path

/** The bookstore stand-in on loopback for the tests, and waiting on what the screens show. */
object Bookstore {

    /** The stand-in serving the catalogue of the system property "catalogue" (stubs/'s by default). */
    private val address by lazy {
        val server = BookstoreServer.start(Path.of(System.getProperty("catalogue", "stubs/catalogue.txt")), 0)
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

    /** The texts of the text views that are shown under [view], in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts [fragment] in an activity of its own. */
    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper()).idle()
        return fragment
    }
}
