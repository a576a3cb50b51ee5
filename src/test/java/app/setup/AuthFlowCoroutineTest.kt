package app.setup

import androidx.compose.runtime.mutableStateOf
import com.velvirex.app.AFDSApplication
import data.ChannelRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Login step 2 (AuthFlowCoroutine.verifyOtp) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowCoroutineTest {
    @get:Rule val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication
    private val message = mutableStateOf<String?>(null)
    private var went = ""

    private suspend fun verify(user: String, code: String) =
        AuthFlowCoroutine(app.apiClient, app.sessionManager, app, { went = "setup" }, { went = "home" },
            mutableStateOf(false), mutableStateOf(" " + user.uppercase() + " "), mutableStateOf(code), message).verifyOtp()

    @Test fun theCodeSignsInToSetupWithoutIdsAndHomeWithBoth() = runBlocking {
        app.apiClient.requestOtp("carol")
        verify("carol", backend.stub.lastCode("carol"))
        assertEquals("setup", went)
        assertEquals("Welcome back!", ShadowToast.getTextOfLatestToast())
        assertEquals("carol@example.test", app.sessionManager.load()[ChannelRepository.FIRST_VALUE_KEY])

        app.apiClient.requestOtp("alice")
        verify("alice", backend.stub.lastCode("alice"))
        assertEquals("home", went)
        assertEquals("-1001000000001", app.sessionManager.getChannelId())
        assertNull(message.value)
    }

    @Test fun aWrongCodeShowsTheBackendErrorAndStays() = runBlocking {
        app.apiClient.requestOtp("bob")
        verify("bob", if (backend.stub.lastCode("bob") == "000000") "111111" else "000000")
        assertEquals("", went)
        assertEquals("Invalid or expired code", message.value)
        assertNull(app.sessionManager.getToken())
    }
}
