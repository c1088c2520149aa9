/*
 * Loads the Facebook friends who use this app and follows or unfollows them, reporting each result
 * to an attached FacebookFriendsView. Every request checks connectivity first, runs on the io
 * scheduler, delivers on the ui scheduler and joins one CompositeSubscription that detachView
 * hands to RxUtils.unsubscribe. Results arrive in three ResponseSubscriber subclasses, whose
 * onSuccess, onFailure and onError handle server success, a server-reported failure and a thrown
 * error. Every call into the view is guarded by isViewAttached, so a callback that lands after
 * detach leaves the screen alone.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.content.Context;

import com.facebook.AccessToken;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.FacebookFriendsData;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListFacebookFriendsResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class FacebookFriendsPresenter extends BasePresenter<FacebookFriendsView> {
    private final CompositeSubscription subscriptions;
    private final User user;
    private final UserService userService;
    private final String fbAccessToken;
    /**
     * This is the application context, so connectivity checks and string lookups do not hold on to
     * an activity.
     */
    private Context context;

    public FacebookFriendsPresenter() {
        this.context = LiveApplication.getInstance().getApplicationContext();
        this.user = UserManager.getCurrentUser();
        this.userService = ServiceProvider.getUserService();
        this.subscriptions = new CompositeSubscription();
        // The token is read only once, here. A Facebook login made after this presenter is built
        // is not seen by later findFacebookFriends calls.
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A null from AccessToken.getCurrentAccessToken() leaves the token empty rather than null. The friend request is still
        // sent with it.
        if (accessToken == null) {
            this.fbAccessToken = "";
        } else {
            this.fbAccessToken = accessToken.getToken();
        }
    }

    @Override
    public void detachView() {
        // Pending requests are dropped before the base class detaches the view.
        RxUtils.unsubscribe(this.subscriptions);
        super.detachView();
    }

    public void findFacebookFriends() {
        // When offline, this shows the no-network layout and sends nothing. When online, it hides
        // that layout first, so a retry clears an earlier failure screen.
        if (!NetworkUtils.isNetworkConnected(this.context)) {
            this.showNoNetwork();
        } else {
            this.hideNoNetwork();
            final Subscription subscription = this.userService.findFacebookFriend(this.fbAccessToken, this.user.getAccessToken())
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new FriendListSubscriber());
            // Subscriptions are only added, never removed here, so the composite holds every
            // request made until detachView.
            this.subscriptions.add(subscription);
        }
    }

    public void follow(final int userId) {
        if (!NetworkUtils.isNetworkConnected(this.context)) {
            // Unlike findFacebookFriends, follow and unfollow report being offline as a toast
            // through showAlertNetworkError and leave the list screen as it is.
            this.showNetworkError();
        } else {
            this.subscriptions.add(this.userService.follow(userId, this.user.getAccessToken())
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new FollowSubscriber(userId)));
        }
    }

    public void showLoadingLayout() {
        if (this.isViewAttached()) {
            this.view.showRefreshIndicator();
        }
    }

    public void unfollow(final int userId) {
        if (!NetworkUtils.isNetworkConnected(this.context)) {
            this.showNetworkError();
        } else {
            this.subscriptions.add(this.userService.unfollow(userId, this.user.getAccessToken())
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new UnfollowSubscriber(userId)));
        }
    }

    private void hideNoNetwork() {
        if (this.isViewAttached()) {
            this.view.hideNoNetworkLayout();
        }
    }

    private void hideRefreshIndicator() {
        if (this.isViewAttached()) {
            this.view.hideRefreshIndicator();
        }
    }

    private void showNetworkError() {
        if (this.isViewAttached()) {
            this.view.showAlertNetworkError();
        }
    }

    private void showNoNetwork() {
        if (this.isViewAttached()) {
            this.view.showNoNetworkLayout();
        }
    }

    /**
     * Copies each friend into a new SimpleProfileData in the same order. An empty input gives an
     * empty list.
     */
    private List<SimpleProfileData> toSimpleProfiles(final List<FacebookFriendsData> list) {
        final List<SimpleProfileData> profiles = new ArrayList<>();
        for (final FacebookFriendsData friend : list) {
            final SimpleProfileData profile = new SimpleProfileData();
            profile.setAvatar(friend.getAvatar60());
            profile.setDisplayName(friend.getDisplayName());
            profile.setUserId(friend.getUserId());
            profile.setIsFollow(friend.getIsFollow());
            int isLive;
            // Only a value of exactly 1 counts as live: 1 gives true, while 0 or 2 both give
            // false.
            if (friend.getIsLive() == 1) {
                isLive = 1;
            } else {
                isLive = 0;
            }
            profile.setIsLive(isLive != 0);
            profile.setLevel(friend.getLevel());
            profile.setUserName(friend.getUserName());
            profiles.add(profile);
        }
        return profiles;
    }

    /**
     * Keeps userId because the follow response is a plain Response, and the id tells the view
     * which row to update.
     */
    private final class FollowSubscriber extends ResponseSubscriber<Response> {
        private int userId;

        FollowSubscriber(final int userId) {
            this.userId = userId;
        }

        @Override
        public void onError(final Throwable t) {
            t.printStackTrace();
            // Only a timeout or an unknown host reaches the user, as a toast. Any other error is
            // only printed.
            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                showNetworkError();
            }
        }

        @Override
        public void onFailure(final Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                // The response code is formatted into the follow_failed string, so the toast shows
                // it.
                view.showError(context.getString(R.string.follow_failed, new Object[]{response.getCode()}));
            }
        }

        @Override
        public void onSuccess(final Response response) {
            if (isViewAttached()) {
                view.notifyFollowSucceeded(this.userId);
            }
            // This sits outside the attach check, so the stored following count still rises by one
            // after the screen is gone.
            UserManager.increaseTotalFollowing(1);
        }
    }

    private final class UnfollowSubscriber extends ResponseSubscriber<Response> {
        private int userId;

        UnfollowSubscriber(final int userId) {
            this.userId = userId;
        }

        @Override
        public void onError(final Throwable t) {
            t.printStackTrace();
            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                showNetworkError();
            }
        }

        @Override
        public void onFailure(final Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.showError(context.getString(R.string.unfollow_failed, new Object[]{response.getCode()}));
            }
        }

        @Override
        public void onSuccess(final Response response) {
            if (isViewAttached()) {
                view.notifyUnfollowSucceeded(this.userId);
            }
            // Placed the same way as in FollowSubscriber: the count drops by one whether or not a
            // view is attached.
            UserManager.decreaseTotalFollowing(1);
        }
    }

    private final class FriendListSubscriber extends ResponseSubscriber<ListFacebookFriendsResponse> {
        /**
         * Hides the indicator when the stream completes. onError does the same when it fails,
         * since an RxJava stream ends with one of the two.
         */
        @Override
        public void onCompleted() {
            hideRefreshIndicator();
        }

        @Override
        public void onError(final Throwable t) {
            t.printStackTrace();
            hideRefreshIndicator();
            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                // Here transport errors switch to the full no-network layout, where follow and
                // unfollow only toast. Other errors leave the screen as it is.
                showNoNetwork();
            }
        }

        @Override
        public void onFailure(final ListFacebookFriendsResponse listFacebookFriendsResponse) {
            super.onFailure(listFacebookFriendsResponse);
            if (isViewAttached()) {
                view.showError(context.getString(R.string.exception_server_error_with_code, new Object[]{listFacebookFriendsResponse.getCode()}));
            }
        }

        @Override
        public void onSuccess(final ListFacebookFriendsResponse listFacebookFriendsResponse) {
            // The list is converted before the attach check, and the untyped getData result is
            // cast to a list of FacebookFriendsData.
            final List<SimpleProfileData> simpleProfiles = toSimpleProfiles((List<FacebookFriendsData>) listFacebookFriendsResponse.getData());
            if (isViewAttached()) {
                view.setListFriend(simpleProfiles);
            }
        }
    }
}
