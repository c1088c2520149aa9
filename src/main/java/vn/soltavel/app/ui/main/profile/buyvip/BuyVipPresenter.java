/*
 * Runs the VIP purchase request for a BuyVipView and reports the outcome back to it. buyVip checks
 * connectivity, shows progress, and calls the user service with the current access token on the io
 * scheduler. It handles the response on the UI scheduler through a subscriber that remembers the
 * price. On success, the local diamond balance and VIP fields are updated before the view is told.
 * Failures and errors hide progress and show a message. Every request is added to one composite
 * subscription, which detachView cancels.
 */
package vn.soltavel.app.ui.main.profile.buyvip;

import android.content.Context;

import java.net.SocketTimeoutException;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.VipPriority;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.BuyVipResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;

public class BuyVipPresenter extends BasePresenter<BuyVipView> {

    /** Api Service */
    private final UserService userService;
    /**
     * The application instance, so the presenter holds no activity reference.
     */
    private Context context;
    /**
     * Collects the request subscriptions. detachView sets it to null.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public BuyVipPresenter() {
        super();
        context = LiveApplication.getInstance();
        userService = ServiceProvider.getUserService();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    private void showNoNetworkToast() {
        AndroidUtilities.showToast(context.getString(R.string.no_network_connection));
    }

    public void buyVip(int vipId, int price) {
        // When offline, only a toast is shown: no progress appears and no request is sent.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }
        if (isViewAttached()) {
            view.onShowProgress();
        }
        Subscription subscription = userService
                .buyVip(UserManager.getCurrentUser().getAccessToken(), vipId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new BuyVipSubscriber(price));
        // Kept so that detachView can cancel a request that is still in flight.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Holds the price from the moment of the request, so the balance deduction matches the amount
     * that was confirmed.
     */
    private class BuyVipSubscriber extends ResponseSubscriber<BuyVipResponse> {

        private int price;

        private BuyVipSubscriber(int price) {
            this.price = price;
        }

        @Override
        public void onFailure(BuyVipResponse model) {
            // Only the server's message reaches the view; nothing is saved locally.
            if (isViewAttached()) {
                view.onHideProgress();
                view.onBuyVipFailed(model.getMessage());
            }
        }

        @Override
        public void onSuccess(BuyVipResponse model) {
            if (isViewAttached()) {
                view.onHideProgress();
            }
            VipPriority vipPriority = model.getData();
            // Local user state is updated only when the response has data and the view is still
            // attached. The balance drops by the request price: with 500 diamonds and a price of
            // 200, 300 is saved.
            if (vipPriority != null && isViewAttached()) {
                UserManager.saveDiamond(UserManager.getDiamond() - price);
                UserManager.saveVipExpireDate(vipPriority.getExpireDate());
                UserManager.saveVipName(vipPriority.getName());
                UserManager.saveVipPriority(vipPriority.getPriority());
                view.onBuyVipSuccess(vipPriority);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // A timeout gets a slow-network toast. Any other error gets a cannot-connect message
            // that includes the exception text. Toasts use the application instance, so they
            // appear even when no view is attached.
            if (e instanceof SocketTimeoutException) {
                AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.slow_network_connection));
            } else {
                AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.message_cannot_connect_server, e.toString()));
            }

            if (isViewAttached()) {
                view.onHideProgress();
            }
        }
    }
}
