/*
 * Builds the top app bar the screens share; callers give a title and, optionally, a back callback
 * and extra action icons.
 */
package app.setup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screens' top bar: the title, a back arrow when back is given, the screen's own actions, then
 * Logout (clears the stored session, then toLogin).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScreenTopBar(
    title: String,
    back: (() -> Unit)?,
    scope: CoroutineScope,
    repo: ChannelRepository,
    toLogin: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Actions draw in call order: the screen's own actions first, then Logout. Logout launches in
    // the given scope and calls toLogin only after clearSession finishes without throwing.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (back != null) {
                // A null back leaves the navigation slot empty, so a screen without a way back
                // gets no arrow.
                IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            }
        },
        actions = {
            actions()
            IconButton(onClick = { scope.launch { repo.clearSession(); toLogin() } }) {
                // The description doubles as the accessible label of this icon-only button.
                Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = "Logout")
            }
        },
    )
}
