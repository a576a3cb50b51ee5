/*
 * Checks that a required update cannot be dismissed: a dismiss request leaves the dialog state
 * set, and the dismiss button offers no "Later".
 */
package app.ui.lambda

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.velvirex.app.data.model.AppUpdateInfo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The update dialog's dismiss rules for a required update (the check itself: MainActivityTest). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun aRequiredUpdateStaysOnATapOutsideAndOffersNoLater() {
        val info = AppUpdateInfo(versionCode = 2, forceUpdate = true)
        val dialog = mutableStateOf(true)
        // The kind-0 dismiss lambda runs as a tap outside would run it; with forceUpdate = true it
        // must leave the dialog shown.
        DismissDialogLambda(0, info, dialog)()
        assertTrue(dialog.value)
        // createEmptyComposeRule sets up no activity, so one is built here to host only the
        // dismiss button, which the rule then searches.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { DismissButtonLambda(info, dialog)(currentComposer, 0) }
        compose.onNodeWithText("Later").assertDoesNotExist()
    }
}
