package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the profile's "Change Password" and "Telegram Integration" cards (TelegramScreen). */
object SettingsIcons {
    fun passwordIcon(): ImageVector = Icons.Filled.Lock

    fun telegramIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
}
