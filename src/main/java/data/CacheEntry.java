package data;

import com.velvirex.app.data.model.SearchResponse;

/**
 * One cached search response and the time it was stored (ResponseCache keeps it for 60 s).
 */
public final class CacheEntry {
    public long createdAt = System.currentTimeMillis();
    public final Object value;

    public CacheEntry(SearchResponse searchResponse) {
        this.value = searchResponse;
    }
}
