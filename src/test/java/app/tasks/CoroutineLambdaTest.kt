/*
 * Runs CoroutineLambda kind 11 against the backend stub, first without a session and then after
 * signing in. It also checks ChannelParser against the category names that the backend and the
 * routes use.
 */
package app.tasks

import androidx.compose.runtime.mutableStateOf
import api.StandIn
import app.channel.ChannelParser
import app.channel.ChannelSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

/** The home screen's file count (kind 11) against the stand-in, and the route's category parse. */
class CoroutineLambdaTest {
    @get:Rule val standIn = StandIn()
    private val api get() = standIn.api

    @Test fun fileCountFillsTheStateAndAFailedCallLeavesItHidden() = runBlocking {
        val count = mutableStateOf<String?>(null)
        CoroutineLambda(api, count, null, 11).invoke(this)
        // The client sends no token yet, so the count call fails and the state keeps its null,
        // which leaves the count hidden.
        assertNull(count.value)
        // signIn keeps the token in standIn, and the api's token provider reads it from then on;
        // "18" is the count that the stub's data gives alice.
        standIn.signIn("alice")
        CoroutineLambda(api, count, null, 11).invoke(this)
        assertEquals("18", count.value)
    }

    @Test fun categoryParseTakesTheBackendNamesAndRejectsOthers() {
        assertEquals(listOf(ChannelSource.MUSIC, ChannelSource.MIX_MEDIA), listOf(ChannelParser.parse("Music"), ChannelParser.parse("mix")))
        assertEquals("IllegalArgumentException", runCatching { ChannelParser.parse("files") }.exceptionOrNull()?.javaClass?.simpleName)
    }
}
