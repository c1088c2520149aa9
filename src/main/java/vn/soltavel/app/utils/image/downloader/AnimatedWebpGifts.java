/*
 * Holds one shared wrapper for animated WebP gift images: it fetches the gift list from the stream
 * service, turns each gift with WebP data into a WebpGiftItemInfo, queues those for prefetching
 * and stores the raw gift list in the gift store cache. Control goes from prefetch to the service
 * request on the io scheduler, then to PrefetchSubscriber.onNext, which runs ResponseTransformer
 * and addPrefetchItems. The other ImageDownloadManagerInf methods forward to the manager from
 * Injector, and the static helpers check the disk cache and control playback. prefetch starts work
 * only while the manager's state is still created.
 */
package vn.soltavel.app.utils.image.downloader;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimationListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.WebpInfo;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.GiftItemListResponse;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.fresco.FrescoUtils;
import vn.soltavel.app.utils.image.downloader.model.WebpGiftItemInfo;

public final class AnimatedWebpGifts implements ImageDownloadManagerInf<WebpGiftItemInfo> {

    private static final class InstanceHolder {
        private static final AnimatedWebpGifts instance = new AnimatedWebpGifts();
    }

    public static AnimatedWebpGifts getInstance() {
        return InstanceHolder.instance;
    }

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
     * Maps a gift list response to prefetch items in list order. A null response or an empty data
     * list gives an immutable empty list. Gifts with no WebP info are dropped, so 5 gifts of which
     * 2 lack it give 3 items. The result list is sized to the full input even when some gifts are
     * dropped.
     */
    private static final class ResponseTransformer implements Transformer<GiftItemListResponse, List<WebpGiftItemInfo>> {

        @Override
        public List<WebpGiftItemInfo> transform(GiftItemListResponse src) {
            if (src == null) {
                return Collections.emptyList();
            } else {
                List<GiftStoreItemData> list = src.getData();
                if (CollectionUtils.isEmpty(list)) {
                    return Collections.emptyList();
                } else {
                    List<WebpGiftItemInfo> result = new ArrayList<>(list.size());
                    for (GiftStoreItemData item : list) {
                        WebpInfo webpInfo = item.getWebpInfo();
                        if (webpInfo != null) {
                            result.add(new WebpGiftItemInfo(webpInfo));
                        }
                    }

                    return result;
                }
            }
        }
    }

    /**
     * Receives the gift list. It holds the wrapper only through a weak reference, so a pending
     * request does not keep it reachable, and onNext does nothing once the wrapper is gone.
     */
    private static class PrefetchSubscriber extends SimpleSubscriber<GiftItemListResponse> {
        final WeakReference<AnimatedWebpGifts> giftsRef;

        @Override
        public void onCompleted() {
            // Releases the subscription once the stream has completed.
            this.unsubscribe();
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(final GiftItemListResponse response) {
            AnimatedWebpGifts webpGifts = giftsRef.get();
            if (webpGifts != null) {
                // Items are queued before the gift store cache is filled, and both happen only
                // while the wrapper is still reachable.
                webpGifts.addPrefetchItems(new ResponseTransformer().transform(response));
                Injector.provideGiftStoreCache().setData(response.getData());
            }
        }

        private PrefetchSubscriber(final AnimatedWebpGifts animatedWebpGifts) {
            this.giftsRef = new WeakReference<AnimatedWebpGifts>(animatedWebpGifts);
        }
    }

    private final ImageDownloadManager<WebpGiftItemInfo> downloadManager;

    private AnimatedWebpGifts() {
        this.downloadManager = Injector.provideWebpImageDownloadManager();
    }

    @Override
    public void addPrefetchItem(WebpGiftItemInfo item) {
        if (this.downloadManager != null) {
            this.downloadManager.addPrefetchItem(item);
        }
    }

    @Override
    public void addPrefetchItemToFirst(WebpGiftItemInfo item) {
        if (this.downloadManager != null) {
            this.downloadManager.addPrefetchItemToFirst(item);
        }
    }

    @Override
    public void addPrefetchItems(List<WebpGiftItemInfo> items) {
        if (this.downloadManager != null) {
            this.downloadManager.addPrefetchItems(items);
        }
    }

    @Override
    public void addPrefetchStatusListener(PrefetchStatusListener<WebpGiftItemInfo> listener) {
        if (this.downloadManager != null) {
            this.downloadManager.addPrefetchStatusListener(listener);
        }
    }

    @Override
    public void addPrefetchStatusListeners(List<PrefetchStatusListener<WebpGiftItemInfo>> listeners) {
        if (this.downloadManager != null) {
            this.downloadManager.addPrefetchStatusListeners(listeners);
        }
    }

    @Override
    public WebpGiftItemInfo getPrefetchingItem(String url) {
        return this.downloadManager.getPrefetchingItem(url);
    }

    @Override
    public boolean isCurrentDownloading(String url) {
        return this.downloadManager.isCurrentDownloading(url);
    }

    /**
     * True when the URL is either queued or is the item being downloaded right now.
     */
    public boolean isProcessing(String url) {
        return this.downloadManager.isWaitingForPrefetching(url) ||
                this.downloadManager.isCurrentDownloading(url);
    }

    @Override
    public boolean isWaitingForPrefetching(String url) {
        return this.downloadManager != null
                && this.downloadManager.isWaitingForPrefetching(url);
    }

    /**
     * A no-op without a manager, or once the manager has left the created state. The state is
     * switched to prefetching before the user check, so a call with no current user or an empty
     * access token still moves it out of created, and later calls then return early. The request
     * is subscribed on the io scheduler, and its response goes to PrefetchSubscriber.
     */
    public void prefetch(StreamService service) {
        if (this.downloadManager == null) {
            return;
        }

        if (!this.downloadManager.getState().isCreated()) {
            return;
        }

        this.downloadManager.markPrefetching();
        User currentUser = UserManager.getCurrentUser();
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getAccessToken())) {
            service.getGiftItems(currentUser.getAccessToken())
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(new PrefetchSubscriber(this));
        }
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
