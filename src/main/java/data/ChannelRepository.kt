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
    @JvmField val showMixFlow: MappedFlow<Boolean> = MappedFlow(context.dataStore.data, 0)
    @JvmField val showMyFilesFlow: MappedFlow<Boolean> = MappedFlow(context.dataStore.data, 1)
    @JvmField val signedInFlow: MappedFlow<Boolean> = MappedFlow(context.dataStore.data, 2)
    val downloadApp: MappedFlow<String> = MappedFlow(context.dataStore.data, 3)
    val channelIdFlow: MappedFlow<String?> = MappedFlow(context.dataStore.data, 4)
    val linkDownloadApp: MappedFlow<String> = MappedFlow(context.dataStore.data, 5)
    val tokenFlow: MappedFlow<String?> = MappedFlow(context.dataStore.data, 6)

    /** The stored preferences as they are now. */
    suspend fun load(): Preferences = context.dataStore.data.first()

    suspend fun getToken(): String? = load()[TOKEN_KEY]

    suspend fun getChannelId(): String? = load()[CHANNEL_ID_KEY]

    /** Stores the token with the time it was saved. */
    suspend fun saveToken(token: String) = edit(StorePreferenceLambda(token, null, 0))

    /** Stores e-mail, Telegram user id and channel id; a null leaves that one as it is. */
    suspend fun saveProfile(email: String?, userId: String?, channelId: String?) =
        edit(SavePreferencesLambda(email, userId, channelId, null, 0))

    /** Stores the channel id (the setup's channel step). */
    suspend fun saveChannelId(channelId: String) = edit(StorePreferenceLambda(channelId, null, 1))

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
        @JvmField val TOKEN_KEY = stringPreferencesKey("token")
        @JvmField val TOKEN_SAVED_AT_KEY = longPreferencesKey("token_saved_at")
        @JvmField val EMAIL_KEY = stringPreferencesKey("email")
        @JvmField val USER_ID_KEY = stringPreferencesKey("user_id")
        @JvmField val CHANNEL_ID_KEY = stringPreferencesKey("channel_id")
        @JvmField val DOWNLOAD_APP_KEY = stringPreferencesKey("download_app")
        @JvmField val SHOW_MIX_KEY = booleanPreferencesKey("show_mix")
        @JvmField val SHOW_MY_FILES_KEY = booleanPreferencesKey("show_my_files")
    }
}
