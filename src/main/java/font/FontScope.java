/*
 * Holds one shared exception handler, which FontLoader adds to the coroutine context it creates.
 */
package font;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontScope {
    public static final FontExceptionHandler exceptionHandler = new FontExceptionHandler(CoroutineExceptionHandler.Key);
}
