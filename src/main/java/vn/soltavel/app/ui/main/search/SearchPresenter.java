/*
 * Runs the network side of the search screen. It checks connectivity, calls UserService with the
 * current user's access token on the io scheduler, and handles each reply on the ui scheduler
 * through one of three subscriber classes. Those subscribers update the SearchView, and the follow
 * and unfollow ones also adjust the shared User's following count. An offline fetch shows the
 * no-network layout, while an offline follow or unfollow only shows a toast.
 */
package vn.soltavel.app.ui.main.search;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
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

/**
 * Loads top stars and sends follow and unfollow calls. Every request joins one CompositeSubscription
 * so detachView can cancel them together.
 */
public class SearchPresenter extends BasePresenter<SearchView> {
        /**
         * Application context, so connectivity checks do not keep the activity alive.
         */
        private final Context context;
        private final CompositeSubscription subscriptions;
        /**
         * Captured once in the constructor. Every request uses this user's token, and follow
         * counts change on this same object.
         */
        private final User user;
        private final UserService userService;


        public SearchPresenter() {
                context = LiveApplication.getInstance().getApplicationContext();
                user = UserManager.getCurrentUser();
                userService = ServiceProvider.getUserService();
                subscriptions = new CompositeSubscription();
        }

        private void hideRefreshIndicatorIfAttached() {
                if (isViewAttached()) {
                        view.hideRefreshIndicator();
                }
        }

        private void hideNoNetworkLayoutIfAttached() {
                if (isViewAttached()) {
                        view.hideNoNetworkLayout();
                }
        }

        private void showSlowNetworkToast() {
                AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.slow_network_connection));
        }

        private void showNoNetworkLayoutIfAttached() {
                if (isViewAttached()) {
                        view.showNoNetworkLayout();
                }
        }

        /**
         * Despite its name, this turns on the swipe refresh indicator; no method here shows the
         * view's progress layout.
         */
        private void showLoadingLayout() {
                if (isViewAttached()) {
                        view.showRefreshIndicator();
                }
        }

        /**
         * In RxJava, once a CompositeSubscription is unsubscribed, anything added later is
         * cancelled at once. So this presenter cannot issue requests again after detaching; the
         * activity creates a new one in onCreate.
         */
        @Override
        public void detachView() {
                super.detachView();
                if (subscriptions != null) {
                        subscriptions.unsubscribe();
                }
        }

        /**
         * The no-network layout is hidden and the indicator shown before the request starts.
         * TopStarSubscriber hides the indicator when the request completes or fails.
         */
        public void fetchListTopStar() {
                if (!NetworkUtils.isNetworkConnected(context)) {
                        showNoNetworkLayoutIfAttached();
                        return;
                }
                hideNoNetworkLayoutIfAttached();
                showLoadingLayout();
                subscriptions.add(userService.listTopStar(user.getAccessToken()).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new TopStarSubscriber()));
        }

        public void follow(int userId) {
                if (!NetworkUtils.isNetworkConnected(context)) {
                        view.showNetworkError();
                        return;
                }
                hideNoNetworkLayoutIfAttached();
                // No indicator is shown for a follow, yet success still hides one, which also ends
                // a refresh that happens to be running.
                subscriptions.add(userService.follow(userId, user.getAccessToken()).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new FollowSubscriber(userId)));
        }

        public void unfollow(int userId) {
                if (!NetworkUtils.isNetworkConnected(context)) {
                        view.showNetworkError();
                        return;
                }
                hideNoNetworkLayoutIfAttached();
                subscriptions.add(userService.unfollow(userId, user.getAccessToken()).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new UnfollowSubscriber(userId)));
        }


        private final class FollowSubscriber extends ResponseSubscriber<Response> {
                private int userId;


                FollowSubscriber(int userId) {
                        this.userId = userId;
                }

                @Override
                public void onSuccess(Response response) {
                        // Adds one to the user's following total before the list is told; for
                        // example, 10 becomes 11. The unfollow subscriber subtracts one in the
                        // same way.
                        user.setTotalFollowing(user.getTotalFollowing() + 1);
                        view.notifyFollow(userId);
                        hideRefreshIndicatorIfAttached();
                }
        }

        private final class UnfollowSubscriber extends ResponseSubscriber<Response> {
                private int userId;


                UnfollowSubscriber(int userId) {
                        this.userId = userId;
                }

                @Override
                public void onSuccess(Response response) {
                        user.setTotalFollowing(user.getTotalFollowing() - 1);
                        view.notifyUnFollow(userId);
                        hideRefreshIndicatorIfAttached();
                }
        }


        private final class TopStarSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {
                @Override
                public void onCompleted() {
                        hideRefreshIndicatorIfAttached();
                }

                /**
                 * Hides the indicator for every error, then reacts by exception type.
                 * UnknownHostException shows the no-network layout, SocketTimeoutException shows a
                 * slow-network toast, and any other error is only printed.
                 */
                @Override
                public void onError(Throwable e) {
                        hideRefreshIndicatorIfAttached();
                        e.printStackTrace();
                        if (e instanceof UnknownHostException) {
                                showNoNetworkLayoutIfAttached();
                        }
                        if (e instanceof SocketTimeoutException) {
                                showSlowNetworkToast();
                        }
                }

                @Override
                public void onSuccess(ListSimpleProfilesResponse listSimpleProfilesResponse) {
                        // A null response or a detached view drops the result. The list from
                        // getData is passed on unchanged.
                        if (isViewAttached() && listSimpleProfilesResponse != null) {
                                view.setListTopStar(listSimpleProfilesResponse.getData());
                        }
                }
        }
}
