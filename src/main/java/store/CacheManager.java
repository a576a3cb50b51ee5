/*
 * Holds what on-disk storage needs for a file: the okio FileSystem, a factory that builds a
 * single-process coordinator for a path, and a lazily resolved path. The path producer runs only
 * when cache is first read. That first read checks the path is absolute and normalizes it.
 */
package store;

import androidx.datastore.core.okio.Synchronizer;

import okio.FileSystem;

import java.util.LinkedHashSet;

public final class CacheManager {

    /**
     * Both fields are static, so one set and one Synchronizer are shared by every CacheManager in
     * the process.
     */
    public static final LinkedHashSet instances = new LinkedHashSet();
    public static final Synchronizer pool = new Synchronizer();
    public final kotlin.Lazy cache;

    public final FileSystem store;
    public final kotlin.jvm.functions.Function2 factory;
    public final kotlin.jvm.functions.Function0 config;

    public CacheManager(FileSystem store, kotlin.jvm.functions.Function0 config) {
        // getClass() null-checks store before it is kept.
        store.getClass();
        this.store = store;
        // OkioStorage's default coordinatorProducer (OkioStorage$1, package-private in the library).
        this.factory = (kotlin.jvm.functions.Function2<okio.Path, FileSystem, Object>) (path, fileSystem) -> androidx.datastore.core.okio.OkioStorageKt.createSingleProcessCoordinator(path);
        this.config = config;
        // Built last, once every other field of this is already set.
        // OkioStorage.canonicalPath (OkioStorage$canonicalPath$2, package-private in the library).
        this.cache = kotlin.LazyKt.lazy(() -> {
            // Runs on the first cache.getValue(). Kotlin's default lazy is synchronized, so
            // concurrent first reads wait on a single call to config.
            okio.Path path = (okio.Path) config.invoke();
            // A relative path throws here, and the lazy then stays unset, so the next read calls
            // config again.
            if (!path.isAbsolute()) {
                throw new IllegalStateException("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + config + ", instead got " + path);
            }
            // normalized() collapses . and .. segments; for example, /data/a/../b.pb becomes
            // /data/b.pb.
            return path.normalized();
        });
    }
}
