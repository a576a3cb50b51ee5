package app.setup

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import api.ApiService
import data.ChannelRepository
import data.StorePreferenceLambda
import data.dataStore

class CodeSubmitTask(
    private val mode: Int,
    private val repository: ChannelRepository,
    private val authenticator: ApiService,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val phone: MutableState<String>,
    private val navigator: MutableIntState
) {
    suspend fun submit() {
        LoadingStates.setEnabledState(loading, true)
        error.value = null
        try {
            // A missing token ends the submit silently: no request is sent and no error text is
            // set. The finally block still clears the loading flag.
            val s = repository.getToken() ?: return
            val v = phone.value
            if (mode == 0) {
                authenticator.setUserId(s, v)
                repository.context.dataStore.edit(StorePreferenceLambda(phone.value, null, 3) as suspend (MutablePreferences) -> Unit)
                navigator.intValue = 2
            } else {
                authenticator.setChannelId(s, v)
                repository.saveChannelId(phone.value)
                navigator.intValue = 4
            }
        } catch (e: Exception) {
            // A failed request leaves the navigator unchanged, so the screen stays put and shows
            // the exception message, which may be null.
            error.value = e.message
        } finally {
            LoadingStates.setEnabledState(loading, false)
        }
    }
}
