package graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the refresh button contents (LoginContent). */
object IconRegistry {
    fun refreshIcon(): ImageVector = Icons.Filled.Refresh
}
