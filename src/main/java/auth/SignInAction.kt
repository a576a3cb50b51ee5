package auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import api.ApiService
import app.account.AccountActionJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** "Get Login Code": asks the backend for a login code (AccountActionJob.sendOtp), then the code step. */
class SignInAction(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<String?>,
    private val username: MutableState<String>,
    private val api: ApiService,
    private val isBusy: MutableState<Boolean>,
    private val provider: MutableState<String>,
    private val telegramLink: MutableState<String>,
    private val showSignIn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        scope.launch {
            // sendOtp only ever writes a message into the state, never null.
            @Suppress("UNCHECKED_CAST")
            AccountActionJob.sendOtp(api, username, errorMessage as MutableState<String>, provider, telegramLink, showSignIn, isBusy)
        }
    }
}
