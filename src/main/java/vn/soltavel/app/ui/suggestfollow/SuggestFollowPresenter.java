/*
 * Loads the suggested-streamer list and sends the batch follow request for the chosen streamers,
 * reporting back through a SuggestFollowView. Each request runs on the io scheduler, delivers its
 * results on the ui scheduler, and is added to one CompositeSubscription that detachView passes to
 * RxUtils.unsubscribe. TopStarSubscriber hands the loaded data to the view and hides the refresh
 * spinner. FollowSubscriber closes the screen once the follow request completes or errors. Every
 * call to the view is made only when isViewAttached() reports true.
 */
package vn.soltavel.app.ui.suggestfollow;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class SuggestFollowPresenter extends BasePresenter<SuggestFollowView> {

    private final Context context;
    /**
     * Read once at construction; its access token is used for every list fetch.
     */
    private final User currentUser;
    private final UserService userService;
    private CompositeSubscription subscriptions;

    public SuggestFollowPresenter() {
        context = LiveApplication.getInstance().getApplicationContext();
        currentUser = UserManager.getCurrentUser();
        userService = ServiceProvider.getUserService();

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    private void hideRefreshIndicator() {
        if (isViewAttached()) {
            view.hideRefreshIndicator();
        }
    }

    private void hideNoNetworkLayout() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void showNoNetworkLayout() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    /**
     * Shows the swipe-refresh spinner rather than the view's loading layout; TopStarSubscriber
     * hides the spinner again on completion or error.
     */
    private void showLoadingLayout() {
        if (isViewAttached()) {
            view.showRefreshIndicator();
        }
    }

    private final class TopStarSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {

        @Override
        public void onCompleted() {
            hideRefreshIndicator();
        }

        @Override
        public void onError(Throwable e) {
            hideRefreshIndicator();

            e.printStackTrace();
            // Only unknown-host and socket-timeout errors count as connectivity problems and show
            // the offline layout; any other error just hides the spinner.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                showNoNetworkLayout();
            }
        }

        @Override
        public void onSuccess(ListSimpleProfilesResponse response) {
            // A null response is ignored, which leaves the current rows in place.
            if (isViewAttached() && response != null) {
                view.setListTopStar(response.getData());
            }
        }

    }

    public void fetchListTopStar() {
        // With no network the request is not sent and the offline layout is shown. Otherwise any
        // earlier offline layout is hidden and the spinner is shown before subscribing.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkLayout();
            return;
        }

        hideNoNetworkLayout();
        showLoadingLayout();

        Subscription topStarSubscriber = userService.listTopStar(currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new TopStarSubscriber());

        // Tracked in the composite so that detachView passes it to RxUtils.unsubscribe along with
        // the others.
        subscriptions.add(topStarSubscriber);
    }

    private final class FollowSubscriber extends ResponseSubscriber<Response> {

        @Override
        public void onCompleted() {
            if (isViewAttached()) {
                // Closes the screen once the follow stream completes.
                view.processNavigation();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                showNoNetworkLayout();
            }

            // The screen also closes on an error, after the offline layout is shown for
            // connectivity failures.
            if (isViewAttached()) {
                view.processNavigation();
            }
        }

        @Override
        public void onSuccess(Response response) {
            // do nothing
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            // Shows the failed response's message as a toast, after the base class's handling.
            AndroidUtilities.showToast(response.getMessage());
        }

    }

    public void followStreamers(List<Integer> streamers) {
        // Joins the non-null ids with commas and then trims the trailing comma, so [5, null, 9]
        // becomes "5,9". An empty list yields an empty string, and the request is still sent.
        StringBuilder streamersBuilder = new StringBuilder();
        for (Integer streamerId : streamers) {
            if (streamerId != null) {
                streamersBuilder.append(streamerId).append(",");
            }
        }

        int commaPosition = streamersBuilder.length();
        if (commaPosition > 0) {
            streamersBuilder.deleteCharAt(commaPosition - 1);
        }

        String followStreamerIds = streamersBuilder.toString();

        // Reads the current user again here instead of using the currentUser field.
        Subscription followSubscriber = userService.multiFollow(UserManager.getCurrentUser().getAccessToken(), followStreamerIds)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber());

        subscriptions.add(followSubscriber);
    }

}
