/*
 * Drives the notification-settings screen: it loads the account's notification setting and user
 * list, mutes or unmutes single users, and turns notifications on or off for everything. Each
 * public action first checks connectivity, showing the no-network layout and stopping if offline;
 * otherwise it hides that layout and starts a UserService call on the io scheduler, with results
 * delivered on the ui scheduler. Each call has its own inner subscriber, which reports to the
 * attached NotificationView and shares the presenter's Paging object. All subscriptions go into
 * one composite that detachView releases.
 */
package vn.soltavel.app.ui.main.profile.setting.notifications;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.NotificationData;
import vn.soltavel.app.data.model.NotificationUserData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListNotificationResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.profile.follow.FollowPresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    /**
     * Action codes passed to NotificationView.notifySucceeded: 1 after a user is unmuted, 0 after
     * a user is muted.
     */
    public static final int TURN_ON_NOTIFICATION = 1;
    public static final int TURN_OFF_NOTIFICATION = 0;
    /**
     * Context, current user and service are captured once at construction, while the user's access
     * token is read again on every request.
     */
    private final Context context = LiveApplication.getInstance();
    private final User user = UserManager.getCurrentUser();
    private final UserService userService = ServiceProvider.getUserService();
    /**
     * Holds every request subscription so detachView can release them together through RxUtils.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Shared by all subscribers: their onStart marks it loading, and SettingSubscriber advances it
     * and picks between replacing and appending the list.
     */
    private Paging paging;

    static {
        Logger.getLogger(FollowPresenter.class, false);
    }

    public NotificationPresenter(Paging paging) {
        this.paging = paging;
    }

    /**
     * Like the show/hide helpers below, this touches the view only while it is attached.
     */
    private void hideRefresh() {
        if (isViewAttached()) {
            view.hideRefreshIndicator();
        }
    }

    private void hideNoNetwork() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void showNoNetwork() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    private void showLoadingLayout() {
        if (isViewAttached()) {
            view.hideRefreshIndicator();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.unsubscribe(subscriptions);
    }

    public void getSetting() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetwork();
            return;
        }
        hideNoNetwork();
        Subscription subscription = userService.getSetting(user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SettingSubscriber());
        subscriptions.add(subscription);
    }

    public void mute(int id) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetwork();
            return;
        }
        hideNoNetwork();
        Subscription subscription = userService.mute(user.getAccessToken(), id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new MuteSubscriber(id));
        subscriptions.add(subscription);
    }

    /**
     * Paging is reset before reloading because SettingSubscriber reads the paging state to choose
     * between setListNotify and appendListNotify.
     */
    public void refreshList() {
        paging.reset();
        getSetting();
    }

    /**
     * Turning everything on uses the unmute endpoint and turning it off uses mute, both with a
     * null id in place of a user id; NotifyAllSubscriber keeps the requested state and passes it
     * to the view on success.
     */
    public void setNotificationAll(boolean isNotifyAll){
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetwork();
            return;
        }
        hideNoNetwork();

        Subscription subscription;
        if (isNotifyAll) {
            subscription = userService.unmute(user.getAccessToken(),null )
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new NotifyAllSubscriber(isNotifyAll));
        } else {
            subscription = userService.mute(user.getAccessToken(), null)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new NotifyAllSubscriber(isNotifyAll));
        }
        subscriptions.add(subscription);
    }

    public void unMute(int id) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetwork();
            return;
        }
        hideNoNetwork();
        Subscription subscription = userService.unmute(user.getAccessToken(), id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnMuteSubscriber(id));
        subscriptions.add(subscription);
    }

    /**
     * Handles the setting response and clears paging's loading flag on success, failure and error
     * alike.
     */
    private final class SettingSubscriber extends ResponseSubscriber<ListNotificationResponse> {

        @Override
        public void onFailure(ListNotificationResponse response) {
            super.onFailure(response);
            hideRefresh();
            paging.setLoading(false);
            if (isViewAttached()) {
                showNoNetwork();
            }
        }

        @Override
        public void onSuccess(ListNotificationResponse response) {
            NotificationData data = response.getData();
            int all = data.getAll();
            List<NotificationUserData> listMute = data.getUserList();

            // The switch, paging and list are updated only when the account-wide value is 1; for
            // any other value they are left as they were, though the refresh indicator and loading
            // flag are still cleared below.
            if (isViewAttached()) {
                if (all == 1) {
                    view.turnOnSwitchCompat();

                    /**
                     * update paging
                     */
                    if (listMute != null) {
                        // Example: with a page size of 20, a reply of 20 users keeps hasNext true,
                        // while 7 users sets it false; a null list leaves paging untouched.
                        paging.next();
                        paging.setHasNext(listMute.size() >= paging.getPageSize());
                    }
                    // next() runs before this check, so the choice depends on the paging state
                    // after advancing; a null list is still passed to the view.
                    if(paging.isFirstPage()){
                        view.setListNotify(listMute);
                    } else {
                        view.appendListNotify(listMute);
                    }
                }
            }

            hideRefresh();
            paging.setLoading(false);
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            hideRefresh();
            paging.setLoading(false);
            // Only timeouts and unknown hosts count as lost connectivity; other errors just end
            // the refresh.
            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                showNoNetwork();
            }
        }

        @Override
        public void onStart() {
            // The loading layout is requested only before any page has loaded; later requests only
            // set the loading flag.
            if (paging.isBeforeFirstPage()) {
                showLoadingLayout();
            }
            paging.setLoading(true);
        }
    }

    /**
     * Reports a successful unmute with TURN_ON_NOTIFICATION for the stored user id; failures and
     * errors are handled as in the other subscribers.
     */
    private final class UnMuteSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        UnMuteSubscriber(int userId) {
            this.userId = userId;
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                showNoNetwork();
            }
        }

        @Override
        public void onSuccess(Response response) {
            hideRefresh();
            if (isViewAttached()) {
                view.notifySucceeded(userId, TURN_ON_NOTIFICATION);
            }
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            hideRefresh();
            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                showNoNetwork();
            }
        }

        @Override
        public void onStart() {
            if (paging.isBeforeFirstPage()) {
                showLoadingLayout();
            }
            paging.setLoading(true);
        }
    }

    /**
     * Carries the requested all-notifications state so the view's switch is set to it only after
     * the server call succeeds.
     */
    private final class NotifyAllSubscriber extends ResponseSubscriber<Response> {

        private boolean isNotifyAll;

        public NotifyAllSubscriber(boolean isNotifyAll) {
            this.isNotifyAll = isNotifyAll;
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                showNoNetwork();
            }
        }

        @Override
        public void onSuccess(Response response) {
            hideRefresh();
            if (isViewAttached()) {
                if(!isNotifyAll){
                    view.setNotificationAll(false);
                } else {
                    view.setNotificationAll(true);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            hideRefresh();
            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                showNoNetwork();
            }
        }

        @Override
        public void onStart() {
            if (paging.isBeforeFirstPage()) {
                showLoadingLayout();
            }
            paging.setLoading(true);
        }
    }

    /**
     * Counterpart of UnMuteSubscriber that reports TURN_OFF_NOTIFICATION for the muted user id.
     */
    private final class MuteSubscriber extends ResponseSubscriber<Response> {

        private int userId;

        MuteSubscriber(int userId) {
            this.userId = userId;
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                showNoNetwork();
            }
        }

        @Override
        public void onSuccess(Response response) {
            hideRefresh();
            if (isViewAttached()) {
                view.notifySucceeded(userId, TURN_OFF_NOTIFICATION);
            }
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            hideRefresh();
            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                showNoNetwork();
            }
        }

        @Override
        public void onStart() {
            if (paging.isBeforeFirstPage()) {
                showLoadingLayout();
            }
            paging.setLoading(true);
        }
    }
}
