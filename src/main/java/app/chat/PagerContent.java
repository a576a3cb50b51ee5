/*
 * A lazy-list item lambda that draws page controls by passing the current page, page count and
 * page callback to FileListUiKt.showPageControls, with changed flags of 0. Its two switch branches
 * have identical bodies.
 */
package app.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PagerContent implements Function3 {
    public final int kind;
    public final int totalPages;
    public final int currentPage;
    public final Function1 onPage;

    public PagerContent(int currentPage, int totalPages, Function1 onPage, int kind) {
        this.kind = kind;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.onPage = onPage;
    }

    @Override // Function3.invoke
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // itemScope is checked for null but not otherwise used.
        itemScope.getClass();
        // Only bits 0 and 4 matter for skipping. With changed 16 (0x10) the item skips if the
        // composer is skipping, while 17 or 0 always redraws.
        int skipBits = changed & 0x11;
        switch (this.kind) {
            case 0:
                if (skipBits == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FileListUiKt.showPageControls(this.currentPage,
                            this.totalPages, this.onPage, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                if (skipBits == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FileListUiKt.showPageControls(this.currentPage,
                            this.totalPages, this.onPage, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
