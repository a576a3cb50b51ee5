package app.ui.lambda

import androidx.compose.runtime.mutableStateOf
import com.velvirex.app.data.model.AppUpdateInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update dialog's dismiss rule (the check itself: MainActivityTest). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Test fun aRequiredUpdateStaysOnATapOutside() {
        val dialog = mutableStateOf(true)
        DismissDialogLambda(0, AppUpdateInfo(versionCode = 2, forceUpdate = true), dialog)()
        assertTrue(dialog.value)
    }
}
