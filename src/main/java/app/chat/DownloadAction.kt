package app.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import api.ApiService
import com.velvirex.app.data.model.FileItem
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The file card's "save to my channel" button: saveFile with the file's id and type, on the main
 * thread (its toasts need it).
 */
class DownloadAction(
    private val fileId: String?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val settings: ChannelRepository,
    private val api: ApiService,
    private val fileType: String,
    private val item: FileItem,
    private val isSaving: MutableState<Boolean>,
    private val hasSaved: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.Main) { saveFile(settings, api, fileId ?: "", fileType, item, context, isSaving, hasSaved) }
    }
}
