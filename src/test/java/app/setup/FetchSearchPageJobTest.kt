package app.setup

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import api.StandIn
import com.velvirex.app.AFDSApplication
import com.velvirex.app.data.model.FileItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search screen's page loader against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchSearchPageJobTest {
    @get:Rule val standIn = StandIn()
    private val api get() = standIn.api
    private val app get() = RuntimeEnvironment.getApplication() as AFDSApplication
    private val loading = mutableStateOf(false)
    private val files = mutableStateOf(emptyList<FileItem>())
    private val pages = mutableIntStateOf(0)
    private val page = mutableIntStateOf(0)
    private val results = mutableIntStateOf(0)

    /**
     * Builds the job and invokes it at once, so each call performs one full page load.
     */
    private suspend fun load(category: String, n: Int, query: String?) =
        FetchSearchPageJob(api, category, n, app.sessionManager, {}, app, loading, files, pages, page, results, query)()

    @Test fun aSearchPageAndItsRepeatFromTheCache() = runBlocking {
        standIn.signIn("alice")
        load("media", 2, "o")
        val second = files.value.map { it.id }
        // The query o in media gives 9 results over 2 pages; page 2 holds 4 files, so page 1 holds
        // the other 5.
        assertEquals(listOf(2, 2, 9), listOf(page.intValue, pages.intValue, results.intValue))
        assertEquals(4, second.size)
        assertFalse(loading.value)
        standIn.stub.stop()
        files.value = emptyList()
        load("media", 2, "o")
        assertEquals(second, files.value.map { it.id })
    }
}
