/*
 * Calls saveFile directly, with Compose state holders for the saving and saved flags, after
 * signing carol in and then clearing the session store, so no channel id is stored. The job must
 * leave saved false and show no toast.
 */
package app.chat

import androidx.compose.runtime.mutableStateOf
import api.StandIn
import com.velvirex.app.AFDSApplication
import com.velvirex.app.data.model.FileItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A file card's "save to my channel" job without a stored channel (the save itself: FileCardTest). */
@RunWith(RobolectricTestRunner::class)
class SaveFileTest {
    @get:Rule val standIn = StandIn()
    private val api get() = standIn.api
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication

    @Test fun withoutAChannelNothingIsSaved() = runBlocking {
        standIn.signIn("carol")
        val item = FileItem(id = "f05", name = "Space Station Tour.mkv", size = "12")
        val saving = mutableStateOf(false)
        val saved = mutableStateOf(false)
        app.sessionManager.clearSession()
        saveFile(app.sessionManager, api, "f05", "media", item, app, saving, saved)
        assertFalse(saved.value)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
