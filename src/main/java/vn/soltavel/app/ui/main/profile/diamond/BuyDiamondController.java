/*
 * Runs the server side of a diamond purchase in two calls. createOrderDiamond asks the server for
 * an order for a chosen product. validateDiamond later sends the store purchase token together
 * with that order's id and signature. Both requests run on the io scheduler, report back on the ui
 * scheduler, and are held in one CompositeSubscription so destroy can cancel them. The order from
 * the first call is kept in orderData for the second, so an order must succeed before validation
 * can reach the server, and results reach the screen only through the OnBuyDiamondListener.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.content.Context;
import android.text.TextUtils;

import java.net.SocketTimeoutException;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DiamondData;
import vn.soltavel.app.data.model.DiamondProduct;
import vn.soltavel.app.data.model.FirstPrizeInfo;
import vn.soltavel.app.data.model.OrderDiamondData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.OrderDiamondResponse;
import vn.soltavel.app.data.remote.rest.response.ResponseCodes;
import vn.soltavel.app.data.remote.rest.response.ValidateDiamondResponse;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class BuyDiamondController {
    private static final Logger logger = Logger.getLogger(BuyDiamondController.class, false);
    /**
     * Holds every in-flight request so destroy can unsubscribe them all at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final UserService userService = ServiceProvider.getUserService();
    private Context context;
    /**
     * Set by CreateOrderSubscriber.onSuccess and read by validateDiamond for the order id and
     * signature; cleared by destroy.
     */
    private OrderDiamondData orderData;

    private BuyDiamondController.OnBuyDiamondListener listener;

    /**
     * Toasts and network checks use the application instance, not the activity that creates the
     * controller.
     */
    public BuyDiamondController() {
        this.context = LiveApplication.getInstance();
    }

    private boolean hasListener() {
        return this.listener != null;
    }

    private void showNoNetworkToast() {
        AndroidUtilities.showToast(this.context.getString(R.string.no_network_connection));
    }

    public void createOrderDiamond(DiamondProduct product) {
        // When offline with a listener set, it shows a toast and ends the progress without sending
        // anything.
        if (!NetworkUtils.isNetworkConnected(this.context) && this.hasListener()) {
            this.showNoNetworkToast();
            this.listener.onDismissProgress();
        } else {
            DiamondData diamondData = product.getDiamondData();

            // The store price amount is sent by default. When the currency code is empty, "VND" is
            // written back into the product's DiamondData and the VND price is sent instead; for
            // example, a pack with no code and getCurrencyVnd() of 20000 goes out as "20000" with
            // "VND".
            String priceAmount = String.valueOf(diamondData.getPriceAmount());
            if (TextUtils.isEmpty(diamondData.getCurrencyCode())) {
                diamondData.setCurrencyCode("VND");
                priceAmount = String.valueOf(diamondData.getCurrencyVnd());
            }

            // The product travels with the subscriber so onCreateOrderSuccess can hand it to the
            // store purchase step.
            Subscription sub = this.userService
                    .createOrderDiamond(UserManager.getCurrentUser().getAccessToken(), diamondData.getItemId(), priceAmount, diamondData.getCurrencyCode())
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new CreateOrderSubscriber(product));
            this.subscriptions.add(sub);
        }
    }

    public void createOrderDiamond(FirstPrizeInfo info) {
    }

    public void destroy() {
        // Cancels pending requests, then drops the listener and the stored order so no result
        // reaches the destroyed screen.
        RxUtils.unsubscribe(this.subscriptions);
        this.listener = null;
        this.orderData = null;
    }

    public void setBuyDiamondListener(BuyDiamondController.OnBuyDiamondListener listener) {
        this.listener = listener;
    }

    /**
     * This is the second step, called with the store's purchase token; it pairs the token with the
     * order saved by the last successful createOrderDiamond. If there is no saved order and a
     * listener is set, it only ends the progress.
     */
    public void validateDiamond(String purchaseToken) {
        if (!NetworkUtils.isNetworkConnected(this.context) && this.hasListener()) {
            this.showNoNetworkToast();
            this.listener.onDismissProgress();
        } else if (this.orderData == null && this.hasListener()) {
            this.listener.onDismissProgress();
        } else {
            Subscription sub = this.userService
                    .validateDiamond(UserManager.getCurrentUser().getAccessToken(), this.orderData.getOrderId(), this.orderData.getSignature(), purchaseToken)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new BuyDiamondController.ValidateDiamondSubscriber());
            this.subscriptions.add(sub);
        }
    }

    /**
     * Handles the validation result: an in-app-purchase error code goes to onValidateFailed, every
     * outcome ends the progress, and success reports the diamond count from the response.
     */
    private class ValidateDiamondSubscriber extends ResponseSubscriber<ValidateDiamondResponse> {
        private ValidateDiamondSubscriber() {
        }

        public void onFailure(ValidateDiamondResponse response) {
            super.onFailure(response);
            if (ResponseCodes.isInAppPurchaseError(response.getCode()) && BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onValidateFailed(response.getCode());
            }

            if (BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onDismissProgress();
            }

        }

        public void onSuccess(ValidateDiamondResponse response) {
            if (BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onDismissProgress();
                // The diamond count from the response is narrowed to int before it is passed on.
                BuyDiamondController.this.listener.onValidateSuccess((int) response.getData().getDiamonds());
            }

        }

        public void onError(Throwable e) {
            super.onError(e);
            // An offline error shows the no-network toast and then one of the two toasts below as
            // well. A SocketTimeoutException gets the slow-network message; any other error gets
            // the cannot-connect message with the exception text.
            if (!NetworkUtils.isNetworkConnected(BuyDiamondController.this.context)) {
                BuyDiamondController.this.showNoNetworkToast();
            }

            if (e instanceof SocketTimeoutException) {
                AndroidUtilities.showToast(BuyDiamondController.this.context.getString(R.string.slow_network_connection));
            } else {
                AndroidUtilities.showToast(BuyDiamondController.this.context.getString(R.string.message_cannot_connect_server, e.toString()));
            }

            if (BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onDismissProgress();
            }

        }
    }

    /**
     * Handles the order result: success stores the order for validateDiamond before telling the
     * listener, failure forwards an in-app-purchase error code, and every outcome ends the
     * progress.
     */
    private class CreateOrderSubscriber extends ResponseSubscriber<OrderDiamondResponse> {
        private final DiamondProduct product;

        private CreateOrderSubscriber(DiamondProduct product) {
            this.product = product;
        }

        /**
         * Unlike the validation subscriber, this one notifies the listener before the base failure
         * handling runs.
         */
        public void onFailure(OrderDiamondResponse response) {
            if (ResponseCodes.isInAppPurchaseError(response.getCode()) && BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onCreateOrderFailed(response.getCode());
            }

            if (BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onDismissProgress();
            }

            super.onFailure(response);
        }

        public void onSuccess(OrderDiamondResponse response) {
            // Stored before the listener is called, because onCreateOrderSuccess starts the store
            // purchase whose token validateDiamond will pair with this order.
            BuyDiamondController.this.orderData = response.getData();
            if (BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onDismissProgress();
                BuyDiamondController.this.listener.onCreateOrderSuccess(this.product);
            }

        }

        public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(BuyDiamondController.this.context) && BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.showNoNetworkToast();
            }

            if (e instanceof SocketTimeoutException) {
                AndroidUtilities.showToast(BuyDiamondController.this.context.getString(R.string.slow_network_connection));
            } else {
                AndroidUtilities.showToast(BuyDiamondController.this.context.getString(R.string.message_cannot_connect_server, e.toString()));
            }

            if (BuyDiamondController.this.hasListener()) {
                BuyDiamondController.this.listener.onDismissProgress();
            }

        }
    }

    /**
     * Both subscribers call onDismissProgress on failure, success and error, and on success they
     * call it before the matching success callback.
     */
    public interface OnBuyDiamondListener {
        void onDismissProgress();

        void onCreateOrderSuccess(DiamondProduct product);

        void onCreateOrderFailed(int errorCode);

        void onValidateSuccess(int diamonds);

        void onValidateFailed(int errorCode);
    }
}
