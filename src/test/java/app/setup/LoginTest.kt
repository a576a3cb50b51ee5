package app.setup

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import data.ChannelRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Request a login code and sign in, from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class LoginTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val rule = appRule()

    @Test fun anAccountWithoutIdsLandsOnSetup() {
        rule.signIn(backend, "carol")
        rule.waitForText("Account Setup")
        // The welcome toast appears even when the account goes on to setup.
        assertEquals("Welcome back!", ShadowToast.getTextOfLatestToast())
    }

    @Test fun anAccountWithBothIdsLandsOnHome() {
        rule.signIn(backend, "alice")
        rule.waitForText("AFDS Search")
        // Signing in must store the account's user id under USER_ID_KEY.
        assertEquals("111111111", runBlocking { backend.app.sessionManager.load()[ChannelRepository.USER_ID_KEY] })
    }

    @Test fun aWrongCodeShowsTheBannerAndBackReturnsToStepOneWithoutIt() {
        rule.requestCode("bob")
        rule.waitForText("Code sent to Telegram @SampleFileBot")
        rule.verify(if (backend.stub.lastCode("bob") == "000000") "111111" else "000000")
        // The banner appears while the page stays on step 2.
        rule.waitForText("Invalid or expired code")
        rule.onNodeWithText("Verify Code").assertExists()
        rule.click("Back")
        rule.waitForText("Get Login Code")
        // Going back to step 1 must clear the banner.
        rule.onNodeWithText("Invalid or expired code").assertDoesNotExist()
    }

    @Test fun anUnknownAccountIsNotFound() {
        rule.requestCode("nobody")
        // Matched as a substring, since the message may carry more text around it.
        rule.waitForText("Account not found.", substring = true)
        rule.onNodeWithText("Get Login Code").assertExists()
    }

    @Test fun aTelegramAccountCanHaveTheCodeSentByEmail() {
        rule.requestCode("bob")
        rule.waitForText("Code sent to Telegram @SampleFileBot")
        rule.click("Send code by email instead")
        // The Telegram banner must disappear once the code is resent by email, and the email toast
        // must follow.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("Code sent to Telegram @SampleFileBot").fetchSemanticsNodes().isEmpty() }
        assertEquals("Code sent to your email!", ShadowToast.getTextOfLatestToast())
        rule.verify(backend.stub.lastCode("bob"))
        rule.waitForText("Account Setup")
    }
}
