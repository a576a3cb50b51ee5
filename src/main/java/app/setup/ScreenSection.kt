@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.channel.ChannelSource
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Four (Composer, Int) bodies LoadingStates builds under this one name. Kind 0: the browse
 * screen's top bar (the category's name, back, Logout). Kinds 1-3: the restart lambdas of
 * HomeScreen, SearchScreen and BrowseScreen, which call the
 * screen again with the same arguments and the caller's flags marked as forced.
 */
class ScreenSection private constructor(
    private val kind: Int,
    private val changed: Int,
    private val source: ChannelSource? = null,
    private val query: String? = null,
    private val category: String? = null,
    private val back: (() -> Unit)? = null,
    private val scope: CoroutineScope? = null,
    private val repo: ChannelRepository? = null,
    private val toLogin: (() -> Unit)? = null,
    private val onSearch: ((String, String) -> Unit)? = null,
    private val onBrowse: ((String) -> Unit)? = null,
    private val toProfile: (() -> Unit)? = null,
    private val toMyFiles: (() -> Unit)? = null,
) : (Composer, Int) -> Unit {
    /** Browse top bar. */
    constructor(source: ChannelSource, back: () -> Unit, scope: CoroutineScope, repo: ChannelRepository, toLogin: () -> Unit) :
        this(0, 0, source = source, back = back, scope = scope, repo = repo, toLogin = toLogin)

    /** Home restart. */
    constructor(onSearch: (String, String) -> Unit, onBrowse: (String) -> Unit, toProfile: () -> Unit, toMyFiles: () -> Unit, toLogin: () -> Unit, changed: Int) :
        this(1, changed, onSearch = onSearch, onBrowse = onBrowse, toProfile = toProfile, toMyFiles = toMyFiles, toLogin = toLogin)

    /** Search restart. */
    constructor(query: String, category: String, back: () -> Unit, onSearch: (String, String) -> Unit, toLogin: () -> Unit, changed: Int) :
        this(2, changed, query = query, category = category, back = back, onSearch = onSearch, toLogin = toLogin)

    /** Browse restart. */
    constructor(category: String, back: () -> Unit, onSearch: (String, String) -> Unit, toLogin: () -> Unit, changed: Int) :
        this(3, changed, category = category, back = back, onSearch = onSearch, toLogin = toLogin)

    private val topBar: @Composable () -> Unit = {
        ScreenTopBar(source!!.displayName, back, scope!!, repo!!, toLogin!!)
    }

    override fun invoke(p1: Composer, p2: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> ContentCalls.run(topBar, p1)
            1 -> LoadingStates.HomeScreen(onSearch, onBrowse, toProfile, toMyFiles, toLogin, p1, flags)
            2 -> LoadingStates.SearchScreen(query, category, back, onSearch, toLogin, p1, flags)
            else -> LoadingStates.BrowseScreen(category, back, onSearch, toLogin, p1, flags)
        }
    }
}
