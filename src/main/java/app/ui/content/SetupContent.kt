/*
 * Holds two pieces of the setup screen: the error card's text and the middle step, which only
 * explains the manual channel setup. That step makes no network call; its button just moves the
 * shared stepper to 3, which the caller reads to pick the next step.
 */
package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The setup's error card text. */
@Composable
fun ErrorMessage(message: String) {
    // onErrorContainer is the color meant for text over an errorContainer surface, so this text
    // reads well only on such a card; its padding is applied here.
    Text(
        message,
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.onErrorContainer,
        style = MaterialTheme.typography.bodyMedium
    )
}

/** Setup step 2: make the channel ready for the bot, then step 3 (its id). */
@Composable
fun SecondStepContent(stepper: MutableIntState) {
    Column(Modifier.padding(16.dp)) {
        Text("Create your channel", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text(
            "Create a Telegram channel for your files and add the bot to it as an admin.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(12.dp))
        // Sets the step to 3 directly rather than adding one, so repeated clicks keep it at 3.
        Button(onClick = { stepper.intValue = 3 }, modifier = Modifier.fillMaxWidth()) {
            Text("I've added the bot")
        }
    }
}
