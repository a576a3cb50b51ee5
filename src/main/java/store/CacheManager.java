package store;

import androidx.fragment.app.w0_2;

import h7.p_2;

import java.util.LinkedHashSet;

public final class CacheManager {

    public static final LinkedHashSet instances = new LinkedHashSet();
    public static final w0_2 pool = new w0_2(24);
    public final u4.k_2 cache;

    public final p_2 store;
    public final i5.e_2 factory;
    public final a0.g_2 config;

    public CacheManager(p_2 store, a0.g_2 config) {
        // A null store throws NullPointerException here, before any field is set.
        store.getClass();
        this.store = store;
        this.factory = DefaultFactory.INSTANCE;
        this.config = config;
        // Built last, once every other field of this is already set.
        this.cache = new u4.k_2(new CacheProvider(this, 0));
    }
}
