/*
 * Loads a stream's viewer list from the stream service and drives the loading, load-more,
 * no-network and result states of a LiveViewerListView. fetchViewerList checks connectivity first.
 * It then asks for page paging.getNext() using the current user's access token, runs the call on
 * the IO scheduler and delivers results on the UI scheduler. Each subscription joins a
 * CompositeSubscription that detachView hands to RxUtils.unsubscribe. ViewerListSubscriber marks
 * paging as loading in onStart and clears that in onCompleted or onError, and every view call
 * first checks isViewAttached, because responses can arrive after the view is gone.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.text.TextUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.ViewerListData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.ViewerListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class LiveViewerListPresenter extends BasePresenter<LiveViewerListView> {

    private static final Logger logger = Logger.getLogger(LiveViewerListPresenter.class, false);

    private final Context appContext = LiveApplication.getInstance().getApplicationContext();
    private final StreamService streamService = ServiceProvider.getStreamService();
    /**
     * Owned by the layout and shared with it; this presenter resets it, reads the next page and
     * toggles its loading flag.
     */
    private final Paging paging;
    private CompositeSubscription subscriptions;

    public LiveViewerListPresenter(Paging paging) {
        this.paging = paging;

        this.subscriptions = new CompositeSubscription();
    }

    private void hideLoadMore() {
        if (isViewAttached()) {
            view.hideLoadMoreLayout();
        }
    }

    private void hideLoading() {
        if (isViewAttached()) {
            view.hideLoadingLayout();
        }
    }

    private void hideNoNetwork() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void showLoadMore() {
        if (isViewAttached()) {
            view.showLoadMoreLayout();
        }
    }

    private void showNoNetwork() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    private void showLoadingLayout() {
        if (isViewAttached()) {
            view.showLoadingLayout();
        }
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(subscriptions);

        super.detachView();
    }

    /**
     * When offline, the no-network state is shown and both loaders are hidden; no request is made,
     * so no subscriber callback runs.
     */
    public void fetchViewerList(int streamId) {
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            showNoNetwork();
            hideLoading();
            hideLoadMore();
            return;
        }

        Subscription subscription = streamService
                .fetchViewers(UserManager.getCurrentUser().getAccessToken(),
                        streamId, paging.getNext(), paging.getPageSize())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ViewerListSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Paging goes back to its start before the fetch, so the request asks for the first page
     * again.
     */
    public void refresh(int streamId) {
        paging.reset();

        fetchViewerList(streamId);
    }

    private final class ViewerListSubscriber extends ResponseSubscriber<ViewerListResponse> {

        /**
         * The server's message is shown as a toast only when the response exists and carries
         * non-empty text.
         */
        @Override
        public void onFailure(ViewerListResponse response) {
            super.onFailure(response);

            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                AndroidUtilities.showToast(response.getMessage());
            }
        }

        /**
         * Every successful response replaces the whole list through setResult and updates both
         * counts.
         */
        @Override
        public void onSuccess(ViewerListResponse response) {
            if (!isViewAttached()) {
                return;
            }

            ViewerListData data = response.getData();
            List<ViewerListData.Viewer> results = data.getViewerList();
            view.setVipCountAndViewerCount(data.getVipCount(), data.getViewerCount());
            view.setResult(results);
        }

        @Override
        public void onCompleted() {
            hideLoading();
            hideLoadMore();

            paging.setLoading(false);
        }

        /**
         * Only a socket timeout or unknown host shows the no-network state; any other error is
         * logged and just stops the spinner.
         */
        @Override
        public void onError(Throwable e) {
            logger.e(e.toString());

            hideLoading();
            paging.setLoading(false);

            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetwork();
            }
        }

        /**
         * In RxJava 1, onStart runs on the thread that calls subscribe, before the request is
         * sent. Whether paging is before its first page decides between the full spinner and the
         * load-more row.
         */
        @Override
        public void onStart() {
            if (paging.isBeforeFirstPage()) {
                showLoadingLayout();
            } else {
                showLoadMore();
            }

            hideNoNetwork();

            paging.setLoading(true);
        }
    }
}
