/*
 * Renders the last setup step: a heading, a hint text and a full-width continue button. The click
 * is handled by SetupContinueAction, which gets the loading and error states owned by the caller,
 * so the button's enabled state and any error shown elsewhere follow the same values.
 */
package app.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import api.ApiService
import app.chat.SetupContinueAction
import app.ui.lambda.LoginContent
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Setup step 4: both ids are sent; the button checks the profile (AccountActionJob.refreshProfile)
 * and goes home once the backend has both. It stays on this step; a missing id shows in the error card.
 */
@Composable
fun FinalStepContent(
    scope: CoroutineScope,
    repository: ChannelRepository,
    api: ApiService,
    onDone: () -> Unit,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // The step state starts at 4, this step's number, and is remembered so the action gets the
    // same state object on every recomposition.
    val step = remember { mutableIntStateOf(4) }
    Column(Modifier.padding(16.dp)) {
        Text("Almost done", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text(
            "Give the bot a moment to check your channel, then continue.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(12.dp))
        // The action is remembered on scope, repository, api and onDone only, so a new loading,
        // error or step object keeps the old action until a key changes. The button is disabled
        // while loading is true, so a second tap can't start another check while one runs.
        Button(
            onClick = remember(scope, repository, api, onDone) { SetupContinueAction(scope, repository, api, onDone, loading, error, step) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading.value
        ) {
            // LoginContent(loading, 14) builds the button's content and is applied at once to this
            // RowScope; what kind 14 draws is decided there.
            LoginContent(loading, 14)(this)
        }
    }
}
