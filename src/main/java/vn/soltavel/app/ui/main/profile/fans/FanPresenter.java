/*
 * Loads a user's fans page by page and sends follow and unfollow requests, reporting results to an
 * attached FanView. Each request first checks connectivity, then runs on the io scheduler,
 * delivers on the ui scheduler and is added to one CompositeSubscription. Paging state is shared
 * with the activity: ListFanSubscriber marks it loading when a request starts, advances it on
 * success, and uses it to choose between replacing and appending the list. The follow and unfollow
 * subscribers update the row state and the current user's following total only after a successful
 * response.
 */
package vn.soltavel.app.ui.main.profile.fans;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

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
import vn.soltavel.app.utils.NetworkUtils;

public class FanPresenter extends BasePresenter<FanView> {

    /**
     * The application context serves connectivity checks and string lookups without holding the
     * activity.
     */
    private final Context context = LiveApplication.getInstance().getApplicationContext();
    /**
     * The current user is taken once at construction, and its access token is sent with every
     * request.
     */
    private final User user = UserManager.getCurrentUser();

    private final UserService userService = ServiceProvider.getUserService();

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Paging paging;

    public FanPresenter(Paging paging) {
        this.paging = paging;
    }

    private void hideRefreshView() {
        if (isViewAttached()) {
            view.hideRefreshIndicator();
        }
    }

    private void hideNoNetworkView() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void showNetworkErrorView() {
        if (isViewAttached()) {
            view.showAlertNetworkError();
        }
    }

    private void showNoNetworkView() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    /**
     * With no network, the view's short network alert is shown and no request is made, unlike
     * getFanList, which shows the full no-network layout.
     */
    public void follow(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNetworkErrorView();
            return;
        }
        final Subscription subscription = userService.follow(userId, user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber(userId));

        subscriptions.add(subscription);
    }

    /**
     * Requests the page after the current one. The loading indicator appears only while paging is
     * before the first page, so later pages load without it.
     */
    public void getFanList(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkView();
            return;
        }
        // A passed connectivity check clears any earlier no-network layout before the request
        // starts.
        hideNoNetworkView();
        if (paging.isBeforeFirstPage()) {
            showLoadingLayout();
        }
        Subscription subscription =
                userService.getFanList(user.getAccessToken(), userId, paging.getNext(), paging.getPageSize())
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .subscribe(new ListFanSubscriber());

        subscriptions.add(subscription);
    }

    public Paging getPaging() {
        return paging;
    }

    /**
     * Resetting paging first makes the request start from the first page, whose result replaces
     * the displayed list.
     */
    public void refreshList(int userId) {
        paging.reset();
        getFanList(userId);
    }

    public void showLoadingLayout() {
        if (isViewAttached()) {
            view.showRefreshIndicator();
        }
    }

    public void unfollow(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNetworkErrorView();
            return;
        }
        final Subscription subscription = userService.unfollow(userId, user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnfollowSubscriber(userId));
        subscriptions.add(subscription);
    }

    public class ListFanSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {

        @Override
        public void onStart() {
            // Marks paging as busy before the request begins.
            paging.setLoading(true);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideRefreshView();

            // Only timeouts and unresolved hosts bring up the no-network layout; other errors only
            // stop the refresh indicator.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetworkView();
            }
        }

        @Override
        public void onFailure(ListSimpleProfilesResponse response) {
            super.onFailure(response);
            if (isViewAttached()) {
                // The activity answers this by stopping the refresh indicator, so the formatted
                // message with the response code is not displayed.
                view.showError(context.getString(R.string.exception_server_error_with_code, response.getCode()));
            }
        }

        @Override
        public void onSuccess(ListSimpleProfilesResponse response) {
            final List<SimpleProfileData> listFan = response.getData();
            // next() runs before the page check, so isFirstPage describes the page just received.
            // After a reset, the first response makes it true and replaces the list, while the
            // following response is appended.
            paging.next();

            if (isViewAttached()) {
                // The first page replaces the displayed list; later pages are appended.
                if (paging.isFirstPage()) {
                    view.setListFan(listFan);
                } else {
                    view.appendListFan(listFan);
                }
            }
            hideRefreshView();

            // The loading flag is cleared after the view has been updated.
            paging.setLoading(false);
        }
    }

    private final class FollowSubscriber extends ResponseSubscriber<Response> {
        private int userId;

        FollowSubscriber(int userId) {
            this.userId = userId;
        }
        @Override
        public void onSuccess(Response response) {
            hideRefreshView();

            if (isViewAttached()) {
                view.notifyFollowSucceeded(userId);
            }
            // The local following count rises by one only after the server accepts the follow,
            // matching the row update just above.
            UserManager.increaseTotalFollowing(1);
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.showError(context.getString(R.string.follow_failed, response.getCode()));
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideRefreshView();

            // Network errors here give the short alert rather than the no-network layout, so the
            // list stays visible.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNetworkErrorView();
            }
        }
    }

    private final class UnfollowSubscriber extends ResponseSubscriber<Response> {
        private int userId;

        UnfollowSubscriber(int userId) {
            this.userId = userId;
        }
        @Override
        public void onSuccess(Response response) {
            hideRefreshView();

            if (isViewAttached()) {
                view.notifyUnfollowSucceeded(userId);
            }
            // This mirrors the follow path: the count drops by one only after a successful
            // unfollow.
            UserManager.decreaseTotalFollowing(1);
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.showError(context.getString(R.string.unfollow_failed, response.getCode()));
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideRefreshView();

            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNetworkErrorView();
            }
        }
    }
}
