/*
 * Shows the purchasable diamond packs and drives a purchase through the server and the store
 * billing client. Once billing setup finishes, presenter.loadPurchaseItems is called; the
 * catalogue that then arrives in setData becomes a SKU query, whose details are merged into the
 * catalogue, sorted and shown. Tapping a pack creates a server order through BuyDiamondController,
 * whose success starts the store purchase. The store's purchase token is then validated through
 * the same controller, and success saves the diamonds and shows a result dialog. When payments are
 * disabled in the configs, only the maintenance view is shown and no presenter, billing manager or
 * controller is created.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.BillingManager;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.DiamondData;
import vn.soltavel.app.data.model.DiamondProduct;
import vn.soltavel.app.data.model.FirstPrizeInfo;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.DiamondDividerDecoration;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;

public class DiamondActivity extends BaseActivity implements DiamondView, DiamondItemAdapter.OnPurchaseClickListener  {
    @BindView(R.id.toolbar)
    View mToolbar;
    @BindView(R.id.loading_layout)
    View mLoadingLayout;
    @BindView(R.id.list_item)
    RecyclerView mListItem;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.connection_failed_layout)
    View mConnectionFailedLayout;
    @BindView(R.id.view_system_maintenance)
    View mViewMaintenance;
    private DiamondItemAdapter adapter;
    private DiamondPresenter presenter;
    private Unbinder unbinder;
    private static final Logger logger = Logger.getLogger(DiamondActivity.class, false);
    private BillingManager billingManager;
    private ProgressDialog progressDialog;
    /**
     * Diamonds of the pack last tapped, recorded in onClickExchange and shown in the success
     * messages; it is not the total returned by validation.
     */
    private long diamondAmount;
    private Dialog alertDialog;
    private BuyDiamondController buyDiamondController;
    private Dialog prizeDialog;
    /**
     * Packs that matched a store SKU; rebuilt on each successful SKU query and handed to the
     * adapter.
     */
    private final List<DiamondProduct> products = new ArrayList<>();
    /**
     * Server catalogue from setData, kept so that SKU details can be matched back to it by item
     * id.
     */
    private List<DiamondData> diamondDataList;
    /**
     * Bridges controller results to the screen; error codes from both steps become an alert
     * through showPurchaseError.
     */
    private final BuyDiamondController.OnBuyDiamondListener buyDiamondListener = new BuyDiamondController.OnBuyDiamondListener() {
        @Override
        public void onCreateOrderFailed(int errId) {
            DiamondActivity.this.showPurchaseError(errId);
        }

        @Override
        public void onCreateOrderSuccess(DiamondProduct diamond) {
            // The controller has already dismissed the progress before this call; it is shown
            // again below while the store purchase runs.
            if (DiamondActivity.this.billingManager.isFutureNotSupported()) {
                DiamondActivity.this.featureNotSupported();
            } else {
                if (DiamondActivity.this.billingManager.isBillingConnected()) {
                    DiamondActivity.this.billingManager.purchaseItem(diamond);
                } else {
                    // If the billing connection is down, it is opened first and the purchase is
                    // made from onBillingClientSetupFinishedAndPurchase.
                    DiamondActivity.this.billingManager.startBillingServiceConnectionAndPurchase(diamond);
                }

                DiamondActivity.this.showProgress();
            }
        }

        @Override
        public void onDismissProgress() {
            DiamondActivity.this.dismissProgress();
        }

        @Override
        public void onValidateFailed(int errId) {
            DiamondActivity.this.showPurchaseError(errId);
        }

        @Override
        public void onValidateSuccess(int diamondAmount) {
            DiamondActivity.logger.e("onValidateDiamondSuccess with diamond %d", Integer.valueOf(diamondAmount));
            // Saves the total returned by validation; the success dialog still reports the tapped
            // pack's amount from diamondAmount.
            UserManager.saveDiamond(diamondAmount);
            DiamondActivity.this.setDiamond(diamondAmount);
            DiamondActivity.this.showPurchaseSuccess();
        }
    };
    /**
     * Store billing callbacks that move the flow from catalogue loading through the store purchase
     * to server validation.
     */
    private final BillingManager.BillingUpdatesListener billingUpdatesListener = new BillingManager.BillingUpdatesListener() {
        public void onBillingClientSetupFinished() {
            DiamondActivity.logger.i("*** billing client setup finished ***");
            if (DiamondActivity.this.presenter != null) {
                // Apart from retry, the catalogue is loaded only from here, after billing setup
                // has finished.
                DiamondActivity.this.presenter.loadPurchaseItems();
            }

        }

        public void onBillingClientSetupFinishedAndPurchase(DiamondProduct product) {
            if (DiamondActivity.this.billingManager.isFutureNotSupported()) {
                DiamondActivity.this.featureNotSupported();
            } else {
                DiamondActivity.this.billingManager.purchaseItem(product);
            }

        }

        // Only the first purchase is validated. The value of purchase.getPurchaseToken() is sent as the
        // purchase token.
        public void onPurchasesSuccess(List<Purchase> purchases) {
            Purchase purchase = (Purchase) purchases.get(0);
            if (purchase != null && DiamondActivity.this.buyDiamondController != null) {
                DiamondActivity.this.buyDiamondController.validateDiamond(purchase.getPurchaseToken());
            }

        }

        public void onPurchaseCanceled() {
            // A cancelled purchase shows a toast and clears the progress; no server call is made.
            AndroidUtilities.showToast(DiamondActivity.this.getString(R.string.canceled_buy_diamond));
            DiamondActivity.this.dismissProgress();
        }

        public void onPurchaseFailed(int responseCode) {
            DialogUtils.dismiss(DiamondActivity.this.alertDialog);
            // Replaces any open alert with one showing the store's response code.
            DiamondActivity.this.alertDialog = DialogUtils.showDialogAlert(DiamondActivity.this, DiamondActivity.this.getString(R.string.iab_msg_invalidate, responseCode));
            DiamondActivity.this.dismissProgress();
        }

        public void onSkuDetailsQuerySuccess(List<SkuDetails> inAppProducts) {
            // Cleared first so that repeated queries do not add duplicates. Each SKU is compared
            // with every catalogue entry by item id; a match copies the store currency code,
            // display price and micros into the entry and wraps both in a DiamondProduct.
            // Catalogue entries with no matching SKU are left out.
            DiamondActivity.this.products.clear();
            Iterator<SkuDetails> productIterator = inAppProducts.iterator();

            while(productIterator.hasNext()) {
                SkuDetails productItem = (SkuDetails)productIterator.next();

                for(int i = 0; i < DiamondActivity.this.diamondDataList.size(); ++i) {
                    DiamondData diamond = (DiamondData)DiamondActivity.this.diamondDataList.get(i);
                    if (diamond != null && diamond.getItemId().equals(productItem.getSku())) {
                        diamond.setCurrencyCode(productItem.getPriceCurrencyCode());
                        diamond.setPrice(productItem.getPrice());
                        diamond.setPriceAmountMicros(productItem.getPriceAmountMicros());
                        DiamondActivity.this.products.add(new DiamondProduct(diamond, productItem));
                    }
                }
            }

            // Sorted ascending by VND price; for example, packs at 50000 and 20000 end up as 20000
            // then 50000.
            Collections.sort(DiamondActivity.this.products, (o1, o2) -> {
                return o1.getDiamondData().getCurrencyVnd() - o2.getDiamondData().getCurrencyVnd();
            });
            DiamondActivity.this.adapter.setData(DiamondActivity.this.products);
            DiamondActivity.this.showEmptyLayoutIfNeeded();
        }

        public void onSkuDetailsQueryFailed() {
            // On failure the list shows whatever products the last successful query built, or
            // stays empty.
            DiamondActivity.this.adapter.setData(DiamondActivity.this.products);
            DiamondActivity.this.showEmptyLayoutIfNeeded();
        }
    };

    @Override
    public void hideLoadingView() {
        this.mLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        this.mLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
        this.mEmptyLayout.setVisibility(View.VISIBLE);
        this.mEmptyLayout.setEmptyText(message);
    }

    @Override
    public void showNoNetworkConnection() {
        this.mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoNetworkConnection() {
        this.mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void setData(List<DiamondData> data) {
        // An empty catalogue leaves the adapter as it is and only updates the empty layout.
        if (CollectionUtils.isEmpty(data)) {
            this.showEmptyLayoutIfNeeded();
        } else {
            this.diamondDataList = data;
            // Only entries with a non-empty item id are queried; the store answers through
            // onSkuDetailsQuerySuccess or onSkuDetailsQueryFailed.
            List<String> skuList = new ArrayList();
            Iterator<DiamondData> dataIterator = data.iterator();

            while(dataIterator.hasNext()) {
                DiamondData diamond = (DiamondData)dataIterator.next();
                if (diamond != null && !TextUtils.isEmpty(diamond.getItemId())) {
                    skuList.add(diamond.getItemId());
                }
            }

            this.billingManager.querySkusList(skuList);
        }
    }

    private void showPurchaseSuccess() {
        // Closes both dialogs so that only the result is left on screen.
        DialogUtils.dismiss(this.prizeDialog);
        DialogUtils.dismiss(this.alertDialog);
        FirstPrizeInfo firstPrizeInfo = FirstPrizeInfo.getFirstPrizeInfo();
        // If an unpurchased first-prize offer exists, it is marked purchased and the prize dialog
        // shows its exp and candy. Otherwise the plain added-diamonds alert is shown.
        if (firstPrizeInfo != null && !firstPrizeInfo.isPurchased()) {
            firstPrizeInfo.setPurchased(true);
            this.prizeDialog = DialogUtils.showDialogAlert(this, this.getString(R.string.buy_first_prize_success, this.diamondAmount, firstPrizeInfo.getExp(), firstPrizeInfo.getCandy()));
        } else {
            this.alertDialog = DialogUtils.showDialogAlert(this, this.getString(R.string.iab_msg_adding_diamond_success, this.diamondAmount));
        }

    }

    private void showPurchaseError(int errId) {
        DialogUtils.dismiss(this.alertDialog);
        this.alertDialog = DialogUtils.showDialogAlert(this, this.getString(R.string.iab_msg_invalidate, errId));
    }

    private void showProgress() {
        // One dialog is created once and reused. The user cannot cancel it, so only
        // dismissProgress closes it when the controller or billing reports back.
        DialogUtils.dismiss(this.progressDialog);
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage(this.getString(R.string.loading));
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(false);
        }

        this.progressDialog.show();
    }

    private void showMaintenance() {
        this.mViewMaintenance.setVisibility(View.VISIBLE);
    }

    private void unbindViews() {
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }

    }

    private void initViews() {
        setContentView(R.layout.activity_diamond);
        this.unbinder = ButterKnife.bind(this);
        float eve = (float)AndroidUtilities.dp(2.0F);
        ViewCompat.setElevation(this.mLoadingLayout, eve);
        ViewCompat.setElevation(this.mEmptyLayout, eve);
        ViewCompat.setElevation(this.mConnectionFailedLayout, eve);
        ViewCompat.setElevation(this.mViewMaintenance, eve);
        this.setupList();
    }

    public static Intent intentFor(Context context) {
        return new Intent(context, DiamondActivity2.class);
    }

    private void showEmptyLayoutIfNeeded() {
        // Depends on the adapter's count, so it must run after adapter.setData.
        if (this.adapter.getItemCount() == 0) {
            this.mEmptyLayout.setVisibility(View.VISIBLE);
            this.mEmptyLayout.setEmptyText(this.getString(R.string.no_data));
        } else {
            this.mEmptyLayout.setVisibility(View.GONE);
        }

    }

    private void dismissProgress() {
        DialogUtils.dismiss(this.progressDialog);
    }

    private void startBilling() {
        // The connection starts here; its setup callback then loads the catalogue.
        this.billingManager = new BillingManager(this, this.billingUpdatesListener);
        this.billingManager.startBillingServiceConnection();
    }

    private void setupList() {
        this.adapter = new DiamondItemAdapter(this);
        DiamondDividerDecoration itemDecoration = new DiamondDividerDecoration(this, 1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.diamond_list_divider));
        this.mListItem.setHasFixedSize(true);
        this.mListItem.setLayoutManager(new LinearLayoutManager(this));
        this.mListItem.setAdapter(this.adapter);
        this.mListItem.addItemDecoration(itemDecoration);
    }

    @OnClick(R.id.back)
    public void OnClickFinish() {
        this.finish();
    }

    @OnClick(R.id.btn_retry)
    public void OnClickRetry() {
        // Retries the whole catalogue load and refreshes the diamond count that the adapter shows.
        this.presenter.loadPurchaseItems();
        this.adapter.refreshDiamondNumber();
    }

    public void setDiamond(long diamond) {
        this.adapter.refreshDiamondNumber();
    }

    public void featureNotSupported() {
        DialogUtils.dismiss(this.alertDialog);
        this.alertDialog = DialogUtils.showDialogAlert(this, this.getString(R.string.iab_msg_dont_suppot_devices));
    }

    public void onClickExchange(DiamondProduct diamond) {
        // Recorded before any check so that the later success messages report this pack's
        // diamonds.
        this.diamondAmount = diamond.getDiamondData().getDiamonds();
        if (this.billingManager.isFutureNotSupported()) {
            this.featureNotSupported();
        } else if (this.buyDiamondController != null) {
            // The progress stays up until a controller callback dismisses it.
            this.showProgress();
            this.buyDiamondController.createOrderDiamond(diamond);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        // With payments disabled, the presenter, billing manager and controller stay null, and the
        // null checks in the billing callbacks and onDestroy rely on that.
        if (ApplicationConfigs.getConfigs().isPaymentDisable()) {
            this.showMaintenance();
        } else {
            this.presenter = new DiamondPresenter(LiveApplication.getInstance().getBaseContext());
            this.presenter.attachView(this);
            this.startBilling();
            this.buyDiamondController = new BuyDiamondController();
            // Must be set before any tap, since the controller's offline and result handling
            // reaches the screen only through this listener.
            this.buyDiamondController.setBuyDiamondListener(this.buyDiamondListener);
        }

    }

    protected void onDestroy() {
        // During teardown, the controller's destroy drops its listener so that in-flight requests
        // no longer call back into this activity.
        this.unbindViews();
        if (this.billingManager != null) {
            this.billingManager.destroy();
        }

        if (this.presenter != null) {
            this.presenter.detachView();
        }

        if (this.buyDiamondController != null) {
            this.buyDiamondController.destroy();
        }

        if (this.prizeDialog != null) {
            DialogUtils.dismiss(this.prizeDialog);
        }

        super.onDestroy();
    }
}
