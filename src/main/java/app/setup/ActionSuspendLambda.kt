package app.setup

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import api.ApiService
import com.velvirex.app.data.model.FileItem
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The browse screen's first-page effect (LoadingStates.BrowseScreen, keyed on the category):
 * page 1 of the category through FetchSearchPageJob, the browse page loader. (app.chat has an
 * unrelated class of the same name.) The trailing Continuation of the compiled constructor is
 * unused (always null).
 */
class ActionSuspendLambda(
    private val scope: CoroutineScope,
    private val client: ApiService,
    private val category: String,
    private val repo: ChannelRepository,
    private val toLogin: () -> Unit,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val files: MutableState<List<FileItem>>,
    private val pageCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val resultCount: MutableIntState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        FetchSearchPageJob(client, category, 1, repo, toLogin, context, loading, files, pageCount, currentPage, resultCount)()
    }
}
