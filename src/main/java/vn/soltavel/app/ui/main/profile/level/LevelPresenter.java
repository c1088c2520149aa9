/*
 * Loads the current user's level details for a LevelView. getLevel checks connectivity and calls
 * the user service with the token and id of the user captured at construction. The call runs on
 * the I/O scheduler, and its results are delivered on the UI scheduler to LevelSubscriber.
 * LevelSubscriber forwards data or a network error to the view only while one is attached. Every
 * subscription goes into one composite, so detachView can cancel pending calls before the view
 * goes away.
 */
package vn.soltavel.app.ui.main.profile.level;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.LevelDetailData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.profile.follow.FollowPresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class LevelPresenter extends BasePresenter<LevelView> {
    static {
        Logger.getLogger(FollowPresenter.class, false);
    }

    /**
     * The application context, used only for the connectivity check.
     */
    private final Context context;
    /**
     * Read once at construction; getLevel sends this object's token and id.
     */
    private final User user;
    private final UserService userService;

    private final CompositeSubscription subscriptions;

    public LevelPresenter() {
        context = LiveApplication.getInstance().getApplicationContext();
        user = UserManager.getCurrentUser();
        userService = ServiceProvider.getUserService();
        subscriptions = new CompositeSubscription();
    }

    private void notifyNetworkError() {
        if (isViewAttached()) {
            view.showAlertNetworkError();
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing before super.detachView stops callbacks from requests still in flight.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void getLevel() {
        // When offline, the error is reported at once and no request is made.
        if (!NetworkUtils.isNetworkConnected(context)) {
            notifyNetworkError();
            return;
        }
        Subscription subscription = userService.getLevel(user.getAccessToken(), user.getUserId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new LevelSubscriber());
        subscriptions.add(subscription);
    }

    private final class LevelSubscriber extends ResponseSubscriber<Response<LevelDetailData>> {
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Only a timeout or an unresolved host counts as a network error. Any other error is
            // just printed, and the view is not told.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                notifyNetworkError();
            }
        }

        @Override
        public void onFailure(Response<LevelDetailData> response) {
            // After the base handling, any failed response is shown to the user as a network
            // error.
            super.onFailure(response);
            if (isViewAttached()) {
                notifyNetworkError();
            }
        }

        @Override
        public void onSuccess(Response<LevelDetailData> response) {
            if (isViewAttached()) {
                // The response data is handed to the view as is.
                view.showLevel(response.getData());
            }
        }
    }
}
