package app.chat;

import com.velvirex.app.data.model.FileItem;

import java.util.List;

import u4.v_2;

public final class FileItemContent implements i5.g_2 {
    public final List items;
    public final i5.e_2 onSelect;
    public final boolean enabled;
    public final String query;

    public FileItemContent(List items, String query, i5.e_2 onSelect, boolean enabled) {
        this.items = items;
        this.query = query;
        this.onSelect = onSelect;
        this.enabled = enabled;
    }

    @Override // i5.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        s.a_2 itemScope = (s.a_2) obj;
        int index = (Integer) obj2;
        i0.p_2 composer = (i0.p_2) obj3;
        int changed = (Integer) obj4;
        itemScope.getClass();
        // If changed has no bits under 0x30, they are filled from composer.d(index): 32 when it
        // returns true, 16 when false.
        int dirty = (changed & 0x30) == 0
                ? changed | (composer.d(index) ? 32 : 16) : changed;
        // Skipped only when the bits under 0x91 equal 0x90 and the composer can skip. For example,
        // dirty 0x90 skips and 0x91 redraws.
        if ((dirty & 0x91) != 144 || !composer.x()) {
            // index must lie within items, or get throws.
            FileListUiKt.showFileItem((FileItem) items.get(index), query, onSelect, enabled, composer, 0);
        } else {
            composer.L();
        }
        return v_2.a;
    }
}
