/*
 * Shows the first-prize bundle (exp, diamond and candy amounts) and sells it as a single in-app
 * purchase. onViewCreated binds the views and fills them from the shared FirstPrizeInfo.
 * onActivityCreated builds a BuyDiamondController, a BillingManager whose connection setup queries
 * the store price of the prize item, and a progress dialog. A buy tap asks the controller to
 * create an order. Order success launches the store purchase, purchase success sends its token
 * back to the controller for validation, and validation success saves the diamonds, marks the
 * prize purchased, notifies the listener and dismisses the dialog. Every failure path shows an
 * alert in the single alertDialog slot.
 */
package vn.soltavel.app.ui.main.streaming;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.BillingManager;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DiamondProduct;
import vn.soltavel.app.data.model.FirstPrizeInfo;
import vn.soltavel.app.ui.main.profile.diamond.BuyDiamondController;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NumberFormatUtils;

public class LiveFirstPrizeDialog extends DialogFragment implements View.OnClickListener {

	public static final String TAG = "LiveFirstPrizeDialog";
	private static final Logger logger = Logger.getLogger(LiveFirstPrizeDialog.class, false);

	private Activity activity;
	/**
	 * Taken from the application, so string lookups keep working even after clear() drops the
	 * activity reference.
	 */
	private Context context = LiveApplication.getInstance().getApplicationContext();

	/**
	 * Points at the object returned by FirstPrizeInfo.getFirstPrizeInfo() once setData succeeds,
	 * so the store price written into it by the billing callbacks lands on that shared object.
	 */
	private FirstPrizeInfo prizeInfo;
	/**
	 * Only one alert is kept at a time: each path that shows one first dismisses whatever is
	 * stored here.
	 */
	private Dialog alertDialog;
	private ProgressDialog progressDialog;

	//UI
	private TextView expText, diamondText, candyText;
	private Button buyButton;

	//billing
	private BillingManager billingManager;
	private BuyDiamondController buyDiamondController;

	/**
	 * Set once an order is requested in onClick and cleared only by hideProgressDialog; while it
	 * is true, further buy taps are ignored.
	 */
	private boolean purchasing = false;

	/**
	 * Also re-enables the buy button by clearing the purchasing flag, so every path that ends the
	 * purchase flow should go through here.
	 */
	private void hideProgressDialog() {
		DialogUtils.dismiss(progressDialog);
		purchasing = false;
	}

	private OnBuyFirstPrizeListener buyFirstPrizeListener;

	public static LiveFirstPrizeDialog newInstance() {
		LiveFirstPrizeDialog dialog = new LiveFirstPrizeDialog();
		dialog.setArguments(new Bundle());
		return dialog;
	}

	public LiveFirstPrizeDialog() {
	}

	/**
	 * Drops the activity and listener and destroys the billing and order objects, but leaves those
	 * two fields set, so onActivityCreated will not rebuild them.
	 */
	public void clear() {
		progressDialog = null;
		activity = null;
		setBuyDiamondListener(null);
		if (billingManager != null)
			billingManager.destroy();

		if (buyDiamondController != null)
			buyDiamondController.destroy();
	}

