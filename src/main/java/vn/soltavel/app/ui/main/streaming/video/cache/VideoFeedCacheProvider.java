package vn.soltavel.app.ui.main.streaming.video.cache;

import android.util.SparseArray;

import vn.soltavel.app.data.model.videofeed.VideoFeed;

/**
 * One FeedCache of short videos per cache type (the key a feed screen passes, e.g. trending 1,
 * hot 2, newest 3, a profile's videos 4), kept for the life of the process.
 */
public final class VideoFeedCacheProvider {
    private static final SparseArray<FeedCache<VideoFeed>> caches = new SparseArray<>();

    private VideoFeedCacheProvider() {
    }

    public static synchronized FeedCache<VideoFeed> provide(int cacheType) {
        FeedCache<VideoFeed> cache = caches.get(cacheType);
        if (cache == null) {
            cache = new FeedCache<>();
            caches.put(cacheType, cache);
        }
        return cache;
    }
}
