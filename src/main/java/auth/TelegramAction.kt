package auth

import android.content.Context
import androidx.compose.runtime.MutableState
import api.ApiService
import app.chat.ActionSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The code step's second button for Telegram accounts: send the login code by e-mail instead (ActionSuspendLambda.sendEmailCode). */
class TelegramAction(
    private val scope: CoroutineScope,
    private val api: ApiService,
    private val context: Context,
    private val isBusy: MutableState<Boolean>,
    private val email: MutableState<String>,
    private val provider: MutableState<String>,
    private val errorMessage: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // sendEmailCode only ever writes a message into the state, never null.
            @Suppress("UNCHECKED_CAST")
            ActionSuspendLambda().sendEmailCode(api, context, isBusy, email, provider, errorMessage as MutableState<String>)
        }
    }
}
