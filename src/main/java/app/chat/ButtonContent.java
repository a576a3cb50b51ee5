package app.chat;

import app.ui.widget.z2_2;

import u4.v_2;

public final class ButtonContent implements i5.e_2 {
    public final int kind;
    public final i5.a_2 onClick;

    public ButtonContent(i5.a_2 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // i5.e_2
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                i0.p_2 composer = (i0.p_2) obj;
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports it may skip. Otherwise the button is emitted.
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.x()) {
                    z2_2.i(this.onClick, null, false, null, null, null, FileListUiKt.PageLabelLambda, composer, 805306368, 510);
                } else {
                    composer.L();
                }
                return v_2.a;
            }
            default: {
                i0.p_2 composer = (i0.p_2) obj;
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.x()) {
                    i5.a_2 onClick = this.onClick;
                    if (onClick != null) {
                        // The two branches use different group keys. p(false) after the if runs on
                        // both paths, so each Q call is paired with it.
                        composer.Q(-1656988811);
                        z2_2.g(onClick, null, false, null, FileListUiKt.EmptyStateLambda, composer, 196608, 30);
                    } else {
                        composer.Q(-1658784672);
                    }
                    composer.p(false);
                } else {
                    composer.L();
                }
                return v_2.a;
            }
        }
    }
}
