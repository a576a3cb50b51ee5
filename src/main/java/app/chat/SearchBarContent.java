/*
 * Renders a ChannelSource's display name as Material3 Text inside a Compose lambda, reaching Text
 * through JvmCalls.callByJvmName by its JVM name. The kind chosen at construction picks the
 * wording and style, and both kinds share the same skip rule on the changed flags.
 */
package app.chat;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

import app.channel.ChannelSource;
import app.compose.JvmCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final int kind;
    public final ChannelSource source;

    public SearchBarContent(ChannelSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads the typography through composer.consume on each redraw, so a change
                // of LocalTypography changes the label's style.
                Composer composer = (Composer) obj;
                // The label is redrawn unless the low two bits of changed equal 2 while the
                // composer is skipping.
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Kind 0 shows source.displayName as it is, styled from LocalTypography. Any other kind shows a
                    // prompt built around it.
                    JvmCalls.callByJvmName(TextKt.class, "Text-fLXpl1I", null, this.source.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composer.consume(TypographyKt.getLocalTypography()).getLabelSmall(), composer, 0, 0, 32766);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // For example, a displayName of "Docs" gives the text "Search within Docs...".
                if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The prompt is built from "Search within ", source.displayName and "...", with no style
                    // argument.
                    JvmCalls.callByJvmName(TextKt.class, "Text-fLXpl1I", null, "Search within " + this.source.displayName + "...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
