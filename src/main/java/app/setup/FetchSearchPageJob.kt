package app.setup

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.velvirex.app.data.model.FileDetails
import data.ApiException
import data.ChannelRepository

internal class FetchSearchPageJob(
    private val config: ChannelRepository,
    private val channelName: String,
    private val page: Int,
    private val searchKey: ChannelRepository,
    private val tokenRefresher: () -> Unit,
    private val onFilesReceived: Context,
    private val onResultCount: MutableState<Boolean>,
    private val onCurrentPage: MutableState<List<FileDetails>>,
    private val onTotalPages: MutableIntState,
    private val onTotalResults: MutableIntState,
    private val onPageReceived: MutableIntState,
) {
    /**
     * Loads one page into the caller's Compose state. The loading flag is set first and cleared in
     * finally, so it is reset on success, on an API error and on any other exception.
     */
    suspend operator fun invoke() {
        onResultCount.value = true

        try {
            val response = config.searchFiles(channelName, page)

            onCurrentPage.value = response.files
            // Counts arrive as strings and are parsed here. "7" gives 7, while a blank or
            // non-numeric value falls back to 1 page, page 1 and 0 results.
            onTotalPages.intValue = response.totalPages.toIntOrNull() ?: 1
            onTotalResults.intValue = response.currentPage.toIntOrNull() ?: 1
            onPageReceived.intValue = response.totalResults.toIntOrNull() ?: 0
        } catch (e: ApiException) {
            if (e.code == 401) {
                // Session is no longer valid: clear it, then let the caller react.
                searchKey.logout()

                // Only a 401 ends the session. Any other API error shows its message as a short
                // toast.
                tokenRefresher()
            } else {
                Toast.makeText(onFilesReceived, e.message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(onFilesReceived, e.message ?: "Failed to load files", Toast.LENGTH_SHORT).show()
        } finally {
            onResultCount.value = false
        }
    }
}
