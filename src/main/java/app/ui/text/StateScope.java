/*
 * Pairs a MutableState with an EmojiCompatStatusDelegate in two final fields, set once by the
 * constructor and read directly.
 */
package app.ui.text;

import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate;

import androidx.compose.runtime.MutableState;

public final class StateScope {
    public final EmojiCompatStatusDelegate scope;
    public final MutableState state;

    public StateScope(MutableState state, EmojiCompatStatusDelegate scope) {
        this.state = state;
        this.scope = scope;
    }
}
