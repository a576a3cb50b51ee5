/*
 * Starts MainActivity under Robolectric against a BackendStub on a free port and checks what the
 * first screen shows. Before the activity starts, launch() prepares the backend data for the test,
 * the stored session and the network state. This order matters because the start route reads the
 * token only once and the update check depends on connectivity. The tests then wait for texts from
 * the login screen, the home screen and the update dialog.
 */
package com.velvirex.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import api.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BackendStub
import java.io.File
import java.nio.file.Files

/** The app's start through MainActivity: the start route and the update check against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication
    /**
     * Null until launch() runs; stop() shuts the stub down after each test.
     */
    private var stub: BackendStub? = null

    @After fun stop() {
        stub?.stop()
    }

    /** Starts the stand-in (answering update version_code [versionCode]) and then the app. */
    private fun launch(token: String?, versionCode: Int = 2, online: Boolean = true) {
        // A copy of stubs/data, so each test can rewrite update.properties without changing the
        // shared files.
        val data = Files.createTempDirectory("stub-data").toFile()
        File("stubs/data").copyRecursively(data, true)
        // Only version_code changes between tests: the tests below expect 2 to raise the dialog
        // and 1 to show none, and force_update=false keeps "Later" offered.
        File(data, "update.properties").writeText("version=1.1.0\nversion_code=$versionCode\nchangelog=Faster search.\nforce_update=false\n")
        stub = BackendStub(0, data.toPath()).also { it.start() }
        ApiService.baseUrl = stub!!.url()
        runBlocking {
            // Cleared first so that a token left by an earlier test cannot change the start route.
            // The token must be stored before the launch because the route is read once.
            app.sessionManager.clearSession()
            if (token != null) app.sessionManager.saveToken(token)
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Leaving out the internet capability is what the offline test relies on to get the
        // no-connection notice.
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun opensOnLoginWithoutAToken() {
        launch(null)
        waitForText("Sign In")
    }

    @Test fun opensOnHomeWithAStoredToken() {
        launch("t-1")
        waitForText("AFDS Search")
    }

    @Test fun aNewerVersionShowsTheUpdateDialogWhoseButtonsWork() {
        launch(null)
        waitForText("Update Available")
        compose.onNodeWithText("Version 1.1.0 is available!").assertExists()
        compose.onNodeWithText("Update Now").performClick()
        waitForText("Downloading...")
        // "Update Now" downloads the package from the stub and then starts an install activity;
        // this wait covers the download.
        compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        compose.onNodeWithText("Later").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Update Available").assertDoesNotExist()
    }

    @Test fun theSameVersionShowsNoDialog() {
        launch(null, versionCode = 1)
        waitForText("Sign In")
        // The absence of the dialog cannot be waited for, so the check runs after a fixed pause
        // that gives the update call time to answer.
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Update Available").fetchSemanticsNodes().isEmpty())
    }

    @Test fun offlineShowsTheNoticeAndChecksNoUpdate() {
        launch(null, online = false)
        waitForText("No internet connection")
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Update Available").fetchSemanticsNodes().isEmpty())
    }
}
