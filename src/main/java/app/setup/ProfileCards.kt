/*
 * Draws two profile cards as (ColumnScope, Composer, Int) functions; each invoke passes the call
 * to its composable content through JvmCalls.callByJvmName with the scope, composer and flags.
 * HeaderLeading only reads its three states, so it redraws when they change. HeaderActions reads
 * two boolean states and, on a toggle, launches WarmUpJob with the repository, a kind and the new
 * value. Its switches show the states, not the taps.
 */
package app.setup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.JvmCalls
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Profile header card: a spinner while the profile loads, then the e-mail and the second profile text. */
class HeaderLeading(
    private val loading: MutableState<Boolean>,
    private val email: MutableState<String>,
    private val detail: MutableState<String>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        JvmCalls.callByJvmName(HeaderLeading::class.java, "content", this, scope, composer, changed)
    }

    /**
     * column is not read; the card lays out its own padded Row.
     */
    @Composable
    fun content(column: ColumnScope) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The spinner and its gap are composed only while loading is true, so the texts move
            // left once loading ends.
            if (loading.value) {
                CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
                Spacer(Modifier.size(12.dp))
            }
            androidx.compose.foundation.layout.Column {
                // Both texts read their states during composition, so a change to either redraws
                // the card.
                Text(email.value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(detail.value, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** Profile toggles: the Mix search option (show_mix) and the home's My Files button (show_my_files), through WarmUpJob. */
class HeaderActions(
    private val scope: CoroutineScope,
    private val repository: ChannelRepository,
    private val showMyFiles: State<Boolean>,
    private val showMix: State<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        JvmCalls.callByJvmName(HeaderActions::class.java, "content", this, scope, composer, changed)
    }

    @Composable
    fun content(column: ColumnScope) {
        androidx.compose.foundation.layout.Column(Modifier.padding(16.dp)) {
            Text("Options", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // The whole row is the toggle, and it passes the new value: with showMix false, a tap
            // sends true to WarmUpJob kind 0. The switch only reflects showMix, so it flips when
            // that state changes, not on the tap itself.
            Row(
                Modifier.fillMaxWidth().toggleable(showMix.value, role = Role.Switch) { scope.launch { WarmUpJob(repository, 0, it)() } },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Show Mix search", Modifier.weight(1f))
                // With onCheckedChange null the switch has no click handling of its own, so taps
                // reach the row's toggleable and are handled once.
                Switch(checked = showMix.value, onCheckedChange = null)
            }
            // The same pattern for showMyFiles, with WarmUpJob kind 1.
            Row(
                Modifier.fillMaxWidth().toggleable(showMyFiles.value, role = Role.Switch) { scope.launch { WarmUpJob(repository, 1, it)() } },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Show My Files", Modifier.weight(1f))
                Switch(checked = showMyFiles.value, onCheckedChange = null)
            }
        }
    }
}
