/*
 * Drives a user search screen. search and searchByUserId send REST requests on the io scheduler
 * and deliver the results on the ui scheduler to a SearchSubscriber. That subscriber updates the
 * shared Paging state and passes the list to the attached SearchResultView, which replaces its
 * list for the first page and appends to it otherwise. follow and unfollow send their own
 * requests, and their subscribers adjust the current user's following count and notify the view.
 * Every request is kept in one composite that detachView stops, and the latest search is also kept
 * on its own so a new search can cancel it first.
 */
package vn.soltavel.app.ui.main.search;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse;
import vn.soltavel.app.data.remote.rest.response.ProfileResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

/**
 * An implementation of presenter, which is responsible for search task.
 */

public class SearchResultPresenter extends BasePresenter<SearchResultView> {

    private final Context context;
    private final UserService userService;
    /**
     * Current user, read once when the presenter is built. Its access token is sent with every
     * request, and its following count changes after a follow or unfollow succeeds.
     */
    private final User user;
    /**
     * Holds every request started here so that detachView can unsubscribe all of them at once.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Shared by search, searchByUserId and SearchSubscriber. It gives the page to request next,
     * tells whether the first page is shown or no page is loaded yet, and carries the loading
     * flag.
     */
    private Paging paging;
    /**
     * Only the latest search request. It is kept apart from the composite so a new search can
     * cancel it without stopping any follow or unfollow request.
     */
    private Subscription searchSubscription;

    public SearchResultPresenter(Context context) {
        this.context = context;
        user = UserManager.getCurrentUser();
        userService = ServiceProvider.getUserService();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Paging is built with 20. onSuccess compares each result count with paging.getPageSize()
        // to decide whether another page exists.
        paging = new Paging(20);
    }

    /**
     * If no page is loaded yet, the full no-network layout is shown. Once results are on screen,
     * only a toast appears, so a failed next-page load never calls showNoNetworkLayout over loaded
     * results.
     */
    private void handleNoNetwork() {
        if (paging.isBeforeFirstPage()) {
            showNoNetworkLayout();
        } else {
            showNoNetworkToast();
        }
    }

    /**
     * Used as the first filter in searchByUserId. It must run before hasProfileData, which
     * dereferences the response.
     */
    private static Boolean isResponseNotNull(ProfileResponse response) {
        return response != null;
    }

    /**
     * A response without profile data is dropped here, so SearchSubscriber receives no item and
     * only its completion runs.
     */
    private static Boolean hasProfileData(ProfileResponse response) {
        return response.getData() != null;
    }

    /**
     * Wraps one profile in a list response so the user-id lookup can reuse SearchSubscriber; the
     * code and message are copied across. A profile whose userId is 0 gives an empty list. Any
     * other id gives one entry, whose isLive is true only when the profile's live value equals 1.
     */
    private static ListSimpleProfilesResponse toListResponse(ProfileResponse response) {
        final Profile data = response.getData();
        final ListSimpleProfilesResponse listResponse = new ListSimpleProfilesResponse();
        listResponse.setCode(response.getCode());
        listResponse.setMessage(response.getMessage());

        final ArrayList<SimpleProfileData> list = new ArrayList<>();

        if (data.getUserId() != 0) {
            final SimpleProfileData simpleProfileData = new SimpleProfileData();
            simpleProfileData.setAvatar(data.getAvatar60());
            simpleProfileData.setDisplayName(data.getDisplayName());
            simpleProfileData.setIsFollow(data.isFollow());
            simpleProfileData.setIsLive(data.isLive() == 1);
            simpleProfileData.setLevel(data.getLevel());
            simpleProfileData.setStreamType(data.getStreamType());
            simpleProfileData.setUserId(data.getUserId());
            simpleProfileData.setUserName(data.getUserName());
            simpleProfileData.setVerified(data.isVerified());
            list.add(simpleProfileData);
        }

        listResponse.setData(list);
        return listResponse;
    }

