/*
 * Loads stream pages and banners through StreamService on the io scheduler, delivers the results
 * on the ui scheduler, and forwards them to the attached HomeTabView. Feed pages build up in
 * HomeFeedsCache: the first page replaces the cache, later pages are appended, and after each
 * update the stream matching the configured entertainment channel is moved to the front. Page
 * position and in-flight state live in a Paging object that the fragment's scroll listener also
 * reads. Every view call is guarded by isViewAttached, so responses that arrive after detach are
 * dropped.
 */
package vn.soltavel.app.ui.main.angel;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.data.local.cache.HomeFeedsCache;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.EntertainmentChannel;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.ListBannerResponse;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.home.HomeTabView;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.NetworkUtils;

public class AngelFragmentPresenter extends BasePresenter<HomeTabView> {
    private CompositeSubscription disposables = new CompositeSubscription();
    /**
     * Read once at construction. If it is null, no stream is pinned to the front.
     */
    private EntertainmentChannel entertainmentChannel;
    private Context context;
    private StreamService streamService;
    private Paging paging;

    public AngelFragmentPresenter() {
        super();
        entertainmentChannel = ApplicationConfigs.getConfigs().getEntertainmentChannel();
        context = LiveApplication.getInstance().getApplicationContext();
        streamService = ServiceProvider.getStreamService();
        paging = new Paging(50);
    }

    public void fetchBanners(String bannerUrl) {
        // Only banner loading checks connectivity first. Feed requests go out regardless, and a
        // lookup failure then arrives in onError.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.showNoNetworkConnection();
            }
            hideLoading();
            return;
        }
        showLoading();
        Subscription disposable = streamService.getBannerByUrl(bannerUrl)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new BannerSubscriber());
        disposables.add(disposable);
    }

    public void fetchTabFeeds(String feedListUrl) {
        // Requests the page index from paging.getNext(), with the paging's page size.
        Subscription disposable = streamService.getStreamListByUrl(feedListUrl, paging.getNext(), paging.getPageSize())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new StreamListSubscriber());
        disposables.add(disposable);
    }

    private final class StreamListSubscriber extends ResponseSubscriber<StreamListResponse> {

        @Override
        public void onStart() {
            // Marks a page request as in flight. The mark is cleared in onCompleted, or in onError
            // on failure.
            paging.setLoading(true);
        }

        @Override
        public void onSuccess(StreamListResponse response) {
            List<StreamData> data = response.getData();

            paging.next();
            // A full page means more pages may follow. For example, with a page size of 50, a
            // response of 50 items keeps hasNext true and a response of 30 clears it.
            paging.setHasNext(CollectionUtils.getSize(data) >= paging.getPageSize());

            // add feeds to cache
            if (paging.isFirstPage()) {
                setFeedsWithPinnedFirst(data);
            } else {
                appendFeeds(data);
            }

            // retrieve feeds from cache and set them to view
            if (isViewAttached()) {
                // The view always receives the whole cached list, not just the page that was
                // loaded.
                view.setHomeFeeds(HomeFeedsCache.getFeeds());
            }
        }

        @Override
        public void onNext(StreamListResponse response) {
            // Hides the refresh spinner before passing the response on to super.onNext.
            hideLoading();
            super.onNext(response);
        }

        @Override
        public void onError(Throwable e) {
            paging.setLoading(false);
            hideLoading();
            e.printStackTrace();
            if (e instanceof UnknownHostException) {
                // A lookup failure before any page has loaded shows the no-network snackbar; later
                // failures only show a toast. Errors other than these two types are just printed.
                if (paging.isBeforeFirstPage()) {
                    showNoNetworkView();
                } else {
                    showNoNetworkToast();
                }
            }

            if (e instanceof SocketTimeoutException) {
                showSlowNetworkToast();
            }
        }

        @Override
        public void onCompleted() {
            paging.setLoading(false);
        }
    }

    private final class BannerSubscriber extends ResponseSubscriber<ListBannerResponse> {
        @Override
        public void onSuccess(ListBannerResponse response) {
            if (isViewAttached()) {
                view.setBannerData(response.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Banner failures only stop the spinner and leave the feeds untouched.
            hideLoading();
            e.printStackTrace();
        }

        @Override
        public void onNext(ListBannerResponse response) {
            hideLoading();
            super.onNext(response);
        }
    }

    private void appendFeeds(List<StreamData> feeds) {
        // After appending, the whole cache is pinned again, so the channel stays first even when
        // it arrives on a later page.
        HomeFeedsCache.append(feeds);
        setFeedsWithPinnedFirst(HomeFeedsCache.getFeeds());
    }

    private int indexOfEntertainmentChannel(List<StreamData> feeds) {
        if (entertainmentChannel != null) {
            int streamId = entertainmentChannel.getStreamId();
            int size = feeds.size();
            for (int i = 0; i < size; i++) {
                // Returns the first match, or -1 when the channel is null or not present in the
                // list.
                if (streamId == feeds.get(i).getStreamId()) return i;
            }
        }
        return -1;
    }

    private void hideLoading() {
        if (isViewAttached()) {
            view.hideProgressIndicator();
        }
    }

    private void showNoNetworkToast() {
        AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.no_network_connection));
    }

    private void showSlowNetworkToast() {
        AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.slow_network_connection));
    }

    private void showNoNetworkView() {
        if (isViewAttached()) {
            view.showNoNetworkConnection();
        }
    }

    private void showLoading() {
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
    }

    private void setFeedsWithPinnedFirst(List<StreamData> feeds) {
        // Pin first
        int index = indexOfEntertainmentChannel(feeds);
        if (index != -1) {
            // Changes the given list in place, so the list must be mutable. For example, a match
            // at index 3 is removed and inserted at 0, and the items that were at 0 to 2 move to 1
            // to 3. A match already at 0 stays where it is.
            feeds.add(0, feeds.remove(index));
        }
        HomeFeedsCache.setFeeds(feeds);
    }

    public Paging getPaging() {
        return paging;
    }

    public void refreshFeeds(String feedListUrl) {
        // The reset makes the next response count as the first page, so the cache is replaced
        // rather than extended.
        paging.reset();
        fetchTabFeeds(feedListUrl);
    }
}