	private final BillingManager.BillingUpdatesListener billingListener = new BillingManager.BillingUpdatesListener() {
		@Override
		public void onBillingClientSetupFinished() {
			// The check runs before any query, so on an unsupported device the button keeps the
			// VND text set by setData.
			if (billingManager.isFutureNotSupported()) {
				featureNotSupported();
				return;
			}
			logger.i("*** billing client setup finished ***");
			// Only the prize's own item id is queried.
			List<String> skus = new ArrayList<>();
			skus.add(prizeInfo.getIapItemId());
			billingManager.querySkusList(skus);
		}

		@Override
		public void onSkuDetailsQueryFailed() {
			// On failure prizeInfo still has no store price, so the button falls back to the VND
			// amount.
			updateBuyButtonText();
		}

		@Override
		public void onSkuDetailsQuerySuccess(List<SkuDetails> skuDetails) {
			// Only the first detail is examined, and its price is copied only when its id matches
			// the prize item.
			SkuDetails sku = skuDetails.get(0);
			if (sku.getSku().equals(prizeInfo.getIapItemId())) {
				prizeInfo.setCurrencyCode(sku.getPriceCurrencyCode());
				prizeInfo.setPrice(sku.getPrice());
				prizeInfo.setPriceAmountMicros(sku.getPriceAmountMicros());
				updateBuyButtonText();
			}
		}

		@Override
		public void onBillingClientSetupFinishedAndPurchase(DiamondProduct product) {
			if (billingManager.isFutureNotSupported()) {
				featureNotSupported();
				return;
			}
			billingManager.purchaseItem(product);
		}

		@Override
		public void onPurchaseCanceled() {
			AndroidUtilities.showToast(context.getString(R.string.canceled_buy_diamond));
			hideProgressDialog();
		}

		@Override
		public void onPurchasesSuccess(List<Purchase> purchases) {
			// Only the first purchase is validated; the server's answer arrives in
			// buyDiamondListener.
			Purchase p = purchases.get(0);
			if (p != null) {
				p.getSkus().get(0);
				buyDiamondController.validateDiamond(p.getPurchaseToken());
			}
		}

		@Override
		public void onPurchaseFailed(int responseCode) {
			// The activity is null before onActivityCreated and after clear(), and then no alert
			// is shown.
			if (activity == null)
				return;
			DialogUtils.dismiss(alertDialog);
			alertDialog = DialogUtils.showDialogAlert(activity, context.getString(R.string.iab_msg_invalidate, responseCode));
			hideProgressDialog();
		}
	};

	private final BuyDiamondController.OnBuyDiamondListener buyDiamondListener = new BuyDiamondController.OnBuyDiamondListener() {
		@Override
		public void onCreateOrderSuccess(DiamondProduct product) {
			if (billingManager.isFutureNotSupported()) {
				featureNotSupported();
				return;
			}
			// If the connection is up the purchase starts now; otherwise a connection is opened
			// first and the purchase continues in onBillingClientSetupFinishedAndPurchase.
			if (billingManager.isBillingConnected()) {
				billingManager.purchaseItem(product);
			}
			else {
				billingManager.startBillingServiceConnectionAndPurchase(product);
			}
			showProgressDialog();
		}

		@Override
		public void onValidateSuccess(int diamond) {
			logger.e("onValidateDiamondSuccess with diamond %d", diamond);
			DialogUtils.dismiss(alertDialog);
			// The diamond count reported by validation is stored.
			UserManager.saveDiamond(diamond);

			// Marks the shared prize purchased; after a successful setData this is the same object
			// as prizeInfo.
			FirstPrizeInfo firstPrizeInfo = FirstPrizeInfo.getFirstPrizeInfo();
			if (firstPrizeInfo != null) {
				firstPrizeInfo.setPurchased(true);
			}

			if (activity != null)
				alertDialog = DialogUtils.showDialogAlert(activity, context.getString(R.string.buy_first_prize_success, prizeInfo.getDiamond(), prizeInfo.getExp(), prizeInfo.getCandy()));

			if (buyFirstPrizeListener != null)
				buyFirstPrizeListener.onBuyFirstPrizeSuccess(diamond);

			// The success alert was shown on the activity, so it stays visible after this dialog
			// closes.
			DialogUtils.dismiss(getActivity(), LiveFirstPrizeDialog.this);
		}

		@Override
		public void onDismissProgress() {
			hideProgressDialog();
		}

		@Override
		public void onValidateFailed(int errorCode) {
			showPurchaseError(errorCode);
		}

		@Override
		public void onCreateOrderFailed(int errorcode) {
			showPurchaseError(errorcode);
		}
	};

	/**
	 * Replaces any current alert; if the activity is null, nothing is shown.
	 */
	private void showPurchaseError(int errorCode) {
		DialogUtils.dismiss(alertDialog);
		if (activity != null)
			alertDialog = DialogUtils.showDialogAlert(activity, context.getString(R.string.iab_msg_invalidate, errorCode));
	}

	/**
	 * Uses the store's price string once it is known, otherwise the VND amount formatted with 0
	 * decimals plus a "VND" suffix. A formatting exception leaves the button text unchanged.
	 */
	private void updateBuyButtonText() {
		if (TextUtils.isEmpty(prizeInfo.getPrice())) {
			try {
				String vnd = NumberFormatUtils.formatNumber(NumberFormatUtils.DEFAULT_FORMAT_SYMBOL, prizeInfo.getVND(), 0) + "VND";
				buyButton.setText(context.getString(R.string.first_prize_buy_btn, vnd));
			} catch (Exception ignore) {}
		}
		else {
			buyButton.setText(context.getString(R.string.first_prize_buy_btn, prizeInfo.getPrice()));
		}
	}

