/*
 * Lazily creates one process-wide SimpleCache, capped at 50 MiB with least-recently-used eviction.
 * It lives in the app cache folder and backs every cached data source PlayerHolder builds.
 */
package vn.soltavel.app.ui.main.streaming.video;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import vn.soltavel.app.LiveApplication;

public class ShortVideoCache {
    
    /**
     * The nested holder class is loaded only on the first getInstance call, so the cache is built
     * then, and JVM class initialisation makes that thread-safe.
     */
    private static class SingletonHolder {
        private static ShortVideoCache instance = new ShortVideoCache();
    }
    
    public static ShortVideoCache getInstance() {
        return SingletonHolder.instance;
    }
    
    private SimpleCache cache;
    
    private ShortVideoCache() {
        Context context = LiveApplication.getInstance().getApplicationContext();
        // 50 * 1024 * 1024 = 52,428,800 bytes; least recently used entries are evicted once the
        // total exceeds this.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024);
        // SimpleCache allows only one instance per folder, which is why every caller shares this
        // single object.
        cache = new SimpleCache(new File(context.getCacheDir(), "media_cache"), evictor);
    }
    
    public SimpleCache getSimpleCache() {
        return cache;
    }
    
}
