package data

import api.ApiService
import com.velvirex.app.AFDSApplication
import com.velvirex.app.data.model.SearchResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class ChannelRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication

    @Test fun sessionAndDownloadAppOutliveTheInstanceUntilCleared() = runBlocking {
        val store = app.sessionManager
        store.clearSession()
        store.saveToken("t-1")
        store.saveProfile("a@x.test", "111", null)
        store.saveProfile(null, null, "-100222")
        store.setDownloadApp("1dm_plus")

        val again = ChannelRepository(app)
        assertEquals("t-1", again.getToken())
        assertEquals(listOf("a@x.test", "111", "-100222"),
            listOf(ChannelRepository.EMAIL_KEY, ChannelRepository.USER_ID_KEY, ChannelRepository.CHANNEL_ID_KEY).map { again.load()[it] })
        assertEquals("-100222", again.getChannelId())
        assertEquals("1dm_plus", again.downloadApp.first())
        assertEquals(true, again.signedInFlow.first())

        again.clearSession()
        assertNull(store.getToken())
        assertNull(store.channelIdFlow.first())
        assertEquals("default", store.downloadApp.first())
    }

    @Test fun applicationClientSendsTheStoredToken() = runBlocking {
        val stub = BackendStub(0, Path.of("stubs/data")).also { it.start() }
        try {
            ApiService.baseUrl = stub.url()
            val api = AFDSApplication.instance.apiClient
            api.requestOtp("alice")
            app.sessionManager.saveToken(api.verifyOtp("alice", stub.lastCode("alice")).token!!)
            assertEquals("18", api.getFileCount())
            app.sessionManager.logout()
            assertEquals(401, try { api.getFileCount(); 0 } catch (e: ApiException) { e.code })
        } finally {
            stub.stop()
        }
    }

    @Test fun cachedResponsesExpireAfterSixtySeconds() {
        val response = SearchResponse(totalFiles = "3")
        ResponseCache.putCached("q|1", response)
        assertSame(response, ResponseCache.getCached("q|1"))
        (ResponseCache.entries["q|1"] as CacheEntry).createdAt -= 60_001
        assertNull(ResponseCache.getCached("q|1"))
        assertNull(ResponseCache.entries["q|1"])
    }
}
