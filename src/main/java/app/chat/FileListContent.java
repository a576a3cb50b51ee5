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
 * rows only when count > 1, then one row per item.
 */
public final class FileListContent implements Function1 {
    public final int columns;
    public final int count;
    public final boolean enabled;
    public final List items;
    public final Function2 onSelect;
    public final Function1 onPage;
    public final String query;

    public FileListContent(int count, List items, int columns, Function1 onPage, String query, Function2 onSelect, boolean enabled) {
        this.count = count;
        this.items = items;
        this.columns = columns;
        this.onPage = onPage;
        this.query = query;
        this.onSelect = onSelect;
        this.enabled = enabled;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LazyListScope listScope = (LazyListScope) obj;
        listScope.getClass();
        components.ListHeader header = new components.ListHeader(6);
        listScope.item(null, null, (Function3) new ComposableLambdaImpl(-1957431589, true, header));
        int count = this.count;
        int columns = this.columns;
        Function1 onPage = this.onPage;
        // A count of 0 or 1 shows no page controls.
        if (count > 1) {
            // columns becomes PagerContent's first value. The trailing 0 or 1 only picks a
            // PagerContent branch, and both branches draw the same controls.
            PagerContent pager = new PagerContent(columns, count, onPage, 0);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(1589186678, true, pager));
        }
        List items = this.items;
        int size = items.size();
        FileItemContent itemContent = new FileItemContent(items, this.query, this.onSelect, this.enabled);
        Function4 itemLambda = new ComposableLambdaImpl(-1800838684, true, itemContent);
        Function1 itemType = index -> null;
        // The number of rows is items.size() read once here. FileItemContent indexes the same
        // list.
        listScope.items(size, null, itemType, itemLambda);
        if (count > 1) {
            PagerContent pager = new PagerContent(columns, count, onPage, 1);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(1879812653, true, pager));
        }
        return Unit.INSTANCE;
    }
}
