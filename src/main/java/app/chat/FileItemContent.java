/*
 * Draws list row index by passing items.get(index), with the captured category, click callback and
 * showActions flag, to FileListUiKt.showFileRow. The row is skipped when the flags say nothing
 * changed.
 */
package app.chat;

import com.velvirex.app.data.model.FileItem;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class FileItemContent implements Function4 {
    public final List items;
    public final Function2 onItemClick;
    public final boolean showActions;
    public final String category;

    public FileItemContent(List items, String category, Function2 onItemClick, boolean showActions) {
        this.items = items;
        this.category = category;
        this.onItemClick = onItemClick;
        this.showActions = showActions;
    }

    @Override // Function4.invoke
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        itemScope.getClass();
        // If changed has no bits under 0x30, they are filled from composer.changed(index): 32 when it
        // returns true, 16 when false.
        int dirty = (changed & 0x30) == 0
                ? changed | (composer.changed(index) ? 32 : 16) : changed;
        // Skipping needs bits 7 and 4 set and bit 0 clear in dirty. For changed 0x80 with an
        // unchanged index, dirty is 0x90 and the row can skip. If the index changed, dirty is
        // 0xA0, which masks to 0x80, and the row is drawn.
        if ((dirty & 0x91) != 144 || !composer.getSkipping()) {
            FileListUiKt.showFileRow((FileItem) items.get(index), category, onItemClick, showActions, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
