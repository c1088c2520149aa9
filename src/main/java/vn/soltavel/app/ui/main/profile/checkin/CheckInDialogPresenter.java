/*
 * Runs the check-in request for the check-in dialog. checkin first tests connectivity. It then
 * calls UserService with the current user's access token on the io scheduler and delivers the
 * results on the ui scheduler to a CheckInSubscriber. The subscriber toggles the loading and
 * no-network states, shows either the result or the server's message, and records the check-in in
 * UserManager. Every view call is guarded by isViewAttached, and detachView hands pending
 * subscriptions to RxUtils.unsubscribe.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.CheckInResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class CheckInDialogPresenter extends BasePresenter<CheckInResultDialogView> {
    private static final Logger LOG = Logger.getLogger(CheckInDialogPresenter.class, false);

    private final UserService userService;
    private final Context appContext;
    /**
     * Captured once at construction, so a later change of user does not affect this presenter's
     * requests.
     */
    private final User currentUser;
    private final CompositeSubscription subscriptions;

    public CheckInDialogPresenter() {
        this.appContext = LiveApplication.getInstance().getApplicationContext();
        this.currentUser = UserManager.getCurrentUser();
        this.userService = ServiceProvider.getUserService();
        this.subscriptions = new CompositeSubscription();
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

    public void checkin() {
        // When offline, shows the no-network layout and sends nothing; the loading layout is not
        // shown in this case.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            showNoNetwork();
            return;
        }

        Subscription subscription = userService.checkin(currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new CheckInSubscriber());

        // Kept so detachView can release it if the dialog closes mid-request.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    private final class CheckInSubscriber extends ResponseSubscriber<CheckInResponse> {

        @Override
        public void onFailure(CheckInResponse response) {
            super.onFailure(response);

            if (isViewAttached()) {
                view.showErrorLayout(response.getMessage());
            }
            // A refusal flagged as an earlier check-in still sets the local check-in flag.
            if (response.hasAlreadyCheckedIn()) {
                UserManager.markAsCheckIn(true);
            }
        }

        @Override
        public void onSuccess(CheckInResponse response) {
            if (isViewAttached()) {
                view.setResult(response.getData());
            }
            UserManager.markAsCheckIn(true);
        }

        @Override
        public void onCompleted() {
            // Rx calls onCompleted only after a stream ends normally, and onError covers the other
            // path, so both hide the loading layout.
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            LOG.e(e.toString());

            hideLoading();

            // Only timeout and unknown-host errors switch to the no-network layout; any other
            // error just logs and stops loading.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetwork();
            }
        }

        @Override
        public void onStart() {
            // Runs when the request is subscribed and clears any no-network state left from an
            // earlier attempt.
            showLoadingLayout();
            hideNoNetwork();
        }
    }
}
