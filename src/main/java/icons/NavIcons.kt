package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explicit
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the next-page and the NSFW/MIX chip slots in ScreenContentLambda (cases 14, 25, 26). */
object NavIcons {
    /** Filled.ChevronRight, built once by case 14. */
    @JvmField var chevronRight: ImageVector? = null

    @JvmStatic fun nsfwIcon(): ImageVector = Icons.Filled.Explicit

    @JvmStatic fun mixIcon(): ImageVector = Icons.Filled.Shuffle
}
