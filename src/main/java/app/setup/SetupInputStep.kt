/*
 * Draws one numeric input step of the setup and hands its submission to CodeSubmitTask. The caller
 * owns every state: text holds the field's content, loading disables the field and button while
 * true, and error and stepper are only passed on to CodeSubmitTask. mode picks the wording here
 * and is passed on as well, so the task gets the same mode.
 */
package app.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import api.ApiService
import app.ui.lambda.LoginContent
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Setup steps 1 (mode 0: Telegram user id) and 3 (mode 1: channel id): a field and its submit (CodeSubmitTask). */
@Composable
fun SetupInputStep(
    mode: Int,
    repository: ChannelRepository,
    text: MutableState<String>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    stepper: MutableIntState,
    api: ApiService,
    scope: CoroutineScope,
) {
    Column(Modifier.padding(16.dp)) {
        // Any mode other than 0 gets the channel wording, here and in the texts below.
        Text(
            if (mode == 0) "Your Telegram User ID" else "Your Telegram Channel ID",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            if (mode == 0) "Send /start to the bot on Telegram; it replies with your user ID."
            else "Create a channel, add the bot as an admin and enter the channel's ID (it starts with -100).",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(12.dp))
        // KeyboardType.Number only picks the soft keyboard; onValueChange stores whatever text
        // arrives, unfiltered.
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading.value,
            label = { Text(if (mode == 0) "Telegram User ID" else "Channel ID") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        Spacer(Modifier.height(12.dp))
        // A new CodeSubmitTask is built on each click with the current states and started in the
        // caller's scope. The button stays disabled while loading is true or the text is empty or
        // only whitespace.
        Button(
            onClick = { scope.launch { CodeSubmitTask(mode, repository, api, loading, error, text, stepper).submit() } },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading.value && text.value.isNotBlank()
        ) {
            // LoginContent returns a RowScope body, called here with the Button's own receiver;
            // mode 0 selects block 13 and any other mode 12, and loading is passed so the label
            // can follow it.
            LoginContent(loading, if (mode == 0) 13 else 12)(this)
        }
    }
}
