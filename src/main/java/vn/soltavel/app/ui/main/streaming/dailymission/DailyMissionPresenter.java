/*
 * Loads the daily missions and claims mission rewards for an attached DailyMissionView, checking
 * connectivity before each request. Requests run on the io scheduler and report back on the ui
 * scheduler. List results pass through DailyMissionDataTransformer before reaching the view. Each
 * view call is guarded by isViewAttached, so responses that arrive after detach update nothing on
 * screen.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.dailymission.DailyMissionsInfo;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.DailyMissionResponse;
import vn.soltavel.app.data.remote.rest.response.GainMissionResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.NetworkUtils;

public class DailyMissionPresenter extends BasePresenter<DailyMissionView> {
    private UserService userService;
    private Context context;
    private User user;
    private CompositeSubscription subscriptions;

    /**
     * The context, current user and user service are read once here, so every later request uses
     * the access token of the user who was current at construction.
     */
    public DailyMissionPresenter() {
        context = LiveApplication.getInstance().getApplicationContext();
        user = UserManager.getCurrentUser();
        userService = ServiceProvider.getUserService();
        subscriptions = new CompositeSubscription();
    }

    private void alertNoNetwork() {
        if (isViewAttached()) {
            view.alertNoNetworkConnection();
        }
    }

    private void hideProgress() {
        if (isViewAttached()) {
            view.hideProgressLayout();
        }
    }

    private void hideConnectionFailed() {
        if (isViewAttached()) {
            view.hideConnectionFailedLayout();
        }
    }

    private void showConnectionFailed() {
        if (isViewAttached()) {
            view.showConnectionFailedLayout();
        }
    }

    private void showLoadingLayout() {
        if (isViewAttached()) {
            view.showProgressLayout();
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing the composite cancels any pending list request registered in it.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.detachView();
    }

    /**
     * Without a network the user gets a no-network alert and no request is sent. The mission id
     * travels with the subscriber so the view learns which mission was claimed.
     */
    public void gainMissionReward(int missionId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            alertNoNetwork();
            return;
        }

        userService.gainMissionReward(user.getAccessToken(), missionId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new GainMissionSubscriber(missionId));
    }

    public void getMissionsList() {
        // Without a network the failed layout is shown instead of making a request. Otherwise it
        // is hidden before loading starts, so a retry clears it.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showConnectionFailed();
            return;
        } else {
            hideConnectionFailed();
        }
        Subscription subscription = userService.getDailyMissionsList(user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new MissionsListSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Drives the loading UI: progress appears on start and is hidden after each response or on
     * error.
     */
    private final class MissionsListSubscriber extends ResponseSubscriber<DailyMissionResponse> {

        @Override
        public void onNext(DailyMissionResponse responseObj) {
            // The base class handles the response first, and the progress layout is hidden
            // afterwards.
            super.onNext(responseObj);
            hideProgress();
        }

        @Override
        public void onSuccess(DailyMissionResponse responseObj) {
            // The transform runs even when the view is detached.
            DailyMissionsInfo info = new DailyMissionDataTransformer().transform(responseObj.getData());
            if (isViewAttached()) {
                view.setMissionsInfo(info);
            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            // Every error shows the failed layout so the list can be retried.
            showConnectionFailed();
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoadingLayout();
        }
    }

    private final class GainMissionSubscriber extends ResponseSubscriber<GainMissionResponse> {
        private int missionId;

        public GainMissionSubscriber(int missionId) {
            this.missionId = missionId;
        }

        /**
         * A failure response saying the reward was already gained gets its own alert. Any other
         * failure goes to the base class handling.
         */
        @Override
        public void onFailure(GainMissionResponse errorObj) {
            if (errorObj.isMissionGained()) {
                if (isViewAttached()) {
                    view.alertMissionGained();
                }
            } else {
                super.onFailure(errorObj);
            }
        }

        @Override
        public void onSuccess(GainMissionResponse responseObj) {
            if (isViewAttached()) {
                view.onGainMissionSuccessful(missionId);
            }
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
            // Only unknown-host and socket-timeout errors raise the network alert; any other error
            // just hides progress.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                alertNoNetwork();
            }
        }
    }
}
