package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The content MainActivity hands to the app's theme: the root screen (ScreenContentLambda case 2),
 * which MaterialTheme draws in its body text style (DispatchLambda kind 2). It is a compiled
 * composable body and runs in its own restart group, as the compiler's composable lambdas do, so
 * its state reads recompose it.
 */
object DialogDefaults {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val rootContent = composableLambdaInstance(-1416207347, true, ScreenContentLambda(2)) as @Composable () -> Unit
}
