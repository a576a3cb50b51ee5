package app.chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.channel.ChannelSource

/**
 * The home screen's search-mode segments (Media, Music, and Mix while extraOptionsEnabled holds):
 * the body is DownloadSettingsContent variant 1, run in this row scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleChoiceSegmentedButtonRowScope.SearchModeSelector(searchMode: MutableState<ChannelSource>, extraOptionsEnabled: State<Boolean>) {
    DownloadSettingsContent(1, searchMode, extraOptionsEnabled).invoke(this, currentComposer, 0)
}
