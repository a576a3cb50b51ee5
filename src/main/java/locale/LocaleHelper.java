/*
 * Converts a Compose LocaleList into an android.os.LocaleList of platform locales, then wraps it
 * in a LocaleSpan or sets it on a text paint. Both methods run the same conversion loop.
 */
package locale;

import androidx.compose.ui.text.intl.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.collections.CollectionsKt;

public final class LocaleHelper {

    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public final Object createLocaleSpan(LocaleList locales) {
        // The capacity comes from the input's size when it is a Collection, otherwise 10. An empty
        // input gives an empty platform list.
        ArrayList value = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));
        Iterator iterator = locales.iterator();
        while (iterator.hasNext()) {
            // Input order is kept, so the first Compose locale stays first, and therefore
            // preferred, in the platform list.
            value.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        Locale[] array = (Locale[]) value.toArray(new Locale[0]);
        // The span is returned as Object, so callers cast it to LocaleSpan themselves.
        return new LocaleSpan(new android.os.LocaleList(Arrays.copyOf(array, array.length)));
    }

    public final void applyTextLocales(AndroidTextPaint paint, LocaleList locales) {
        ArrayList value = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));
        Iterator iterator = locales.iterator();
        while (iterator.hasNext()) {
            value.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        Locale[] array = (Locale[]) value.toArray(new Locale[0]);
        paint.setTextLocales(new android.os.LocaleList(Arrays.copyOf(array, array.length)));
    }
}
