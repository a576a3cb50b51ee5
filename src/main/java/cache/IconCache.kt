package cache

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons that ScreenContentLambda builds by hand, each built once by its case and kept here:
 * Filled.SystemUpdate (case 0, the update dialog), Filled.Info (case 10), Filled.KeyboardArrowUp
 * (case 12), Filled.ChevronLeft (case 13), Filled.ChevronRight (case 14), Filled.VideoFile (case 21).
 */
object IconCache {
    @JvmField var systemUpdate: ImageVector? = null

    @JvmField var info: ImageVector? = null

    @JvmField var keyboardArrowUp: ImageVector? = null

    @JvmField var chevronLeft: ImageVector? = null

    @JvmField var chevronRight: ImageVector? = null

    @JvmField var videoFile: ImageVector? = null
}
