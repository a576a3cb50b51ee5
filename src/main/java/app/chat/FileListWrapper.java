package app.chat;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured arguments to showSearchResults. The incoming changed value is only
 * null-checked.
 */
public final class FileListWrapper implements Function2 {
    public final boolean enabled;
    public final int columns;
    public final List items;
    public final Function2 onAction;
    public final Function2 onSelect;
    public final int page;
    public final String query;
    public final boolean selected;
    public final String title;
    public final int flags;
    public final Function1 onPage;
    public final int changed;

    public FileListWrapper(List items, String query, boolean enabled, int columns, int page, Function1 onPage, Function2 onSelect, boolean selected, String title, Function2 onAction, int flags, int changed) {
        this.items = items;
        this.query = query;
        this.enabled = enabled;
        this.columns = columns;
        this.page = page;
        this.onPage = onPage;
        this.onSelect = onSelect;
        this.selected = selected;
        this.title = title;
        this.onAction = onAction;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Integer) changedValue).getClass();
        FileListUiKt.showSearchResults(
                items, query,
                enabled, columns, page, onPage,
                onSelect, selected, title, onAction,
                composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
