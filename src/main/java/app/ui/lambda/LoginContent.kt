/*
 * Draws the inner content of a login or account control chosen by index, reading the shared
 * MutableState as whatever type that index expects. Most indexes treat the state as a Boolean busy
 * flag: true shows a progress indicator, false shows an idle icon and/or label. Indexes 1 and 3
 * read it as a nullable String message. Index 4 puts index 3 inside an error card by building a
 * second LoginContent over the same state. The scope argument is never read, so these elements go
 * into whatever layout the caller invokes this from.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content blocks of the login and account screens, selected by [index].
 * Most blocks show a progress indicator while the boolean [state] is true.
 */
class LoginContent(
    val state: MutableState<*>,
    val index: Int,
    ) {

    // scope is the receiver of the hosting layout (button row, card column or animated visibility)
    @Composable
    operator fun invoke(scope: Any) {
        // Each index fixes the type of state.value. Every branch except 1, 3 and 4 casts it to
        // non-null Boolean, so a String or null there throws ClassCastException or
        // NullPointerException. Any index outside 0 to 14, including negatives, falls through to
        // the else branch.
        when(index){
            0 -> {
                // While true, the 16 dp spinner tinted onPrimary and the "Downloading..." label
                // replace the update icon and "Update Now".
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(16.dp), MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                    Spacer(Modifier.height(8.dp))
                    Text("Downloading...")
                } else {
                    Icon(Icons.Filled.SystemUpdate, null, Modifier.size(18.dp))
                    Spacer(Modifier.height(8.dp))
                    Text("Update Now")
                }
            }
            1 -> {
                Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally)
                {
                    Icon(
                        Icons.Filled.MarkEmailRead,
                        null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )

                    Spacer(Modifier.height(8.dp))

                    // The cast to String? accepts null, but a string template prints null as the
                    // text null, so a null state shows "@null".
                    val username = state.value as String?
                    Text(
                        text = "Code sent to Telegram @$username",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            2 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(20.dp), MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                    Spacer(Modifier.height(8.dp))
                    Text("Verifying...")
                } else {
                    Icon(Icons.AutoMirrored.Filled.Login, null)
                    Spacer(Modifier.height(8.dp))
                    Text("Verify & Sign In")
                }
            }
            3 -> {
                // Index 3 has the same layout as index 1 but uses the error icon and colours. The
                // message text comes from the state instead of a fixed string.
                Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally)
                {
                    Icon(
                        Icons.Filled.Error,
                        null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                    Spacer(Modifier.height(8.dp))
                    // The elvis operator turns a null state into an empty string, so the icon
                    // shows with no text under it.
                    Text(text = state.value as String? ?: "",
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            4 -> {
                // This card gives the index 3 message an errorContainer background, fills the
                // width and adds 16 dp below it for the next element.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                ) {
                    // This creates a fresh LoginContent with the same state and index 3 and passes
                    // the card's ColumnScope as the receiver. Index 4 therefore needs a String?
                    // state, just like index 3.
                    LoginContent(state, 3)(this)
                }
            }
            5 -> {
                // Index 5 follows the same busy and idle pattern as indexes 0 and 2. Its spinner
                // is 20 dp and its idle icon keeps the default size.
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(20.dp), MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                    Spacer(Modifier.height(8.dp))
                    Text("Sending Code...")
                } else {
                    Icon(Icons.AutoMirrored.Filled.Send, null)
                    Spacer(Modifier.height(8.dp))
                    Text("Get Login Code")
                }

            }
            // Indexes 6 to 11 show either an 18 dp spinner in the default indicator colour or a
            // plain label, with no icon. While busy, the label disappears entirely.
            6 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Update Email")
                }
            }
            7 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Update Telegram ID")
                }
            }
            8 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Connect Telegram ID")
                }
            }
            9 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Update")
                }
            }
            10 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Save Channel ID")
                }
            }
            11 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Update Password")
                }
            }
            // Indexes 12 and 13 look like 6 to 11 but use a 20 dp spinner tinted onPrimary. That
            // is the only difference from index 10, which shows the same "Save Channel ID" label.
            12 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(20.dp), MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                } else {
                    Text("Save Channel ID")
                }
            }
            13 -> {
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(20.dp), MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                } else {
                    Text("Save & Continue")
                }
            }
            14 -> {
                // The 20 dp onPrimary spinner and "Refreshing..." replace the refresh icon and its
                // label until the flag returns to false.
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(20.dp), MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                    Spacer(Modifier.height(8.dp))
                    Text("Refreshing...")
                } else {
                    Icon(Icons.Filled.Refresh, null)
                    Spacer(Modifier.height(8.dp))
                    Text("I've waited, let's go!")
                }

            }
            else -> {
                // This fallback has the same structure as index 14 but uses an 18 dp spinner in
                // the default colour and an 18 dp refresh icon. Its labels are about the profile.
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.height(8.dp))
                    Text("Checking profile...")
                } else {
                    Icon(Icons.Filled.Refresh, null, Modifier.size(18.dp))
                    Spacer(Modifier.height(8.dp))
                    Text("Refresh Profile")
                }
            }
        }
    }
}
