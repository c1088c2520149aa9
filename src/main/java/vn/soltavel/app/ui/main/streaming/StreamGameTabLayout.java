/*
 * A two-tab panel for starting a game stream. Tab 0 shows a grid of installed apps and tab 1 shows
 * a QR scanner. The constructor inflates the views and wires the tab, scanner and countdown
 * listeners. On API 21 and up it also builds the grid and loads the app list on a computation
 * thread, delivering it on the UI thread; below that it removes the mobile tab. A non-empty scan
 * result goes to the host and leaves the scanner paused until the host calls sendScanResultFailed
 * or resumeQrScanner. Detaching cancels the load, pauses the scanner and drops the adapter and tab
 * listener.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.SimpleTabSelectedListener;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.main.profile.qrscanner.ZBarcodeScanner;
import vn.soltavel.app.ui.widget.AppListDecorator;
import vn.soltavel.app.ui.widget.TextViewCountdown;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.ApplicationUtils;
import vn.soltavel.app.utils.CollectionUtils;

public class StreamGameTabLayout extends FrameLayout implements ApplicationsAdapter.ItemClickHandler {

	/**
	 * Holds the installed-apps subscription so that release can cancel it when the view detaches.
	 */
	private final CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * Sends scanner callbacks into handleScanFailure and handleScanResult.
	 */
	private final ZBarcodeScanner.ResultListener resultListener =
			new ZBarcodeScanner.ResultListener() {
				@Override public void onFailure(String errorMessage) {
					handleScanFailure(errorMessage);
				}

				@Override public void onSuccess(String result) {
					handleScanResult(result);
				}
			};

	/**
	 * Tells the host listener which tab was picked before swapping the visible panel.
	 */
	private final SimpleTabSelectedListener tabSelectedListener = new SimpleTabSelectedListener() {
		@Override public void onTabSelected(TabLayout.Tab tab) {
			// Below API 21 this returns at once, so picking a tab there changes no panels and
			// notifies nobody.
			if (!canStreamMobileGame()) {
				return;
			}
			// Only positions 0 and 1 are handled; any other position does nothing.
			switch (tab.getPosition()) {
				case 0:
					if (tabPcGameSelectListener != null) {
						tabPcGameSelectListener.onTabMobileGameSelected();
					}
					selectMobileGameTab();
					break;
				case 1:
					if (tabPcGameSelectListener != null) {
						tabPcGameSelectListener.onTabPcGameSelected();
					}
					selectPcGameTab();
					break;
			}
		}
	};

	/**
	 * Registered once in initViews, so the host listener can be replaced or set to null at any
	 * time without touching the countdown view.
	 */
	private final TextViewCountdown.CountdownListener innerCountdownListener = new TextViewCountdown.CountdownListener() {
		@Override public void onCountdownCompleted() {
			if (countdownListener != null) {
				countdownListener.onCountdownCompleted();
			}
		}
	};

	private TabLayout tabLayout;
	private RecyclerView mobileGameList;
	private View mobileGameView;
	private View loadingTabView;
	private View pcGameView;
	private ProgressBar loadingQr;
	private TextViewCountdown countDownText;

	private TabLayout.Tab mobileGameTab;
	private TabLayout.Tab pcGameTab;
	private ZBarcodeScanner barcodeScanner;
	private TabPcGameSelectListener tabPcGameSelectListener;
	private ScanSucceededListener scanSucceededListener;
	private TextViewCountdown.CountdownListener countdownListener;
	/**
	 * The last app clicked in the grid, set by handle; it stays null until the first click.
	 */
	private ApplicationUtils.AppInfo appInfo;

	/**
	 * Set to null in release, so a list that arrives after detaching is dropped in onNext.
	 */
	protected ApplicationsAdapter adapter;

	public StreamGameTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout editor gets an empty frame, with no inflation and no app loading.
		if (!isInEditMode()) {
			initViews(context);
			if (canStreamMobileGame()) {
				setupMobileGameList(context);
				loadInstalledApps();
			} else {
				// Once the mobile tab is removed, only the PC tab remains, and
				// setMobileGameTabSelected does nothing because mobileGameTab is null.
				if (mobileGameTab != null) {
					tabLayout.removeTab(mobileGameTab);
					mobileGameTab = null;
				}
				hideMobileGameView();
			}
		}
	}

	/**
	 * LOLLIPOP is API 21.
	 */
	public static boolean canStreamMobileGame() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * The adapter is cleared first so that nothing arriving on the UI thread writes into it while
	 * the subscription is cancelled.
	 */
	private void release() {
		adapter = null;
		subscriptions.unsubscribe();
		if (barcodeScanner != null) {
			barcodeScanner.pauseAndWait();
		}
	}

	private void hideMobileGameView() {
		if (mobileGameView != null) {
			mobileGameView.setVisibility(GONE);
		}
	}

	private void hidePcGameView() {
		if (pcGameView == null) {
			return;
		}

		// GONE is set right after the fade starts, so the view disappears at once rather than when
		// the fade ends.
		pcGameView.animate().alpha(0.0f);
		pcGameView.setVisibility(GONE);
	}

	private void hideLoadingTab() {
		if (loadingTabView == null) {
			return;
		}

		loadingTabView.animate().alpha(0.0f);
		loadingTabView.setVisibility(GONE);
	}

	private void setupMobileGameList(Context context) {
		adapter = new ApplicationsAdapter(context, R.layout.stream_app_item, this);

		// A tablet gets 4 columns and a phone 3, with 8dp spacing passed to the decorator.
		final int spanCount = AndroidUtilities.isTablet(context) ? 4 : 3;
		final GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
		mobileGameList.addItemDecoration(
				new AppListDecorator(spanCount, AndroidUtilities.dp(8), false));
		mobileGameList.setLayoutManager(layoutManager);
		mobileGameList.setHasFixedSize(true);
		mobileGameList.setAdapter(adapter);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.stream_game_tab_layout, this);

		mobileGameList = findViewById(R.id.list_mobile_game);
		mobileGameView = findViewById(R.id.view_mobile_game);
		loadingTabView = findViewById(R.id.view_loading_tab_stream_game);
		pcGameView = findViewById(R.id.view_pc_game);
		tabLayout = findViewById(R.id.tab_stream_game_category);
		tabLayout.addOnTabSelectedListener(tabSelectedListener);
		// Tab positions 0 and 1 in the inflated layout must stay in the order mobile, PC, because
		// the tab listener switches on position.
		mobileGameTab = tabLayout.getTabAt(0);
		pcGameTab = tabLayout.getTabAt(1);
		barcodeScanner = new ZBarcodeScanner(pcGameView);
		barcodeScanner.setResultListener(resultListener);
		loadingQr = findViewById(R.id.loading_qr);
		ViewCompat.setElevation(loadingQr, AndroidUtilities.dp(2));

		countDownText = findViewById(R.id.count_down_text);
		countDownText.setOnCountdownListener(innerCountdownListener);
	}

	/**
	 * The loading view stays up until a non-empty list arrives, so an empty or null result leaves
	 * it showing.
	 */
	private void loadInstalledApps() {
		showLoadingTab();

		final Subscription subscription = ApplicationUtils.getInstalledAppsObservable(getContext())
				.subscribeOn(Schedulers.computation())
				.observeOn(SchedulerProvider.ui())
				.subscribe(new SimpleSubscriber<List<ApplicationUtils.AppInfo>>() {
					@Override public void onNext(List<ApplicationUtils.AppInfo> data) {
						if (CollectionUtils.isEmpty(data)) {
							return;
						}
						if (adapter != null) {
							adapter.setData(data);
							hideLoadingTab();
						}
					}
				});

		subscriptions.add(subscription);
	}

	private void handleScanFailure(String errorMessage) {
		AndroidUtilities.showToast(errorMessage);
		// After a failure, scanning resumes so the user can try again.
		resumeQrScanner();
	}

	private void handleScanResult(String result) {
		// An empty result counts as an invalid token, so the user sees a toast and scanning
		// resumes.
		if (TextUtils.isEmpty(result)) {
			AndroidUtilities.showToast(getContext().getString(R.string.qr_scan_invalid_token));
			resumeQrScanner();
			return;
		}

		// A non-empty result does not resume the scanner; the host decides whether to resume it.
		if (scanSucceededListener != null) {
			scanSucceededListener.onScanSucceeded(result);
		}
	}

	private void showMobileGameView() {
		if (mobileGameView != null) {
			mobileGameView.setVisibility(VISIBLE);
			mobileGameView.animate().alpha(1.0f);
		}
	}

	private void showPcGameView() {
		if (pcGameView != null) {
			pcGameView.setVisibility(VISIBLE);
			pcGameView.animate().alpha(1.0f);
			// QR scanner change size
			pcGameView.post(new Runnable() {
				@Override public void run() {
					if (barcodeScanner != null) {
						barcodeScanner.adjustLayouts();
					}
				}
			});
		}
	}

	private void showLoadingTab() {
		if (loadingTabView != null) {
			loadingTabView.setVisibility(VISIBLE);
			loadingTabView.animate().alpha(1.0f);
		}
	}

	private void selectMobileGameTab() {
		hidePcGameView();
		showMobileGameView();
	}

	private void selectPcGameTab() {
		hideMobileGameView();
		showPcGameView();
		resumeQrScanner();
	}

	public ApplicationUtils.AppInfo getAppInfo() {
		return appInfo;
	}

	/**
	 * Called by the adapter when an app is clicked; getAppInfo returns this value.
	 */
	@Override public void handle(ApplicationUtils.AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public void hideLoadingQr() {
		loadingQr.setVisibility(GONE);
	}

	@Override protected void onDetachedFromWindow() {
		release();
		setTabPcGameSelectListener(null);
		super.onDetachedFromWindow();
	}

	public void pauseQrScanner() {
		barcodeScanner.pauseAndWait();
	}

	public void resumeQrScanner() {
		if (barcodeScanner != null) {
			barcodeScanner.resume();
		}
	}

	/**
	 * The host calls this when a scanned result was rejected: scanning resumes and the QR progress
	 * bar hides.
	 */
	public void sendScanResultFailed() {
		resumeQrScanner();
		hideLoadingQr();
	}

	public void setCountdownListener(TextViewCountdown.CountdownListener countdownListener) {
		this.countdownListener = countdownListener;
	}

	public void setMobileGameTabSelected() {
		if (mobileGameTab != null) {
			mobileGameTab.select();
		}
	}

	/**
	 * Selecting a tab that is already selected does not fire onTabSelected, so the scanner is
	 * resumed here as well.
	 */
	public void setPcGameTabSelected() {
		if (pcGameTab != null) {
			pcGameTab.select();
			resumeQrScanner();
		}
	}

	public void setScanSucceededListener(ScanSucceededListener scanSucceededListener) {
		this.scanSucceededListener = scanSucceededListener;
	}

	public void setTabPcGameSelectListener(TabPcGameSelectListener tabPcGameSelectListener) {
		this.tabPcGameSelectListener = tabPcGameSelectListener;
	}

	public void showLoadingQr() {
		loadingQr.setVisibility(VISIBLE);
	}

	public void startCountDown() {
		countDownText.start();
	}

	public interface ScanSucceededListener {
		void onScanSucceeded(String result);
	}

	public interface TabPcGameSelectListener {
		void onTabMobileGameSelected();
		void onTabPcGameSelected();
	}
}
