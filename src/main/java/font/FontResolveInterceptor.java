/*
 * Carries one weight adjustment for FontLoader; equals and hashCode use only that number, so two
 * instances with the same adjustment compare equal and hash alike.
 */
package font;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public final class FontResolveInterceptor implements PlatformResolveInterceptor {
    /**
     * Added to a font's weight by FontLoader.resolveFont; 0 and Integer.MAX_VALUE leave the weight
     * unchanged.
     */
    public final int fontWeightAdjustment;

    public FontResolveInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontResolveInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((FontResolveInterceptor) obj).fontWeightAdjustment;
    }

    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    public final String toString() {
        return new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment=").append(this.fontWeightAdjustment).append(')').toString();
    }
}
