package app.setup

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import data.ChannelRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The profile page, from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ProfileTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val rule = appRule()

    /**
     * The Change Password text marks that the profile page has loaded.
     */
    private fun openProfile(user: String) {
        rule.signIn(backend, user)
        rule.waitForText("AFDS Search")
        rule.onNodeWithContentDescription("Profile").performClick()
        rule.waitForText("Change Password")
    }

    /**
     * Finds the field by its label and scrolls it into view before typing.
     */
    private fun type(label: String, text: String) = rule.onNodeWithText(label).performScrollTo().performTextInput(text)

    /** The condition idles the main looper, where the submit coroutines resume. */
    private fun toast(text: String) = rule.waitUntil(15_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == text }

    /**
     * A wrong current password must be refused with its toast; the same form then succeeds with
     * alice-pass.
     */
    @Test fun thePasswordChangesOnlyWithTheRightCurrentOne() {
        openProfile("alice")
        type("Current Password", "wrong")
        type("New Password", "new-pass")
        rule.click("Update Password")
        toast("Current password is wrong")
        // Replaces the wrong text rather than appending to it; New Password keeps its earlier
        // input.
        rule.onNodeWithText("Current Password").performScrollTo().performTextReplacement("alice-pass")
        rule.click("Update Password")
        toast("Password updated!")
    }

    @Test fun theEmailChangesWithTheCodeSentToTheNewAddress() {
        openProfile("alice")
        type("New Email", "alice@new.test")
        rule.click("Send Code")
        toast("Code sent to your email!")
        type("Code", backend.stub.lastCode("alice"))
        rule.click("Update Email")
        toast("Email updated!")
        // The header and the card's current address; the field is emptied.
        rule.onAllNodesWithText("alice@new.test").assertCountEquals(2)
    }

    /**
     * Each update must show its new id on the page. The backend's profile is then read to confirm
     * that both ids were stored there as well.
     */
    @Test fun theTelegramAndChannelIdsAreUpdatedAndShown() {
        openProfile("alice")
        rule.waitForText("111111111")
        type("New Telegram ID", "444444444")
        rule.click("Update Telegram ID")
        rule.waitForText("444444444")
        type("New Channel ID", "-1004444444444")
        // The channel id's button is labelled just Update.
        rule.click("Update")
        rule.waitForText("-1004444444444")
        val profile = runBlocking { backend.app.apiClient.getProfile(backend.app.sessionManager.getToken()!!) }
        assertEquals(listOf("444444444", "-1004444444444"), listOf(profile.userId, profile.channelId))
    }

    @Test fun theDownloadAppAndBothTogglesOutliveTheActivityAndChangeHome() {
        openProfile("alice")
        // The radio button stores the choice; its row label is plain text. The four options are
        // the page's only selectable nodes: default, 1DM, 1DM+, 1DM Lite.
        rule.onAllNodes(isSelectable())[2].performScrollTo().performClick()
        rule.click("Show Mix search")
        rule.click("Show My Files")
        // Recreating the activity shows that the choices are read back from storage rather than
        // held in the old activity.
        rule.activityRule.scenario.recreate()
        rule.waitForText("Change Password")
        // Index 2 is the 1DM+ option, which must be stored as 1dm_plus.
        assertEquals("1dm_plus", runBlocking { ChannelRepository(backend.app).downloadApp.first() })
        // Back from the profile returns to home, where both toggles now show My Files and Mix.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("My Files")
        rule.waitForText("Mix")
    }

    @Test fun logoutLandsOnLoginWithAnEmptyStore() {
        openProfile("alice")
        rule.click("Logout")
        rule.waitForText("Get Login Code")
        runBlocking {
            assertNull(backend.app.sessionManager.getToken())
            // Logout must remove both the token and the stored email.
            assertNull(backend.app.sessionManager.load()[ChannelRepository.EMAIL_KEY])
        }
    }
}
