package app.chat;

import app.ui.widget.i4_2;
import app.ui.widget.p4;
import app.ui.widget.q4;

import n.s0_2;

import u4.v_2;

public final class SearchBarContent implements i5.e_2 {
    public final int kind;
    public final i4.b_2 state;

    public SearchBarContent(i4.b_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // i5.e_2
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                i0.p_2 composer = (i0.p_2) obj;
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer can skip.
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.x()) {
                    // Kind 0 shows state.f as it is, styled from q4.a. Any other kind shows a
                    // prompt built around it.
                    i4_2.b(this.state.f, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((p4) composer.k(q4.a)).o, composer, 0, 0, 65534);
                } else {
                    composer.L();
                }
                return v_2.a;
            }
            default: {
                i0.p_2 composer = (i0.p_2) obj;
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.x()) {
                    // The prompt is built from "Search within ", state.f and "...", with no style
                    // argument.
                    i4_2.b(s0_2.c("Search within ", this.state.f, "..."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                return v_2.a;
            }
        }
    }
}
