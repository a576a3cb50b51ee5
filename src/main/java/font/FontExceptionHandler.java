/*
 * Coroutine exception handler registered under the key given to its constructor; handleException
 * ignores both the context and the throwable, so nothing is logged or rethrown.
 */
package font;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public FontExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    // Exceptions are dropped
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
    }
}
