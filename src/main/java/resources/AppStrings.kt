package resources

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the scroll-to-top, logout and search slots in ScreenContentLambda (cases 12, 15, 16, 20). */
object AppStrings {
    /** Filled.KeyboardArrowUp, built once by case 12. */
    @JvmField var keyboardArrowUp: ImageVector? = null

    @JvmStatic fun logout(): ImageVector = Icons.AutoMirrored.Filled.Logout

    @JvmStatic fun search(): ImageVector = Icons.Filled.Search
}
