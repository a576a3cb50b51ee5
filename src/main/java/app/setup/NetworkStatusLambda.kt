package app.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import api.ApiService
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The profile screen's load effect (LoadingStates.ProfileScreen): the profile from the
 * backend into the header texts (e-mail, user id) and the Telegram and channel id states, and
 * stored. Without a token the screen goes to login; failures go to showFailure. The
 * trailing Continuation of the compiled constructor is unused (always null).
 */
class NetworkStatusLambda(
    private val repo: ChannelRepository,
    private val client: ApiService,
    private val toLogin: () -> Unit,
    private val context: Context,
    private val email: MutableState<String>,
    private val userLine: MutableState<String>,
    private val telegramId: MutableState<String?>,
    private val channelId: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loading.value = true
        try {
            val token = repo.getToken()
            if (token == null) {
                toLogin()
                return
            }
            val profile = client.getProfile(token)
            repo.saveProfile(profile.email, profile.userId, profile.channelId)
            email.value = profile.email ?: profile.username ?: ""
            userLine.value = "User ID: " + (profile.userId ?: "not set")
            telegramId.value = profile.userId
            channelId.value = profile.channelId
        } catch (e: Exception) {
            showFailure(e, repo, toLogin, context, "Failed to load profile")
        } finally {
            loading.value = false
        }
    }
}
