package app.tasks

import androidx.compose.runtime.mutableStateOf
import api.ApiService
import app.channel.ChannelParser
import app.channel.ChannelSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.BackendStub
import java.nio.file.Path

/** The home screen's file count (kind 11) against the stand-in, and the route's category parse. */
class CoroutineLambdaTest {
    private lateinit var stub: BackendStub
    private var token: String? = null
    private val api = ApiService { token }

    @Before fun start() {
        stub = BackendStub(0, Path.of("stubs/data")).also { it.start() }
        ApiService.baseUrl = stub.url()
    }

    @After fun stop() {
        api.client.close()
        stub.stop()
    }

    @Test fun fileCountFillsTheStateAndAFailedCallLeavesItHidden() = runBlocking {
        val count = mutableStateOf<String?>(null)
        CoroutineLambda(api, count, null, 11).invoke(this)
        assertNull(count.value)
        api.requestOtp("alice")
        token = api.verifyOtp("alice", stub.lastCode("alice")).token
        CoroutineLambda(api, count, null, 11).invoke(this)
        assertEquals("18", count.value)
    }

    @Test fun categoryParseTakesTheBackendNamesAndRejectsOthers() {
        assertEquals(listOf(ChannelSource.MUSIC, ChannelSource.MIX_MEDIA), listOf(ChannelParser.parse("Music"), ChannelParser.parse("mix")))
        assertEquals("IllegalArgumentException", runCatching { ChannelParser.parse("files") }.exceptionOrNull()?.javaClass?.simpleName)
    }
}
