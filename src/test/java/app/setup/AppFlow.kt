package app.setup

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velvirex.app.MainActivity
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import api.StandIn
import com.velvirex.app.AFDSApplication
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** A phone-sized screen: the login column does not scroll, and its lower buttons need the height. */
const val PHONE = "w411dp-h891dp"

/**
 * MainActivity under test; its effects and remembered scopes run on the main thread as in the app
 * (the test default resumes them on the HTTP client's threads, where a Toast cannot be shown).
 */
@OptIn(ExperimentalTestApi::class)
fun appRule() = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

/** Starts the stand-in and empties the store before MainActivity starts (rule order 0). */
class Backend : StandIn() {
    val app get() = RuntimeEnvironment.getApplication() as AFDSApplication

    override fun before() {
        super.before()
        runBlocking { app.sessionManager.clearSession() }
    }
}

fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Clicks the node with this text, scrolled into view first where it sits in a scrolling column. */
fun AndroidComposeTestRule<*, *>.click(text: String) {
    onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
}

/** Login step 1: the code requested for user. */
fun AndroidComposeTestRule<*, *>.requestCode(user: String) {
    waitForText("Get Login Code")
    onNode(hasSetTextAction()).performTextInput(user)
    click("Get Login Code")
}

/** Login step 2 with the given code. */
fun AndroidComposeTestRule<*, *>.verify(code: String) {
    waitForText("Verify Code")
    onNode(hasSetTextAction()).performTextInput(code)
    click("Verify & Sign In")
}

/** Login steps 1 and 2 with the code the stand-in made. */
fun AndroidComposeTestRule<*, *>.signIn(backend: Backend, user: String) {
    requestCode(user)
    waitForText("Verify Code")
    verify(backend.stub.lastCode(user))
}
