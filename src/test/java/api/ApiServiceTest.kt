package api

import data.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test

/** The client against the backend stand-in, one test per family of calls. */
class ApiServiceTest {
    @get:Rule val standIn = StandIn()
    private val api get() = standIn.api

    @Test fun signInWithTheCodeTheBackendMade() = runBlocking {
        assertEquals("telegram", api.requestOtp("bob").loginType)
        val wrong = if (standIn.stub.lastCode("bob") == "000000") "111111" else "000000"
        assertEquals(400, codeOf { api.verifyOtp("bob", wrong) })
        api.sendEmailCode("bob@example.test")
        val token = api.verifyOtp("bob", standIn.stub.lastCode("bob")).token!!
        assertEquals("bob@example.test", api.getProfile(token).email)
        assertTrue(messageOf { api.requestOtp("nobody") }.contains("not found"))
    }

    @Test fun profileChanges() = runBlocking {
        val t = standIn.signIn("carol")
        api.sendLoginRequest(t, "333333333")
        api.sendLinkRequest(t, "-1003333333333")
        assertEquals(403, codeOf { api.changePassword(t, "wrong", "new-pass") })
        api.changePassword(t, "carol-pass", "new-pass")
        api.sendEmailCode("carol@new.test")
        assertEquals(400, codeOf { api.updateEmail(t, "carol@new.test", "x") })
        api.updateEmail(t, "carol@new.test", standIn.stub.lastCode("carol"))
        val profile = api.getProfile(t)
        assertEquals(listOf("333333333", "-1003333333333", "carol@new.test"), listOf(profile.userId, profile.channelId, profile.email))
    }

    @Test fun searchAndBrowseArePaged() = runBlocking {
        standIn.signIn("alice")
        val page = api.search("files", "", 2)
        assertEquals(listOf("2", "4", "18", 5), listOf(page.currentPage, page.totalPages, page.totalFiles, page.files.size))
        assertEquals(listOf("f01", "f04", "f12", "f18"), api.search("files", "ocean", 1).files.map { it.subtitle() })
        assertEquals(listOf("f11", "f12", "f13", "f14", "f15"), api.searchFiles("music", 1).files.map { it.id })
        assertEquals("6", api.searchFiles("music", 2).totalFiles)
    }

    @Test fun fileActions() = runBlocking {
        standIn.signIn("carol")
        assertEquals("18", api.getFileCount())
        assertEquals("Space Station Tour", api.getFileDetails("f05", "media").title)
        val link = api.generateLink("media", "f05")
        assertTrue(link.success && link.link!!.startsWith(standIn.stub.url()))
        assertFalse(api.sendToChannel("f05", "media").success)
        api.saveToChannel(channelId = "-1003333333333", token = "f05", cookie = "media", fileName = "Space Station Tour.mkv", fileSize = 1L)
        assertEquals(listOf("f05"), api.getMyFiles(1).files.map { it.id })
        standIn.signIn("alice")
        assertTrue(api.sendToChannel("f05", "media").success)
        assertEquals(404, codeOf { api.getFileDetails("nope", "media") })
    }

    @Test fun updateInfoNeedsNoToken() = runBlocking {
        val info = api.getUpdateInfo()
        assertEquals(2, info.versionCode)
        assertNotNull(info.changelog)
    }

    @Test fun missingOrUnknownTokenIsApiException401() = runBlocking {
        assertEquals(401, codeOf { api.search("files", "ocean", 1) })
        standIn.token = "not-a-token"
        assertEquals(401, codeOf { api.getMyFiles(1) })
    }

    private suspend fun failure(call: suspend () -> Unit): ApiException {
        try {
            call()
        } catch (e: ApiException) {
            return e
        }
        fail("no ApiException")
        throw AssertionError()
    }

    private suspend fun codeOf(call: suspend () -> Unit) = failure(call).code
    private suspend fun messageOf(call: suspend () -> Unit) = failure(call).message
}
