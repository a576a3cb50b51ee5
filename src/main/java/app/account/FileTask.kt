package app.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import api.ApiService
import app.channel.ChannelSource
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * FileActionLauncher's jobs: kind 0 (the file card's "Copy link" button: api, category, file id,
 * context, busy flag) copies the file's download link to the clipboard, on the main thread like
 * the other card jobs. Kinds 5 and 6 (which nothing constructs) do nothing.
 */
class FileTask private constructor(private val kind: Int, private val args: Array<Any?>) : suspend (CoroutineScope) -> Unit {
    constructor(api: ApiService, source: ChannelSource, fileId: String, context: Context, busy: MutableState<*>, continuation: Continuation<*>?) :
        this(0, arrayOf(api, source, fileId, context, busy))

    constructor(repository: ChannelRepository, api: ApiService, target: Any?, busy: MutableState<*>, extra: MutableState<*>, continuation: Continuation<*>?, kind: Int) :
        this(kind, arrayOf(repository, api, target, busy, extra))

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 0) return
        val context = args[3] as Context
        withContext(Dispatchers.Main) {
            AccountActionJob.withGeneratedLink(args[0] as ApiService, args[1] as ChannelSource, args[2] as String, context, args[4] as MutableState<Boolean>) { link ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", link))
                Toast.makeText(context, "Link copied!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * FileSearchAction kind 1's job (kind 12: repository, api, context), which nothing constructs; it
 * does nothing.
 */
class SettingsTask(repository: ChannelRepository, api: ApiService, context: Context, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
