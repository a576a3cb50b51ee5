package app.setup

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The four setup steps, from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class SetupTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val rule = appRule()

    @Test fun aFreshAccountGoesThroughTheFourStepsToHome() {
        rule.signIn(backend, "carol")
        rule.waitForText("Step 1 of 4")
        // Step 1 takes the Telegram user id in the page's only text field.
        rule.onNode(hasSetTextAction()).performTextInput("333333333")
        rule.click("Save & Continue")
        rule.waitForText("Step 2 of 4")
        rule.click("I've added the bot")
        rule.waitForText("Step 3 of 4")
        rule.onNode(hasSetTextAction()).performTextInput("-1003333333333")
        rule.click("Save Channel ID")
        rule.waitForText("Step 4 of 4")
        rule.click("I've waited, let's go!")
        rule.waitForText("AFDS Search")
        // Both ids entered in the UI must have reached the backend's profile.
        val profile = runBlocking { backend.app.apiClient.getProfile(backend.app.sessionManager.getToken()!!) }
        assertEquals(listOf("333333333", "-1003333333333"), listOf(profile.userId, profile.channelId))
    }

    @Test fun aRejectedIdShowsTheErrorContinueNamesTheMissingChannelAndBackSignsOut() {
        rule.signIn(backend, "carol")
        rule.waitForText("Step 1 of 4")
        // A two-digit id must be refused with the error; the field's text is then replaced to
        // retry.
        rule.onNode(hasSetTextAction()).performTextInput("12")
        rule.click("Save & Continue")
        rule.waitForText("Invalid Telegram user ID")
        rule.onNode(hasSetTextAction()).performTextReplacement("333333333")
        rule.click("Save & Continue")
        rule.waitForText("Step 2 of 4")
        // Continue goes on from step 2 without a saved channel, which must produce the message
        // that names the missing channel id.
        rule.click("Continue")
        rule.waitForText("Channel ID not set yet. Please complete the setup.")
        rule.click("Back to Sign In")
        rule.waitForText("Get Login Code")
        // Back to Sign In must land on login with the token removed from the store.
        assertNull(runBlocking { backend.app.sessionManager.getToken() })
    }
}
