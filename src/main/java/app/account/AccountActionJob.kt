/*
 * Account-screen actions that each set a Compose busy flag, call ApiService, and write results or
 * error text back into the caller's state holders. In each of these actions a finally block clears
 * the flag, including on early return or exception. Two flow helpers sit alongside them.
 * emitSnapshotChanges re-runs a block whenever a snapshot state it read is applied.
 * watchAnimatorScale re-reads the animator duration scale each time its channel delivers a signal.
 */
package app.account

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import com.velvirex.app.data.model.FileItem
import com.velvirex.app.data.model.GenLinkResponse
import com.velvirex.app.data.model.OtpResponse
import com.velvirex.app.data.model.ProfileResponse
import data.ChannelRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import links.shareLink
import locale.AppStrings
import api.ApiService
import app.channel.ChannelSource

object AccountActionJob
{
    // Emits the value of block, then re-runs it and emits again whenever a state object it read changes.
    suspend fun <T> FlowCollector<T>.emitSnapshotChanges(block: () -> T)
    {
        // Holds every state object that block read during its latest run, so that applied change
        // sets can be matched against them.
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        // The channel is UNLIMITED, so trySend never fails for lack of capacity and the apply
        // callback never suspends.
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try{
            // Running block inside a read-only snapshot gives it a consistent view and routes its
            // reads into readSet; dispose in finally releases the snapshot even if block throws.
            var lastValue = Snapshot.takeSnapshot(readObserver).run {
                try { enter(block) } finally { dispose() }
            }
            emit(lastValue)
            while (true) {
                var found = false
                // Suspends until at least one snapshot apply has happened.
                var changedObjects = appliedChanges.receive()
                // Drain every pending change set before deciding whether to re-run
                while (true) {
                    val changes = changedObjects
                    // Once true, found stays true; for example, three queued sets where only the
                    // second touches a read object still cause exactly one re-run.
                    found = found || readSet.any { it in changes }
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // Cleared before re-running so that only the newest run's reads decide the
                    // next re-run.
                    readSet.clear()
                    val newValue = Snapshot.takeSnapshot(readObserver).run {
                        try { enter(block) } finally { dispose() }
                    }
                    // An equal result, compared with equals, is not emitted a second time.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        emit(newValue)
                    }
                }
            }
        }finally {
            // The loop never ends on its own, so this runs only when the collector is cancelled or
            // block or emit throws.
            unregisterApplyObserver.dispose()
        }
    }

    suspend fun verifyEmail(repository: ChannelRepository, api: ApiService, context: Context, newEmail: MutableState<String>, otp: MutableState<String>, verifyLoading: MutableState<Boolean>, currentEmail: MutableState<String>)
    {
        verifyLoading.value = true
        try{
            // Without a token it returns at once, shows no toast, and the finally still clears the
            // loading flag.
            val token = repository.getToken() ?: return
            api.updateEmail(token, newEmail.value, otp.value)
            Toast.makeText(context, "Email updated!", Toast.LENGTH_SHORT).show()
            // Reached only if updateEmail returned without throwing; the new email is copied
            // before the input fields are cleared.
            currentEmail.value = newEmail.value
            newEmail.value = ""
            otp.value = ""
        }catch (e: Exception){
            // On any failure the inputs keep their values, so the user can retry.
            Toast.makeText(context, e.message ?: "Failed", Toast.LENGTH_SHORT).show()
        }finally {
            verifyLoading.value = false
        }
    }

    suspend fun watchAnimatorScale(contentResolver: ContentResolver, scaleUri: Uri, observer: ContentObserver, channel: Channel<Unit>, context: Context, collector: FlowCollector<Float>)
    {
        contentResolver.registerContentObserver(scaleUri, false, observer)
        try{
            // Each value received from the channel causes one fresh read, and nothing is emitted
            // before the first value arrives.
            for (change in channel) {
                // Falls back to 1f when the setting is absent.
                val newScale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
                collector.emit(newScale)
            }
        }finally {
            // Unregistered when collection is cancelled or the channel closes.
            contentResolver.unregisterContentObserver(observer)
        }
    }

    suspend fun sendOtp(api: ApiService, tgUsername: MutableState<String>, otpMessage: MutableState<String>, accountLoginType: MutableState<String>, accountBotId: MutableState<String>, showUsernameForm: MutableState<Boolean>, otpLoading: MutableState<Boolean>)
    {
        otpLoading.value = true
        try{
            val response: OtpResponse = api.requestOtp(AppStrings.normalize(tgUsername.value))
            if (response.error != null) {
                // An error in the response body takes priority, and the username form stays
                // visible.
                otpMessage.value = response.error + "\n\nVisit https://signup.example to create an account."
            }else {
                // A missing loginType falls back to "email" and a missing botId to an empty
                // string.
                accountLoginType.value = response.loginType ?: "email"
                accountBotId.value = response.botId ?: ""
                showUsernameForm.value = false
            }
        }catch (e: Exception){
            val errorMessage = e.message ?: "Failed to send login code"
            // Sorts failures by a case-insensitive substring match on the message; for example,
            // "User does not exist" matches "not exist".
            val isNotFound = errorMessage.contains("not found", ignoreCase = true) ||
                    errorMessage.contains("not exist", ignoreCase = true) ||
                    errorMessage.contains("no account", ignoreCase = true)

            if (isNotFound) {
                otpMessage.value = "Account not found.\n\nVisit https://signup.example to create an account."
            } else {
                otpMessage.value = errorMessage
            }
        }finally {
            otpLoading.value = false
        }
    }

    suspend fun refreshProfile(repository: ChannelRepository, api: ApiService, onSetupComplete: () -> Unit, isRefreshing: MutableState<Boolean>, refreshError: MutableState<String?>, setup: MutableIntState)
    {
        isRefreshing.value = true
        // Cleared first so that a previous error does not linger after a successful refresh.
        refreshError.value = null
        try{
            // With no token it returns early and refreshError stays null.
            val token = repository.getToken() ?: return
            val response: ProfileResponse = api.getProfile(token)
            // Saved before the checks, so a partial profile is stored too.
            repository.saveProfile(response.email, response.userId, response.channelId)
            val userId = response.userId
            val channelId = response.channelId

            // Blank counts as missing. Both IDs present completes setup, only userId present goes
            // to step 2, and anything else goes to step 1; for example, userId "42" with an empty
            // channelId gives step 2.
            when {
                !userId.isNullOrBlank() && !channelId.isNullOrBlank() -> onSetupComplete()

                !userId.isNullOrBlank() -> {
                    setup.intValue = 2
                    refreshError.value = "Channel ID not set yet. Please complete the setup."
                }

                !channelId.isNullOrBlank() -> {
                    setup.intValue = 1
                    refreshError.value = "Telegram User ID not set yet."
                }

                else -> {
                    setup.intValue = 1
                    refreshError.value = "Both User ID and Channel ID are missing."
                }
            }
        }catch (e: Exception){
            refreshError.value = "Failed to refresh: ${e.message}"
        }finally {
            isRefreshing.value = false
        }
    }

    // The file name falls back from fileName to name to "Unnamed File".
    suspend fun sendLink(api: ApiService, channelSource: ChannelSource, fileId: String, file: FileItem, context: Context, isGeneratingLink: MutableState<Boolean>, linkMode: State<String>) =
        withGeneratedLink(api, channelSource, fileId, context, isGeneratingLink) { link ->
            val fileName = file.fileName ?: file.name ?: "Unnamed File"
            shareLink(context, link, fileName, linkMode.value)
        }

    /** The file's download link to use (sendLink, FileTask's copy); a failure shows as a toast. The busy flag is set meanwhile. */
    suspend fun withGeneratedLink(api: ApiService, channelSource: ChannelSource, fileId: String, context: Context, isGeneratingLink: MutableState<Boolean>, use: (String) -> Unit)
    {
        isGeneratingLink.value = true
        try{
            val response: GenLinkResponse = api.generateLink(channelSource.channelId(), fileId)
            val link = response.link
            // Requires both success and a non-null link; otherwise it throws, so the catch below
            // shows response.error or the fallback text.
            if (response.success && link != null) {
                // use runs inside the try, so an exception it throws also ends up as a toast.
                use(link)
            }else { throw Exception(response.error ?: "Failed to generate link") }
        } catch (e: Exception) {
            Toast.makeText(context, e.message ?: "Error", Toast.LENGTH_SHORT).show()
        } finally {
            isGeneratingLink.value = false
        }
    }
}
