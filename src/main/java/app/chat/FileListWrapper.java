package app.chat;

import java.util.List;

import u4.v_2;

/**
 * Forwards the captured arguments to showSearchResults. The incoming changed value is only
 * null-checked.
 */
public final class FileListWrapper implements i5.e_2 {
    public final boolean enabled;
    public final int columns;
    public final List items;
    public final i5.e_2 onAction;
    public final i5.e_2 onSelect;
    public final int page;
    public final String query;
    public final boolean selected;
    public final String title;
    public final int flags;
    public final i5.c_2 onPage;
    public final int changed;

    public FileListWrapper(List items, String query, boolean enabled, int columns, int page, i5.c_2 onPage, i5.e_2 onSelect, boolean selected, String title, i5.e_2 onAction, int flags, int changed) {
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

    @Override // i5.e_2
    public final Object invoke(Object obj, Object changedValue) {
        i0.p_2 composer = (i0.p_2) obj;
        ((Integer) changedValue).getClass();
        FileListUiKt.showSearchResults(
                items, query,
                enabled, columns, page, onPage,
                onSelect, selected, title, onAction,
                composer, i0.d_2.S(flags | 1), changed);
        return v_2.a;
    }
}
