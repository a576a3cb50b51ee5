package cache

import androidx.compose.ui.graphics.vector.ImageVector

/** Cache of the update dialog's icon (Filled.SystemUpdate), built once by ScreenContentLambda case 0. */
object IconCache {
    @JvmField var systemUpdate: ImageVector? = null
}
