/*
 * Draws the My Files list by passing file, paging and details state to FileListBody.
 * FileListBody's page callback launches loadMyFiles, which writes files, loading, pageCount and
 * currentPage. Its item callback launches loadFileDetails, which fills detailsLoading,
 * showDetails, detailsTitle and fileDetails; FileListBody reads these back for the dialog. Values
 * are read through .value and .intValue during composition, so writes from those loaders bring a
 * recomposition.
 */
package app.setup

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import api.ApiService
import com.velvirex.app.data.model.FileDetails
import com.velvirex.app.data.model.FileItem
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The My Files screen's body (LoadingStates.MyFilesScreen): the signed-in user's files,
 * paged, with the details dialog of a tapped file.
 */
class ArticleListContent(
    private val scope: CoroutineScope,
    private val repo: ChannelRepository,
    private val toLogin: () -> Unit,
    private val client: ApiService,
    private val context: Context,
    private val files: MutableState<List<FileItem>>,
    private val loading: MutableState<Boolean>,
    private val pageCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val showDetails: MutableState<Boolean>,
    private val detailsLoading: MutableState<Boolean>,
    private val detailsTitle: MutableState<String>,
    private val fileDetails: MutableState<FileDetails?>,
) : PaddingContent() {
    @Composable
    override operator fun invoke(padding: PaddingValues) {
        // The caller's padding is applied so the list stays inside it.
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Every file here is shown under the fixed category "media". The empty-list text is
            // the literal passed after the callbacks.
            FileListBody(
                files.value, "media", loading.value, currentPage.intValue, pageCount.intValue,
                { page -> scope.launch { loadMyFiles(page, client, repo, toLogin, context, loading, files, pageCount, currentPage) } },
                { fileId, type -> scope.launch { loadFileDetails(fileId, client, type, context, detailsLoading, showDetails, detailsTitle, fileDetails) } },
                "No saved files yet.", detailsLoading, showDetails, detailsTitle, fileDetails,
            )
        }
    }
}
