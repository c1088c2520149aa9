/*
 * Loads one feed type page by page for a VideoFeedView. fetchVideoFeedList checks the network,
 * requests the page after paging's last item id on an IO thread, and handles the result on the
 * main thread. A first page replaces the cached items and later pages are appended; on success the
 * view receives the whole cache. The shared LastIndexPaging object carries the loading flag, the
 * has-next flag and the cursor between calls. refresh resets it before fetching, and detachView
 * unsubscribes pending requests.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.content.Context;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;
import java.util.concurrent.TimeoutException;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.data.model.videofeed.VideoFeedListData;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ShortVideoService;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoFeedResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.streaming.video.VideoFeedTransformer;
import vn.soltavel.app.ui.main.streaming.video.cache.FeedCache;
import vn.soltavel.app.ui.main.streaming.video.cache.VideoFeedCacheProvider;
import vn.soltavel.app.ui.widget.LastIndexPaging;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.AppExtensionsKt;

public final class VideoFeedPresenter extends BasePresenter<VideoFeedView> {
    /**
     * Used as the stream type in requests and mapped to a cache key by getCacheType.
     */
    public static final String HOT_TYPE = "hot";
    public static final String NEWEST_TYPE = "newest";
    public static final String TRENDING_TYPE = "trending";

    /**
     * Holds every in-flight request so detachView can cancel them together.
     */
    private final CompositeSubscription disposables = new CompositeSubscription();
    /**
     * Application context, used only for the connectivity check.
     */
    private final Context context = LiveApplication.getInstance().getApplicationContext();
    private final BaseVideoFeedRepository<VideoFeedResponse, String> repository;
    private final FeedCache<VideoFeed> feedCache;
    private final String feedType;

    private final LastIndexPaging<String> paging;

    public VideoFeedPresenter(LastIndexPaging<String> paging, String feedType) {
        this.paging = paging;
        this.feedType = feedType;

        ShortVideoService videoService = ServiceProvider.getShortVideoService();
        repository = new VideoFeedRepository<>(videoService, paging.getPageSize());
        // feedType is already assigned at this point, which getCacheType needs because it switches
        // on it; a null feedType would throw in that switch.
        feedCache = VideoFeedCacheProvider.provide(getCacheType());
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(disposables);
        super.detachView();
    }

    public void fetchVideoFeedList() {
        // Without a connection nothing is requested and the paging loading flag is left unchanged.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.showNoNetworkConnection();
            }
            return;
        }

        if (isViewAttached()) {
            view.showProgressIndicator();
        }

        User user = UserManager.getCurrentUser();
        // The last item id in paging is the cursor for the next page.
        disposables.add(
                repository.provideData(user.getAccessToken(),
                        paging.getPageSize(),
                        feedType,
                        paging.getLastItemId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FeedResponseSubscriber()));
    }

    public int getCacheType() {
        // Unknown types map to 0. For example, "newest" gives 3 and "trending" gives 1.
        switch (feedType) {
            case HOT_TYPE:
                return 2;

            case TRENDING_TYPE:
                return 1;

            case NEWEST_TYPE:
                return 3;

            default:
                return 0;
        }
    }

    public void refresh() {
        if (isViewAttached()) {
            view.showProgressIndicator();
        }

        // After the reset, isBeforeFirstPage in onSuccess decides whether the cache is replaced or
        // appended.
        paging.reset();
        fetchVideoFeedList();
    }

    private final class FeedResponseSubscriber extends ResponseSubscriber<VideoFeedResponse> {
        FeedResponseSubscriber() {
        }

        @Override
        public void onError(Throwable t) {
            if (isViewAttached()) {
                view.hideProgressIndicator();

                // Only connection errors and timeouts show the no-network state; other errors just
                // hide the progress indicator.
                if (AppExtensionsKt.isConnectionException(t) || t instanceof TimeoutException) {
                    view.showNoNetworkConnection();
                }
            }

            // Cleared even when the view is detached, so the flag does not stay set after a failed
            // request.
            paging.setLoading(false);

            super.onError(t);
        }

        @Override
        public void onFailure(VideoFeedResponse apiResponse) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }

            paging.setLoading(false);

            super.onFailure(apiResponse);
        }

        @Override
        public void onStart() {
            super.onStart();

            // Set when the subscription starts, before any response arrives.
            paging.setLoading(true);
        }

        @Override
        public void onSuccess(VideoFeedResponse response) {
            if (!isViewAttached()) {
                return;
            }

            view.hideProgressIndicator();

            VideoFeedListData<String> listData = response.getData();
            List<VideoFeed> videoFeeds = new VideoFeedTransformer().transform(listData);

            // This is checked before setLastItemId below moves the cursor.
            if (paging.isBeforeFirstPage()) {
                feedCache.setItems(videoFeeds);
            } else {
                feedCache.append(videoFeeds);
            }

            view.setVideoList(feedCache.getItems());

            // An empty page leaves hasNext and the cursor unchanged. With a page size of 20, a
            // page of 20 items sets hasNext to true and a page of 12 sets it to false.
            if (!CollectionUtils.isEmpty(videoFeeds)) {
                paging.setHasNext(videoFeeds.size() >= paging.getPageSize());
                paging.setLastItemId(listData.getLastId());
            }

            paging.setLoading(false);
        }
    }
}
