package font;

import android.graphics.Typeface;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.j0_2;

import app.view2.x_2;

import java.util.HashMap;
import java.util.LinkedHashSet;

import u5.c0;
import u5.p1_2;

public final class FontLoader implements FontRequestResolver {
    public final w0_2 typefaceFactory;
    public final FontResolveInterceptor interceptor;
    public final x_2 memoryCache;
    public final FontScope dispatcherHolder;
    public final j0_2 platformResolver;

    public FontLoader(w0_2 typefaceFactory, FontResolveInterceptor fontResolveInterceptor) {
        x_2 fontCache = FontDefaults.defaultCache;
        FontScope fontScope = new FontScope();
        c0.c(FontScope.exceptionHandler.plus(k2.h_2.a).plus(y4.h_2.d).plus(new p1_2(null)));
        j0_2 platformResolver = new j0_2(8);
        this.typefaceFactory = typefaceFactory;
        this.interceptor = fontResolveInterceptor;
        this.memoryCache = fontCache;
        this.dispatcherHolder = fontScope;
        this.platformResolver = platformResolver;
        new a2.k_2(7, this);
    }

    /**
     * Looks up the cache under its lock, loads without holding it, then stores under the lock
     * again. A non-cacheable hit is evicted and loaded again.
     */
    public final TypefaceResult loadTypeface(FontRequest fontRequest) {
        synchronized (this.memoryCache.e) {
            TypefaceResult typefaceResult = (TypefaceResult) ((g2.b_2) this.memoryCache.f).a(fontRequest);
            if (typefaceResult != null) {
                if (typefaceResult.cacheable) {
                    return typefaceResult;
                }
                // Evict the non-cacheable entry before loading again
                g2.b_2 lruCache = (g2.b_2) this.memoryCache.f;
                synchronized (lruCache.e) {
                    Object removed = ((HashMap) lruCache.f).remove(fontRequest);
                    ((LinkedHashSet) lruCache.g).remove(fontRequest);
                    if (removed != null) {
                        // The count is adjusted only when the key was actually present, so
                        // evicting a missing key leaves it unchanged.
                        lruCache.b = lruCache.e() - 1;
                    }
                }
            }
        }
        TypefaceResult result;
        try {
            LoadingStates fontFamily = fontRequest.fontFamily;
            w0_2 platformTypefaces = (w0_2) this.platformResolver.e;
            int fontStyle = fontRequest.fontStyle;
            FontWeight fontWeight = fontRequest.fontWeight;
            Typeface typeface;
            // A null family and the default family both go through the platform default typeface.
            // Which factory method runs depends on platformTypefaces.d.
            if (fontFamily == null || fontFamily instanceof DefaultFontFamily) {
                switch (platformTypefaces.d) {
                    case 16:
                        typeface = w0_2.r(null, fontWeight, fontStyle);
                        break;
                    default:
                        typeface = w0_2.s(null, fontWeight, fontStyle);
                        break;
                }
                result = new TypefaceResult(typeface);
            } else if (fontFamily instanceof GenericFontFamily) {
                typeface = platformTypefaces.t((GenericFontFamily) fontFamily, fontWeight, fontStyle);
                result = new TypefaceResult(typeface);
            } else {
                // Any other family type gives no result and is reported as a load failure below.
                result = null;
            }
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            // Every failure, including the one thrown just above, is rethrown with the same
            // message and the cause attached.
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized (this.memoryCache.e) {
            // Another thread may have cached this request while loading ran outside the lock. The
            // result stored first is kept.
            if (((g2.b_2) this.memoryCache.f).a(fontRequest) == null && result.cacheable) {
                ((g2.b_2) this.memoryCache.f).b(fontRequest, result);
            }
        }
        return result;
    }

    public final TypefaceResult resolveFont(LoadingStates loadingStates, FontWeight fontWeight, int i, int i2) {
        FontWeight fontWeight2;
        FontResolveInterceptor fontResolveInterceptor = this.interceptor;
        fontResolveInterceptor.getClass();
        int i3 = fontResolveInterceptor.fontWeightAdjustment;
        // Zero and Integer.MAX_VALUE both mean no adjustment. Otherwise 900 plus 200 clamps to
        // 1000, and 50 minus 100 clamps to 1.
        if (i3 == 0 || i3 == Integer.MAX_VALUE) {
            fontWeight2 = fontWeight;
        } else {
            // Adjusted weight is kept within 1..1000
            fontWeight2 = new FontWeight(l1.c_2.s(fontWeight.weight + i3, 1, 1000));
        }
        this.typefaceFactory.getClass();
        return loadTypeface(new FontRequest(loadingStates, fontWeight2, i, i2, null));
    }
}
