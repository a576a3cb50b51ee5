package app.setup

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.ApiService
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The search screen's first-page effect (LoadingStates.SearchScreen, keyed on query and
 * category): page 1 through AuthFlowCoroutine.search. The verification states that class also
 * holds are not used by search and start empty here. The trailing Continuation of the compiled
 * constructor is unused (always null).
 */
class MediaDetailEffect(
    private val scope: CoroutineScope,
    private val query: String,
    private val category: String,
    private val client: ApiService,
    private val repo: ChannelRepository,
    private val toLogin: () -> Unit,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val files: MutableState<List<*>>,
    private val pageCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val resultCount: MutableIntState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AuthFlowCoroutine(client, repo, context, toLogin, {}, loading, mutableStateOf(""), mutableStateOf(""), mutableStateOf(null))
            .search(query, category, 1, files, currentPage, pageCount, resultCount)
    }
}
