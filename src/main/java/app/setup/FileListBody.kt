package app.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.chat.FileListUiKt
import com.velvirex.app.data.model.FileDetails

/**
 * The file list of the browse and My Files bodies: app.chat's results list (cards, paging, empty
 * text) and, while showDetails is on, its details dialog. Both are compiled-form functions that take
 * the composer, so they get the current one.
 */
@Composable
internal fun FileListBody(
    files: List<*>,
    category: String,
    loading: Boolean,
    currentPage: Int,
    pageCount: Int,
    onPageChange: (Int) -> Unit,
    onItemClick: (String, String) -> Unit,
    emptyText: String,
    detailsLoading: MutableState<Boolean>,
    showDetails: MutableState<Boolean>,
    detailsTitle: MutableState<String>,
    fileDetails: MutableState<FileDetails?>,
) {
    FileListUiKt.showSearchResults(
        files, category, loading, currentPage, pageCount, onPageChange, onItemClick, true, emptyText, null,
        currentComposer, 0, 0,
    )
    if (showDetails.value) {
        FileListUiKt.showFileDetails(
            fileDetails.value, detailsTitle.value, detailsLoading.value,
            { showDetails.value = false; fileDetails.value = null }, currentComposer, 0,
        )
    }
}
