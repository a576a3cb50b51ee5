package app.chat;

import u4.v_2;

public final class FileContentWrapper implements i5.e_2 {
    public final int count;
    public final int first;
    public final i5.c_2 onPage;

    public FileContentWrapper(int first, int count, i5.c_2 onPage, int defaultMask) {
        this.first = first;
        this.count = count;
        this.onPage = onPage;
    }

    @Override // i5.e_2
    public final Object invoke(Object obj, Object changed) {
        i0.p_2 composer = (i0.p_2) obj;
        ((Integer) changed).getClass();
        // The flags passed on are always 1. The incoming changed value is only null-checked.
        FileListUiKt.showPageControls(this.first, this.count, this.onPage,
                composer, i0.d_2.S(1));
        return v_2.a;
    }
}
