package app.chat

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import api.ApiService
import com.velvirex.app.AFDSApplication
import com.velvirex.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub
import java.io.File
import java.nio.file.Files

/** A result row's actions and the details dialog, from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FileCardTest {
    /**
     * An empty rule lets searchAs fill the session store before ActivityScenario launches the
     * activity, so the app's start route already sees a stored token.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication
    /**
     * Started afresh in every searchAs call on a free port (port 0); stop reads it, so a test that
     * never reaches searchAs would fail there.
     */
    private lateinit var stub: BackendStub
    /**
     * Signed in as the test's user; tests read the backend's state through it after UI actions, as
     * in the My Files check.
     */
    private lateinit var api: ApiService

    @After fun stop() {
        stub.stop()
    }

    /** Signs [user] in (its channel id stored, if any), keeps [downloadApp], searches Media for [query]. */
    private fun searchAs(user: String, query: String, downloadApp: String = "default") {
        // The shared stub data is copied into a temporary directory, so the row appended below
        // never touches the shared files.
        val data = Files.createTempDirectory("stub-data").toFile()
        File("stubs/data").copyRecursively(data, true)
        // Appends a row whose first field is empty; the nameless query finds only this row, and
        // the refusal test relies on its missing id.
        File(data, "files.tsv").appendText("\tNameless Clip.mp4\t100\tmp4\tmedia\n")
        stub = BackendStub(0, data.toPath()).also { it.start() }
        ApiService.baseUrl = stub.url()
        runBlocking {
            val store = app.sessionManager
            store.clearSession()
            var token: String? = null
            // The lambda reads token at each request, so assigning it after verifyOtp makes every
            // later call from this client send the session token.
            api = ApiService { token }
            api.requestOtp(user)
            token = api.verifyOtp(user, stub.lastCode(user)).token!!
            store.saveToken(token)
            val profile = api.getProfile(token)
            // Stores the channel id as the backend reports it; whether one is present decides
            // whether the card offers saving and sending or Open in Telegram.
            store.saveProfile(profile.email, "1", profile.channelId)
            // The download app choice is read by Get link to pick the app that receives the link.
            store.setDownloadApp(downloadApp)
        }
        // Giving the active network the internet capability makes the app see itself as online, so
        // the search screen appears instead of the offline notice.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("AFDS Search")
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.onNodeWithText("Search").performClick()
        // The header must report exactly one result, so each query used here has to match a single
        // file.
        waitForText("\"$query\" in Media (1 results)")
    }

    /** The jobs resume on the main looper, which the compose rule's waits do not run. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 20 seconds and idles the main looper before each check, so jobs that update
     * the text can finish.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { idle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the first node with this content description; a search here yields one card.
     */
    private fun click(description: String) = compose.onAllNodesWithContentDescription(description).onFirst().performClick()

    /**
     * Matches only the latest toast, so an earlier toast with the same text does not end the wait
     * early.
     */
    private fun waitForToast(text: String) = compose.waitUntil(10_000) { idle(); ShadowToast.getTextOfLatestToast() == text }

    /**
     * The query space matches only Space Station Tour (id f05), shown as 2.0 GB. Saving must place
     * f05 on page 1 of the user's files before sending is tried.
     */
    @Test fun theCardSavesAndSendsToTheChannel() {
        searchAs("alice", "space")
        compose.onNodeWithText("Space Station Tour.mkv").assertExists()
        compose.onNodeWithText("2.0 GB").assertExists()
        click("Save to my channel")
        waitForToast("File saved!")
        // Page 1 of My Files must hold exactly f05, so the save reached the backend and no other
        // saved file sits there.
        runBlocking { assertEquals(listOf("f05"), api.getMyFiles(1).files.map { it.id }) }
        click("Send to channel")
        waitForToast("Sent to channel!")
    }

    /**
     * carol's profile has no channel id, so the card opens the bot's start link for the file id in
     * a VIEW intent.
     */
    @Test fun withoutAChannelTheFileOpensInTelegram() {
        searchAs("carol", "space")
        click("Open in Telegram")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://telegram.dog/SampleFileBot?start=f05", intent.dataString)
    }

    @Test fun theLinkGoesToTheChosenDownloadApp() {
        searchAs("alice", "space", downloadApp = "1dm_plus")
        click("Get link")
        // Get link starts the activity from a job, so the test waits until an activity is queued
        // before taking it.
        compose.waitUntil(10_000) { idle(); shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("idm.internet.download.manager.plus", intent.`package`)
        assertEquals(true, intent.dataString!!.startsWith(stub.url() + "/dl/f05"))
    }

    @Test fun copyLinkPutsTheFilesLinkOnTheClipboard() {
        searchAs("alice", "space")
        click("Copy link")
        waitForToast("Link copied!")
        // Reads the first item of the primary clip, which Copy link must have set to the file's
        // download link.
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(true, clip.startsWith(stub.url() + "/dl/f05"))
    }

    /**
     * The dialog shows the name without its extension and the extension as separate fields. Close
     * must remove the dialog, which the Category label marks.
     */
    @Test fun detailsShowTheBackendsFields() {
        searchAs("alice", "space")
        click("Details")
        waitForText("Category")
        compose.onNodeWithText("Space Station Tour").assertExists()
        compose.onNodeWithText("mkv").assertExists()
        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Category").assertDoesNotExist()
    }

    /**
     * nameless matches only the appended row with an empty id; opening its details must give the
     * toast instead of the dialog.
     */
    @Test fun aFileWithoutIdIsRefused() {
        searchAs("alice", "nameless")
        click("Details")
        waitForToast("Invalid file ID")
    }
}
