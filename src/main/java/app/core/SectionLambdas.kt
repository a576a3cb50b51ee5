package app.core

import androidx.compose.runtime.Composer

/**
 * Bodies of the composable singletons LoadingStates builds from this class, by kind. Nothing reads
 * those singletons and their bodies are not in the tree, so every kind draws nothing.
 */
class SectionLambdas(private val kind: Int) : (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {}

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {}
}
