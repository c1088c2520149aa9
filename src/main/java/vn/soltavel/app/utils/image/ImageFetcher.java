/*
 * Downloads images over HTTP into a size-bounded DiskLruCache keyed by the MD5 hex of the url,
 * then decodes them downsampled to a requested size. openDiskCache, reached through
 * initHttpDiskCache, opens the cache and clears cacheInitializing; loadBitmapFromCache waits on
 * diskCacheLock until that has happened. On a miss the url is streamed into a cache editor,
 * committed and flushed, and the entry is read back; decoding happens outside the lock from the
 * entry's file descriptor. fetch wraps this and reports the bitmap or any exception to a listener.
 */
package vn.soltavel.app.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import vn.soltavel.app.utils.BitmapUtils;
import com.jakewharton.disklrucache.DiskLruCache;
import vn.soltavel.app.utils.FileUtils;
import vn.soltavel.app.utils.IoUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PlatformUtils;

public class ImageFetcher {

    private static Logger logger = Logger.getLogger(ImageFetcher.class, false);
    // Buffer size for download streams.
    private static final int BUFF_SIZE = 8 * 1024;

    /**
     * 10 MiB (10,485,760 bytes), used both as the cache's maximum size and as the free space the
     * cache directory must exceed before the cache is opened.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    private File cacheDir;

    /**
     * Starts true so every load blocks in loadBitmapFromCache until openDiskCache has run and set
     * it false, whether or not a cache was opened.
     */
    private boolean cacheInitializing = true;

    private DiskLruCache diskCache;

    private final Object diskCacheLock = new Object();

    public ImageFetcher(Context context) {
        initCacheDir(context);
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0-255 first, e.g. byte -1 gives "ff",
            // while byte 10 gives "a", padded to "0a", so each byte yields two characters and a
            // 16-byte MD5 becomes 32.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Resolves the directory used for the HTTP disk cache.
     *
     * @param context The context to use
     */
    private void initCacheDir(Context context) {
        try {
            cacheDir = FileUtils.getDiskCacheDir(context, "http");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openDiskCache() {
        synchronized (diskCacheLock) {
            // Already open or no directory: nothing to do, but the flag is still cleared and
            // waiters woken so loads do not wait forever.
            if (cacheDir == null || (diskCache != null && !diskCache.isClosed())) {
                cacheInitializing = false;
                diskCacheLock.notifyAll();
                return;
            }

            if (!cacheDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                cacheDir.mkdirs();
            }

            // Only open the cache when there is enough free space
            if (FileUtils.getUsableSpace(cacheDir) > HTTP_CACHE_SIZE) {
                try {
                    // App version 1 and one value per entry; that single value, index 0, holds the
                    // raw downloaded bytes.
                    diskCache = DiskLruCache.open(cacheDir, 1, 1, HTTP_CACHE_SIZE);
                    logger.e("HTTP cache initialized");
                } catch (IOException e) {
                    diskCache = null;
                }
            }
            // Reached whether the cache opened, failed and stayed null, or was skipped for low
            // space; with a null cache loads return a null bitmap.
            cacheInitializing = false;
            diskCacheLock.notifyAll();
        }
    }

    /**
     * Disables HTTP connection reuse on platforms before Froyo.
     */
    public static void disableConnectionReuseIfNecessary() {
        if (!PlatformUtils.hasFroyo()) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    private Bitmap loadBitmapFromCache(String url, int reqWidth, int reqHeight) throws IOException {
        final String key = hashKeyForDisk(url);
        FileDescriptor fileDescriptor = null;
        FileInputStream fileInputStream = null;
        DiskLruCache.Snapshot snapshot;
        synchronized (diskCacheLock) {
            while (cacheInitializing) {
                try {
                    diskCacheLock.wait();
                } catch (InterruptedException e) {
                    // ignore
                }
            }

            if (diskCache != null) {
                try {
                    snapshot = diskCache.get(key);
                    if (snapshot == null) {
                        // edit returns null while another edit of this key is open, so the
                        // download is skipped and the second get may still find nothing. The
                        // download runs while diskCacheLock is held, so other loads wait for it.
                        DiskLruCache.Editor editor = diskCache.edit(key);
                        if (editor != null) {
                            if (downloadUrlToStream(url, editor.newOutputStream(0))) {
                                editor.commit();
                                // flushDiskCache takes diskCacheLock again, which works because
                                // Java monitors are reentrant for the thread already holding them.
                                flushDiskCache();
                            } else {
                                editor.abort();
                            }
                        }
                        snapshot = diskCache.get(key);
                    }
                    if (snapshot != null) {
                        fileInputStream = (FileInputStream) snapshot.getInputStream(0);
                        fileDescriptor = fileInputStream.getFD();
                    }
                } finally {
                    // Closes the stream only if no descriptor was obtained; otherwise it stays
                    // open so the descriptor is still valid for decoding below, where it is
                    // closed.
                    if (fileDescriptor == null) {
                        IoUtils.safeClose(fileInputStream);
                    }
                }
            }
        }

        Bitmap bitmap = null;
        if (fileDescriptor != null) {
            bitmap = BitmapUtils.decodeSampledBitmapFromDescriptor(fileDescriptor, reqWidth, reqHeight);
        }
        IoUtils.safeClose(fileInputStream);
        return bitmap;
    }

    /**
     * A hashing method that changes a string (like a URL) into a hash suitable for using as a
     * disk filename.
     *
     * @param key The key used to store the file
     * @return A hash code for the provided key
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // The fallback key is the decimal hashCode, which may be negative, such as "-42", and
            // can be shared by different urls.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Flushes the HTTP disk cache. Note that this includes disk access so this should not be
     * executed on the main/UI thread.
     */
    protected void flushDiskCache() {
        synchronized (diskCacheLock) {
            if (diskCache != null) {
                try {
                    diskCache.flush();
                    logger.e("HTTP cache flushed");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean downloadUrlToStream(String urlString, OutputStream outputStream) {
        disableConnectionReuseIfNecessary();
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;

        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), BUFF_SIZE);
            // Closing out later also closes the caller's outputStream, so the cache editor's
            // stream is already closed when commit runs.
            out = new BufferedOutputStream(outputStream, BUFF_SIZE);

            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            // True only after reading to end of stream; an IOException from connecting, reading or
            // writing gives false.
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            IoUtils.safeClose(out);
            IoUtils.safeClose(in);
        }
        return false;
    }

    public void fetch(String url, int width, int height, ImageResultListener resultListener) {
        Bitmap bitmap;
        try {
            bitmap = loadBitmapFromCache(url, width, height);
            if (resultListener != null) {
                // bitmap may be null when the disk cache is unavailable or the download failed,
                // yet it is still reported as success.
                resultListener.onSuccess(url, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (resultListener != null) {
                resultListener.onFailure(url, e);
            }
        }
    }

    public void initHttpDiskCache() {
        openDiskCache();
    }

    public interface ImageResultListener {
        void onSuccess(String url, Bitmap bitmap);

        void onFailure(String url, Throwable error);
    }
}
