/*
 * Loads check-in history and gift details for the current user and pushes the results to an
 * attached CheckInHistoryView. History is always fetched from UserService. Gift details are first
 * read from JSON cached in UserManager and fetched again only when that copy is missing,
 * unreadable or older than six hours. Requests run on the io scheduler with callbacks on the ui
 * scheduler, and each subscription is added to one CompositeSubscription that detachView
 * unsubscribes. Each view call is guarded by isViewAttached, because responses can arrive after
 * the view is detached.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.content.Context;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.CheckInGiftDetailData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.CheckInHistoryResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class CheckInHistoryPresenter extends BasePresenter<CheckInHistoryView> {

    private static final Logger LOG = Logger.getLogger(CheckInHistoryPresenter.class, false);

    private final UserService userService;
    /**
     * Read once in the constructor; both requests use its access token.
     */
    private final User currentUser;
    private final Context context;

    private final CompositeSubscription subscriptions;

    public CheckInHistoryPresenter() {
        currentUser = UserManager.getCurrentUser();
        userService = ServiceProvider.getUserService();
        // The application context is kept for connectivity checks, so the presenter holds no
        // activity.
        context = LiveApplication.getInstance().getApplicationContext();
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void getCheckInGiftDetails() {
        CheckInGiftDetailData giftDetailData;

        String detailsJson = UserManager.getCheckInGiftDetails();

        try {
            giftDetailData = new Gson().fromJson(detailsJson, CheckInGiftDetailData.class);
        } catch (Exception e) {
            giftDetailData = null;
            LOG.e(e.toString());
        }

        long lastUpdatedTimestamp = UserManager.getLastUpdateCheckInGiftDetailsTs();
        long now = System.currentTimeMillis();

        // Example: a copy saved 7 hours ago gives 25,200,000 ms, above the 21,600,000 ms limit, so
        // it is shown and a fetch also starts; at 5 hours only the cached copy is shown.
        long durationMillis = now - lastUpdatedTimestamp;

        if (giftDetailData != null) {
            if (isViewAttached()) {
                view.setCheckInGiftsInfo(giftDetailData);
            }
            // Cached details are refreshed once they are older than six hours
            if (durationMillis > 6L * 60L * 60L * 1000L) {
                fetchGiftDetails();
            }
        } else {
            fetchGiftDetails();
        }
    }

    private void fetchGiftDetails() {
        // With no connection, no request is made and the no-network layout is shown instead.
        if (!NetworkUtils.isNetworkConnected(context)) {
            notifyNoNetworkLayout();
            return;
        }

        Subscription subscription = userService.fetchCheckInGiftDetails(currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new GiftDetailSubscriber());

        // Adding to the composite lets detachView cancel a request still in flight.
        subscriptions.add(subscription);
    }

    public void fetchCheckInHistory() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            notifyNoNetworkLayout();
            return;
        }

        Subscription subscription = userService.fetchCheckInHistory(currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new HistorySubscriber());

        subscriptions.add(subscription);
    }

    private void notifyNoNetworkAlert() {
        if (isViewAttached()) {
            view.showAlertNoNetwork();
        }
    }

    private void notifyNoNetworkHidden() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void notifyNoNetworkLayout() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    private void notifyLoadingHidden() {
        if (isViewAttached()) {
            view.hideLoadingLayout();
        }
    }

    private void notifyError(String message) {
        if (isViewAttached()) {
            view.showError(message);
        }
    }

    private void showLoadingLayout() {
        if (isViewAttached()) {
            view.showLoadingLayout();
        }
    }

    /**
     * Drives the loading indicator: it is shown when the subscription starts and hidden on
     * completion or error.
     */
    private final class HistorySubscriber extends ResponseSubscriber<CheckInHistoryResponse> {
        @Override
        public void onSuccess(CheckInHistoryResponse response) {
            if (isViewAttached()) {
                view.setCheckInHistory(response.getData());
            }
        }

        @Override
        public void onFailure(CheckInHistoryResponse response) {
            super.onFailure(response);
            notifyError(response.getMessage());
        }

        @Override
        public void onCompleted() {
            notifyLoadingHidden();
            // A completed history request also hides the no-network layout, so a successful retry
            // clears it.
            notifyNoNetworkHidden();
        }

        @Override
        public void onError(Throwable e) {
            // Errors hide the spinner but leave the no-network layout as it is and show no
            // message.
            notifyLoadingHidden();
        }

        @Override
        public void onStart() {
            showLoadingLayout();
        }
    }

    /**
     * Gift details never touch the loading indicator; of the errors, only timeouts and
     * unknown-host failures reach the user, as a toast, and the rest are only logged.
     */
    private final class GiftDetailSubscriber extends ResponseSubscriber<Response<CheckInGiftDetailData>> {
        @Override
        public void onError(Throwable e) {
            LOG.e(e.toString());
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                notifyNoNetworkAlert();
            }
        }

        @Override
        public void onFailure(Response<CheckInGiftDetailData> response) {
            super.onFailure(response);
            notifyError(response.getMessage());
        }

        @Override
        public void onSuccess(Response<CheckInGiftDetailData> response) {
            if (isViewAttached()) {
                view.setCheckInGiftsInfo(response.getData());
            }
            // The timestamp and JSON are saved together, so later getCheckInGiftDetails calls can
            // serve this data from cache for six hours.
            UserManager.saveLastUpdateCheckInGiftDetailsTs(System.currentTimeMillis());
            UserManager.saveCheckInGiftDetails(new Gson().toJson(response.getData(), CheckInGiftDetailData.class));
        }
    }
}
