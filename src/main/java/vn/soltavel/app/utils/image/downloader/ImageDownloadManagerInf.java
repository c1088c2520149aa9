/*
 * Common contract for the prefetch queue and the wrappers around it: queue items singly, at the
 * head or in bulk, ask whether a URL is pending or being downloaded, and register listeners.
 */
package vn.soltavel.app.utils.image.downloader;

import java.util.List;

import vn.soltavel.app.utils.image.downloader.model.ImageIdentityItem;

public interface ImageDownloadManagerInf<T extends ImageIdentityItem> {

    void addPrefetchItem(T item);

    void addPrefetchItemToFirst(final T item);

    void addPrefetchItems(List<T> items);

    void addPrefetchStatusListener(PrefetchStatusListener<T> listener);

    void addPrefetchStatusListeners(final List<PrefetchStatusListener<T>> listeners);

    T getPrefetchingItem(final String url);

    boolean isCurrentDownloading(final String url);

    boolean isWaitingForPrefetching(final String url);

    void removePrefetchStatusListener(final PrefetchStatusListener<T> listener);

    void removePrefetchStatusListeners(final List<PrefetchStatusListener<T>> listeners);

    /**
     * Per-item callbacks for failure, progress and success, fired in turn for each registered
     * listener.
     */
    interface PrefetchStatusListener<T extends ImageIdentityItem> {

        void onFailure(final T item);

        void onProgressUpdate(final T item, int progress);

        void onSuccess(final T item);
    }
}
