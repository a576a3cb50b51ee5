package app.ui.lambda

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.FileProvider
import api.ApiService
import com.velvirex.app.data.model.AppUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The update dialog's confirm button (label: LoginContent block 0, "Update Now" or, while
 * downloading, "Downloading..."). A click fetches the new version's APK through the API client,
 * saves it in the cache and hands it to the package installer; a failed download ends the busy state.
 */
internal class ConfirmButtonLambda(
    private val context: Context,
    private val apiClient: ApiService,
    private val info: AppUpdateInfo,
    private val downloading: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    private val content: @Composable () -> Unit = {
        val scope = rememberCoroutineScope()
        Button(onClick = {
            if (!downloading.value) {
                downloading.value = true
                scope.launch { install() }
            }
        }) { LoginContent(downloading, 0)(this) }
    }

    private suspend fun install() {
        try {
            val apk = File(File(context.cacheDir, "updates").apply { mkdirs() }, "AFDS-${info.version}.apk")
            val bytes = apiClient.downloadUpdate()
            withContext(Dispatchers.IO) { apk.writeBytes(bytes) }
            val uri = FileProvider.getUriForFile(context, context.packageName + ".updates", apk)
            context.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } catch (e: Exception) {
            Log.e("AFDS_UPDATE", "Update download failed", e)
            downloading.value = false
        }
    }
}
