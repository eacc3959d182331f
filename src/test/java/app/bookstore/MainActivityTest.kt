/*
 * Runs the launcher under Robolectric after Bookstore.serve. It checks that all three fragment
 * containers end up with a visible, filled list whose texts come from the catalogue.
 */
package app.bookstore

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanlatra.novel.modules_bookstore.R
import com.lanlatra.novel.modules_bookstore.testing.Bookstore
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the launcher against the stand-in; prints what each
 * screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class MainActivityTest {

    @Test
    fun launcherFillsTheThreeScreensFromTheServer() {
        Bookstore.serve()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screens = mapOf(
            "classify" to R.id.fl_classify, "theme" to R.id.fl_theme, "book endings" to R.id.fl_final,
        ).mapValues { activity.findViewById<android.view.View>(it.value) }
        // Loads finish on pool threads, so the test waits. A container passes when any of the
        // three list ids inside it is shown and has items.
        Bookstore.waitUntil("the three screens") {
            screens.values.all { screen ->
                listOf(R.id.rv_classify_all_list, R.id.rv_book_list, R.id.rv_final).any { id ->
                    screen.findViewById<RecyclerView>(id)?.let { it.isShown && it.adapter!!.itemCount > 0 } == true
                }
            }
        }
        // Every line is split on | into fields, so a screen passes when any of its texts equals
        // one whole field.
        val fields = File(Bookstore.catalogue).readLines().flatMap { it.split("|") }.toSet()
        screens.forEach { (name, view) ->
            println("$name: " + Bookstore.texts(view).joinToString(" | "))
            assertTrue("$name shows the catalogue", Bookstore.texts(view).any { it in fields })
        }

        // The NATIVE graphics mode and the w400dp-h800dp qualifier give the decor view a real size
        // and real drawing for the bitmap.
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
    }
}
