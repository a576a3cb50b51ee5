package app.setup

import android.net.ConnectivityManager
import android.os.Looper
import android.net.NetworkCapabilities
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import api.ApiService
import com.velvirex.app.AFDSApplication
import com.velvirex.app.MainActivity
import data.ChannelRepository
import data.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BackendStub
import java.nio.file.Path

/** Home, search results, browse and My Files from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    /** Effects resume on the main thread as in the app (the test default resumes them where the job ended). */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createEmptyComposeRule(Dispatchers.Main)
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication
    private lateinit var stub: BackendStub

    @After fun stop() {
        stub.stop()
    }

    /** Signs [user] in at the stand-in (one file saved to My Files), sets the Mix and My Files flags, starts the app online. */
    private fun launch(user: String, flags: Boolean = false) {
        stub = BackendStub(0, Path.of("stubs/data")).also { it.start() }
        ApiService.baseUrl = stub.url()
        runBlocking {
            val store = app.sessionManager
            store.clearSession()
            var token: String? = null
            val api = ApiService { token }
            api.requestOtp(user)
            token = api.verifyOtp(user, stub.lastCode(user)).token!!
            store.saveToken(token)
            // Saves f13 to the channel at the backend, so My Files has one known entry; the
            // channel id matches the one stored next.
            api.saveToChannel("-1001000000001", "f13", "music", "Jazz Evening Live.flac", 1L)
            store.saveProfile("$user@example.test", "111111111", "-1001000000001")
            // Writes both flags straight into the DataStore under the repository's keys; with
            // false, home must show neither Mix nor My Files.
            store.context.dataStore.edit {
                it[ChannelRepository.SHOW_MIX_KEY] = flags
                it[ChannelRepository.SHOW_MY_FILES_KEY] = flags
            }
        }
        // Gives the active network the internet capability, so the app starts online and reaches
        // the search screen.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("AFDS Search")
    }

    /** The jobs resume on the main looper, which the compose rule's waits do not run. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { idle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Types into the home screen's single text field and presses the button labelled Search.
     */
    private fun search(query: String) {
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.onNodeWithText("Search").performClick()
    }

    /**
     * o matches 9 media files over 2 pages. The first Next and Previous icons flip the page, and
     * the listed files change with it.
     */
    @Test fun aQueryGivesItsResultsPageByPage() {
        launch("alice")
        search("o")
        waitForText("\"o\" in Media (9 results)")
        waitForText("Page 1 of 2")
        compose.onNodeWithText("Ocean Documentary 2023.mkv").assertExists()
        compose.onAllNodesWithContentDescription("Next").onFirst().performClick()
        waitForText("Page 2 of 2")
        waitForText("Desert Road Trip.avi")
        compose.onAllNodesWithContentDescription("Previous").onFirst().performClick()
        waitForText("Page 1 of 2")
        waitForText("Ocean Documentary 2023.mkv")
    }

    /**
     * On the results screen the field's text is replaced and the icon described as Search submits.
     * The header must still name Media, now with 2 results for ocean.
     */
    @Test fun aNewSearchFromTheResultsFieldKeepsTheCategory() {
        launch("alice")
        search("o")
        waitForText("\"o\" in Media (9 results)")
        compose.onNode(hasSetTextAction()).performTextReplacement("ocean")
        compose.onNodeWithContentDescription("Search").performClick()
        waitForText("\"ocean\" in Media (2 results)")
        compose.onNodeWithText("Ocean Waves Relaxing.mp4").assertExists()
    }

    @Test fun aQueryWithoutMatchSaysSo() {
        launch("alice")
        search("zzz")
        waitForText("No results found.")
    }

    @Test fun anExpiredSessionLandsOnLogin() {
        launch("alice")
        runBlocking { app.sessionManager.saveToken("expired") }
        search("o")
        waitForText("Get Login Code")
        assertNull(runBlocking { app.sessionManager.getToken() })
    }

    @Test fun mixAndMyFilesOnlyWithTheirFlags() {
        launch("alice")
        compose.onNodeWithText("Mix").assertDoesNotExist()
        compose.onNodeWithText("My Files").assertDoesNotExist()
        stub.stop()
        launch("alice", flags = true)
        waitForText("My Files")
        compose.onAllNodesWithText("Mix").onLast().performScrollTo().performClick()
        waitForText("Festival Highlights 2022.mp4")
    }

    @Test fun browseShowsTheCategorysFiles() {
        launch("alice")
        // Clicks the last node with the text Music after scrolling it into view; browsing must
        // list a Music file.
        compose.onAllNodesWithText("Music").onLast().performScrollTo().performClick()
        waitForText("Piano Sonata No 1.mp3")
    }

    /**
     * With the flags on, My Files must list f13, the file launch saved to the channel.
     */
    @Test fun myFilesShowsTheSavedFiles() {
        launch("alice", flags = true)
        waitForText("My Files")
        compose.onNodeWithText("My Files").performScrollTo().performClick()
        waitForText("Jazz Evening Live.flac")
    }
}
