package app.ui.lambda

import androidx.compose.runtime.mutableStateOf
import api.ApiService
import com.velvirex.app.data.model.AppUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import java.io.File
import java.nio.file.Files

/** The update check against the stand-in, and the dialog's dismiss rule. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Test fun onlyANewerVersionCodeOpensTheDialog() = runBlocking {
        for ((versionCode, shown) in listOf(2 to true, 1 to false)) {
            val data = Files.createTempDirectory("stub-data").toFile()
            File("stubs/data").copyRecursively(data, true)
            File(data, "update.properties").writeText("version=1.1.0\nversion_code=$versionCode\nforce_update=false\n")
            val stub = BackendStub(0, data.toPath()).also { it.start() }
            ApiService.baseUrl = stub.url()
            val info = mutableStateOf<AppUpdateInfo?>(null)
            val dialog = mutableStateOf(false)
            UpdateCheckCoroutine(RuntimeEnvironment.getApplication(), ApiService { null }, mutableStateOf(true), info, dialog)(this as CoroutineScope)
            stub.stop()
            assertEquals(shown, dialog.value)
            assertEquals(if (shown) "1.1.0" else null, info.value?.version)
        }
    }

    @Test fun aRequiredUpdateStaysOnATapOutside() {
        val dialog = mutableStateOf(true)
        DismissDialogLambda(0, AppUpdateInfo(versionCode = 2, forceUpdate = true), dialog)()
        assertTrue(dialog.value)
    }
}
