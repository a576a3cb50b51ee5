/*
 * Wraps the login screen's composable in a SlotContent object so LoadingStates can hold it as a
 * value and draw it later. It only stores the fourteen arguments and forwards them unchanged; the
 * MutableState fields are the caller's own objects, so values LoginScreen writes into them are
 * seen by the caller.
 */
package app.setup

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import api.ApiService
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The login screen's Surface content as LoadingStates.LoginScreen builds it: the
 * composable LoginScreen (LoginScreen.kt) with these arguments, in the same order.
 */
class SearchBarContent(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val client: ApiService,
    private val repo: ChannelRepository,
    private val context: Context,
    private val onNeedsSetup: () -> Unit,
    private val onSignedIn: () -> Unit,
    private val errorMessage: MutableState<String?>,
    private val showSignIn: MutableState<Boolean>,
    private val username: MutableState<String>,
    private val isBusy: MutableState<Boolean>,
    private val provider: MutableState<String>,
    private val telegramLink: MutableState<String>,
    private val code: MutableState<String>,
) : SlotContent() {
    @Composable
    override fun Content() {
        // The argument order must match LoginScreen's parameter order: several neighbours share a
        // type (the MutableState<String> ones, the two () -> Unit callbacks), so a swap would
        // still compile.
        LoginScreen(focusManager, scope, client, repo, context, onNeedsSetup, onSignedIn, errorMessage, showSignIn, username, isBusy, provider, telegramLink, code)
    }
}
