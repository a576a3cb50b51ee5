/*
 * Wraps one of two AccountActionJob calls in a suspend function value. Each public constructor
 * packs its arguments in a fixed order into args and records a kind. invoke moves to the main
 * dispatcher and casts args back by position for the matching job. Any kind other than 0 or 1
 * falls through the when and returns without doing anything.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import api.ApiService
import app.channel.ChannelSource
import com.velvirex.app.data.model.FileItem
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Jobs the Java click actions launch. The setup form (OpenFileAction kind 2): refreshProfile.
 * Kind 1 (FileDownloadAction kind 0): sendLink. Kind 3 (FileDownloadAction kind 1, which nothing
 * constructs) does nothing. They run on the main thread (their
 * toasts and intents need it).
 */
class AccountTask private constructor(private val kind: Int, private val args: Array<Any?>) : suspend (CoroutineScope) -> Unit {
    constructor(repository: ChannelRepository, api: ApiService, onSetupComplete: () -> Unit, isRefreshing: MutableState<*>, refreshError: MutableState<*>, setup: MutableIntState, continuation: Continuation<*>?) :
        this(0, arrayOf(repository, api, onSetupComplete, isRefreshing, refreshError, setup))

    /**
     * The array order (api, source, fileId, context, file, busy, linkMode) is not sendLink's
     * order, so the kind 1 branch must read context from index 3 and file from index 4.
     */
    constructor(api: ApiService, source: ChannelSource, fileId: String, context: Context, file: FileItem, busy: MutableState<*>, linkMode: State<*>, continuation: Continuation<*>?, kind: Int) :
        this(kind, arrayOf(api, source, fileId, context, file, busy, linkMode))

    /**
     * This layout fits neither branch's casts, so invoke only finishes for it when kind is neither
     * 0 nor 1, and then does nothing.
     */
    constructor(repository: ChannelRepository, api: ApiService, context: Context, busy: MutableState<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, continuation: Continuation<*>?, kind: Int) :
        this(kind, arrayOf(repository, api, context, busy, first, second, third))

    /**
     * args is Array<Any?> and the state types are erased, so each cast is unchecked and a wrong
     * layout fails only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Unit = withContext(Dispatchers.Main) {
        when (kind) {
            0 -> AccountActionJob.refreshProfile(
                args[0] as ChannelRepository, args[1] as ApiService, args[2] as () -> Unit,
                args[3] as MutableState<Boolean>, args[4] as MutableState<String?>, args[5] as MutableIntState,
            )
            // Index 4 (file) is passed before index 3 (context) to match sendLink's parameter
            // order.
            1 -> AccountActionJob.sendLink(
                args[0] as ApiService, args[1] as ChannelSource, args[2] as String, args[4] as FileItem,
                args[3] as Context, args[5] as MutableState<Boolean>, args[6] as State<String>,
            )
        }
    }
}
