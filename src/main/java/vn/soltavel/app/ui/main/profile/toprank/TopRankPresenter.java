/*
 * Loads one leaderboard and sends follow or unfollow requests for the current user, reporting to
 * an attached TopRankView. Each request first checks connectivity and shows the no-connection view
 * when offline. Otherwise its Rx call runs on the io scheduler, is observed on the ui scheduler,
 * and its subscription joins one CompositeSubscription that detachView unsubscribes. Subscribers
 * touch the view only while one is attached. Leaderboard results are mapped from TopRankData to
 * TopRank and delivered whole through notifyData; follow results pass the user id to notifyFollow
 * or notifyUnFollow.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.ranking.TopRank;
import vn.soltavel.app.data.model.ranking.TopRankData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.TopRankResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public final class TopRankPresenter extends BasePresenter<TopRankView> {

    /**
     * Period values sent to the service; the fragment's getPeriod maps TopRankTimeState to one of
     * these.
     */
    public static final String DAILY = "daily";
    public static final String WEEKLY = "weekly";

    private final Context appContext;

    private final User user;

    private final UserService userService;

    private final CompositeSubscription subscriptions;

    {
        // The current user is looked up once here and reused for the access token of every request
        // this presenter makes.
        this.appContext = LiveApplication.getInstance().getApplicationContext();
        this.user = UserManager.getCurrentUser();
        this.userService = ServiceProvider.getUserService();
        this.subscriptions = new CompositeSubscription();
    }

    private void hideNoNetworkState() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void hideProgressState() {
        if (isViewAttached()) {
            view.hideProgressIndicator();
        }
    }

    private void showNoNetworkState() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    private void showProgressState() {
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled before the view is dropped so no result is delivered for
        // a destroyed view.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void fetchTopRankBySpend(String period) {
        // Every fetch follows this flow: offline clears progress and shows the no-connection
        // layout; online shows progress and hides that layout before subscribing.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            hideProgressState();
            showNoNetworkState();

            return;
        }

        showProgressState();
        hideNoNetworkState();

        final Subscription s = userService.getTopRankBySpend(user.getAccessToken(), period)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new TopRankSubscriber());

        subscriptions.add(s);
    }

    public void fetchTopRankNewFansList(String period) {
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            hideProgressState();
            showNoNetworkState();

            return;
        }

        showProgressState();
        hideNoNetworkState();

        final Subscription s = userService.getTopRankNewFans(user.getAccessToken(), period)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new TopRankSubscriber());

        subscriptions.add(s);
    }

    public void fetchTopRankStarsList(String period) {
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            hideProgressState();
            showNoNetworkState();

            return;
        }

        showProgressState();
        hideNoNetworkState();

        final Subscription s = userService.getTopRankStars(user.getAccessToken(), period)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new TopRankSubscriber());

        subscriptions.add(s);
    }

    public void fetchTopRankViewersList(String period) {
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            hideProgressState();
            showNoNetworkState();

            return;
        }

        showProgressState();
        hideNoNetworkState();

        final Subscription s = userService.getTopRankViewers(user.getAccessToken(), period)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new TopRankSubscriber());

        subscriptions.add(s);
    }

    public void follow(int userId) {
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            hideProgressState();
            showNoNetworkState();

            return;
        }

        // Unlike the list fetches this shows no progress indicator, though FollowSubscriber hides
        // it on success.
        hideNoNetworkState();

        final Subscription s = userService.follow(userId, user.getAccessToken())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new FollowSubscriber(userId));

        subscriptions.add(s);
    }

    void loadRankList(int type, String period) {
        // Because this check runs before the switch, offline is reported even for an unrecognised
        // type.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            hideProgressState();
            showNoNetworkState();

            return;
        }

        // Any type other than 0 to 3 returns without a request or any view change.
        switch (type) {
            case 0:
                fetchTopRankStarsList(period);
                break;
            case 1:
                fetchTopRankBySpend(period);
                break;
            case 2:
                fetchTopRankViewersList(period);
                break;
            case 3:
                fetchTopRankNewFansList(period);
                break;
        }
    }

    public void unfollow(int userId) {
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            hideProgressState();
            showNoNetworkState();

            return;
        }

        hideNoNetworkState();

        final Subscription s = userService.unfollow(userId, user.getAccessToken())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new UnfollowSubscriber(userId));

        subscriptions.add(s);
    }

    private final class RankDataMapper implements Transformer<List<TopRankData>, List<TopRank>> {

        @Override
        public List<TopRank> transform(List<TopRankData> source) {
            // One TopRank per TopRankData in the same order; an empty source gives an empty list,
            // and a null source throws when iterated.
            final List<TopRank> data = new ArrayList<>();

            for (final TopRankData item : source) {
                data.add(new TopRank(item));
            }

            return data;
        }
    }

    private final class FollowSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        FollowSubscriber(int userId) {
            this.userId = userId;
        }

        @Override
        public void onSuccess(Response objectResponse) {
            // The stored following count changes only when a view is attached; with no view the
            // whole success is ignored.
            if (isViewAttached()) {
                UserManager.increaseTotalFollowing(1);
                view.notifyFollow(this.userId);
                view.hideProgressIndicator();
            }
        }
    }

    private final class UnfollowSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        UnfollowSubscriber(int userId) {
            this.userId = userId;
        }

        @Override
        public void onSuccess(Response objectResponse) {
            if (isViewAttached()) {
                UserManager.decreaseTotalFollowing(1);
                view.notifyUnFollow(this.userId);
                view.hideProgressIndicator();
            }
        }
    }

    /**
     * Progress is hidden on completion, on error and in onSuccess, so every outcome clears it.
     */
    private class TopRankSubscriber extends ResponseSubscriber<TopRankResponse> {

        @Override
        public void onCompleted() {
            if (isViewAttached()) {
                hideProgressState();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                // A timeout only shows a toast, an unknown host also shows the no-connection
                // layout, and any other error just clears the progress.
                if (e instanceof SocketTimeoutException) {
                    AndroidUtilities.showToast(vn.soltavel.app.R.string.slow_network_connection);
                }
                if (e instanceof UnknownHostException) {
                    showNoNetworkState();
                }
                hideProgressState();
            }
        }

        @Override
        public void onSuccess(TopRankResponse response) {
            // Read before the attach check; mapping and delivery happen only when a view is
            // attached.
            final List<TopRankData> source = response.getData();

            if (isViewAttached()) {
                final RankDataMapper mapper = new RankDataMapper();
                view.hideProgressIndicator();
                view.notifyData(mapper.transform(source));
            }
        }
    }
}