    private void showNoNetworkToast() {
        AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.no_network_connection));
    }

    private void showSlowNetworkToast() {
        AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.slow_network_connection));
    }

    private void showLoadingLayout() {
        if (isViewAttached()) view.showLoadingLayout();
    }

    private void hideLoadingLayout() {
        if (isViewAttached()) view.hideLoadingLayout();
    }

    private void showNoNetworkLayout() {
        if (isViewAttached()) view.showNoNetworkLayout();
    }

    private void hideNoNetworkLayout() {
        if (isViewAttached()) view.hideNoNetworkLayout();
    }

    /**
     * Unsubscribes every pending request before detaching, so their subscribers stop receiving
     * results after the view is gone.
     */
    @Override
    public void detachView() {
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    // region Tasks
    public void follow(int userId) {
        // With no network, the view shows its error and no request is sent. Otherwise the
        // no-network layout is hidden before the follow request starts.
        if (!NetworkUtils.isNetworkConnected(context)) {
            view.showNetworkError();
            return;
        }
        hideNoNetworkLayout();
        final Subscription subscription = userService.follow(userId, user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber(userId));
        subscriptions.add(subscription);
    }

    public Paging getPaging() {
        return paging;
    }

    /**
     * clearList true resets paging so the query starts again from the first page. false keeps
     * paging and requests the page after the last one loaded.
     */
    public void search(String searchKey, boolean clearList) {
        // Cancelling the previous search first stops an older query's results from arriving after
        // the new one.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        if (clearList) paging.reset();
        if (!NetworkUtils.isNetworkConnected(context)) {
            handleNoNetwork();
        } else {
            hideNoNetworkLayout();
            // The loading layout is shown only while no page is loaded yet; later pages load
            // without it.
            if (paging.isBeforeFirstPage()) showLoadingLayout();
            searchSubscription = userService.search(user.getAccessToken(), searchKey, paging.getNext(), paging.getPageSize())
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new SearchSubscriber());
            subscriptions.add(searchSubscription);
        }
    }

    /**
     * Treats the keyword as a numeric user id and loads that one profile. A keyword that is not an
     * integer, such as "abc", returns at once. In that case the current search is not cancelled
     * and the view is not touched.
     */
    public void searchByUserId(String keyword) {
        int userId = 0;
        try {
            userId = Integer.parseInt(keyword);
        } catch (NumberFormatException e) {
            return;
        }

        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            handleNoNetwork();
        } else {
            hideNoNetworkLayout();
            // Paging is reset so the single result counts as the first page and replaces the
            // view's list in onSuccess.
            paging.reset();
            // Null responses and responses without data are filtered out before mapping, because
            // toListResponse reads response.getData() without a check.
            searchSubscription = userService.getProfile(user.getAccessToken(), userId)
                    .filter(SearchResultPresenter::isResponseNotNull)
                    .filter(SearchResultPresenter::hasProfileData)
                    .map(SearchResultPresenter::toListResponse)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new SearchSubscriber());
            subscriptions.add(searchSubscription);
        }
    }

    /**
     * Works like follow: the same network check, but UnfollowSubscriber lowers the following count
     * on success.
     */
    public void unfollow(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            view.showNetworkError();
            return;
        }
        hideNoNetworkLayout();
        final Subscription subscription = userService.unfollow(userId, user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnfollowSubscriber(userId));
        subscriptions.add(subscription);
    }
    // endregion

    // region Subscribers
    private final class FollowSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        FollowSubscriber(int userId) {
            this.userId = userId;
        }

        /**
         * Only a timeout or an unknown host shows the network error. Any other failure is only
         * logged, and the loading layout is hidden in every case.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideLoadingLayout();
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                view.showNetworkError();
            }
        }

        @Override
        public void onSuccess(Response data) {
            user.setTotalFollowing(user.getTotalFollowing() + 1);
            view.notifyFollow(userId);
            hideLoadingLayout();
        }
    }

    /**
     * Handles the results of both search and searchByUserId. onStart sets paging's loading flag,
     * and both onCompleted and onError clear it.
     */
    private final class SearchSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {

        @Override
        public void onCompleted() {
            if (isViewAttached()) {
                hideLoadingLayout();
            }
            paging.setLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingLayout();
            paging.setLoading(false);
            e.printStackTrace();
            if (e instanceof UnknownHostException) {
                handleNoNetwork();
            }
            if (e instanceof SocketTimeoutException) {
                showSlowNetworkToast();
            }

        }

        @Override
        public void onStart() {
            paging.setLoading(true);
        }

        @Override
        public void onSuccess(ListSimpleProfilesResponse response) {
            List<SimpleProfileData> listUsers = response.getData();
            if (isViewAttached()) {
                if (listUsers != null) {
                    paging.next();
                    paging.setHasNext(listUsers.size() >= paging.getPageSize());
                }
                if (paging.isFirstPage()) view.setResult(listUsers);
                else view.appendResult(listUsers);
            }
        }
    }

    /**
     * Same as FollowSubscriber, except that success lowers the following count by one and calls
     * notifyUnFollow.
     */
    private final class UnfollowSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        UnfollowSubscriber(int userId) {
            this.userId = userId;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideLoadingLayout();
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                view.showNetworkError();
            }
        }

        @Override
        public void onSuccess(Response data) {
            user.setTotalFollowing(user.getTotalFollowing() - 1);
            view.notifyUnFollow(userId);
            hideLoadingLayout();
        }
    }
    // endregion

}
