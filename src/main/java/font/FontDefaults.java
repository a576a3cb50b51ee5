/*
 * Holds the TypefaceRequestCache that every FontLoader shares; the static block builds an
 * AsyncTypefaceCache without keeping it.
 */
package font;

import androidx.compose.ui.text.font.AsyncTypefaceCache;

import androidx.compose.ui.text.font.TypefaceRequestCache;

public abstract class FontDefaults {
    public static final TypefaceRequestCache defaultCache = new TypefaceRequestCache();

    static {
        new AsyncTypefaceCache();
    }
}
