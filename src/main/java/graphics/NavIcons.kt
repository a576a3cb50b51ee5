package graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the profile's "Telegram Channel" card (TelegramScreen). */
object NavIcons {
    fun channelIcon(): ImageVector = Icons.Filled.Campaign
}
