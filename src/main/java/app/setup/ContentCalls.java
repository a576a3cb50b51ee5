package app.setup;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The compiled-form callers of this package (LoadingStates' rememberComposableLambda, Scaffold's
 * slots, the singletons' ComposableLambdaImpl) call content as a plain Function with the composer
 * and change flags. A composable lambda compiles to exactly that Function type, so these run one
 * with the composer they were handed. (Java casts: Kotlin's function-type cast checks one arity,
 * and ComposableLambdaImpl has several.) The flags go in as 0 (unknown), so the content never
 * skips on the caller's flags and always reads the values it captured.
 */
final class ContentCalls {
    private ContentCalls() {
    }

    /** Runs a composable () -> Unit. */
    @SuppressWarnings("unchecked")
    static void run(Object content, Composer composer) {
        ((Function2<Composer, Integer, Object>) content).invoke(composer, 0);
    }

    /** Runs a composable (P) -> Unit with its argument. */
    @SuppressWarnings("unchecked")
    static void run(Object content, Object argument, Composer composer) {
        ((Function3<Object, Composer, Integer, Object>) content).invoke(argument, composer, 0);
    }
}
