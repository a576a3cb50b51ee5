package app.ui.lambda

import androidx.compose.runtime.MutableState
import com.velvirex.app.data.model.AppUpdateInfo

/**
 * The update dialog's onDismissRequest (kind 0, the only one): a tap outside or Back hides the
 * dialog, except for a required update (force_update), which stays until it is installed.
 */
internal class DismissDialogLambda(
    private val kind: Int,
    private val info: AppUpdateInfo,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!info.forceUpdate) showDialog.value = false
    }
}
