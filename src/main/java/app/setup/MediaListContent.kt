/*
 * Draws the browse screen's body as a PaddingContent, so Scaffold's compiled-form call reaches
 * invoke(padding). The field edits searchText, and search() passes a trimmed, non-blank query to
 * onSearch with the source's id. The list's callbacks launch in the given scope. A page change
 * runs a new FetchSearchPageJob for the category, handing it the list states. A tapped file runs
 * loadFileDetails, handing it the detail states that FileListBody reads to decide whether to show
 * its dialog.
 */
package app.setup

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import api.ApiService
import app.channel.ChannelSource
import com.velvirex.app.data.model.FileDetails
import com.velvirex.app.data.model.FileItem
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.SearchBarContent as CategoryPrompt

/**
 * The browse screen's body (LoadingStates.BrowseScreen): a search field within the category
 * (its search opens the search screen), then the category's files, paged through
 * FetchSearchPageJob, with the details dialog of a tapped file.
 */
class MediaListContent(
    private val source: ChannelSource,
    private val scope: CoroutineScope,
    private val client: ApiService,
    private val category: String,
    private val repo: ChannelRepository,
    private val toLogin: () -> Unit,
    private val context: Context,
    private val focusManager: FocusManager,
    private val onSearch: (String, String) -> Unit,
    private val searchText: MutableState<String>,
    private val resultCount: MutableIntState,
    private val files: MutableState<List<FileItem>>,
    private val loading: MutableState<Boolean>,
    private val pageCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val detailsLoading: MutableState<Boolean>,
    private val showDetails: MutableState<Boolean>,
    private val detailsTitle: MutableState<String>,
    private val fileDetails: MutableState<FileDetails?>,
) : PaddingContent() {
    /**
     * Suppresses the warning on the placeholder cast below, where CategoryPrompt(source, 1) is
     * taken as a composable () -> Unit; that object must be such a function for the cast to
     * succeed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(padding: PaddingValues) {
        // padding is the Scaffold's inner padding, applied so the column isn't drawn under the
        // Scaffold's bars.
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Both the search icon and the keyboard's Search action call search(), so the two
            // paths behave the same.
            OutlinedTextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = CategoryPrompt(source, 1) as @Composable () -> Unit,
                trailingIcon = { IconButton(onClick = ::search) { Icon(Icons.Filled.Search, contentDescription = "Search") } },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { search() }),
                singleLine = true,
            )
            // The page callback builds a new FetchSearchPageJob on every page pick, passing the
            // chosen page number. A tap's file id and type go to loadFileDetails, which gets the
            // same detail states as FileListBody.
            FileListBody(
                files.value, source.id, loading.value, currentPage.intValue, pageCount.intValue,
                { page -> scope.launch { FetchSearchPageJob(client, category, page, repo, toLogin, context, loading, files, pageCount, currentPage, resultCount)() } },
                { fileId, type -> scope.launch { loadFileDetails(fileId, client, type, context, detailsLoading, showDetails, detailsTitle, fileDetails) } },
                "No files found.", detailsLoading, showDetails, detailsTitle, fileDetails,
            )
        }
    }

    /** Opens the search screen for the field's text in this category; a blank text does nothing. */
    private fun search() {
        // Focus is cleared first, so the field loses focus even when nothing is searched.
        focusManager.clearFocus()
        // The query is trimmed, so "  jazz " is sent as "jazz" and text made only of spaces
        // becomes empty.
        val query = searchText.value.trim()
        if (query.isNotEmpty()) {
            // The search screen gets the source's id, not the category value.
            onSearch(query, source.id)
        }
    }
}
