/*
 * Compares the installed app's version code with one fetched from the API. When the remote one is
 * higher, it publishes the fetched info and raises an availability flag through two Compose
 * states. The class is itself a suspend function taking a CoroutineScope, and it reads the online
 * state once, at the start.
 */
package app.ui.lambda

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvirex.app.data.model.AppUpdateInfo
import api.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

internal class UpdateCheckCoroutine(private val appContext: Context, private val apiClient: ApiService, private val isOnline: State<Boolean>, private val updateInfoState: MutableState<AppUpdateInfo?>, private val updateAvailable: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing is read or fetched while offline.
        if (!isOnline.value) return
        try {
            // If the installed version can't be read, it falls back to 1, so any remote
            // versionCode above 1 still counts as newer.
            val currentVersionCode = try {
                val pInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                }
                // longVersionCode is narrowed with toInt, which keeps only its low 32 bits.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode.toInt()
                else {
                    @Suppress("DEPRECATION")
                    pInfo.versionCode
                }
            } catch (e: Exception) {
                Log.e("AFDS_UPDATE", "Failed to get version code", e)
                1
            }
            val info = apiClient.getUpdateInfo()
            // Only a strictly higher remote code changes state. An equal or lower one leaves both
            // states as they were, including a flag already set to true.
            if (info.versionCode > currentVersionCode) {
                updateInfoState.value = info
                updateAvailable.value = true
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed update check is silently ignored; a cancelled one still ends its caller.
        }
    }
}
