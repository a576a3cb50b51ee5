/*
 * Turns a font family, weight, style and synthesis into a platform typeface. resolveFont first
 * shifts the weight by the interceptor's adjustment, then builds a TypefaceRequest and passes it
 * to loadTypeface, which asks the shared request cache and computes a result only on a miss. Only
 * a null family, the default family and generic families can be loaded; any other family ends in
 * IllegalStateException.
 */
package font;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.PlatformFontLoader;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;

import androidx.compose.ui.text.font.TypefaceRequestCache;

import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.font.PlatformTypefaces;
import androidx.compose.ui.text.font.PlatformTypefaces_androidKt;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;

import app.compose.JvmCalls;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class FontLoader {
    public final PlatformFontLoader typefaceFactory;
    public final FontResolveInterceptor interceptor;
    /**
     * The shared FontDefaults cache, so a result computed by one loader is seen by every other
     * loader.
     */
    public final TypefaceRequestCache memoryCache;
    public final FontScope dispatcherHolder;
    public final PlatformFontFamilyTypefaceAdapter platformResolver;

    public FontLoader(PlatformFontLoader typefaceFactory, FontResolveInterceptor fontResolveInterceptor) {
        TypefaceRequestCache fontCache = FontDefaults.defaultCache;
        FontScope fontScope = new FontScope();
        CoroutineScopeKt.CoroutineScope(FontScope.exceptionHandler.plus(androidx.compose.ui.text.platform.DispatcherKt.getFontCacheManagementDispatcher()).plus(EmptyCoroutineContext.INSTANCE).plus(SupervisorKt.SupervisorJob(null)));
        PlatformFontFamilyTypefaceAdapter platformResolver = new PlatformFontFamilyTypefaceAdapter();
        this.typefaceFactory = typefaceFactory;
        this.interceptor = fontResolveInterceptor;
        this.memoryCache = fontCache;
        this.dispatcherHolder = fontScope;
        this.platformResolver = platformResolver;
    }

    /**
     * Looks up the cache under its lock, loads without holding it, then stores under the lock
     * again. A non-cacheable hit is evicted and loaded again. The cache's own runCached does the
     * lookup, eviction and store: its result cache is private.
     */
    public final TypefaceResult loadTypeface(TypefaceRequest fontRequest) {
        // The lambda runs only when runCached has no usable entry for the request.
        return (TypefaceResult) this.memoryCache.runCached(fontRequest, onAsyncCompletion -> {
        TypefaceResult result;
        try {
            FontFamily fontFamily = fontRequest.getFontFamily();
            PlatformTypefaces platformTypefaces = PlatformTypefaces_androidKt.PlatformTypefaces();
            // fontStyle is read as a plain int through JvmCalls and passed unchanged to the
            // platform calls below.
            int fontStyle = (int) JvmCalls.callByJvmName(TypefaceRequest.class, "getFontStyle-_-LCdwA", fontRequest);
            FontWeight fontWeight = fontRequest.getFontWeight();
            Typeface typeface;
            // A null family and the default family both go through the platform default typeface.
            // PlatformTypefaces() picks the platform class (API 28 and later, or older).
            if (fontFamily == null || fontFamily instanceof DefaultFontFamily) {
                typeface = (Typeface) JvmCalls.callByJvmName(PlatformTypefaces.class, "createDefault-FO1MlWM", platformTypefaces, fontWeight, fontStyle);
                // The true flag marks the result as cacheable, so runCached may keep it.
                result = new TypefaceResult.Immutable(typeface, true);
            } else if (fontFamily instanceof GenericFontFamily) {
                typeface = (Typeface) JvmCalls.callByJvmName(PlatformTypefaces.class, "createNamed-RetOiIg", platformTypefaces, fontFamily, fontWeight, fontStyle);
                result = new TypefaceResult.Immutable(typeface, true);
            } else {
                // Any other family type falls through to null and is rejected just below.
                result = null;
            }
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        return result;
        });
    }

    public final TypefaceResult resolveFont(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        FontWeight fontWeight2;
        FontResolveInterceptor fontResolveInterceptor = this.interceptor;
        // Throws NullPointerException if the loader was built without an interceptor.
        fontResolveInterceptor.getClass();
        int i3 = fontResolveInterceptor.fontWeightAdjustment;
        // 0 and Integer.MAX_VALUE mean no adjustment. For example, weight 700 with +200 gives 900,
        // and with +400 gives 1100, which is clamped to 1000; weight 100 with -300 gives 1.
        if (i3 == 0 || i3 == Integer.MAX_VALUE) {
            fontWeight2 = fontWeight;
        } else {
            // Adjusted weight is kept within 1..1000
            fontWeight2 = new FontWeight(RangesKt.coerceIn(fontWeight.getWeight() + i3, 1, 1000));
        }
        // Throws NullPointerException if the loader was built without a typeface factory.
        this.typefaceFactory.getClass();
        return loadTypeface(TypefaceRequestsKt.typefaceRequest(fontFamily, fontWeight2, fontStyle, fontSynthesis, null));
    }
}
