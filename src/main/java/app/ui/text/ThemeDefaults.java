/*
 * Exposes the main coroutine dispatcher as a static field, taken from
 * MainDispatcherLoader.dispatcher once when the class is initialized.
 */
package app.ui.text;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class ThemeDefaults {
    public static final kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher;

    static {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        mainDispatcher = MainDispatcherLoader.dispatcher;
    }
}
