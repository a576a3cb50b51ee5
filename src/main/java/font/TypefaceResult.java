/*
 * A Compose State whose value is the typeface given to the constructor; the only constructor sets
 * cacheable to true.
 */
package font;

import android.graphics.Typeface;

import androidx.compose.runtime.State;

public final class TypefaceResult implements State {
    public final Object typeface;
    public final boolean cacheable;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.cacheable = true;
    }

    public final Object getValue() {
        return this.typeface;
    }
}
