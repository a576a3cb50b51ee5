/*
 * Draws the home screen's top bar as a SlotContent, so a caller can run it as a plain (Composer,
 * Int) function and SlotContent passes the composer on to Content().
 */
package app.setup

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import api.ApiService
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/** The home screen's top bar (LoadingStates.HomeScreen): title, Profile, Logout. */
class ChannelContent(
    private val scope: CoroutineScope,
    private val repo: ChannelRepository,
    private val client: ApiService,
    private val context: Context,
    private val toProfile: () -> Unit,
    private val toLogin: () -> Unit,
) : SlotContent() {
    @Composable
    override fun Content() {
        // ScreenTopBar gets the scope, repository and toLogin along with the title; the trailing
        // block adds an extra action to the bar, here the Profile button.
        ScreenTopBar("AFDS", null, scope, repo, toLogin) {
            // A tap calls toProfile directly, with no state change here.
            IconButton(onClick = toProfile) { Icon(Icons.Filled.Person, contentDescription = "Profile") }
        }
    }
}
