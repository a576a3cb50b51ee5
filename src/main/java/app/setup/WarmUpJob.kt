package app.setup

import androidx.datastore.preferences.core.edit
import data.ChannelRepository
import data.dataStore

internal class WarmUpJob(
    private val config: ChannelRepository,
    private val folderId: Int,
    private val force: Boolean,
) {
    // Writes the flag into the preferences store; folderId selects which stored flag.
    suspend operator fun invoke() {
        // Only 0 writes the primary flag. Any other id, including negative ones, writes the
        // secondary flag.
        when (folderId) {
            0 -> config.context.dataStore.edit { preferences -> preferences[ChannelRepository.PRIMARY_FLAG_KEY] = force }
            else -> config.context.dataStore.edit { preferences -> preferences[ChannelRepository.SECONDARY_FLAG_KEY] = force }
        }
    }
}
