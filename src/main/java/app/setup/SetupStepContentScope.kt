/*
 * Re-runs SetupScreen with the callbacks captured at its last run when Compose restarts that
 * scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.setup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** The restart lambda of LoadingStates.SetupScreen: the same three callbacks, flags forced. */
class SetupStepContentScope(
    private val toHome: () -> Unit,
    private val setupAction: () -> Unit,
    private val toLogin: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // or 1 sets the forced bit, so SetupScreen does not skip on unchanged arguments; the
        // incoming p2 is ignored.
        LoadingStates.SetupScreen(toHome, setupAction, toLogin, p1, updateChangedFlags(changed or 1))
    }
}
