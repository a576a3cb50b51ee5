package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the music chip slot in ScreenContentLambda (case 23). */
object FlowUtils {
    @JvmStatic fun musicNote(): ImageVector = Icons.Filled.MusicNote
}
