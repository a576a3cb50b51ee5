/*
 * Calls FileListUiKt.showPageControls again with the captured page, page count and callback
 * whenever Compose invokes it with a Composer.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileContentWrapper implements Function2 {
    public final int totalPages;
    public final int currentPage;
    public final Function1 onPage;

    public FileContentWrapper(int currentPage, int totalPages, Function1 onPage, int changed) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.onPage = onPage;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        FileListUiKt.showPageControls(this.currentPage, this.totalPages, this.onPage,
                composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
