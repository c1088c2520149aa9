/*
 * Loads pages of the top-fan ranking for the current user and drives the loading, load-more and
 * no-network states of an attached TopFansPageView. fetchTopFanList checks connectivity and then
 * requests a page on the io scheduler, with results delivered on the ui scheduler to a
 * TopFansSubscriber. That subscriber shows the first-page or load-more indicator on start and
 * passes results to the view on success. On completion or error it clears the indicators and the
 * paging loading flag. setTopFanType chooses the daily or hourly ranking and applies to later
 * fetches.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.content.Context;
import android.text.TextUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListTopFansResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class TopFansPagePresenter extends BasePresenter<TopFansPageView> {

    private static final Logger logger = Logger.getLogger(TopFansPagePresenter.class, false);

    private final Context context;

    private final Paging paging;

    private final UserService userService;

    private CompositeSubscription subscriptions;

    /**
     * 0 requests the daily list and 1 the hourly list; any other value sends both flags as false.
     * The default of 0 means daily.
     */
    private int fanType;

    public TopFansPagePresenter(final Paging paging) {
        this.context = LiveApplication.getInstance().getApplicationContext();
        this.userService = ServiceProvider.getUserService();
        this.paging = paging;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Each show/hide helper does nothing while no view is attached, so late callbacks after detach
     * are harmless.
     */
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
        // Pending requests are released through RxUtils before the base class detaches the view.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void fetchTopFanList(final int expectedLoadingPage) {
        // Without a connection, only the no-network layout is shown; no request is made and paging
        // is left untouched.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetwork();
            return;
        }

        final boolean daily = (fanType == 0);
        final boolean hourly = (fanType == 1);

        // The third argument is the current page times the page size, so page 2 with size 20 sends
        // 40. expectedLoadingPage is passed through unchecked.
        Subscription subscription = userService
                .getTopFansList(UserManager.getCurrentUser().getAccessToken(), expectedLoadingPage, paging.getCurrent() * paging.getPageSize(), paging.getPageSize(), daily, hourly)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new TopFansSubscriber());

        // Kept so that detachView can stop the request.
        subscriptions.add(subscription);
    }

    public void refresh(final int refreshPage) {
        // Paging is reset before the fetch so that the request is built from the reset state.
        paging.reset();
        fetchTopFanList(refreshPage);
    }

    public void setTopFanType(final int fanType) {
        this.fanType = fanType;
    }

    private final class TopFansSubscriber extends ResponseSubscriber<ListTopFansResponse> {

        @Override
        public void onCompleted() {
            hideLoading();
            hideLoadMore();
            paging.setLoading(false);
        }

        @Override
        public void onError(final Throwable e) {
            logger.e(e.toString());

            hideLoading();
            hideLoadMore();
            paging.setLoading(false);

            // Only timeouts and unknown hosts show the no-network layout; other errors are just
            // logged.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
				showNoNetwork();
			}
        }

        @Override
        public void onFailure(final ListTopFansResponse response) {
            super.onFailure(response);

            // The base handling runs first, and a toast appears only when the response carries a
            // non-empty message.
            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                AndroidUtilities.showToast(response.getMessage());
            }
        }

        @Override
        public void onStart() {
            // The full loading layout is shown before the first page; later pages show the
            // load-more indicator instead.
            if (paging.isBeforeFirstPage()) {
                showLoadingLayout();
            } else {
                showLoadMore();
            }

            hideNoNetwork();
            // The loading flag set here is cleared in onCompleted or onError.
            paging.setLoading(true);
        }

        @Override
        public void onSuccess(final ListTopFansResponse response) {
            // Results that arrive after the view has detached are dropped.
            if (isViewAttached()) {
                view.setResult(response);
                view.setUserPoint(response.getUserPoint());
                view.setRemainTime(response.getRemainTime());
            }
        }
    }
}
