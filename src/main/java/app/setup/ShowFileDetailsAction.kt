package app.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import api.ApiService
import com.velvirex.app.data.model.FileDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A result row's details button (fileId, file type): loads the file's details into the search
 * screen's dialog states through loadFileDetails, on the main thread (its toast needs it). fileIdState receives the id, typeState the type.
 */
internal class ShowFileDetailsAction(
    private val scope: CoroutineScope,
    private val api: ApiService,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val showDetails: MutableState<Boolean>,
    private val fileIdState: MutableState<String>,
    private val typeState: MutableState<String?>,
    private val fileDetails: MutableState<FileDetails?>,
) : (String, String) -> Unit {
    override fun invoke(fileId: String, fileType: String) {
        typeState.value = fileType
        scope.launch(Dispatchers.Main) { loadFileDetails(fileId, api, fileType, context, loading, showDetails, fileIdState, fileDetails) }
    }
}
