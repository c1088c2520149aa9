/*
 * Wraps a Play Billing client for one activity and reports results through BillingUpdatesListener.
 * Public requests go through executeWhenConnected, which runs the work at once when
 * billingConnected is set and otherwise starts a connection and runs it after a successful setup.
 * A purchase first reads the in-app purchase history and consumes an earlier purchase of the same
 * SKU if one is found. Only then does it launch the billing flow, whose outcome arrives in
 * onPurchasesUpdated. destroy ends the connection and clears the listener, after which callbacks
 * reach no one.
 */
package vn.soltavel.app;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.soltavel.app.data.model.DiamondProduct;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Logger;

/**
 * The constructor registers this object as the client's purchase listener, so every result of a
 * launched billing flow arrives in onPurchasesUpdated.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Initial value of lastResponseCode, kept until the first setup callback stores a real result.
     */
    public static final int BILLING_MANAGER_NOT_INITIALIZED = -1;

    private static final Logger logger = Logger.getLogger(BillingManager.class, false);

    /**
     * Held weakly so the manager does not keep the activity alive; it is dereferenced when
     * building the client and when launching a billing flow.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * destroy sets this to null once a ready client is disconnected, and every method that uses it
     * checks for null first.
     */
    private BillingClient billingClient;

    /**
     * Set to true only by a setup callback with code 0 and to false on disconnect;
     * executeWhenConnected reads it to decide whether to reconnect.
     */
    private boolean billingConnected;
    /**
     * Holds tokens passed to consumeAsync whose consume response has not been handled yet; a
     * second request for a token still in this set is dropped.
     */
    private final Set<String> pendingConsumeTokens = new HashSet<>();

    private int lastResponseCode = BILLING_MANAGER_NOT_INITIALIZED;

    private BillingUpdatesListener listener;

    public BillingManager(Activity activity, BillingUpdatesListener billingupdateslistener) {
        logger.d("Creating Billing client.");
        activityRef = new WeakReference<>(activity);
        billingClient = BillingClient.newBuilder(activityRef.get()).enablePendingPurchases().setListener(this).build();
        listener = billingupdateslistener;
    }

    private void notifySetupFinished() {
        if (listener != null) {
            listener.onBillingClientSetupFinished();
        }
        logger.d("Setup successful.");
    }

    private void notifySetupFinishedAndPurchase(DiamondProduct diamondProduct) {
        if (listener != null) {
            listener.onBillingClientSetupFinishedAndPurchase(diamondProduct);
        }
        logger.d("Setup successful and purchase.");
    }

    /**
     * Called by the billing client when purchases were updated.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // After destroy the listener is null, so purchase results are ignored.
        if (listener == null)
            return;
        int resultCode = result.getResponseCode();

        // 0 = OK, 1 = USER_CANCELED, 5 = DEVELOPER_ERROR
        if (resultCode == 0 && !CollectionUtils.isEmpty(purchases)) {
            listener.onPurchasesSuccess(purchases);
        } else if (resultCode == 1
                || resultCode == 5) {
            listener.onPurchaseCanceled();
            logger.i("onPurchasesSuccess() - user cancelled the purchase flow - skipping");
        } else {
            // handle error
            listener.onPurchaseFailed(resultCode + 100);
            logger.w("onPurchasesSuccess() got unknown resultCode: " + resultCode);
        }
    }

    /**
     * Runs the runnable now if connected, otherwise after connecting.
     */
    private void executeWhenConnected(Runnable runnable) {
        if (billingConnected) {
            runnable.run();
        } else {
            // Each call made while disconnected starts its own connection attempt. The runnable
            // runs only if that setup returns code 0; otherwise it is dropped.
            connectThen(runnable);
        }
    }

    /**
     * 1. Connect to GooglePlay
     * 2. Execute Runnable when connected
     */
    private void connectThen(final Runnable onConnected) {

        // Once destroy has nulled the client, no connection is started and onConnected never runs.
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {

                /**
                 * Callback when the billing service is disconnected
                 */
                @Override
                public void onBillingServiceDisconnected() {
                    billingConnected = false;
                }

                /**
                 * Callback when setup is finished
                 */
                @Override
                public void onBillingSetupFinished(BillingResult billingresult) {
                    int resultCode = billingresult.getResponseCode();
                    logger.d("Setup finished. Response code: " + resultCode);
                    // Only a successful setup marks the manager connected and runs the pending
                    // work; any other code is just recorded.
                    if (resultCode == 0) {
                        billingConnected = true;
                        if (onConnected != null) {
                            onConnected.run();
                        }
                    }
                    // Stored for every setup result, success or not, so isFutureNotSupported
                    // reflects the latest attempt.
                    lastResponseCode = resultCode;
                }

            });
        }

    }

    public boolean isBillingConnected() {
        return billingConnected;
    }

    private void queryPurchaseHistory(String type, PurchaseHistoryResponseListener historyListener) {
        if (billingClient != null)
            billingClient.queryPurchaseHistoryAsync(type,
                    (resultCode, purchases) ->
                            notifyPurchaseHistory(historyListener, resultCode, purchases));

    }

    private static void notifyPurchaseHistory(PurchaseHistoryResponseListener historyListener,
                                              BillingResult billingResult,
                                              List<PurchaseHistoryRecord> purchases) {
        if (historyListener != null)
            historyListener.onPurchaseHistoryResponse(billingResult, purchases);
    }

    private void queryPurchasesAsync(final String type, final PurchaseHistoryResponseListener historyListener) {
        // History is queried only once a connection exists; the results go to historyListener
        // through notifyPurchaseHistory, which skips a null listener.
        executeWhenConnected(() -> queryPurchaseHistory(type, historyListener));

    }

    /**
     * Call API to get SkuDetail
     */
    private void querySkuDetails(List<String> skuList) {
        SkuDetailsParams.Builder skuDetailsListParams = SkuDetailsParams.newBuilder();
        skuDetailsListParams.setSkusList(skuList)
                .setType("inapp");

        // A null client or an empty SKU list reports failure at once without sending a request;
        // otherwise the response is routed to onSkuDetailsResponse.
        if (billingClient != null && !CollectionUtils.isEmpty(skuList))
            billingClient.querySkuDetailsAsync(
                    skuDetailsListParams.build(),
                    this::onSkuDetailsResponse
            );
        else if (listener != null)
            listener.onSkuDetailsQueryFailed();
    }

    /**
     * knowing SkuDetail is OK or NOT
     */
    private void onSkuDetailsResponse(
            BillingResult billingResult,
            List<SkuDetails> skuDetailsList) {
        // Success needs both code 0 and at least one detail; an empty result with code 0 counts as
        // failure.
        if (billingResult.getResponseCode() == 0 && !CollectionUtils.isEmpty(skuDetailsList)) {
            if (listener != null)
                listener.onSkuDetailsQuerySuccess(skuDetailsList);
        } else if (listener != null)
            listener.onSkuDetailsQueryFailed();
    }

    /**
     * Start payment
     */
    public void purchaseItem(DiamondProduct diamondProduct) {
        // The history result decides in onPurchaseHistoryResponse whether an older purchase of
        // this SKU is consumed before the flow starts.
        queryPurchasesAsync("inapp", (billingResult, purchases) ->
                onPurchaseHistoryResponse(diamondProduct, billingResult, purchases));
    }

    /**
     * Finds the purchase token of an earlier purchase of the product's SKU
     */
    private String findPurchaseToken(
            DiamondProduct productInfo,
            List<PurchaseHistoryRecord> purchases) {
        // Only the first SKU of each history record is compared with the product's SKU; the first
        // match wins, and null means no earlier purchase.
        for (PurchaseHistoryRecord purchase : purchases)
            if (purchase.getSkus().get(0)
                    .equals(
                            productInfo.getSkuDetails()
                                    .getSku())) {
                return purchase.getPurchaseToken();
            }
        return null;
    }

    /**
     * Consumes an earlier purchase of the same SKU before launching the purchase flow
     */
    private void onPurchaseHistoryResponse(
            DiamondProduct diamondProduct,
            BillingResult billingResult,
            List purchases) {
        // The result code is not checked here; an empty history goes straight to the billing flow
        // whatever the code.
        if (CollectionUtils.isEmpty(purchases))
            launchPurchaseFlow(diamondProduct, "inapp");
        else {
            String token = findPurchaseToken(diamondProduct, purchases);
            // A matching record without a token is treated like no match.
            if (TextUtils.isEmpty(token))
                launchPurchaseFlow(diamondProduct, "inapp");
            else {
                logger.d("*** Consume Async skuId = %s***",
                        diamondProduct.getSkuDetails()
                                .getSku());
                // The flow is launched from onConsumeResponse, after the consume result is known,
                // not here.
                consumeAsync(token, (consumeResult, s) ->
                        onConsumeResponse(diamondProduct, consumeResult, s));
            }
        }
    }

    /**
     * Start Google Payment API
     */
    private void launchPurchaseFlow(DiamondProduct diamondProduct, String type) {
        launchPurchaseFlowWhenConnected(diamondProduct, null, type);
    }

    /**
     * Launches the billing flow once connected
     */
    private void launchPurchaseFlowWhenConnected(
            DiamondProduct diamondProduct,
            String oldSkuId,
            String type) {
        // Routed through executeWhenConnected, so the flow still starts if the connection dropped
        // after the history query.
        executeWhenConnected(
                () -> launchBillingFlow(oldSkuId, diamondProduct)
        );
    }

    /**
     * Launch Billing flow
     */
    private void launchBillingFlow(String oldSkuId, DiamondProduct info) {
        logger.d("Launching in-app purchase flow. Replace old SKU? " + (oldSkuId != null));
        // The account id sent with the flow is the SHA-256 hash of the current user's integer id
        // as a hex string, so the same user always yields the same value.
        BillingFlowParams purchaseParams =
                BillingFlowParams.newBuilder()
                        .setSkuDetails(info.getSkuDetails())
                        .setObfuscatedAccountId(
                                com.google.common.hash.Hashing.sha256()
                                        .hashInt(
                                                UserManager.getCurrentUser()
                                                        .getUserId()
                                        ).toString()
                        )
                        .build();
        if (billingClient != null)
            billingClient.launchBillingFlow(activityRef.get(), purchaseParams);
    }

    /**
     * Called when consuming an earlier purchase finished
     */
    private void onConsumeResponse(DiamondProduct diamondProduct, BillingResult billingResult, String s) {
        int i = billingResult.getResponseCode();
        // Code 0 means the older purchase is now consumed and code 8 means there was nothing to
        // consume; both lead to a fresh purchase flow, while an error such as code 6 reaches the
        // listener as 106.
        if (i == 0 || i == 8) {
            //8=ITEM_NOT_OWNED
            launchPurchaseFlow(diamondProduct, "inapp");
        } else {
            //errors
            if (listener != null)
                listener.onPurchaseFailed(100 + i);
        }
    }

    /**
     * Consumes the purchase token unless it is already scheduled.
     */
    private void consumeAsync(final String token, final ConsumeResponseListener consumeListener) {
        // A duplicate request for a token already in flight returns without calling its listener.
        if (pendingConsumeTokens.contains(token)) {
            logger.i("Token was already scheduled to be consumed - skipping...");
            return;
        }

        // remember scheduled token
        pendingConsumeTokens.add(token);

        // The token is already marked pending before this runnable runs, so repeat calls made
        // while connecting are dropped too.
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                if (billingClient != null) {
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(token)
                                    .build();
                    billingClient.consumeAsync(
                            consumeParams,
                            (responseCode, s) ->
                                    notifyConsumed(responseCode, s));
                }
            }

            private void notifyConsumed(BillingResult billingResult, String s) {
                if (consumeListener != null) {
                    consumeListener.onConsumeResponse(billingResult, s);
                    // The token reported back by the client is removed, which allows that token to
                    // be consumed again later; the removal happens only when a consumeListener was
                    // given.
                    pendingConsumeTokens.remove(s);    // unschedule token when we consumed it
                }
            }
        });
    }

    /**
     * Connects to the billing service and notifies the listener.
     */
    public void startBillingServiceConnection() {
        logger.d("Starting setup.");
        // This always starts a new connection, even when billingConnected is already true, unlike
        // executeWhenConnected.
        connectThen(this::notifySetupFinished);
    }

    /**
     * Connects to the billing service and notifies the listener with the product to purchase.
     */
    public void startBillingServiceConnectionAndPurchase(DiamondProduct diamondProduct) {
        logger.d("Starting setup.");
        // Uses the same connection step, but the listener's callback also receives the product.
        connectThen(() -> notifySetupFinishedAndPurchase(diamondProduct));
    }

    /**
     * Ends the connection and drops the listener
     */
    public void destroy() {
        logger.d("Destroying the manager.");

        // The connection is ended and the client dropped only when the client reports ready;
        // otherwise the client is kept.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }

        // With the listener cleared, later client callbacks stop at their null checks.
        listener = null;
    }

    public void querySkusList(final List<String> skuList) {
        // SKU details are requested only once a connection exists; the results arrive at
        // onSkuDetailsQuerySuccess or onSkuDetailsQueryFailed.
        executeWhenConnected(() -> querySkuDetails(skuList));
    }

    /**
     * True only when the last setup returned -2; it stays false before any setup completes,
     * because the field still holds -1.
     */
    public boolean isFutureNotSupported() {
        // -2 = FEATURE_NOT_SUPPORTED
        return lastResponseCode == -2;
    }

    /**
     * This listener in activity interact with BillingManager interface
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onBillingClientSetupFinishedAndPurchase(DiamondProduct diamondProduct);

        void onPurchasesSuccess(List<Purchase> purchases);

        void onPurchaseFailed(int errorCode);

        void onPurchaseCanceled();

        void onSkuDetailsQuerySuccess(List<SkuDetails> skuDetailsList);

        void onSkuDetailsQueryFailed();
    }
}
