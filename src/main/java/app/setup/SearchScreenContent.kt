/*
 * Renders the body of a search results screen: a single-line search field, a title naming the
 * shown query, its source and result count, a paged result list and, while requested, a file
 * details panel. It keeps no state of its own; every value is read from and written to
 * MutableState holders passed in, so changes made by the caller or by launched jobs drive
 * recomposition. Submitting the field only calls onSearch, page changes launch a
 * FetchSearchPageJob in scope, and item clicks go to a ShowFileDetailsAction built with the
 * details holders that the panel reads.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.channel.ChannelSource
import app.chat.FileListUiKt.Companion.showFileDetails
import app.chat.FileListUiKt.Companion.showSearchResults
import com.velvirex.app.data.model.FileDetails
import com.velvirex.app.data.model.FileItem
import androidx.compose.runtime.currentComposer
import api.ApiService
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * query is the search whose results are shown and stays fixed for this instance, while searchText
 * is the live field text. The two can differ once the user edits the field. The Function3
 * supertype lets an instance be passed where a (PaddingValues, Composer, Int) content lambda is
 * expected.
 */
internal class SearchScreenContent(
    private val query: String,
    private val source: ChannelSource,
    private val scope: CoroutineScope,
    private val category: String,
    private val client: ApiService,
    private val repo: ChannelRepository,
    private val toLogin: () -> Unit,
    private val context: Context,
    private val focusManager: FocusManager,
    private val onSearch: (String, String) -> Unit,
    private val searchText: MutableState<String>,
    private val resultCount: MutableIntState,
    private val filesState: MutableState<List<FileItem>>,
    private val loadingState: MutableState<Boolean>,
    private val pageCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val detailsLoading: MutableState<Boolean>,
    private val showDetails: MutableState<Boolean>,
    private val detailsTitle: MutableState<String>,
    private val detailsType: MutableState<String?>,
    private val fileDetails: MutableState<FileDetails?>,
) : Function3<Any?, Any?, Any?, Any?> {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // fillMaxSize comes before padding, so the column takes the whole space first and the
        // caller's padding insets its content inside it.
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The field is the only child here and has weight 1f, so it fills the row's width
            // apart from the 16 dp side padding.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // The trailing icon and the keyboard Search action do the same thing. Both clear
                // focus first, which closes the soft keyboard, then pass the current field text and
                // the category to onSearch.
                OutlinedTextField(
                    value = searchText.value,
                    onValueChange = { searchText.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Search") },
                    trailingIcon = {
                        IconButton(
                            onClick = {
                                focusManager.clearFocus()
                                onSearch(searchText.value, category)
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
                                onSearch(searchText.value, category)
                            },
                        ),
                    singleLine = true,
                )
            }

            // For example, query "cats", a source shown as "Music" and a resultCount of 12 give
            // "\"cats\" in Music (12 results)". While resultCount is 0 only "\"cats\" in Music" is
            // shown, so the count appears only once a page reports results.
            Text(
                text =
                    "\"$query\" in ${source.displayName}" +
                        if (resultCount.intValue > 0) " (${resultCount.intValue} results)" else "",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
            )

            // Each page request builds a new job keyed on query, not on the text field, so
            // paging stays on the search named in the title even after the field is edited. The
            // job writes the page number into currentPage and the total count into resultCount
            // through its currentPage and totalResults parameters. Loading is shown through
            // loadingState.
            showSearchResults(
                list = filesState.value,
                category = source.id,
                isLoading = loadingState.value,
                totalPages = pageCount.intValue,
                currentPage = currentPage.intValue,
                onPageChange = { page ->
                    scope.launch {
                        // The job's invoke is a suspend function, so the plain page callback has
                        // to launch it in scope. A new instance is built for each page change and
                        // runs once through its invoke operator.
                        FetchSearchPageJob(
                            client = client,
                            category = category,
                            page = page,
                            repo = repo,
                            toLogin = toLogin,
                            context = context,
                            loading = loadingState,
                            files = filesState,
                            totalPages = pageCount,
                            currentPage = currentPage,
                            totalResults = resultCount,
                            query = query,
                        )()
                    }
                },
                onItemClick =
                    ShowFileDetailsAction(
                        scope,
                        client,
                        context,
                        detailsLoading,
                        showDetails,
                        detailsTitle,
                        detailsType,
                        fileDetails,
                    ),
                showPaging = true,
                emptyState = null,
                emptyStateContent = null,
                composer = currentComposer,
                changed = 0,
                defaults = 0x180,
            )
        }

        // The panel is composed only while showDetails is true. onDismiss clears both the flag and
        // fileDetails, so the next file opened does not start with the previous file's details
        // still in the holder.
        if (showDetails.value) {
            showFileDetails(
                fileDetails = fileDetails.value,
                fileId = detailsTitle.value,
                isLoading = detailsLoading.value,
                onDismiss = {
                    showDetails.value = false
                    fileDetails.value = null
                },
                composer = currentComposer,
                changed = 0,
            )
        }
    }

    /** As scaffold content (PaddingValues, Composer, changed): runs the composable body. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { invoke(paddingValues as PaddingValues) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        // The incoming changed argument is not passed on; the body always runs with 0 for it. Unit
        // is returned as the result of the Unit-returning content lambda.
        return Unit
    }
}
