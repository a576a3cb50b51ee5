/*
 * Saves a file item to the repository's current channel through the API, keeping two Compose state
 * flags in step with the request and showing a toast on the result. It also runs drag detection
 * for a drag gesture node, using the node's orientation lock and sending a cancelled event to the
 * node's channel when detection is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import api.ApiService
import com.velvirex.app.data.model.FileItem
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

/**
 * Nothing is rethrown; failures surface only as a toast.
 */
suspend fun saveFile(
    repo: ChannelRepository,
    api: ApiService,
    fileId: String,
    fileType: String,
    item: FileItem,
    context: Context,
    isSaving: MutableState<Boolean>,
    hasSaved: MutableState<Boolean>
) {
    // Set before any suspension so the UI reflects the pending save; the finally block clears it
    // on success, failure or a missing channel.
    isSaving.value = true
    try {
        val channelId = repo.getChannelId()
        // Without a channel there is nothing to save to
        if (channelId != null) {
            // Falls back from fileName to title, then to a fixed label.
            val fileName = item.fileName ?: item.title ?: "Unnamed File"
            // A non-numeric size string such as "12 KB" becomes 0.
            val fileSize = item.size.toLongOrNull() ?: 0L
            api.saveToChannel(
                channelId = channelId,
                fileId = fileId,
                fileType = fileType,
                fileName = fileName,
                fileSize = fileSize
            )
            // Reached only after saveToChannel returns without throwing.
            hasSaved.value = true
            Toast.makeText(context, "File saved!", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, e.message ?: "Failed to save", Toast.LENGTH_SHORT).show()
    } finally {
        isSaving.value = false
    }
}

internal suspend fun runSaveWorker(
    scope: CoroutineScope,
    node: DragGestureNode,
    pointerInputScope: PointerInputScope,
    onDragStart: (PointerInputChange, PointerInputChange, Offset) -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
    onDragCancel: () -> Unit,
    shouldAwaitTouchSlop: () -> Boolean,
    onDrag: (PointerInputChange, Offset) -> Unit
) {
    // A cancellation while the scope is still active is swallowed, so this function then returns
    // normally.
    try {
        val orientationLock = node.orientationLock
        pointerInputScope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, shouldAwaitTouchSlop, orientationLock, onDrag)
    } catch (e: CancellationException) {
        // Report the cancellation, rethrow only once the scope itself is no longer active
        node.channel?.trySend(DragEvent.DragCancelled)
        if (!scope.isActive) throw e
    }
}
