/*
 * Draws one of two toolbar buttons as a Compose lambda that takes a Composer and its changed
 * flags. Kind 0 draws a TextButton labelled by FileListUiKt.closeLabelContent, and any other kind
 * draws an IconButton showing FileListUiKt.backIconContent. Both buttons call onClick when
 * pressed, and both skip their body under the same rule.
 */
package app.chat;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContent implements Function2 {
    public final int kind;
    public final Function0 onClick;

    public ButtonContent(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed 2 can skip, while changed 3 or 0
                // always draws.
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) FileListUiKt.closeLabelContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Function0 onClick = this.onClick;
                    // A null onClick draws no icon button at all, rather than a disabled one.
                    if (onClick != null) {
                        // The two branches use different group keys. endReplaceGroup() after the if runs on
                        // both paths, so each startReplaceGroup call is paired with it.
                        composer.startReplaceGroup(-1656988811);
                        IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) FileListUiKt.backIconContent, composer, 196608, 30);
                    } else {
                        composer.startReplaceGroup(-1658784672);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
