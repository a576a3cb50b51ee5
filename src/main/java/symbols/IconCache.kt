package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the "Get Login Code" button (LoginContent). */
object IconCache {
    fun sendCodeIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
}
