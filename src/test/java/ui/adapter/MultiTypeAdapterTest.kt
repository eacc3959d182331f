package ui.adapter

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatra.novel.modules_bookstore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A caller's MultiTypeAdapter with a title row type and a plain text row type. */
@RunWith(RobolectricTestRunner::class)
class MultiTypeAdapterTest {

    private val bound = mutableListOf<String>()

    private val adapter = object : MultiTypeAdapter() {
        override fun getViewType(item: Any) = if (item is String) TITLE else NUMBER
    }.apply {
        setTypeHolderMap(mapOf(
            TITLE to MultiTypeAdapter.ItemType<String>(R.layout.item_novel) { _, holder, item, position ->
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = item
                bound += "$item@$position"
            },
            NUMBER to MultiTypeAdapter.ItemType<Int>(R.layout.item_bookstore_classify_menu) { _, holder, item, position ->
                (holder.itemView as TextView).text = "#$item"
                bound += "$item@$position"
            },
        ))
    }

    private val recyclerView = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@MultiTypeAdapterTest.adapter
    }

    /** Each row as its layout shows it: "title:" for item_novel, "text:" for the menu item layout. */
    private fun rows(): List<String> {
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 480, 2000)
        return (0 until recyclerView.childCount).map {
            when (val row = recyclerView.getChildAt(it)) {
                is LinearLayout -> "title:" + row.findViewById<TextView>(R.id.tv_title).text
                else -> "text:" + (row as TextView).text
            }
        }
    }

    @Test
    fun rowsComeFromTheirTypesLayoutAndListener() {
        adapter.setItems(listOf("a", 1, "b", 2))
        assertEquals(listOf("title:a", "text:#1", "title:b", "text:#2"), rows())
        assertEquals(listOf("a@0", "1@1", "b@2", "2@3"), bound)
    }

    @Test
    fun removedItemsLeaveTheRestWithTheirOwnTypes() {
        adapter.setItems(listOf("a", 1, "b", 2))
        rows()
        adapter.removeItems(listOf("a", 2))
        assertEquals(listOf("text:#1", "title:b"), rows())
    }

    companion object {
        const val TITLE = 1
        const val NUMBER = 2
    }
}
