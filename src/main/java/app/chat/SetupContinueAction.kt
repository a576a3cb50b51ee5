/*
 * Keeps the setup screen's state holders and, on each click, launches refreshProfile with them in
 * scope. That job then updates loading, error and stepper, and calls onComplete.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import api.ApiService
import app.account.AccountActionJob
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Setup's Continue: reads the profile again (AccountActionJob.refreshProfile); home once both ids are set. */
class SetupContinueAction(
    private val scope: CoroutineScope,
    private val repository: ChannelRepository,
    private val api: ApiService,
    private val onComplete: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val stepper: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once. The refresh runs in scope and is cancelled if scope is.
        scope.launch { AccountActionJob.refreshProfile(repository, api, onComplete, loading, error, stepper) }
    }
}
