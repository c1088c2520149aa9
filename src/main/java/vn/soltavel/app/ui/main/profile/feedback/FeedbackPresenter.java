/*
 * Sends feedback text for the current user to the server and reports the outcome to an attached
 * FeedbackView. sendFeedback checks connectivity first, then runs the request on the io scheduler
 * and delivers the result on the ui scheduler through FeedbackSubscriber. Each subscription joins
 * one CompositeSubscription that detachView unsubscribes, so pending requests stop when the screen
 * detaches.
 */
package vn.soltavel.app.ui.main.profile.feedback;

import android.content.Context;
import android.util.Log;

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
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    private final String tag = FeedbackPresenter.class.getSimpleName();
    /**
     * Read once when the presenter is built; every later request uses this user's access token.
     */
    private final User user = UserManager.getCurrentUser();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Context context = LiveApplication.getInstance().getApplicationContext();
    private UserService userService = ServiceProvider.getUserService();

    private void notifyNetworkError() {
        if (isViewAttached()) {
            view.showNetworkError();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.unsubscribe(subscriptions);
    }

    public void sendFeedback(String content) {
        // When offline, no request is made and the view takes the same error path as a timeout.
        if (!NetworkUtils.isNetworkConnected(context)) {
            notifyNetworkError();
            return;
        }
        Subscription s = userService.feedback(user.getAccessToken(), content)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FeedbackSubscriber());
        subscriptions.add(s);
    }

    public class FeedbackSubscriber extends ResponseSubscriber<Response> {
        @Override
        public void onError(Throwable e) {
            Log.e(tag, e.toString());
            // Only timeouts and unresolved hosts reach the view; any other error is only logged.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                notifyNetworkError();
            }
        }

        @Override
        public void onSuccess(Response response) {
            // The view may have detached while the request was in flight.
            if (isViewAttached()) {
                view.sendFeedbackSuccess();
            }
        }
    }
}
