package components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.channel.ChannelSource
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 4: the results list's scroll-to-top button.
 */
class ScrollAction(private val kind: Int, private val scope: CoroutineScope, private val listState: LazyListState) : () -> Unit {
    override fun invoke() {
        scope.launch { listState.animateScrollToItem(0) }
    }
}

/**
 * A search-mode segment: kind 2 Media, 3 Music, 4 Mix.
 */
class SelectMediaType(private val state: MutableState<ChannelSource>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            2 -> ChannelSource.MEDIA
            3 -> ChannelSource.MUSIC
            else -> ChannelSource.MIX_MEDIA
        }
    }
}

/**
 * A "Download App" option: stores its key ("default", "1dm", "1dm_plus", "1dm_lite").
 */
class SelectDownloadApp(private val scope: CoroutineScope, private val repository: ChannelRepository, private val key: String) : () -> Unit {
    override fun invoke() {
        scope.launch { repository.setDownloadApp(key) }
    }
}
