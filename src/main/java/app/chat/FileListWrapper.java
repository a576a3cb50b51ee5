/*
 * Holds every argument of FileListUiKt.showSearchResults and repeats that call with them when
 * invoked with a Composer. The flags Compose passes in are cast and dereferenced but otherwise
 * ignored.
 */
package app.chat;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileListWrapper implements Function2 {
    public final boolean isLoading;
    public final int currentPage;
    public final List items;
    public final Function2 emptyStateContent;
    public final Function2 onItemClick;
    public final int totalPages;
    public final String category;
    public final boolean showPaging;
    public final String emptyState;
    /**
     * changed and defaults are the flag words of the first call. changed is reused with its low
     * bit forced on, so a stored 4 is passed as updateChangedFlags(5), while defaults goes through
     * unchanged.
     */
    public final int changed;
    public final Function1 onPage;
    public final int defaults;

    public FileListWrapper(List items, String category, boolean isLoading, int currentPage, int totalPages, Function1 onPage, Function2 onItemClick, boolean showPaging, String emptyState, Function2 emptyStateContent, int changed, int defaults) {
        this.items = items;
        this.category = category;
        this.isLoading = isLoading;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.onPage = onPage;
        this.onItemClick = onItemClick;
        this.showPaging = showPaging;
        this.emptyState = emptyState;
        this.emptyStateContent = emptyStateContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Integer) changedValue).getClass();
        FileListUiKt.showSearchResults(
                items, category,
                isLoading, currentPage, totalPages, onPage,
                onItemClick, showPaging, emptyState, emptyStateContent,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
