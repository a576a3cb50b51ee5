package app.chat;

import u4.v_2;

public final class FileRowContent implements i5.e_2 {
    public final q0.a_2 icon;
    public final int flags;
    public final i5.a_2 onClick;
    public final String title;

    public FileRowContent(String title, i5.a_2 onClick,
                          q0.a_2 icon, int flags) {
        this.title = title;
        this.onClick = onClick;
        this.icon = icon;
        this.flags = flags;
    }

    @Override // i5.e_2
    public final Object invoke(Object obj, Object changed) {
        i0.p_2 composer = (i0.p_2) obj;
        ((Integer) changed).getClass();
        // The low bit of flags is always set before it is passed on. The incoming changed value is
        // only null-checked.
        FileListUiKt.showLabeledText(title, onClick,
                icon, composer, i0.d_2.S(flags | 1));
        return v_2.a;
    }
}
