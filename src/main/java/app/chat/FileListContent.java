package app.chat;

import java.util.List;

import u4.v_2;

/**
 * Builds the list in a fixed order. A header comes first, then page controls above and below the
 * rows only when count > 1, then one row per item.
 */
public final class FileListContent implements i5.c_2 {
    public final int columns;
    public final int count;
    public final boolean enabled;
    public final List items;
    public final i5.e_2 onSelect;
    public final i5.c_2 onPage;
    public final String query;

    public FileListContent(int count, List items, int columns, i5.c_2 onPage, String query, i5.e_2 onSelect, boolean enabled) {
        this.count = count;
        this.items = items;
        this.columns = columns;
        this.onPage = onPage;
        this.query = query;
        this.onSelect = onSelect;
        this.enabled = enabled;
    }

    @Override // i5.c_2
    public final Object invoke(Object obj) {
        s.f_2 listScope = (s.f_2) obj;
        listScope.getClass();
        g4.b_2 header = new g4.b_2(6);
        s.f_2.a(listScope, new q0.a_2(true, -1957431589, header));
        int count = this.count;
        int columns = this.columns;
        i5.c_2 onPage = this.onPage;
        // A count of 0 or 1 shows no page controls.
        if (count > 1) {
            // columns becomes PagerContent's first value. The trailing 0 or 1 only picks a
            // PagerContent branch, and both branches draw the same controls.
            PagerContent pager = new PagerContent(columns, count, onPage, 0);
            s.f_2.a(listScope, new q0.a_2(true, 1589186678, pager));
        }
        List items = this.items;
        int size = items.size();
        FileItemContent itemContent = new FileItemContent(items, this.query, this.onSelect, this.enabled);
        q0.a_2 itemLambda = new q0.a_2(true, -1800838684, itemContent);
        s.l_2 itemType = s.l_2.g;
        // The number of rows is items.size() read once here. FileItemContent indexes the same
        // list.
        listScope.a.a(size, new d1.b_2(null, itemType, itemLambda, 10));
        if (count > 1) {
            PagerContent pager = new PagerContent(columns, count, onPage, 1);
            s.f_2.a(listScope, new q0.a_2(true, 1879812653, pager));
        }
        return v_2.a;
    }
}
