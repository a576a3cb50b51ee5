package font;

import androidx.fragment.app.w0_2;

import app.view2.x_2;

public abstract class FontDefaults {
    /**
     * Every FontLoader takes this one cache, so cached typefaces are shared across loaders.
     */
    public static final x_2 defaultCache = new x_2(5);

    static {
        new w0_2();
    }
}
