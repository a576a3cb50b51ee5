/*
 * Process-wide map from a key string to a cached response together with its creation time;
 * getCached returns the value while it is at most one minute old and evicts it on the first read
 * after that.
 */
package data;

import android.util.Log;

import com.velvirex.app.data.model.SearchResponse;

import java.util.LinkedHashMap;

public abstract class ResponseCache {
    public static final LinkedHashMap entries = new LinkedHashMap();

    public static Object getCached(String str) {
        CacheEntry cacheEntry = (CacheEntry) entries.get(str);
        if (cacheEntry != null) {
            // Entries stay valid for one minute
            if (System.currentTimeMillis() - cacheEntry.createdAt <= 60000) {
                Log.d("AFDS_CACHE", "Cache hit: ".concat(str));
                return cacheEntry.value;
            }
            // Stale entries go only when read: an entry created at 1000 ms is still a hit at 61000
            // ms and is removed at 61001 ms.
            entries.remove(str);
            Log.d("AFDS_CACHE", "Cache expired: ".concat(str));
        }
        return null;
    }

    public static void putCached(String str, SearchResponse searchResponse) {
        // Both getClass calls throw NullPointerException for a null key or response, before
        // anything is stored.
        str.getClass();
        searchResponse.getClass();
        entries.put(str, new CacheEntry(searchResponse));
        Log.d("AFDS_CACHE", "Cache set: ".concat(str));
    }
}
