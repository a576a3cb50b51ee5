package app.setup

import androidx.compose.runtime.Composable
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The top bar of the screens with a way back (LoadingStates): kind 0 My Files, 1 Profile, 2 the
 * search results. Back arrow, title, Logout.
 */
class SetupStepContent(
    private val back: () -> Unit,
    private val scope: CoroutineScope,
    private val repo: ChannelRepository,
    private val toLogin: () -> Unit,
    private val kind: Int,
) : SlotContent() {
    @Composable
    override fun Content() {
        val title = when (kind) {
            0 -> "My Files"
            1 -> "Profile"
            else -> "Search Results"
        }
        ScreenTopBar(title, back, scope, repo, toLogin)
    }
}
