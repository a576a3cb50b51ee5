package app.ui.text;

import androidx.compose.ui.text.platform.EmojiCompatStatus;
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate;

public final class ViewModelHolder {
    public static final EmojiCompatStatusDelegate delegate;

    static {
        // DefaultImpl (package-private) runs loadState = EmojiCompat.isConfigured() ? getFontLoadState() : null itself.
        delegate = EmojiCompatStatus.INSTANCE;
    }
}
