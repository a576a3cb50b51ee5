/*
 * Wraps the app theme around a full-width surface that shows the plain title text when online and
 * the offline notice otherwise, so both connectivity states of the root surface can be previewed
 * at design time.
 */
package preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.lambda.OfflineNotice
import com.velvirex.app.ui.theme.AFDSTheme

/** Design-time preview of the root surface's connectivity state (ScreenContentLambda case 3). */
object PreviewHelper {
    @JvmStatic
    @Composable
    fun render(isOnline: Boolean) {
        AFDSTheme {
            Surface(Modifier.fillMaxWidth()) {
                if (isOnline) Text("AFDS") else OfflineNotice()
            }
        }
    }
}
