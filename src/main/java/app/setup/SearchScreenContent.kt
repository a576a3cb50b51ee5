package app.setup

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.channel.ChannelSource
import chat.showFileDetails
import chat.showSearchResults
import com.velvirex.app.data.model.FileDetails
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the search screen from state owned by the caller. This class holds no state of its own;
 * it reads and writes the given holders and launches page loads in the given scope.
 */
internal class SearchScreenContent(
    private val titleLines: String,
    private val showSearchBar: ChannelSource,
    private val scope: CoroutineScope,
    private val repository: String,
    private val tokenRefresher: ChannelRepository,
    private val searchKey: ChannelRepository,
    private val initialQuery: () -> Unit,
    private val onBotToggle: Context,
    private val focusManager: FocusManager,
    private val onSearch: (String, String) -> Unit,
    private val searchText: MutableState<String>,
    private val resultCount: MutableIntState,
    private val filesState: MutableState<List<FileDetails>>,
    private val loadingState: MutableState<Boolean>,
    private val pageCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val detailsLoading: MutableState<Boolean>,
    private val showDetails: MutableState<Boolean>,
    private val detailsError: MutableState<String?>,
    private val selectedState: MutableState<String?>,
    private val fileDetails: MutableState<FileDetails?>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // The trailing icon and the keyboard Search action do the same thing. Both clear
                // focus first, which closes the soft keyboard, then pass the repository string and
                // the current field text to onSearch.
                OutlinedTextField(
                    value = searchText.value,
                    onValueChange = { searchText.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Search") },
                    trailingIcon = {
                        IconButton(
                            onClick = {
                                focusManager.clearFocus()
                                onSearch(repository, searchText.value)
                            },
                        ) {
                            Icon(Icons.Default.Search, contentDescription = "Search")
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions =
                        KeyboardActions(
                            onSearch = {
                                focusManager.clearFocus()
                                onSearch(repository, searchText.value)
                            },
                        ),
                    singleLine = true,
                )
            }

            // The count suffix appears only when resultCount is above zero. For example, 12
            // results adds " (12 results)", and zero adds nothing.
            Text(
                text =
                    "\"$titleLines\" in ${showSearchBar.name}" +
                        if (resultCount.intValue > 0) " (${resultCount.intValue} results)" else "",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
            )

            // Each page request builds a new job keyed on titleLines, not on the text field, so
            // paging stays on the search named in the title even after the field is edited. The
            // job writes the page number into currentPage and the total count into resultCount
            // through its onTotalResults and onPageReceived parameters. Loading is shown through
            // loadingState.
            showSearchResults(
                files = filesState.value,
                searchtxt = showSearchBar.id,
                isLoading = loadingState.value,
                pageCount = pageCount.intValue,
                currentPage = currentPage.intValue,
                onSafe = { page ->
                    val job =
                        FetchSearchPageJob(
                            config = tokenRefresher,
                            channelName = titleLines,
                            page = page,
                            searchKey = searchKey,
                            tokenRefresher = initialQuery,
                            onFilesReceived = onBotToggle,
                            onResultCount = loadingState,
                            onCurrentPage = filesState,
                            onTotalPages = pageCount,
                            onTotalResults = currentPage,
                            onPageReceived = resultCount,
                        )

                    scope.launch { job.invoke() }
                },
                onFileClick =
                    ShowFileDetailsAction(
                        scope,
                        tokenRefresher,
                        onBotToggle,
                        detailsLoading,
                        showDetails,
                        detailsError,
                        selectedState,
                        fileDetails,
                    ),
            )
        }

        // The details sheet is shown while showDetails is true. Dismissing it also sets
        // fileDetails to null, so stale details are not kept after the sheet closes.
        if (showDetails.value) {
            showFileDetails(
                file = fileDetails.value,
                error = detailsError.value,
                isLoading = detailsLoading.value,
                onDismiss = {
                    showDetails.value = false
                    fileDetails.value = null
                },
            )
        }
    }
}
