package app.chat;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Builds the list in a fixed order. A header comes first, then page controls above and below the
 * rows only when totalPages > 1, then one row per item.
 */
public final class FileListContent implements Function1 {
    public final int currentPage;
    public final int totalPages;
    public final boolean showActions;
    public final List items;
    public final Function2 onItemClick;
    public final Function1 onPage;
    public final String category;

    public FileListContent(int totalPages, List items, int currentPage, Function1 onPage, String category, Function2 onItemClick, boolean showActions) {
        this.totalPages = totalPages;
        this.items = items;
        this.currentPage = currentPage;
        this.onPage = onPage;
        this.category = category;
        this.onItemClick = onItemClick;
        this.showActions = showActions;
    }

    @Override // Function1.invoke
    public final Object invoke(Object obj) {
        LazyListScope listScope = (LazyListScope) obj;
        listScope.getClass();
        components.ListHeader header = new components.ListHeader(6);
        listScope.item(null, null, (Function3) new ComposableLambdaImpl(-1957431589, true, header));
        int totalPages = this.totalPages;
        int currentPage = this.currentPage;
        Function1 onPage = this.onPage;
        // A totalPages of 0 or 1 shows no page controls.
        if (totalPages > 1) {
            // The trailing 0 or 1 only picks a PagerContent branch, and both branches draw the
            // same controls.
            PagerContent pager = new PagerContent(currentPage, totalPages, onPage, 0);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(1589186678, true, pager));
        }
        List items = this.items;
        int size = items.size();
        FileItemContent itemContent = new FileItemContent(items, this.category, this.onItemClick, this.showActions);
        Function4 itemLambda = new ComposableLambdaImpl(-1800838684, true, itemContent);
        Function1 itemType = index -> null;
        // The number of rows is items.size() read once here. FileItemContent indexes the same
        // list.
        listScope.items(size, null, itemType, itemLambda);
        if (totalPages > 1) {
            PagerContent pager = new PagerContent(currentPage, totalPages, onPage, 1);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(1879812653, true, pager));
        }
        return Unit.INSTANCE;
    }
}
