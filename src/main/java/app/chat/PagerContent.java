package app.chat;

import u4.v_2;

/**
 * Both kinds draw identical page controls. kind only tells apart the instances placed above and
 * below the list.
 */
public final class PagerContent implements i5.f_2 {
    public final int kind;
    public final int count;
    public final int first;
    public final i5.c_2 onPage;

    public PagerContent(int first, int count, i5.c_2 onPage, int kind) {
        this.kind = kind;
        this.first = first;
        this.count = count;
        this.onPage = onPage;
    }

    @Override // i5.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        s.a_2 itemScope = (s.a_2) obj;
        i0.p_2 composer = (i0.p_2) obj2;
        int changed = (Integer) obj3;
        itemScope.getClass();
        // Skipped only when bit 0x10 is set, bit 0x01 is clear, and the composer can skip. For
        // example, changed 0x12 skips and 0x11 redraws.
        int skipBits = changed & 0x11;
        switch (kind) {
            case 0:
                if (skipBits == 16 && composer.x()) {
                    composer.L();
                } else {
                    FileListUiKt.showPageControls(this.first,
                            this.count, this.onPage, composer, 0);
                }
                return v_2.a;
            default:
                if (skipBits == 16 && composer.x()) {
                    composer.L();
                } else {
                    FileListUiKt.showPageControls(this.first,
                            this.count, this.onPage, composer, 0);
                }
                return v_2.a;
        }
    }
}
