/*
 * Wraps a composable body as a (Composer, Int) function, so code that takes such functions can use
 * it as the dialog's dismiss button.
 */
package app.ui.lambda

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.velvirex.app.data.model.AppUpdateInfo

/** The update dialog's dismiss button: "Later" hides the dialog; a required update (forceUpdate) has none. */
internal class DismissButtonLambda(
    private val info: AppUpdateInfo,
    private val showDialog: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * With forceUpdate set the body draws nothing, so the slot is empty and the dialog offers no
     * way to decline.
     */
    private val content: @Composable () -> Unit = {
        if (!info.forceUpdate) TextButton(onClick = { showDialog.value = false }) { Text("Later") }
    }
}
