/*
 * Draws the Continue label, preceded by a small spinner whenever busy is true.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Label of the setup's Continue button; a spinner while the profile is read. */
@Composable
fun RowScope.ContinueButtonContent(busy: MutableState<Boolean>) {
    // Reading busy.value here makes the label recompose when it changes; spinner and spacer appear
    // and vanish together, and the text stays either way.
    if (busy.value) {
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
    }
    Text("Continue")
}
