package app.ui.text;

import androidx.compose.ui.text.platform.EmojiCompatStatus;
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate;

public final class ViewModelHolder {
    public static final EmojiCompatStatusDelegate viewModel;

    static {
        EmojiCompatStatusDelegate holder = EmojiCompatStatus.INSTANCE;
        // holder.e is set only when o3.i.c() is true. Otherwise it stays null.
        // DefaultImpl (package-private) runs loadState = EmojiCompat.isConfigured() ? getFontLoadState() : null itself.
        viewModel = holder;
    }
}
