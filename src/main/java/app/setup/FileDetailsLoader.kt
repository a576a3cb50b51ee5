package app.setup

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import api.ApiService
import com.velvirex.app.data.model.FileDetails
import app.account.s0_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import n.o0_2
import n.p0_2
import n.q0_2

suspend fun loadFileDetails(
    fileId: String,
    source: ApiService,
    key: String,
    context: Context,
    loadingState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    titleState: MutableState<String>,
    resultState: MutableState<FileDetails?>,
) {
    loadingState.value = true
    busyState.value = true
    titleState.value = fileId
    resultState.value = null

    try {
        resultState.value = source.getFileDetails(fileId, key)
    } catch (ex: Exception) {
        Toast.makeText(context, ex.message ?: "Failed to load details", Toast.LENGTH_SHORT).show()
        busyState.value = false
    } finally {
        loadingState.value = false
    }
}

suspend inline fun <T, R> CoroutineScope.mutate(
    priority: o0_2,
    queue: q0_2,
    t: T,
    crossinline block: suspend T.() -> R,
): R {
    // The `!!` throws when the calling context has no Job.
    val entry = p0_2(priority, coroutineContext[Job]!!)
    // Take over the current slot unless the running entry has a higher priority
    while (true) {
        val oldEntry = queue.a.get()
        // Equal priority does not throw, so a newer call replaces a running one of the same
        // priority.
        if (oldEntry != null && entry.a < oldEntry.a) throw CancellationException("Current mutation had a higher priority")
        // If another caller changed the slot in between, the loop rereads it and checks priority
        // again.
        if (queue.a.compareAndSet(oldEntry, entry)) {
            oldEntry?.b?.cancel(s0_2("Mutation interrupted", 2))
            break
        }
    }
    val mutex = queue.b
    // Locking after the swap keeps blocks from overlapping while a cancelled one still unwinds.
    mutex.lock()
    try {
        return block(t)
    } finally {
        // Clear the slot only while it still holds this entry
        while (!queue.a.compareAndSet(entry, null) && queue.a.get() == entry);
        mutex.unlock()
    }
}
