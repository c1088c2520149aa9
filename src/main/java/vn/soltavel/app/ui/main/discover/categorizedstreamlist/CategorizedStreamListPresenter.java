/*
 * Fetches pages of streams of a given type from the stream service, using the current user's
 * access token and the cached location, and reports the results to the attached view. Each request
 * runs on the io scheduler and delivers on the ui scheduler. Its subscription is kept in a
 * composite so that detachView cancels all requests in flight. The Paging object is shared with
 * the activity's scroll listener: onStart marks it loading, onSuccess advances it and sets
 * hasNext, and success or error clears loading. Calls into the view are guarded by isViewAttached.
 */
package vn.soltavel.app.ui.main.discover.categorizedstreamlist;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class CategorizedStreamListPresenter extends BasePresenter<CategorizedStreamListView> {

    static {
        Logger.getLogger(CategorizedStreamListPresenter.class, false);
    }

    private final Context appContext;
    private final User currentUser;
    private final StreamService streamService;
    private final CompositeSubscription subscriptions;
    private final CachedLocation cachedLocation;

    private final Paging paging;

    public CategorizedStreamListPresenter(Context context, Paging paging) {
        appContext = context.getApplicationContext();
        // The user is read once at construction. The access token is taken from this object on
        // every request.
        currentUser = UserManager.getCurrentUser();
        streamService = ServiceProvider.getStreamService();
        subscriptions = new CompositeSubscription();
        cachedLocation = CachedLocation.get(appContext);
        this.paging = paging;
    }

    private void hideNoNetworkLayoutIfAttached() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void hideRefreshIndicatorIfAttached() {
        if (isViewAttached()) {
            view.hideRefreshIndicator();
        }
    }

    private void showNetworkErrorAlertIfAttached() {
        // A network error on a later page hides the refresh indicator before showing the toast.
        if (isViewAttached()) {
            hideRefreshIndicatorIfAttached();
            view.showAlertNetworkError();
        }
    }

    private void showNoNetworkLayoutIfAttached() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    private void showRefreshIndicatorIfAttached() {
        if (isViewAttached()) {
            view.showRefreshIndicator();
        }
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled before the base class drops the view.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void getCategorizedStreamList(String streamListType) {
        // When there is no connection, the offline layout is shown and no request is made, so the
        // paging loading flag is not touched.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            showNoNetworkLayoutIfAttached();
            return;
        }

        hideNoNetworkLayoutIfAttached();

        // Requests the page given by paging.getNext() with the configured page size, the list
        // type, and longitude then latitude from the cached location.
        Subscription subscription = streamService.getStreamsByType(currentUser.getAccessToken(), paging.getNext(), paging.getPageSize(), streamListType, cachedLocation.getLongitude(), cachedLocation.getLatitude())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new StreamListSubscriber());
        subscriptions.add(subscription);
    }

    public void refreshList(String streamListType) {
        // After the reset, the next response counts as a first page, so the view replaces its data
        // instead of appending.
        paging.reset();
        getCategorizedStreamList(streamListType);
    }

    private final class StreamListSubscriber extends ResponseSubscriber<StreamListResponse> {

        @Override
        public void onSuccess(final StreamListResponse response) {
            if (isViewAttached()) {
                List<StreamData> streamDataList = response.getData();
                // For example, with a page size of 20: 20 items advance the page and keep hasNext
                // true, while 12 items advance it and set hasNext false. A null list leaves paging
                // unchanged.
                if (streamDataList != null) {
                    paging.next();
                    paging.setHasNext(streamDataList.size() >= paging.getPageSize());
                }

                // This is checked after paging.next(), so it reflects the page state after
                // advancing.
                if (paging.isFirstPage()) {
                    view.setCategorizedStreamData(streamDataList);
                } else {
                    view.appendCategorizedData(streamDataList);
                }
            }
            // These run even when no view is attached, so loading is cleared for the next request.
            hideRefreshIndicatorIfAttached();
            paging.setLoading(false);
        }

        @Override
        public void onCompleted() {
            if (isViewAttached()) {
                hideRefreshIndicatorIfAttached();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                // Before the first page has loaded, any error shows the offline layout. For later
                // pages an error shows a toast instead. Loading is cleared here only while a view
                // is attached.
                if ((e instanceof SocketTimeoutException || e instanceof UnknownHostException)
                        && paging.isBeforeFirstPage()) {
                    showNoNetworkLayoutIfAttached();
                }

                if (paging.isBeforeFirstPage()) {
                    showNoNetworkLayoutIfAttached();

                } else {
                    showNetworkErrorAlertIfAttached();
                }

                hideRefreshIndicatorIfAttached();
                paging.setLoading(false);
            }
        }

        @Override
        public void onStart() {
            // onStart runs when the request is subscribed, before it is sent. The spinner is shown
            // only for an initial or reset load, not for loads triggered by scrolling.
            if (paging.isBeforeFirstPage()) {
                showRefreshIndicatorIfAttached();
            }
            paging.setLoading(true);
        }
    }

}
