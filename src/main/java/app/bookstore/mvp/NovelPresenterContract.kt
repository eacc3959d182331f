/*
 * Runs each load as one GET under the server address, with URL-encoded query parameters and a JSON
 * array answer that is parsed into beans. request is the single path for all loads: it builds the
 * URL on the calling thread, fetches and parses on a shared thread pool, and posts the result back
 * to the main looper. All novel lists share the novels path and report through showNovelUpdate.
 */
package app.bookstore.mvp

import android.os.Handler
import android.os.Looper
import com.lanlatra.novel.modules.bookstore.bean.ClassifyMenu
import com.lanlatra.novel.modules.bookstore.bean.FinalCategoryNovel
import com.lanlatra.novel.modules.bookstore.bean.HeatTag
import com.lanlatra.novel.sharebean.SimpleNovelBean
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Asks the bookstore server over HTTP, off the main thread, and reports each answer to [view] on
 * the main thread. The server's address is the system property [SERVER_PROPERTY].
 */
class NovelPresenterContract(private val view: NovelView) : NovelPresenter {

    /**
     * A missing or JSON null module becomes null, which marks the entry that shows all categories.
     */
    override fun loadClassifyMenu(gender: Int) = request("menu", "gender" to gender, fail = { view.showError(it, null) },
        parse = { it.objects { o -> ClassifyMenu(o.getString("name"), if (o.isNull("module")) null else o.getString("module")) } },
        show = view::showClassifyMenu)

    override fun loadCategories(gender: Int) = request("categories", "gender" to gender, fail = { view.showError(it, null) },
        parse = { List(it.length()) { i -> it.getString(i) } }, show = view::showCategories)

    override fun loadModuleNovels(gender: Int, module: String, page: Int) =
        novels("gender" to gender, "module" to module, "page" to page)

    override fun loadCategoryNovels(category: String, page: Int) = novels("category" to category, "page" to page)

    /**
     * Heat tags report a failure as showEmpty, not as showError.
     */
    override fun loadHeatTags(gender: Int) = request("heat_tags", "gender" to gender, fail = { view.showEmpty() },
        parse = { it.objects { o -> HeatTag(o.getInt("id"), o.getString("name")) } }, show = view::showHeatTags)

    override fun loadHeatTagNovels(tagId: Int, page: Int) = novels("tag" to tagId, "page" to page)

    override fun loadFinalCategories(gender: Int) = request("finals", "gender" to gender, fail = { view.showError(it, null) },
        parse = { it.objects { o -> FinalCategoryNovel(o.getString("category"), o.getJSONArray("novels").novels()) } },
        show = view::showFinalCategory)

    /**
     * Any failure, whether network or parsing, becomes showNovelUpdate(null, false).
     */
    private fun novels(vararg query: Pair<String, Any>) = request("novels", *query, fail = { view.showNovelUpdate(null, false) },
        parse = { it.novels() }, show = { view.showNovelUpdate(it, true) })

    private fun <T> JSONArray.objects(parse: (JSONObject) -> T) = List(length()) { parse(getJSONObject(it)) }

    private fun JSONArray.novels() = objects { SimpleNovelBean(it.getString("title"), it.getString("author")) }

    /**
     * GETs [path] with [query] and parses the JSON array that answers it off the main thread, then
     * shows the result, or the failure, on the main thread.
     */
    private fun <T> request(
        path: String, vararg query: Pair<String, Any>,
        fail: (Throwable) -> Unit, parse: (JSONArray) -> T, show: (T) -> Unit,
    ) {
        // Example: loadModuleNovels(1, "hot", 2) gives the server address plus
        // /novels?gender=1&module=hot&page=2. A space in a value is sent as +.
        val url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + "/" + path + "?" +
            query.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value.toString(), "UTF-8") }
        executor.execute {
            val result = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // Any status other than 200 becomes an IOException that carries the code and
                    // the URL.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode} for $url")
                    // runCatching catches whatever the connection, JSONArray or parse throws, such
                    // as a missing key, so one bad field fails the whole load.
                    parse(JSONArray(connection.inputStream.bufferedReader().readText()))
                } finally {
                    // The connection is closed on success and on failure alike.
                    connection.disconnect()
                }
            }
            // Views are touched only on the main thread, and a failed load calls fail with the
            // caught Throwable.
            Handler(Looper.getMainLooper()).post { result.fold(show, fail) }
        }
    }

    companion object {
        const val SERVER_PROPERTY = "bookstore.server"
        const val DEFAULT_SERVER = "http://127.0.0.1:8089"
        /**
         * All presenters share this pool, and its cached threads let several loads run at once.
         */
        private val executor = Executors.newCachedThreadPool()
    }
}
