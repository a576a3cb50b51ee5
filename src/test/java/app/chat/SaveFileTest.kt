package app.chat

import androidx.compose.runtime.mutableStateOf
import api.ApiService
import com.velvirex.app.AFDSApplication
import com.velvirex.app.data.model.FileItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub
import java.nio.file.Path

/** A file card's "save to my channel" job against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SaveFileTest {
    private lateinit var stub: BackendStub
    private var token: String? = null
    private val api = ApiService { token }
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication

    @Before fun start() {
        stub = BackendStub(0, Path.of("stubs/data")).also { it.start() }
        ApiService.baseUrl = stub.url()
    }

    @After fun stop() {
        api.client.close()
        stub.stop()
    }

    @Test fun savedIntoMyFilesOnlyWithAChannel() = runBlocking {
        api.requestOtp("carol")
        token = api.verifyOtp("carol", stub.lastCode("carol")).token
        val item = FileItem(id = "f05", name = "Space Station Tour.mkv", size = "12")
        val saving = mutableStateOf(false)
        val saved = mutableStateOf(false)
        app.sessionManager.clearSession()
        saveFile(app.sessionManager, api, "f05", "media", item, app, saving, saved)
        assertFalse(saved.value)
        assertNull(ShadowToast.getTextOfLatestToast())
        app.sessionManager.saveProfile(null, null, "-1003333333333")
        saveFile(app.sessionManager, api, "f05", "media", item, app, saving, saved)
        assertTrue(saved.value && !saving.value)
        assertEquals("File saved!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("f05"), api.getMyFiles(1).files.map { it.id })
    }
}
