package app.setup

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import api.ApiService
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile cards' submit buttons. kind 0 updates and 1 connects the Telegram user id, 2 updates
 * and 3 sets the channel id (input is the new id, current shows the stored one); 4 changes the
 * password (input the new, current the current password).
 */
class SubmitAction(
    private val scope: CoroutineScope,
    private val repository: ChannelRepository,
    private val api: ApiService,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val input: MutableState<String>,
    private val current: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loading.value = true
            try {
                val token = repository.getToken() ?: return@launch
                val value = input.value.trim()
                val done = when (kind) {
                    4 -> {
                        api.changePassword(token, current.value ?: "", input.value)
                        "Password updated!"
                    }
                    0, 1 -> {
                        api.setUserId(token, value)
                        repository.saveProfile(null, value, null)
                        if (kind == 0) "Telegram ID updated!" else "Telegram ID connected!"
                    }
                    else -> {
                        api.setChannelId(token, value)
                        repository.saveChannelId(value)
                        if (kind == 2) "Channel ID updated!" else "Channel ID saved!"
                    }
                }
                // The password fields are both emptied; an id becomes the shown current value.
                current.value = if (kind == 4) "" else value
                input.value = ""
                Toast.makeText(context, done, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(context, e.message ?: "Failed", Toast.LENGTH_SHORT).show()
            } finally {
                loading.value = false
            }
        }
    }
}
