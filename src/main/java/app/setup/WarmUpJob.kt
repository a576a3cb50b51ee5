package app.setup

import androidx.datastore.preferences.core.edit
import data.ChannelRepository
import data.dataStore

internal class WarmUpJob(
    private val repository: ChannelRepository,
    private val flag: Int,
    private val value: Boolean,
) {
    // Writes value into the preferences store; flag selects which stored flag.
    suspend operator fun invoke() {
        // Only 0 writes the show_mix flag. Any other id, including negative ones, writes the
        // show_my_files flag.
        when (flag) {
            0 -> repository.context.dataStore.edit { preferences -> preferences[ChannelRepository.SHOW_MIX_KEY] = value }
            else -> repository.context.dataStore.edit { preferences -> preferences[ChannelRepository.SHOW_MY_FILES_KEY] = value }
        }
    }
}
