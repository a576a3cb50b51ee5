package app.setup

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import api.ApiService
import com.velvirex.app.data.model.FileItem
import data.ApiException
import data.ChannelRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The My Files screen's first-page effect (LoadingStates.MyFilesScreen). The trailing
 * Continuation of the compiled constructor is unused (always null).
 */
class FilterStateLambda(
    private val scope: CoroutineScope,
    private val repo: ChannelRepository,
    private val client: ApiService,
    private val toLogin: () -> Unit,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val files: MutableState<List<FileItem>>,
    private val pageCount: MutableIntState,
    private val currentPage: MutableIntState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loadMyFiles(1, client, repo, toLogin, context, loading, files, pageCount, currentPage)
    }
}

/**
 * One page of the signed-in user's own files into the screen's states; a failure goes to
 * showFailure. The loading flag is cleared in every case.
 */
internal suspend fun loadMyFiles(
    page: Int,
    client: ApiService,
    repo: ChannelRepository,
    toLogin: () -> Unit,
    context: Context,
    loading: MutableState<Boolean>,
    files: MutableState<List<FileItem>>,
    pageCount: MutableIntState,
    currentPage: MutableIntState,
) {
    loading.value = true
    try {
        val response = client.getMyFiles(page)
        files.value = response.files
        pageCount.intValue = response.totalPages.toIntOrNull() ?: 1
        currentPage.intValue = response.currentPage.toIntOrNull() ?: page
    } catch (e: Exception) {
        showFailure(e, repo, toLogin, context, "Failed to load files")
    } finally {
        loading.value = false
    }
}

/**
 * A screen load's failure: 401 clears the session and goes to login; another failure shows its
 * message (or fallback); a cancelled load (the screen was left) just ends.
 */
internal suspend fun showFailure(e: Exception, repo: ChannelRepository, toLogin: () -> Unit, context: Context, fallback: String) {
    when {
        e is CancellationException -> throw e
        e is ApiException && e.code == 401 -> {
            repo.clearSession()
            toLogin()
        }
        else -> Toast.makeText(context, e.message ?: fallback, Toast.LENGTH_SHORT).show()
    }
}
