/*
 * Bundles several unrelated two-argument callbacks behind one Function2, picked by caseId, with
 * the captured value cast to the type that case expects. Cases 0, 3 and 4 render Compose content
 * (an update notice, a file title and a one-line title), treating the first argument as the
 * Composer and the second as change flags. Cases 1 and 2 copy header and query entries into an
 * OkHttp request builder and a Ktor URL builder, and cases 5 and 6 locate delimiters in text. Any
 * other id checks a flow emission's coroutine context against the collector's. A caseId paired
 * with the wrong captured type fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velvirex.app.data.model.AppUpdateInfo
import com.velvirex.app.data.model.FileDetails
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import okhttp3.Request
import kotlin.coroutines.CoroutineContext
import kotlin.text.isNullOrBlank

internal class UpdateUiLambda(
    private val caseId: Int,
    private val captured: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> invokeComposable(p1, p2) { UpdateAvailableContent(captured as AppUpdateInfo) }
        // Every header except Content-Length is added, and addHeader appends rather than replacing
        // an existing value with the same name.
        1 -> { if (p1 as String != HttpHeaders.ContentLength) (captured as Request.Builder).addHeader(p1, p2 as String); Unit }
        // Values go into encodedParameters, which holds already-encoded text, so they are appended
        // as given.
        2 -> (captured as URLBuilder).encodedParameters.appendAll(p1 as String, p2 as List<String>)
        3 -> invokeComposable(p1, p2) { FileDetailsTitle(captured as FileDetails?) }
        4 -> invokeComposable(p1, p2) { SingleLineTitle(captured as String) }
        5 -> {
            val chars = captured as CharArray
            val charSeq = p1 as CharSequence
            val startIndex = p2 as Int
            // A hit comes back as (index, length) with length always 1. For example, chars [',']
            // on "a,b" from 0 give Pair(1, 1), and no match gives null.
            val index = charSeq.indexOfAny(chars, startIndex, ignoreCase = false)
            if (index < 0) null else Pair(index, 1)
        }
        6 -> {
            val stringsToFind = captured as List<String>
            val charSeq = p1 as CharSequence
            // A negative start is raised to 0. findAnyOf returns the earliest match, so ["ab","c"]
            // in "xxcab" gives (2, "c"), which maps to Pair(2, 1).
            val startIndex = (p2 as Int).coerceAtLeast(0)
            charSeq.findAnyOf(stringsToFind, startIndex, ignoreCase = false)?.let {
                Pair(it.first, it.second.length)
            }
        }
        else -> {
            // Compares one element of an emission's context with the element under the same key in
            // the collector's context.
            val collector = captured as SafeCollector<*>
            val count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = collector.collectContext[key]
            // The emitting job is walked up through ScopeCoroutine parents until it reaches the
            // collector's job or a job of another kind, and only an exact identity match passes.
            if (key == Job) {
                val expectedChild = collectElement as Job?
                var actualChild: Job? = element as Job?
                var diff = count
                while (true) {
                    if (actualChild == null) {
                        actualChild = null
                        break
                    }
                    if (actualChild === expectedChild || actualChild !is ScopeCoroutine<*>) break
                    actualChild = actualChild.parent
                }
                if (actualChild !== expectedChild) {
                    // Any other ending job means the value was emitted from a different coroutine,
                    // which this collector rejects.
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $actualChild, expected child of $expectedChild.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString())
                }
                // A null collector Job leaves count unchanged, so the Job slot adds nothing when
                // both sides lack one.
                if (expectedChild != null) diff = count + 1
                diff
            } else {
                // Non-Job elements must be the same instance; otherwise Integer.MIN_VALUE is
                // returned as a mismatch marker instead of count + 1.
                if (element !== collectElement) Integer.MIN_VALUE else count + 1
            }
        }
    }

    // Runs a composable block with the composer and change flags that arrive as plain arguments.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

    @Composable
    private fun UpdateAvailableContent(updateInfo: AppUpdateInfo) {
        Column {
            Text(
                text = "Version ${updateInfo.version} is available!",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            // The changelog and its spacer appear only for non-blank text.
            if (!updateInfo.changelog.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = updateInfo.changelog,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The required-update notice shows only when forceUpdate is set, drawn in the error
            // color.
            if (updateInfo.forceUpdate) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "This update is required.",
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    @Composable
    private fun FileDetailsTitle(details: FileDetails?) {
        // Falls back from title to name to a fixed label, which is also used when details is null.
        Text(
            text = details?.title ?: details?.name ?: "File Details",
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.titleMedium
        )
    }

    @Composable
    private fun SingleLineTitle(text: String) {
        Text(text = text, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
