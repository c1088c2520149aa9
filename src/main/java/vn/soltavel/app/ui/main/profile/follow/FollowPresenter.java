/*
 * Loads pages of the profiles a given user follows, and follows or unfollows users for the current
 * user, reporting to an attached FollowView. Each request checks connectivity, runs on the io
 * scheduler and delivers results on the ui scheduler. Its subscription joins a shared
 * CompositeSubscription that detachView unsubscribes. Page position lives in a Paging object
 * supplied by the caller: getFollowingList reads it, refreshList resets it and each successful
 * list reply advances it. Every view call is guarded by isViewAttached, since replies can arrive
 * after the screen detaches.
 */
package vn.soltavel.app.ui.main.profile.follow;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class FollowPresenter extends BasePresenter<FollowView> {

    private static final Logger logger = Logger.getLogger(FollowPresenter.class, false);
    /**
     * Application context, used for connectivity checks and for formatting error strings.
     */
    private final Context context;

    /**
     * Shared with the activity that created the presenter, so changes here are visible there.
     */
    private Paging paging;

    /**
     * Captured at construction; every request uses this user's access token.
     */
    private final User user;

    private final UserService userService;

    private final CompositeSubscription subscriptions;

    public FollowPresenter (Paging paging) {
        this.context = LiveApplication.getInstance().getApplicationContext();
        this.user = UserManager.getCurrentUser();
        this.userService = ServiceProvider.getUserService();
        this.subscriptions = new CompositeSubscription();
        this.paging = paging;
    }

    private void hideLoadingIndicator() {
        if (isViewAttached()) {
            view.hideRefreshIndicator();
        }
    }

    private void hideNoNetworkView() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void notifyNetworkError() {
        if (isViewAttached()) {
            view.showAlertNetworkError();
        }
    }

    private void showNoNetworkView() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.unsubscribe(subscriptions);
    }

    public void follow(int userId) {
        // When offline, the view is alerted and the row's follow state stays as it was.
        if (!NetworkUtils.isNetworkConnected(context)) {
            notifyNetworkError();
            return;
        }
        Subscription s = userService.follow(userId, user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber(userId));
        subscriptions.add(s);
    }


    public void getFollowingList(int profileUserId) {
        // When offline, the whole no-network layout is shown instead of an alert, and paging is
        // left untouched so that a retry resumes from the same page.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkView();
            return;
        }
        hideNoNetworkView();
        // The spinner is shown only while paging is before its first page, as after a reset; later
        // pages load without it.
        if (paging.isBeforeFirstPage()) {
            showLoadingLayout();
        }
        // Requests the page that paging.getNext() reports, sized by the paging's page size (20
        // when FollowActivity creates it).
        Subscription s = userService.getFollowingList(user.getAccessToken(), profileUserId, paging.getNext(), paging.getPageSize())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowingListSubscriber());
        subscriptions.add(s);
    }


    public Paging getPaging() {
        return paging;
    }


    /**
     * Reset, then fetch; the reply takes the first-page path in FollowingListSubscriber.
     */
    public void refreshList(int profileUserId) {
        paging.reset();
        getFollowingList(profileUserId);
    }


    public void showLoadingLayout() {
        if (isViewAttached()) {
            view.showRefreshIndicator();
        }
    }


    public void unfollow(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            notifyNetworkError();
            return;
        }
        Subscription s = userService.unfollow(userId, user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnfollowSubscriber(userId));
        subscriptions.add(s);
    }
    

    private final class FollowingListSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideLoadingIndicator();
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetworkView();
            }
        }

        @Override
        public void onStart() {
            paging.setLoading(true);
        }

        @Override
        public void onFailure(ListSimpleProfilesResponse response) {
            // The server replied with a failure, and its code is formatted into the error string.
            super.onFailure(response);
            hideLoadingIndicator();
            if (isViewAttached()) {
                view.showError(context.getString(R.string.exception_server_error_with_code, response.getCode()));
            }
        }

        @Override
        public void onSuccess(ListSimpleProfilesResponse response) {
            List<SimpleProfileData> profiles = response.getData();
            // Advances first, so the first page after a reset sees isFirstPage.
            paging.next();
            if (isViewAttached()) {
                // The first page replaces the shown rows through setListFollow, which also updates
                // the empty layout; later pages are appended.
                if (paging.isFirstPage()) {
                    view.setListFollow(profiles);
                } else {
                    view.appendListFollow(profiles);
                }
            }
            hideLoadingIndicator();
            // Cleared only after the rows have been handed to the view.
            paging.setLoading(false);
        }
    }

    /**
     * Carries the target user id so that the success callback can update the matching rows.
     */
    private final class FollowSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        FollowSubscriber(int userId) {
            this.userId = userId;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideLoadingIndicator();
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                notifyNetworkError();
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.showError(context.getString(R.string.follow_failed, response.getCode()));
            }
        }

        @Override
        public void onSuccess(Response response) {
            hideLoadingIndicator();
            if (isViewAttached()) {
                view.notifyFollowSucceeded(userId);
            }
            // The current user's following count changes even when no view is attached.
            UserManager.increaseTotalFollowing(1);
        }
    }

    /**
     * Same flow as FollowSubscriber with the opposite result: success stores 0 through
     * notifyUnfollowSucceeded.
     */
    private final class UnfollowSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        UnfollowSubscriber(int userId) {
            this.userId = userId;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideLoadingIndicator();
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                notifyNetworkError();
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.showError(context.getString(R.string.unfollow_failed, response.getCode()));
            }
        }

        @Override
        public void onSuccess(Response response) {
            hideLoadingIndicator();
            if (isViewAttached()) {
                view.notifyUnfollowSucceeded(userId);
            }
            // The count drops by one whether or not a view is attached.
            UserManager.decreaseTotalFollowing(1);
        }
    }
}
