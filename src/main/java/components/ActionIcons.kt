package components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Icon of a file card action that shows progress. Kind 3 (save to my channel): busy = saving,
 * other = saved. Kind 1 (send): busy = sending, other = the stored channel id (none: open in
 * Telegram).
 */
class ProgressContent(private val busy: State<Boolean>, private val other: State<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            when {
                busy.value -> CircularProgressIndicator(Modifier.size(20.dp))
                kind == 3 && other.value == true -> Icon(Icons.Filled.CheckCircle, "Saved")
                kind == 3 -> Icon(Icons.Filled.Save, "Save to my channel")
                (other.value as String?).isNullOrEmpty() -> Icon(Icons.Filled.OpenInNew, "Open in Telegram")
                else -> Icon(Icons.Filled.Send, "Send to channel")
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/**
 * Icon of a file card action with a busy state. Kind 2: get and share the download link. Kind 1:
 * copy the download link.
 */
class StateContent(private val busy: State<Boolean>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            when {
                busy.value -> CircularProgressIndicator(Modifier.size(20.dp))
                kind == 2 -> Icon(Icons.Filled.Link, "Get link")
                else -> Icon(Icons.Filled.ContentCopy, "Copy link")
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
