/*
 * Loads banners and paged stream feeds from StreamService on the io scheduler and delivers them on
 * the ui scheduler to an attached HomeTabView. One Paging of 50 items per page tracks the next
 * page, whether more pages exist and whether a load is running. refreshFeeds resets it before
 * fetching banners and the first tab page. FeedsSubscriber replaces or appends the list depending
 * on the paging state after a response.
 */
package vn.soltavel.app.ui.main.home;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.ListBannerResponse;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;

public class HomeTabPresenter extends BasePresenter<HomeTabView> {

	/**
	 * Holds every request subscription made by the fetch methods.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	private Context context;
	private StreamService streamService;
	private User currentUser;
	private Paging paging;
	private CachedLocation cachedLocation;

	public HomeTabPresenter() {
		context = LiveApplication.getInstance().getApplicationContext();
		streamService = ServiceProvider.getStreamService();
		// The user is captured once; each request reads its access token from it.
		currentUser = UserManager.getCurrentUser();
		paging = new Paging(50);
		cachedLocation = CachedLocation.get(context);
	}

	public void fetchBanners(String type) {
		// When offline, the view shows its no-network state, progress is hidden and no request is
		// sent.
		if (!NetworkUtils.isNetworkConnected(context)) {
			if (isViewAttached()) {
				view.showNoNetworkConnection();
			}
			hideProgress();
			return;
		}

		showProgress();
		Subscription subscription = streamService.getBanners(currentUser.getAccessToken()).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new BannerSubscriber());
		subscriptions.add(subscription);
	}

	public void fetchHomeFeeds() {
		if (!NetworkUtils.isNetworkConnected(context)) {
			// With nothing loaded yet, the full no-network view is shown. Otherwise a toast is
			// used so the loaded list stays visible.
			if (paging.isBeforeFirstPage()) {
				showNoNetworkView();
			} else {
				showNoNetworkToast();
			}
			hideProgress();
			return;
		}

		showProgress();
		Subscription subscription = streamService.getHomeFeeds(currentUser.getAccessToken(),
				paging.getNext(), paging.getPageSize()
		).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new FeedsSubscriber());
		subscriptions.add(subscription);
	}

	public void fetchTabFeeds(String type) {
		// Requests the next page of the given type, passing the cached longitude before the
		// latitude.
		Subscription subscription = streamService.getStreamsByType(currentUser.getAccessToken(), paging.getNext(),
				paging.getPageSize(), type, cachedLocation.getLongitude(), cachedLocation.getLatitude()
		).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new FeedsSubscriber());
		subscriptions.add(subscription);
	}

	public Paging getPaging() {
		return paging;
	}

	// region Helpers
	private void showProgress() {
		if (isViewAttached()) {
			view.showProgressIndicator();
		}
	}

	private void hideProgress() {
		if (isViewAttached()) {
			view.hideProgressIndicator();
		}
	}

	public void refreshFeeds(String type) {
		// Resets paging so the tab feed request starts again from the beginning.
		paging.reset();
		fetchBanners(type);
		fetchTabFeeds(type);
	}

	private void showNoNetworkToast() {
		AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.no_network_connection));
	}

	private void showSlowNetworkToast() {
		AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.slow_network_connection));
	}

	private void showNoNetworkView() {
		if (isViewAttached()) {
			view.showNoNetworkConnection();
		}
	}
	// endregion Helpers

	// region Subscriber
	private final class FeedsSubscriber extends ResponseSubscriber<StreamListResponse> {

		@Override
		public void onStart() {
			// Marks paging as loading while the request is in flight. onCompleted or onError
			// clears the mark.
			paging.setLoading(true);
		}

		@Override
		public void onNext(StreamListResponse streamListResponse) {
			hideProgress();
			super.onNext(streamListResponse);
		}

		@Override
		public void onCompleted() {
			paging.setLoading(false);
		}

		@Override
		public void onError(Throwable e) {
			paging.setLoading(false);
			hideProgress();
			e.printStackTrace();

			// An unresolved host counts as no network and a timeout as a slow network. Other
			// errors are only logged.
			if (e instanceof UnknownHostException) {
				if (paging.isBeforeFirstPage()) {
					showNoNetworkView();
				} else {
					showNoNetworkToast();
				}
			}
			if (e instanceof SocketTimeoutException) {
				showSlowNetworkToast();
			}
		}

		@Override
		public void onSuccess(StreamListResponse response) {
			List<StreamData> data = response.getData();
			if (isViewAttached()) {
				// A non-null list advances the page, and a full page means more may follow: 50 of
				// 50 sets hasNext, 37 of 50 clears it.
				if (data != null) {
					paging.next();
					paging.setHasNext(data.size() >= paging.getPageSize());
				}

				// The first page replaces the view's feed list; later pages are appended.
				if (paging.isFirstPage()) {
					view.setHomeFeeds(data);
				} else {
					view.addHomeFeeds(data);
				}
			}
		}
	}

	/**
	 * Banner errors only hide progress and log; the user gets no message.
	 */
	private final class BannerSubscriber extends ResponseSubscriber<ListBannerResponse> {

		@Override
		public void onNext(ListBannerResponse bannerResponse) {
			hideProgress();
			super.onNext(bannerResponse);
		}

		@Override
		public void onError(Throwable e) {
			hideProgress();
			e.printStackTrace();
		}

		@Override
		public void onSuccess(ListBannerResponse response) {
			if (isViewAttached()) {
				view.setBannerData(response.getData());
			}
		}
	}
	// endregion Subscriber
}
