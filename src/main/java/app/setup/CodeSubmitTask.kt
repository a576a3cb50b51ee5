/*
 * Sends the text typed on a setup step to the API with the repository's stored token, saves it on
 * the device and then moves the shared stepper forward. Mode 0 handles the user id and jumps the
 * stepper to 2, and any other mode handles the channel id and jumps it to 4. The loading flag, the
 * error and the stepper are shared Compose state that the screen reads, so submit must run in a
 * coroutine.
 */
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
    private val api: ApiService,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val text: MutableState<String>,
    private val stepper: MutableIntState
) {
    suspend fun submit() {
        LoadingStates.setEnabledState(loading, true)
        error.value = null
        try {
            // Without a stored token the method returns quietly: no error is shown, and finally
            // still turns loading off.
            val token = repository.getToken() ?: return
            val value = text.value
            if (mode == 0) {
                api.setUserId(token, value)
                repository.context.dataStore.edit(StorePreferenceLambda(text.value, null, 3) as suspend (MutablePreferences) -> Unit)
                // The stepper moves only after the API call and the local save have both finished,
                // so either one failing keeps the current step.
                stepper.intValue = 2
            } else {
                api.setChannelId(token, value)
                repository.saveChannelId(text.value)
                stepper.intValue = 4
            }
        } catch (e: Exception) {
            // A failed request leaves the stepper unchanged, so the screen stays put and shows
            // the exception message, which may be null.
            error.value = e.message
        } finally {
            LoadingStates.setEnabledState(loading, false)
        }
    }
}
