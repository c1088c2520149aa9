/*
 * Process-wide image loader that checks an in-memory LRU cache first and otherwise fetches through
 * ImageFetcher on a fixed thread pool, caching successful results. init must be called once before
 * load or getBitmapInMemCache, since it creates the cache, fetcher and pool.
 */
package vn.soltavel.app.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private static volatile ImageLoader instance;

    private ImageMemCache<String> memCache;

    private ImageFetcher fetcher;

    private ExecutorService executor;

    private ImageLoader() {

    }

    public static ImageLoader getInstance() {
        // Double-checked locking: copying the volatile field into a local keeps the common path to
        // a single volatile read.
        ImageLoader inst = instance;
        if (inst == null) {
            synchronized (ImageLoader.class) {
                inst = instance;
                if (inst == null) {
                    instance = inst = new ImageLoader();
                }
            }
        }
        return inst;
    }

    public Bitmap getBitmapInMemCache(String url) {
        return memCache.getBitmap(url);
    }

    public void init(Context context) {
        memCache = new ImageMemCache<>(0.25f);
        fetcher = new ImageFetcher(context);
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        // Twice the processor count, e.g. 4 processors give 8 threads.
        executor = Executors.newFixedThreadPool(corePoolSize * 2);
        // Opening the disk cache is queued as the pool's first task; fetches queued after it block
        // inside ImageFetcher until it finishes.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetcher.initHttpDiskCache();
            }
        });
    }

    public void load(final String url, final int width, final int height, final Listener listener) {
        Bitmap bitmap = memCache.getBitmap(url);
        if (bitmap != null && !bitmap.isRecycled()) {
            if (listener != null) {
                // A memory hit calls back on the caller's thread; a miss calls back later on a
                // pool thread.
                listener.onLoaded(bitmap);
            }
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    fetcher.fetch(url, width, height, new ImageFetcher.ImageResultListener() {

                        @Override
                        public void onFailure(String url, Throwable error) {
                            if (listener != null) {
                                listener.onError(error);
                            }
                        }

                        @Override
                        public void onSuccess(String url, Bitmap bitmap) {
                            // addBitmap ignores a null bitmap, so a null result reaches the
                            // listener without being cached.
                            memCache.addBitmap(url, bitmap);
                            if (listener != null) {
                                listener.onLoaded(bitmap);
                            }
                        }
                    });
                }
            });
        }
    }

    public interface Listener {
        void onLoaded(Bitmap bitmap);

        void onError(Throwable e);
    }
}
