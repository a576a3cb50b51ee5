/*
 * Starts OTP verification from the sign-in button: it drops keyboard focus, then runs
 * AuthFlowCoroutine.verifyOtp in the caller's scope with the shared states that hold the busy
 * flag, the error text, the username and the code.
 */
package app.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import api.ApiService
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** "Verify & Sign In": checks the code and signs in (AuthFlowCoroutine.verifyOtp). */
class VerifyAction(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<String?>,
    private val code: MutableState<String>,
    private val api: ApiService,
    private val repository: ChannelRepository,
    private val context: Context,
    private val onNeedsSetup: () -> Unit,
    private val onSignedIn: () -> Unit,
    private val isBusy: MutableState<Boolean>,
    private val username: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Focus is cleared before the launch, so the field loses focus at once.
        focusManager.clearFocus()
        scope.launch {
            // A new AuthFlowCoroutine is built for each press; this class does not check isBusy
            // itself.
            AuthFlowCoroutine(api, repository, context, onNeedsSetup, onSignedIn, isBusy, username, code, errorMessage).verifyOtp()
        }
    }
}
