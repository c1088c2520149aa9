/*
 * Keeps, as one shared instance, effect data for join-stream equipment keyed by image URL, and
 * forwards animated image prefetching to a download manager obtained from Injector. Prefetch calls
 * pass straight through to that manager, and most of them return quietly when it is null. The
 * URL-to-data map is separate state that callers fill with addJoinStreamPrefetchData, read with
 * getJoinStreamPrefetchData and empty by URL, by user id or all at once. The static helpers check
 * the Fresco disk cache and start or stop animations on a SimpleDraweeView without touching either
 * piece of state.
 */
package vn.soltavel.app.utils.image.downloader;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimationListener;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vn.soltavel.app.data.model.LiveJoinStreamEffectData2;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.fresco.FrescoUtils;
import vn.soltavel.app.utils.image.downloader.model.WebpGiftItemInfo;

public final class AnimatedJoinStreamEquipment implements ImageDownloadManagerInf<WebpGiftItemInfo> {

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialisation makes that creation happen only once, even across threads.
     */
    private static final class InstanceHolder {
        private static final AnimatedJoinStreamEquipment instance = new AnimatedJoinStreamEquipment();
    }

    public static AnimatedJoinStreamEquipment getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Asks the Fresco image pipeline whether the URL is already in the disk cache, blocking the
     * calling thread while it checks.
     */
    public static boolean isInDiskCacheSync(final String url) {
        Uri uri = Uri.parse(url);
        return Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }

    public static void play(SimpleDraweeView gifImageView, String imageUrl, AnimationListener animationListener) {
        FrescoUtils.playAnimationOnce(gifImageView, imageUrl, animationListener);
    }

    public static void playAuto(SimpleDraweeView gifImageView, String imageUrl) {
        FrescoUtils.playAnimationAuto(gifImageView, imageUrl);
    }

    public static void stop(SimpleDraweeView gifImageView) {
        FrescoUtils.stopAnimation(gifImageView);
    }

    /**
     * Set once in the constructor; the null checks below treat a missing manager as doing nothing.
     */
    private final ImageDownloadManager<WebpGiftItemInfo> downloadManager;

    /**
     * URL to effect data; a ConcurrentHashMap allows reads and writes from different threads, and
     * it throws NullPointerException for a null key or value.
     */
    private final Map<String, LiveJoinStreamEffectData2> prefetchDataByUrl = new ConcurrentHashMap<>();

    private AnimatedJoinStreamEquipment() {
        this.downloadManager = Injector.provideWebpImageDownloadManager();
    }

    /**
     * Replaces any data already stored under the same URL.
     */
    public void addJoinStreamPrefetchData(String imageUrl, LiveJoinStreamEffectData2 data) {
        prefetchDataByUrl.put(imageUrl, data);
    }

    @Override
    public void addPrefetchItem(WebpGiftItemInfo item) {
        if (this.downloadManager == null) {
            return;
        }

        this.downloadManager.addPrefetchItem(item);
    }

    @Override
    public void addPrefetchItemToFirst(WebpGiftItemInfo item) {
        if (this.downloadManager == null) {
            return;
        }

        this.downloadManager.addPrefetchItemToFirst(item);
    }

    @Override
    public void addPrefetchItems(List<WebpGiftItemInfo> items) {
        if (this.downloadManager == null) {
            return;
        }

        this.downloadManager.addPrefetchItems(items);
    }

    @Override
    public void addPrefetchStatusListener(PrefetchStatusListener<WebpGiftItemInfo> listener) {
        if (this.downloadManager == null) {
            return;
        }

        this.downloadManager.addPrefetchStatusListener(listener);
    }

    @Override
    public void addPrefetchStatusListeners(List<PrefetchStatusListener<WebpGiftItemInfo>> listeners) {
        if (this.downloadManager == null) {
            return;
        }

        this.downloadManager.addPrefetchStatusListeners(listeners);
    }

    public void clearJoinStreamPrefetch() {
        prefetchDataByUrl.clear();
    }

    public LiveJoinStreamEffectData2 getJoinStreamPrefetchData(String url) {
        return prefetchDataByUrl.get(url);

    }

    @Override
    public WebpGiftItemInfo getPrefetchingItem(String url) {
        return this.downloadManager.getPrefetchingItem(url);
    }

    @Override
    public boolean isCurrentDownloading(String url) {
        return this.downloadManager.isCurrentDownloading(url);
    }

    @Override
    public boolean isWaitingForPrefetching(String url) {
        return this.downloadManager != null
                && this.downloadManager.isWaitingForPrefetching(url);
    }

    /**
     * Scans the entries and stops at the first whose data has this user id, so at most one entry
     * is removed even when several share that user. The removal key is that data's equipment icon
     * URL, not the key the entry was found under. For example, an entry under key k whose data has
     * user 9 and icon URL a removes key a, not key k. The icon URL is read for every entry
     * visited, before the id is compared. Removing during iteration is allowed by the map's weakly
     * consistent iterator.
     */
    public void removeJoinStreamPrefetchData(int userId) {
        for (Map.Entry<String, LiveJoinStreamEffectData2> entity : prefetchDataByUrl
                .entrySet()) {
            LiveJoinStreamEffectData2 data = entity.getValue();
            int dataUserId = data.getUserId();
            String imageUrl = data.getEquipment().getIconUrl();
            if (dataUserId == userId) {
                removeJoinStreamPrefetchData(imageUrl);
                break;
            }
        }
    }

    public void removeJoinStreamPrefetchData(String imageUrl) {
        prefetchDataByUrl.remove(imageUrl);
    }

    @Override
    public void removePrefetchStatusListener(PrefetchStatusListener<WebpGiftItemInfo> listener) {
        if (this.downloadManager == null){
            return;
        }

        this.downloadManager.removePrefetchStatusListener(listener);
    }

    @Override
    public void removePrefetchStatusListeners(List<PrefetchStatusListener<WebpGiftItemInfo>> listeners) {
        if (this.downloadManager == null) {
            return;
        }

        this.downloadManager.removePrefetchStatusListeners(listeners);
    }

}
