/*
 * Holds the arguments of one OpenFileAction job in args, keyed by kind, and replays them in
 * invoke. The kind 0 constructor lays them out in the same order sendToChannel takes them, so
 * invoke casts them back by index.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import api.ApiService
import app.channel.ChannelSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * OpenFileAction's jobs. Kind 0: send the file to the user's channel (ActionSuspendLambda
 * .sendToChannel), on the main thread (its toasts need it). Kind 1 (OpenFileAction kind 1, which nothing constructs) does
 * nothing.
 */
class FileActionJob private constructor(private val kind: Int, private val args: Array<Any?>) : suspend (CoroutineScope) -> Unit {
    constructor(source: ChannelSource, fileId: String, api: ApiService, target: String, context: Context, busy: MutableState<Boolean>, continuation: Continuation<*>?) :
        this(0, arrayOf(source, fileId, api, target, context, busy))

    constructor(api: ApiService, context: Context, busy: MutableState<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, continuation: Continuation<*>?) :
        this(1, arrayOf(api, context, busy, first, second, third))

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 switches to the main dispatcher, so other kinds return at once.
        if (kind == 0) withContext(Dispatchers.Main) {
            // A new ActionSuspendLambda is built for each run; nothing is kept between runs.
            ActionSuspendLambda().sendToChannel(
                args[0] as ChannelSource, args[1] as String, args[2] as ApiService, args[3] as String,
                args[4] as Context, args[5] as MutableState<Boolean>,
            )
        }
    }
}
