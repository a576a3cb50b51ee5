package app.setup

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.channel.ChannelSource
import app.chat.FileSearchAction

/**
 * The home query field's onValueChange: stores the typed text.
 */
internal class TextStateSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/**
 * The home query field's IME Search: the Search button's action (FileSearchAction kind 2).
 */
internal class SearchImeAction(
    private val focusManager: FocusManager,
    private val onSearch: (String, String) -> Unit,
    private val searchText: MutableState<String>,
    private val searchMode: MutableState<ChannelSource>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        FileSearchAction(focusManager, onSearch, searchText, searchMode).invoke()
    }
}

/**
 * A "Browse Files" button: kind 2 the first (Media), kind 0 the second (Music), kind 1 the third
 * (Mix, shown only with the Mix flag); each opens browse/<category id>.
 */
internal class BrowseClick(private val kind: Int, private val onBrowse: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        val source = when (kind) {
            2 -> ChannelSource.MEDIA
            0 -> ChannelSource.MUSIC
            else -> ChannelSource.MIX_MEDIA
        }
        onBrowse(source.id)
    }
}
