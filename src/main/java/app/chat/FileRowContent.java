/*
 * Holds a title, a navigation callback, an actions lambda and the first call's flags. Each time it
 * is invoked with a Composer, it calls FileListUiKt.showSurfaceSection again with them.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileRowContent implements Function2 {
    public final ComposableLambda actions;
    /**
     * These are the flags from the first call. For example, a stored 6 becomes 7 before
     * updateChangedFlags sees it.
     */
    public final int changed;
    public final Function0 onNavigate;
    public final String title;

    public FileRowContent(String title, Function0 onNavigate,
                          ComposableLambda actions, int changed) {
        this.title = title;
        this.onNavigate = onNavigate;
        this.actions = actions;
        this.changed = changed;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // The low bit of this.changed is always set before it is passed on. The incoming changed
        // value is only null-checked.
        FileListUiKt.showSurfaceSection(title, onNavigate,
                actions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
