@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.setup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * The restart lambdas of LoadingStates' two-callback screens: kind 0 LoginScreen,
 * 1 MyFilesScreen, 2 ProfileScreen. Each calls its screen again with
 * the same callbacks and the caller's flags marked as forced.
 */
class ComposeRowAction(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> LoadingStates.LoginScreen(first, second, p1, flags)
            1 -> LoadingStates.MyFilesScreen(first, second, p1, flags)
            else -> LoadingStates.ProfileScreen(first, second, p1, flags)
        }
    }
}
