/*
 * Two suspend helpers. The first fetches file details into Compose state holders, and on failure
 * it shows a toast and hides the details view. The second runs a block under a MutatorMutex after
 * claiming its current-mutator slot by priority, cancelling whichever job it displaces. The
 * suppressions let the inline function reach MutatorMutex's non-public members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "PRIVATE_CLASS_MEMBER_FROM_INLINE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package app.setup

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import api.ApiService
import com.velvirex.app.data.model.FileDetails
import androidx.compose.foundation.MutationInterruptedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex

suspend fun loadFileDetails(
    fileId: String,
    api: ApiService,
    fileType: String,
    context: Context,
    loadingState: MutableState<Boolean>,
    showDetails: MutableState<Boolean>,
    titleState: MutableState<String>,
    resultState: MutableState<FileDetails?>,
) {
    // State is reset first so the details view opens with the id as title and no stale result
    // while loading.
    loadingState.value = true
    showDetails.value = true
    titleState.value = fileId
    resultState.value = null

    try {
        resultState.value = api.getFileDetails(fileId, fileType)
    } catch (ex: Exception) {
        Toast.makeText(context, ex.message ?: "Failed to load details", Toast.LENGTH_SHORT).show()
        showDetails.value = false
    } finally {
        // Runs on success, failure or cancellation.
        loadingState.value = false
    }
}

suspend inline fun <T, R> CoroutineScope.mutate(
    priority: MutatePriority,
    queue: MutatorMutex,
    t: T,
    crossinline block: suspend T.() -> R,
): R {
    // The entry carries the caller's Job so a later claimant can cancel it; `!!` throws when the
    // context has no Job.
    val entry = MutatorMutex.Mutator(priority, coroutineContext[Job]!!)
    // Take over the current slot unless the running entry has a higher priority
    while (true) {
        val oldEntry = queue.currentMutator.get()
        // Equal priority is not rejected, so a newer caller displaces an older one of the same
        // priority.
        if (oldEntry != null && entry.priority < oldEntry.priority) throw CancellationException("Current mutation had a higher priority")
        if (queue.currentMutator.compareAndSet(oldEntry, entry)) {
            oldEntry?.job?.cancel(MutationInterruptedException())
            break
        }
    }
    val mutex = queue.mutex
    // Locking waits until the displaced block finishes and unlocks.
    mutex.lock()
    try {
        return block(t)
    } finally {
        // Clear the slot only while it still holds this entry
        while (!queue.currentMutator.compareAndSet(entry, null) && queue.currentMutator.get() == entry);
        mutex.unlock()
    }
}