	/**
	 * Needs the text views already bound, which is why onViewCreated calls it last. With no prize
	 * info the dialog closes and prizeInfo stays null, which makes onClick ignore buy taps.
	 */
	private void setData() {
		FirstPrizeInfo firstPrizeInfo = FirstPrizeInfo.getFirstPrizeInfo();
		if (firstPrizeInfo == null) {
			DialogUtils.dismiss(getActivity(), LiveFirstPrizeDialog.this);
			return;
		}
		prizeInfo = firstPrizeInfo;

		expText.setText(NumberFormatUtils.formatIntegerNumber(firstPrizeInfo.getExp()));
		diamondText.setText(NumberFormatUtils.formatIntegerNumber(prizeInfo.getDiamond()));
		candyText.setText(NumberFormatUtils.formatIntegerNumber(prizeInfo.getCandy()));

		updateBuyButtonText();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.LiveDialogTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.setTitle(null);
			// Touching outside does not close the dialog; only the close icon or a successful
			// purchase does.
			dialog.setCanceledOnTouchOutside(false);
		}

		View view = inflater.inflate(R.layout.dialog_first_prize, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.img_close).setOnClickListener(this);
		buyButton = view.findViewById(R.id.buy_diamond_btn);
		// The buy button goes through InterceptedClickListener, while the close icon calls onClick
		// directly.
		buyButton.setOnClickListener(new InterceptedClickListener(this));

		candyText = view.findViewById(R.id.tv_candy);
		diamondText = view.findViewById(R.id.tv_diamond);
		expText = view.findViewById(R.id.tv_exp);

		TextView des = view.findViewById(R.id.description_tv);
		CharSequence sequence = Html.fromHtml(context.getString(R.string.first_prize_description));
		des.setText(sequence, TextView.BufferType.SPANNABLE);

		setData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Each object is created only if its field is null, so a second onActivityCreated does not
		// open another billing connection.
		activity = getActivity();
		if (buyDiamondController == null) {
			buyDiamondController = new BuyDiamondController();
			buyDiamondController.setBuyDiamondListener(buyDiamondListener);
		}
		if (billingManager == null) {
			billingManager = new BillingManager(activity, billingListener);
			// Connecting now lets the price query finish before the user taps buy.
			billingManager.startBillingServiceConnection();
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(context.getString(R.string.loading));
			progressDialog.setCanceledOnTouchOutside(false);
			// The progress dialog cannot be dismissed by the user, so it stays up until a callback
			// hides it.
			progressDialog.setCancelable(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_diamond_btn:
			if (billingManager != null && billingManager.isFutureNotSupported()) {
				featureNotSupported();
				return;
			}
			// Requires the order controller, no purchase already in progress, and prize data
			// loaded by setData.
			if (buyDiamondController != null && !purchasing && prizeInfo != null) {
				showProgressDialog();
				buyDiamondController.createOrderDiamond(prizeInfo);
				purchasing = true;
			}
			break;

		case R.id.img_close:
			DialogUtils.dismiss(getActivity(), LiveFirstPrizeDialog.this);
			break;
		}
	}

	/**
	 * Dismissing first means that calling this again from onCreateOrderSuccess while the dialog is
	 * already showing still leaves it shown.
	 */
	private void showProgressDialog() {
		DialogUtils.dismiss(progressDialog);
		if (progressDialog != null)
			progressDialog.show();
	}

	public void featureNotSupported() {
		DialogUtils.dismiss(alertDialog);
		if (activity != null)
			alertDialog = DialogUtils.showDialogAlert(activity, context.getString(R.string.iab_msg_dont_suppot_devices));
	}

	public void setBuyDiamondListener(OnBuyFirstPrizeListener buyFirstPrizeListener) {
		this.buyFirstPrizeListener = buyFirstPrizeListener;
	}

	public interface OnBuyFirstPrizeListener {

		void onBuyFirstPrizeSuccess(int diamond);
	}
}
