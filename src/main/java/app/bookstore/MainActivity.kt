/*
 * Hosts the three bookstore fragments in one activity layout, each in its own container.
 */
package app.bookstore

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.bookstore.classify.BookFinalFragment
import app.bookstore.classify.ClassifyFragment
import app.bookstore.classify.ClassifyThemeFragment
import com.lanlatra.novel.modules_bookstore.R

/** The launcher: the classify, theme and book endings screens, one above the other, for gender 1. */
class MainActivity : FragmentActivity(R.layout.activity_main) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragments itself, so adding them again
        // would stack duplicates in each container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_classify, ClassifyFragment())
                .add(R.id.fl_theme, ClassifyThemeFragment())
                .add(R.id.fl_final, BookFinalFragment.newInstance(1))
                .commit()
        }
    }
}
