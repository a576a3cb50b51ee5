/*
 * An Android ClickableSpan carrying a Compose LinkAnnotation.Clickable. A click ignores the view
 * and only dereferences action, throwing if action is null.
 */
package app.ui.text;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class LinkSpan extends ClickableSpan {
    public final LinkAnnotation.Clickable action;

    public LinkSpan(LinkAnnotation.Clickable action) {
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.action.getClass();
    }
}
