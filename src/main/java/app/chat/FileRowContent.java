package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileRowContent implements Function2 {
    public final ComposableLambda icon;
    public final int flags;
    public final Function0 onClick;
    public final String title;

    public FileRowContent(String title, Function0 onClick,
                          ComposableLambda icon, int flags) {
        this.title = title;
        this.onClick = onClick;
        this.icon = icon;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // The low bit of flags is always set before it is passed on. The incoming changed value is
        // only null-checked.
        FileListUiKt.showSurfaceSection(title, onClick,
                icon, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
