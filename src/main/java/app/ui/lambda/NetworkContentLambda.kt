package app.ui.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import ui.AppNavGraph

/**
 * The root surface's content (ScreenContentLambda case 2; kind 0 is the only kind): the app's
 * navigation host, with a notice above it while the device has no internet connection.
 */
internal class NetworkContentLambda(
    private val isOnline: State<Boolean>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize()) {
            if (!isOnline.value) OfflineNotice()
            // NavGraph is in compiled form (Java), so it takes the composer explicitly.
            AppNavGraph.NavGraph(rememberNavController(), currentComposer, 0)
        }
    }
}
