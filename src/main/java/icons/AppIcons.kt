package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the previous-page, profile and media-chip slots in ScreenContentLambda (cases 13, 19, 21). */
object AppIcons {
    /** Filled.ChevronLeft, built once by case 13. */
    @JvmField var chevronLeft: ImageVector? = null

    /** Filled.VideoFile, built once by case 21. */
    @JvmField var videoFile: ImageVector? = null

    @JvmStatic fun person(): ImageVector = Icons.Filled.Person
}
