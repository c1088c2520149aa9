/*
 * Loads the admin list and removes admins through StreamService with the current user's access
 * token. Each request runs on the io scheduler and delivers its result on the UI scheduler. Each
 * request first checks connectivity: an offline list load shows the no-network layout, and an
 * offline remove shows a toast instead. Subscriptions are collected so detachView can cancel them
 * together. Every view call is guarded by isViewAttached, so responses arriving after detach are
 * dropped.
 */
package vn.soltavel.app.ui.main.streaming.push.adminlist;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.controluser.RoomAdminsData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class AdminListPresenter extends BasePresenter<AdminListView> {

    private final Context context;
    private final StreamService streamService;
    /**
     * Captured once at construction; each request reads the access token from this object.
     */
    private final User currentUser;
    private final CompositeSubscription subscriptions;

    public AdminListPresenter() {
        context = LiveApplication.getInstance().getApplicationContext();
        streamService = ServiceProvider.getStreamService();
        currentUser = UserManager.getCurrentUser();
        subscriptions = new CompositeSubscription();
    }

    /**
     * Remove failures use a toast rather than the full-screen no-network layout so the admin list
     * stays visible.
     */
    private void showNetworkErrorToast() {
        AndroidUtilities.showToast(R.string.no_network_connection);
    }

    private void hideLoadingIndicator() {
        if (isViewAttached()) {
            view.hideLoading();
        }
    }

    private void hideNoNetworkIndicator() {
        if (isViewAttached()) {
            view.hideNoNetwork();
        }
    }

    private void showLoadingIndicator() {
        if (isViewAttached()) {
            view.showLoading();
        }
    }

    private void showNoNetworkIndicator() {
        if (isViewAttached()) {
            view.showNoNetwork();
        }
    }

    @Override
    public void detachView() {
        // Cancels pending requests before the view reference is released.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void getAdminList() {
        // When offline, no request is made and the loading layout is left as it was; the retry
        // button in the no-network layout calls this method again.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkIndicator();
            return;
        }

        final Subscription subscription = streamService
                .getAdminsList(currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new AdminListSubscriber());
        // Kept in the composite so detachView can cancel the request if the dialog closes first.
        subscriptions.add(subscription);
    }

    public void removeAdmin(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNetworkErrorToast();
            return;
        }

        final Subscription subscription = streamService
                .removeAdmin(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new RemoveAdminSubscriber(userId));
        subscriptions.add(subscription);
    }

    /**
     * onStart hides the no-network layout and shows loading before the call. The loading layout is
     * hidden on either completion or error.
     */
    private class AdminListSubscriber extends ResponseSubscriber<Response<RoomAdminsData>> {
        public void onCompleted() {
            super.onCompleted();
            hideLoadingIndicator();
        }

        public void onError(Throwable e) {
            super.onError(e);
            hideLoadingIndicator();
            // Only timeouts and unresolved hosts count as network failures and bring back the
            // no-network layout with its retry button. Other errors just hide loading, after
            // ResponseSubscriber's own handling.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetworkIndicator();
            }
        }

        public void onStart() {
            super.onStart();
            hideNoNetworkIndicator();
            showLoadingIndicator();
        }

        public void onSuccess(Response<RoomAdminsData> response) {
            final RoomAdminsData data = response.getData();
            // A response without data leaves the current list unchanged.
            if (isViewAttached() && data != null) {
                view.setAdminsList(data.getAdminsList());
            }
        }
    }

    private class RemoveAdminSubscriber extends ResponseSubscriber<Response> {

        /**
         * Kept so a successful response can drop just that row without reloading the whole list.
         */
        private int adminId;

        public RemoveAdminSubscriber(int adminId) {
            this.adminId = adminId;
        }

        public void onError(Throwable e) {
            super.onError(e);
            // Network-type failures give a toast. For any error the row stays, because
            // notifyAdminRemoved runs only on success.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNetworkErrorToast();
            }
        }

        public void onSuccess(Response response) {
            if (isViewAttached()) {
                view.notifyAdminRemoved(adminId);
            }
        }
    }

}
