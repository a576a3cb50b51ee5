package app.account

import android.content.Context
import androidx.compose.runtime.MutableState
import api.ApiService
import app.channel.ChannelSource
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * FileActionLauncher's jobs: kind 0 (the file card's fourth button: api, category, file id,
 * context, busy flag), kinds 5 and 6 (which nothing constructs). None of their bodies is in the
 * tree, and nothing there says what they do, so they do nothing.
 */
class FileTask private constructor(private val kind: Int, private val args: Array<Any?>) : suspend (CoroutineScope) -> Unit {
    constructor(api: ApiService, source: ChannelSource, fileId: String, context: Context, busy: MutableState<*>, continuation: Continuation<*>?) :
        this(0, arrayOf(api, source, fileId, context, busy))

    constructor(repository: ChannelRepository, api: ApiService, target: Any?, busy: MutableState<*>, extra: MutableState<*>, continuation: Continuation<*>?, kind: Int) :
        this(kind, arrayOf(repository, api, target, busy, extra))

    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/**
 * FileSearchAction kind 1's job (kind 12: repository, api, context), which nothing constructs; its
 * body is not in the tree, so it does nothing.
 */
class SettingsTask(repository: ChannelRepository, api: ApiService, context: Context, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
