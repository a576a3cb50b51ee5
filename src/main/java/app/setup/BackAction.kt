package app.setup

import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Leaves the signed-in screens: clears the session, then navigates (setup's back button, kind 6;
 * the profile's logout button, kind 3).
 */
class BackAction(
    private val scope: CoroutineScope,
    private val repository: ChannelRepository,
    private val navigate: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            repository.clearSession()
            navigate()
        }
    }
}
