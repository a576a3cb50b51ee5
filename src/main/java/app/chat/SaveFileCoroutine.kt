package app.chat

import app.coroutine.f0_2
import app.coroutine.n_2
import android.content.Context
import android.widget.Toast
import api.ApiService
import app.tasks.c0
import com.velvirex.app.data.model.FileItem
import data.ChannelRepository
import app.account.z0_2
import kotlin.jvm.internal.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import n1.b0_2
import p.w0_2
import p.w_2
import p.z_2
import p5.u_2
import java.util.concurrent.CancellationException

suspend fun saveFile(
    repo: ChannelRepository,
    api: ApiService,
    token: String,
    cookie: String,
    item: FileItem,
    context: Context,
    isSaving: z0_2<Boolean>,
    hasSaved: z0_2<Boolean>
) {
    isSaving.value = true
    try {
        val channelId = repo.getChannelId()
        // Without a channel there is nothing to save to
        if (channelId != null) {
            // The file name is preferred over the title; the fixed text is used only when both are
            // null.
            val fileName = item.fileName ?: item.title ?: "Unnamed File"
            // A size that is not a whole number, such as "12 MB", is sent as 0.
            val fileSize = item.size.toLongOrNull() ?: 0L
            api.saveToChannel(
                channelId = channelId,
                token = token,
                cookie = cookie,
                fileName = fileName,
                fileSize = fileSize
            )
            // Set only after saveToChannel returns without throwing.
            hasSaved.value = true
            Toast.makeText(context, "File saved!", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, e.message ?: "Failed to save", Toast.LENGTH_SHORT).show()
    } finally {
        // Runs on every exit, including failure and a missing channel, so the saving flag never
        // stays set.
        isSaving.value = false
    }
}

suspend fun runSaveWorker(
    scope: CoroutineScope,
    viewModel: w0_2,
    target: b0_2,
    options: c0,
    handler: f0_2,
    firstState: z_2,
    secondState: z_2,
    callback: n_2
) {
    try {
        val selection = viewModel.s
        // Shared by the block's callbacks
        val sharedRef = v_2()
        u_2.r(target, w_2(secondState, sharedRef, selection, options, callback, firstState, handler, null))
    } catch (e: CancellationException) {
        // Report the cancellation, rethrow only once the scope itself is no longer active
        viewModel.w?.h(p.n_2.a)
        if (!scope.isActive) throw e
    }
}
