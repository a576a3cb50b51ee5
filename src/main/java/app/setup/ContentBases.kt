package app.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A Scaffold body class: the Scaffold content (PaddingValues) -> Unit that LoadingStates builds,
 * drawn by the subclass's composable invoke(padding).
 */
abstract class PaddingContent : (Any?, Composer, Int) -> Unit {
    @Composable
    abstract operator fun invoke(padding: PaddingValues)

    private val body: @Composable (PaddingValues) -> Unit = { invoke(it) }

    final override fun invoke(p1: Any?, p2: Composer, p3: Int) = ContentCalls.run(body, p1 as PaddingValues, p2)
}

/**
 * A slot class without parameters (Surface content, a Scaffold top bar), drawn by the subclass's
 * Content(). (A composable invoke() would compile to this same invoke(Composer, int).)
 */
abstract class SlotContent : (Composer, Int) -> Unit {
    @Composable
    abstract fun Content()

    private val body: @Composable () -> Unit = { Content() }

    final override fun invoke(p1: Composer, p2: Int) = ContentCalls.run(body, p1)
}
