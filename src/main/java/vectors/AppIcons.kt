package vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the login and update button contents (LoginContent). */
object AppIcons {
    fun updateIcon(): ImageVector = Icons.Filled.SystemUpdate

    fun codeSentIcon(): ImageVector = Icons.Filled.MarkEmailRead

    fun signInIcon(): ImageVector = Icons.AutoMirrored.Filled.Login
}
