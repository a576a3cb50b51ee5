/*
 * Runs two suspending UI flows that report through Compose state holders given at construction:
 * OTP verification, which stores the token and profile and then picks one of two navigation
 * callbacks, and a paged search that publishes files and page counts. Both set the shared
 * loadingState on entry and clear it in finally, so it resets on success, early return and
 * failure. Verification reports errors through errorMessage and search through toasts.
 */
package app.setup

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import data.ApiException
import api.ApiService
import locale.AppStrings
import data.ChannelRepository
import util.asIntOrNull

/**
 * Coroutine bodies for OTP verification and file search.
 */
public class AuthFlowCoroutine(
    private val api: ApiService,
    private val session: ChannelRepository,
    private val context: Context,
    private val callback: () -> Unit,
    private val onSuccess: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val username: MutableState<String>,
    private val code: MutableState<String>,
    private val errorMessage: MutableState<String?>
) {

    // ── verifyOtp ─────────────────────────────────────────────────────────────

    suspend fun verifyOtp() {
        val failedMessage = "Verification failed"

        loadingState.value = true
        try {
            // The username is normalized before sending, while the code is sent exactly as typed.
            val otp        = api.verifyOtp(AppStrings.normalize(username.value), code.value)
            val token      = otp.token

            if (token == null) {
                errorMessage.value = failedMessage
                // Returning here still runs the finally block, so loadingState is cleared.
                return
            }

            // The token is saved before the profile lookup, so a failed lookup leaves the session
            // in place.
            session.saveToken(token)

            // A failed profile lookup still completes the login and routes to profile setup
            var needsProfileSetup = true
            // Failures from saveProfile are also swallowed here, leaving needsProfileSetup true.
            try {
                val profile   = api.getProfile(token)
                val email     = profile.email
                val userId    = profile.userId
                val channelId = profile.channelId
                // For example, userId "u1" with channelId " " still counts as needing setup, so
                // callback runs instead of onSuccess.
                session.saveProfile(email, userId, channelId)

                // Setup is needed when either userId or channelId is null or blank
                needsProfileSetup = userId == null || userId.isBlank() || (channelId == null || channelId.isBlank())
            } catch (e: Exception) {
            }

            Toast.makeText(context, "Welcome back!", Toast.LENGTH_SHORT).show()

            if (needsProfileSetup) {
                callback()
            } else {
                onSuccess()
            }
        } catch (e: Exception) {
            // This catches failures from verifyOtp, saveToken and either callback, and uses the
            // fixed text when the exception has no message.
            errorMessage.value = e.message ?: failedMessage
        } finally {
            loadingState.value = false
        }
    }

    // ── search(query, category, page) ─────────────────────────────────────────

    suspend fun search(
        query: String,
        category: String,
        page: Int,
        filesState: MutableState<List<*>>,
        currentPageState: MutableIntState,
        totalPagesState: MutableIntState,
        totalFilesState: MutableIntState
    ) {
        loadingState.value = true
        try {
            Log.d("AFDS_SEARCH", "Searching: query='$query', category='$category', page=$page")
            val result     = api.search(category, query, page)
            // A missing or unreadable page count falls back to a single page, 1 of 1.
            val totalPages = result.totalPages.asIntOrNull() ?: 1
            val currPage   = result.currentPage.asIntOrNull() ?: 1
            Log.d("AFDS_SEARCH", "Got ${result.files.size} files, page=$currPage/$totalPages")
            filesState.value = result.files
            currentPageState.intValue = currPage
            totalPagesState.intValue = totalPages
            // The file total falls back to 0, not 1 like the page values.
            totalFilesState.intValue = result.totalFiles.asIntOrNull() ?: 0
        } catch (e: ApiException) {
            Log.e("AFDS_SEARCH", "ApiException: ${e.message}, code=${e.code}", e)
            // An unauthorized response ends the session before handing control back
            if (e.code != 401) {
                // On any failure the file list and page states keep their previous values.
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            } else {
                session.clearSession()
                callback()
            }
        } catch (e: Exception) {
            Log.e("AFDS_SEARCH", "Exception during search: ${e::class.simpleName}: ${e.message}", e)
            // Unexpected failures get a long toast, and API errors get a short one.
            Toast.makeText(context, e.message ?: "Search failed", Toast.LENGTH_LONG).show()
        } finally {
            loadingState.value = false
        }
    }
}
