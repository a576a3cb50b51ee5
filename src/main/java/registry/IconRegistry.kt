package registry

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the details and top-bar slots in ScreenContentLambda (cases 9, 10, 18). */
object IconRegistry {
    /** Filled.Info, built once by case 10. */
    @JvmField var info: ImageVector? = null

    @JvmStatic fun arrowBack(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic fun refresh(): ImageVector = Icons.Filled.Refresh
}
