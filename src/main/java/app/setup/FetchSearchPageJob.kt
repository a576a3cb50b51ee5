/*
 * Loads one page of file listings for a category, either as a plain browse or as a search, and
 * publishes it into Compose state holders the caller owns. invoke raises the loading flag, gets a
 * SearchResponse from the cache or the API, copies its files and parsed counts into the holders,
 * and turns failures into either a logout plus toLogin call on 401 or a short Toast. The loading
 * flag is lowered in finally, so it clears after success and after every caught error.
 */
package app.setup

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.velvirex.app.data.model.FileItem
import com.velvirex.app.data.model.SearchResponse
import api.ApiService
import data.ResponseCache
import data.ApiException
import data.ChannelRepository

internal class FetchSearchPageJob(
    private val client: ApiService,
    private val category: String,
    private val page: Int,
    private val repo: ChannelRepository,
    private val toLogin: () -> Unit,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val files: MutableState<List<FileItem>>,
    private val totalPages: MutableIntState,
    private val currentPage: MutableIntState,
    private val totalResults: MutableIntState,
    private val query: String? = null,
) {
    suspend operator fun invoke() {
        loading.value = true

        try {
            // A page of the category (browse), or of a search in it when a query is given; a page
            // seen within the last minute comes from ResponseCache.
            val key = "$category:$query:$page"
            val response = ResponseCache.getCached(key) as SearchResponse?
                ?: (if (query == null) client.searchFiles(category, page) else client.search(category, query, page))
                    .also { ResponseCache.putCached(key, it) }

            files.value = response.files
            // The counts arrive as strings. A value that does not parse, such as "", falls back to
            // 1 page, page 1 and 0 results.
            totalPages.intValue = response.totalPages.toIntOrNull() ?: 1
            currentPage.intValue = response.currentPage.toIntOrNull() ?: 1
            totalResults.intValue = response.totalFiles.toIntOrNull() ?: 0
        } catch (e: ApiException) {
            if (e.code == 401) {
                // Session is no longer valid: clear it, then let the caller react.
                repo.logout()

                toLogin()
            } else {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, e.message ?: "Failed to load files", Toast.LENGTH_SHORT).show()
        } finally {
            loading.value = false
        }
    }
}
