package actions

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import api.ApiService
import data.ChannelRepository
import data.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The error-coloured button beside the channel id's Update (kind 1): stops direct delivery by
 * removing the stored channel id from this device. The backend offers no call that unsets it, so
 * the next profile read brings it back while the backend keeps it.
 */
class SecondaryAction(
    private val scope: CoroutineScope,
    private val repository: ChannelRepository,
    private val api: ApiService,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val current: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loading.value = true
            try {
                repository.context.dataStore.edit { it.remove(ChannelRepository.CHANNEL_ID_KEY) }
                current.value = null
                Toast.makeText(context, "Channel ID removed", Toast.LENGTH_SHORT).show()
            } finally {
                loading.value = false
            }
        }
    }
}
