package locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import j2.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import app.ui.text.e_2;

import v4.l_2;

public final class LocaleHelper {

    public static final LocaleHelper INSTANCE = new LocaleHelper();

    /**
     * Wraps the locales, in iteration order, in one LocaleList span. An empty input gives an empty
     * list; a duplicate or null locale makes the LocaleList constructor throw.
     */
    public final Object createLocaleSpan(b_2 locales) {
        ArrayList value = new ArrayList(l_2.b0(locales, 10));
        Iterator iterator = locales.iterator();
        while (iterator.hasNext()) {
            value.add(((j2.a_2) iterator.next()).a);
        }
        Locale[] array = (Locale[]) value.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(array, array.length)));
    }

    /**
     * Same conversion, but set on the paint as its text locales.
     */
    public final void applyTextLocales(e_2 paint, b_2 locales) {
        ArrayList value = new ArrayList(l_2.b0(locales, 10));
        Iterator iterator = locales.iterator();
        while (iterator.hasNext()) {
            value.add(((j2.a_2) iterator.next()).a);
        }
        Locale[] array = (Locale[]) value.toArray(new Locale[0]);
        paint.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(array, array.length)));
    }
}
