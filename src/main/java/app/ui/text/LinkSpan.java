package app.ui.text;

import android.text.style.ClickableSpan;
import android.view.View;

import c2.l_2;

public final class LinkSpan extends ClickableSpan {
    public final l_2 action;

    public LinkSpan(l_2 action) {
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // The click only touches the action, so a null action throws here.
        this.action.getClass();
    }
}
