/*
 * Runs a one-at-a-time download queue of image items. Items not yet in the disk cache go into a
 * pending deque, and whenever nothing is downloading the next one is polled and passed to a
 * DownloadController. The controller reports back through onDownloadStart, onDownloadProgress,
 * onDownloadSuccess and onDownloadFailure, which update the current item, notify weakly held
 * listeners and move on to the next item. When the network is down the state becomes paused, and
 * an event from EventDispatcher resumes it. setController must be called first, or queuing items
 * that need downloading throws IllegalStateException.
 */
package vn.soltavel.app.utils.image.downloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.image.downloader.model.ImageIdentityItem;

public abstract class ImageDownloadManager<T extends ImageIdentityItem> implements ImageDownloadManagerInf<T> {

    private static final Logger logger = Logger.getLogger(ImageDownloadManager.class.getSimpleName(), false);

    /**
     * Registered with EventDispatcher. Every event it receives, whatever its code and arguments,
     * triggers resumeIfPaused. The weak reference lets the dispatcher hold this listener without
     * keeping the manager alive.
     */
    private static class ManagerEventListener implements EventListener {
        private WeakReference<ImageDownloadManager> managerRef;

        @Override
        public void onEvent(int what, Object... args) {
            ImageDownloadManager<?> imagePrefetchManager = this
                    .managerRef
                    .get();
            if (imagePrefetchManager == null) {
                return;
            }

            imagePrefetchManager.resumeIfPaused();
        }

        private ManagerEventListener(ImageDownloadManager<?> imagePrefetchManager) {
            this.managerRef = new WeakReference<ImageDownloadManager>(imagePrefetchManager);
        }
    }

    /**
     * Immutable wrapper around one State code. Each transition creates a new instance, and the is*
     * checks compare codes, not identity.
     */
    protected static final class DownloadState {

        private final int state;

        private DownloadState(int state) {
            this.state = state;
        }

        public static DownloadState created() {
            return new DownloadState(State.STATE_CREATED);
        }

        public static DownloadState finish() {
            return new DownloadState(State.STATE_FINISH);
        }

        public static DownloadState paused() {
            return new DownloadState(State.STATE_PAUSED);
        }

        public static DownloadState prefetching() {
            return new DownloadState(State.STATE_PREFETCHING);
        }

        public int getState() {
            return this.state;
        }

        public boolean isCreated() {
            return this.state == State.STATE_CREATED;
        }

        public boolean isFinished() {
            return this.state == State.STATE_FINISH;
        }

        public boolean isPaused() {
            return this.state == State.STATE_PAUSED;
        }

        public boolean isPrefetching() {
            return this.state == State.STATE_PREFETCHING;
        }
    }

    /**
     * Source-only annotation used here as a holder for the int state codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface State {
        /**
         * Indicate that prefetch manager has been created
         */
        int STATE_CREATED = 0;

        /**
         * Indicate that manager is currently prefetching
         */
        int STATE_PREFETCHING = 1;

        /**
         * Indicate that manager is currently paused
         */
        int STATE_PAUSED = 2;

