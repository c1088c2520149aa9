/*
 * Wraps an androidx LruCache of bitmaps whose capacity is a fraction of the maximum heap, counted
 * in kilobytes.
 */
package vn.soltavel.app.utils.image;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import vn.soltavel.app.utils.BitmapUtils;

public class ImageMemCache<K> {

    private LruCache<K, Bitmap> cache;

    public ImageMemCache(float percentMemoryToUse) {
        if (percentMemoryToUse < 0.01f || percentMemoryToUse > 0.8f) {
            throw new IllegalArgumentException(
                    "percentMemoryToUse must be between 0.01 and 0.8 (inclusive)");
        }
        initCache(percentMemoryToUse);
    }

    private void initCache(float percentMemoryToUse) {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // E.g. 0.25 of a 256 MiB heap is 268,435,456 bytes, giving 65,536 KB of capacity.
        int memCacheSize = Math.round(percentMemoryToUse * maxMemory / 1024);
        cache = new LruCache<K, Bitmap>(memCacheSize) {
            @Override
            protected int sizeOf(K key, Bitmap bitmap) {
                int bitmapSize = BitmapUtils.getBitmapSize(bitmap) / 1024;
                // Bitmaps under 1 KB count as 1, so every entry takes up some capacity.
                return bitmapSize == 0 ? 1 : bitmapSize;
            }

            @Override
            protected void entryRemoved(boolean evicted, K key, Bitmap oldValue, Bitmap newValue) {

            }
        };
    }

    public void addBitmap(K key, Bitmap bitmap) {
        // Null keys or bitmaps are dropped here because LruCache rejects nulls.
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap getBitmap(K key) {
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }
}
