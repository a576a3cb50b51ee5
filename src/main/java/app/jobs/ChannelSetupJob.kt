package app.jobs

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import api.ApiService
import app.chat.ActionSuspendLambda
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The setup screen's entry effect (LoadingStates.SetupScreen): the stored profile check of
 * ActionSuspendLambda.loadProfile (both ids set: toHome; only the user id: step 2). The trailing
 * Continuation of the compiled constructor is unused (always null).
 */
class ChannelSetupJob(
    private val repo: ChannelRepository,
    private val client: ApiService,
    private val toHome: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val step: MutableIntState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActionSuspendLambda().loadProfile(repo, client, toHome, loading, step)
    }
}