        /**
         * Indicate that manager finished prefetch url list
         */
        int STATE_FINISH = 3;
    }

    /**
     * The pending urls need prefetching.
     */
    private final LinkedBlockingDeque<T> pendingItems;

    /**
     * Controller used by this manager
     */
    private DownloadController<T> controller;

    /**
     * The flag indicate that prefetch manager is running.
     */
    private volatile boolean downloading;

    /**
     * The item which is being prefetched currently.
     */
    private volatile T currentItem;

    /**
     * Prefetch Manager state
     */
    private volatile DownloadState state;

    /**
     * The listener is used to notify the changes of the prefetch manager
     */
    private LinkedBlockingDeque<WeakReference<PrefetchStatusListener<T>>> listeners;

    /**
     * Starts with an empty queue in the created state, and registers a listener under event code 4
     * so that such events resume a paused queue.
     */
    ImageDownloadManager() {
        this.pendingItems = new LinkedBlockingDeque<>();
        this.downloading = false;
        this.state = DownloadState.created();
        this.listeners = new LinkedBlockingDeque<>();
        ManagerEventListener managerEventListener = new ManagerEventListener(this);
        EventDispatcher.getInstance()
                .addListener(4, managerEventListener);
    }

    /**
     * Check if current item should be prefetched. Currently, it will prevent this
     * item from being prefetched if the item being prefetched has the same url.
     *
     * @param item should be checked
     * @return True if the item has a url that differs from the item being prefetched,
     * which prevents sending unneeded HTTP requests.
     */
    private boolean isNewItem(final T item) {
        final String imageUrl = item.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }

        if (this.currentItem != null) {
            String currentUrl = this.currentItem.getImageUrl();
            return !TextUtils.equals(currentUrl, imageUrl);
        } else {
            return true;
        }
    }

    /**
     * Called after each finished or failed download, once currentItem has been cleared. With a
     * connection, an empty queue sets finish and a non-empty one starts the next item. Without a
     * connection the state becomes paused and the pending items wait for resumeIfPaused.
     */
    private void continuePrefetch() {
        Context context = LiveApplication.getInstance().getApplicationContext();
        if (NetworkUtils.isNetworkConnected(context)) {
            if (this.pendingItems.isEmpty()) {
                this.state = DownloadState.finish();
                logger.d("continuePrefetchCurrentItem DownloadState.finish()");
            } else {
                this.prefetchNext();
                logger.d("continuePrefetchCurrentItem prefetchNextItem");
            }
        } else {
            this.state = DownloadState.paused();
        }
    }

    /**
     * Null items and items with an empty URL are rejected by every add method.
     */
    private boolean isValidItem(T item) {
        if (item == null){
            return false;
        }

        return !TextUtils.isEmpty(item.getImageUrl());
    }

    /**
     * The three notify methods walk the listener deque in order, skip references whose listener
     * has been collected, and run on the thread that invoked the download callback.
     */
    private void notifyFailure(final T item) {
        for (WeakReference<PrefetchStatusListener<T>> l : this.listeners) {
            PrefetchStatusListener<T> listener = l.get();
            if (listener == null) {
                continue;
            }

            listener.onFailure(item);
        }
    }

    private void notifyProgress(final T item, int progress) {
        for (WeakReference<PrefetchStatusListener<T>> l : this.listeners) {
            PrefetchStatusListener<T> listener = l.get();
            if (listener == null) {
                continue;
            }

            listener.onProgressUpdate(item, progress);
        }
    }

    private void notifySuccess(final T item) {
        for (WeakReference<PrefetchStatusListener<T>> l : this.listeners) {
            PrefetchStatusListener<T> listener = l.get();
            if (listener == null) {
                continue;
            }

            listener.onSuccess(item);
        }
    }

    /**
     * Does nothing while offline or unless the state is paused, so created, prefetching and
     * finished queues are left alone.
     */
    private void resumeIfPaused() {
        Context context = LiveApplication.getInstance();
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        if (this.state.isPaused()) {
            this.markPrefetching();
            this.prefetchNext();
        }
    }

    /**
     * downloading and currentItem are set before the controller runs, so the add methods do not
     * start a second download and isCurrentDownloading reports this URL while it runs.
     */
    private void startPrefetch(final T item) {
        this.downloading = true;
        this.currentItem = item;

        if (this.controller == null) {
            throw new IllegalStateException("Must set DownloadController before calling prefetching");
        }

        this.controller.prefetchItemSync(item);
    }

    /**
     * This function is called whenever a next prefetch item is needed. In case of
     * the prefetch url is the same with the item being prefetched, the next
     * item will be picked up.
     */
    private void prefetchNext() {
        if (this.pendingItems.isEmpty()) {
            return;
        }

        // poll removes the item from the queue even when it is skipped. Each skipped item adds one
        // level of recursion, so many queued copies of the current URL recurse that many times.
        T sampleItem = this.pendingItems.poll();
        if (this.isNewItem(sampleItem)) {
            this.startPrefetch(sampleItem);
        } else {
            this.prefetchNext();
        }
    }

    /**
     * Skips URLs already in the Fresco disk cache, and items equal to one already pending by the
     * item's equals. A new item goes to the tail and starts at once only when no download is
     * running.
     */
    @Override
    public void addPrefetchItem(final T item) {
        if (!isValidItem(item)) {
            return;
        }

        Uri uri = Uri.parse(item.getImageUrl());
        if (!Fresco.getImagePipeline().isInDiskCacheSync(uri)) {
            if (!this.pendingItems.contains(item)) {
                this.pendingItems.add(item);
                if (!this.downloading) {
                    this.prefetchNext();
                }
            }
        }
    }

    /**
     * Same checks as addPrefetchItem, but the item goes to the head, so it is downloaded right
     * after the current one.
     */
    @Override
    public void addPrefetchItemToFirst(final T item) {
        if (!isValidItem(item)) {
            return;
        }

        Uri uri = Uri.parse(item.getImageUrl());
        if (!Fresco.getImagePipeline().isInDiskCacheSync(uri)) {
            if (!this.pendingItems.contains(item)) {
                this.pendingItems.offerFirst(item);
                if (!this.downloading) {
                    this.prefetchNext();
                }
            }
        }
    }

    /**
     * Batch add. It requires a controller even when every item is filtered out, and checks the
     * disk cache through the controller rather than Fresco directly. Unlike the single-item adds,
     * it does not skip items already pending, so one URL can be queued twice; prefetchNext skips a
     * copy only when it matches the item currently downloading.
     */
    @Override
    public void addPrefetchItems(final List<T> items) {
        if (items == null || items.isEmpty()) {
            logger.e("urls is empty");
            return;
        }

        if (this.controller == null) {
            throw new IllegalStateException("Must set DownloadManager before calling prefetch");
        }

        List<T> lstFile = new LinkedList<>();
        for (T item : items) {
            if (!isValidItem(item)){
                continue;
            }

            Uri uri = Uri.parse(item.getImageUrl());
            if (!controller.isInDiskCacheSync(uri)) {
                lstFile.add(item);
            }
        }

        this.pendingItems.addAll(lstFile);
        logger.d("prefetching animated gifts");
        if (!this.downloading) {
            prefetchNext();
        }
    }

    /**
     * push puts the listener at the head, while addPrefetchStatusListeners appends, so a listener
     * added here is notified before every listener added earlier.
     */
    @Override
    public void addPrefetchStatusListener(PrefetchStatusListener<T> listener) {
        this.listeners.push(new WeakReference<>(listener));
    }

    @Override
    public void addPrefetchStatusListeners(List<PrefetchStatusListener<T>> listeners) {
        // Null entries are skipped, but the list itself must not be null.
        for (PrefetchStatusListener<T> listener : listeners) {
            if (listener == null) {
                continue;
            }

            this.listeners.add(new WeakReference<>(listener));
        }
    }

    DownloadState getState() {
        return this.state;
    }

    /**
     * Reports progress for whatever item is current; if none is set, listeners receive null.
     */
    void onDownloadProgress(int progress) {
        notifyProgress(this.currentItem, progress);
    }

    /**
     * Searches only the pending queue, not the item currently downloading, and returns the first
     * match or null.
     */
    @Override
    public T getPrefetchingItem(final String url) {
        if (!TextUtils.isEmpty(url)) {
            for (T item : this.pendingItems) {
                if (TextUtils.equals(item.getImageUrl(), url)) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public boolean isCurrentDownloading(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (this.currentItem != null) {
            return TextUtils.equals(url, this.currentItem.getImageUrl());
        } else {
            return false;
        }
    }

    @Override
    public boolean isWaitingForPrefetching(final String url) {
        if (!TextUtils.isEmpty(url)) {
            for (T item : this.pendingItems) {
                if (TextUtils.equals(item.getImageUrl(), url)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The network is checked once at the start. The failed item is marked and reported, then
     * re-queued at the tail until isExceedDownloadingCount returns true. The retry count grows
     * only while a connection exists, so failures while offline do not use up retries. currentItem
     * is cleared before continuePrefetch chooses between the next item, finish and paused.
     */
    void onDownloadFailure() {
        Context context = LiveApplication.getInstance().getApplicationContext();
        boolean connectedNetwork = NetworkUtils.isNetworkConnected(context);
        this.downloading = false;
        if (this.currentItem != null) {
            this.currentItem.markPrefetchedError();
            this.notifyFailure(this.currentItem);
            if (!this.currentItem.isExceedDownloadingCount()) {
                if (connectedNetwork) {
                    this.currentItem.increaseRetryDownloadCount();
                }

                this.pendingItems.add(this.currentItem);
                logger.d("onDownloadCurrentItemFailure mCurrentDownloadingItem="
                        + this.currentItem.getImageUrl()
                        + " downloadCount="
                        + this.currentItem.isExceedDownloadingCount());
            }

            logger.d("end onDownloadCurrentItemFailure mCurrentDownloadingItem="
                    + this.currentItem.getImageUrl());

            this.currentItem = null;
        }
        continuePrefetch();
    }

    /**
     * Clears downloading before continuing so the next item can start; listeners see the item
     * after markPrefetched.
     */
    void onDownloadSuccess() {
        this.downloading = false;
        if (this.currentItem != null) {
            logger.d("onDownloadCurrentItemSuccessfully mCurrentDownloadingItem="
                    + this.currentItem.getImageUrl());
            this.currentItem.markPrefetched();
            this.notifySuccess(this.currentItem);
            this.currentItem = null;
        }

        continuePrefetch();
    }

    /**
     * Only marks the current item; the state and the queue are unchanged.
     */
    void onDownloadStart() {
        if (this.currentItem != null) {
            this.currentItem.markCreated();
            logger.d("onStartDownloadingCurrentItem mCurrentDownloadingItem="
                    + this.currentItem.getImageUrl());
        }
    }

    void setController(DownloadController<T> controller) {
        this.controller = controller;
    }

    /**
     * Only sets the state; it does not start a download.
     */
    protected void markPrefetching() {
        this.state = DownloadState.prefetching();
    }

    /**
     * Compares the listener with equals against each live reference and removes the first match
     * only. The deque's weakly consistent iterator allows removal during the loop.
     */
    @Override
    public void removePrefetchStatusListener(PrefetchStatusListener<T> listener) {
        for (WeakReference<PrefetchStatusListener<T>> l : this.listeners) {
            if (listener.equals(l.get())) {
                this.listeners.remove(l);
                return;
            }
        }
    }

    @Override
    public void removePrefetchStatusListeners(List<PrefetchStatusListener<T>> listeners) {
        for (PrefetchStatusListener<T> listener : listeners) {
            removePrefetchStatusListener(listener);
        }
    }

    /**
     * Supplied through setController. After prefetchItemSync, the queue moves on only when
     * onDownloadSuccess or onDownloadFailure is called, since only those clear downloading.
     */
    public static interface DownloadController<T> {
        boolean isInDiskCacheSync(Uri uri);

        void prefetchItemSync(T item);
    }
}
