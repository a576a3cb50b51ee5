package data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * The app's one preferences file: session (token, profile) and settings (flags, download app).
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "afds_session")

/**
 * Session and settings store over DataStore. The edits are the compiled edit {} bodies
 * (StorePreferenceLambda, SavePreferencesLambda, PreferenceLambda), the flows the compiled
 * data.map {} flows (MappedFlow, one variant each).
 */
class ChannelRepository(val context: Context) {
    @JvmField val articleFlow: MappedFlow<Boolean> = MappedFlow(context.dataStore.data, 0)
    @JvmField val statusFlow: MappedFlow<Boolean> = MappedFlow(context.dataStore.data, 1)
    @JvmField val deletedArticlesFlow: MappedFlow<Boolean> = MappedFlow(context.dataStore.data, 2)
    val downloadApp: MappedFlow<String> = MappedFlow(context.dataStore.data, 3)
    val imageViewerFlow: MappedFlow<String?> = MappedFlow(context.dataStore.data, 4)
    val pdfViewerFlow: MappedFlow<String> = MappedFlow(context.dataStore.data, 5)
    val tokenFlow: MappedFlow<String?> = MappedFlow(context.dataStore.data, 6)

    /** The stored preferences as they are now. */
    suspend fun load(): Preferences = context.dataStore.data.first()

    suspend fun getToken(): String? = load()[TIMED_VALUE_KEY]

    suspend fun getChannelId(): String? = load()[THIRD_VALUE_KEY]

    /** Stores the token with the time it was saved. */
    suspend fun saveToken(token: String) = edit(StorePreferenceLambda(token, null, 0))

    /** Stores e-mail, Telegram user id and channel id; a null leaves that one as it is. */
    suspend fun saveProfile(email: String?, userId: String?, channelId: String?) =
        edit(SavePreferencesLambda(email, userId, channelId, null, 0))

    /** Stores the channel id (the setup's channel step). */
    suspend fun savePhone(channelId: String) = edit(StorePreferenceLambda(channelId, null, 1))

    /** Stores the app that opens shared download links ("default", "1dm", "1dm_plus", "1dm_lite"). */
    suspend fun setDownloadApp(app: String) = edit(StorePreferenceLambda(app, null, 2))

    /** Removes the session and every setting. */
    suspend fun clearSession() = edit(PreferenceLambda(2, null, 0))

    suspend fun logout() = clearSession()

    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(body: Any) {
        context.dataStore.edit(body as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        @JvmField val TIMED_VALUE_KEY = stringPreferencesKey("token")
        @JvmField val TIMED_VALUE_SAVED_AT_KEY = longPreferencesKey("token_saved_at")
        @JvmField val FIRST_VALUE_KEY = stringPreferencesKey("email")
        @JvmField val SECOND_VALUE_KEY = stringPreferencesKey("user_id")
        @JvmField val THIRD_VALUE_KEY = stringPreferencesKey("channel_id")
        @JvmField val STORED_VALUE_KEY = stringPreferencesKey("download_app")
        @JvmField val PRIMARY_FLAG_KEY = booleanPreferencesKey("show_mix")
        @JvmField val SECONDARY_FLAG_KEY = booleanPreferencesKey("show_my_files")
    }
}
