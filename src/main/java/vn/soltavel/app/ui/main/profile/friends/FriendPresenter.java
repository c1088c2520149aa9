/*
 * Loads a user's friend list page by page from UserService and reports each step to a FriendView.
 * getFriendList checks the network first. It shows the refresh indicator only before the first
 * page, then requests the next page with the current user's token and the shared Paging values.
 * The subscriber advances the paging: the first page replaces the view's list and later pages are
 * appended. Each view call checks that a view is attached, and detachView cancels pending
 * requests.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class FriendPresenter extends BasePresenter<FriendView> {
	private final CompositeSubscription subscriptions = new CompositeSubscription();
	/**
	 * Application context, so the presenter holds no reference to a particular activity.
	 */
	private Context context = LiveApplication.getInstance().getApplicationContext();
	/**
	 * The user is read once at construction, and its access token is used for every request.
	 */
	private final User currentUser = UserManager.getCurrentUser();
	private Paging paging;
	private final UserService userService = ServiceProvider.getUserService();

	static {
		Logger.getLogger(FriendPresenter.class, false);
	}

	public FriendPresenter(Paging paging) {
		this.paging = paging;
	}

	private void hideRefreshIndicator() {
		if (isViewAttached()) {
			view.hideRefreshIndicator();
		}
	}

	private void hideNoNetworkLayout() {
		if (isViewAttached()) {
			view.hideNoNetworkLayout();
		}
	}

	private void showNoNetworkLayout() {
		if (isViewAttached()) {
			view.showNoNetworkLayout();
		}
	}

	@Override
	public void detachView() {
		super.detachView();
		RxUtils.unsubscribe(subscriptions);
	}

	/**
	 * Without a network connection it shows the no-network layout and returns without touching
	 * paging or making a request.
	 */
	public void getFriendList(int userId) {
		if (!NetworkUtils.isNetworkConnected(context)) {
			showNoNetworkLayout();
			return;
		}
		hideNoNetworkLayout();
		// The indicator appears only for the first load, not when loading later pages.
		if (paging.isBeforeFirstPage()) {
			showLoadingLayout();
		}
		// The request runs on the IO scheduler and results arrive on the UI scheduler. userId is
		// passed through as the last argument.
		subscriptions.add(userService.getFriendList(currentUser.getAccessToken(), paging.getNext(), paging.getPageSize(), userId).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui())
				.subscribe(new FriendListSubscriber()));
	}

	public Paging getPaging() {
		return paging;
	}

	/**
	 * Resetting first makes the next request ask for the first page, so its result replaces the
	 * list instead of being appended.
	 */
	public void refreshList(int userId) {
		paging.reset();
		getFriendList(userId);
	}

	public void showLoadingLayout() {
		if (isViewAttached()) {
			view.showRefreshIndicator();
		}
	}

	private final class FriendListSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {
		private FriendListSubscriber() {
		}

		@Override
		public void onError(Throwable e) {
			// Every error hides the indicator, but only timeouts and unknown-host errors show the
			// no-network layout; other errors show nothing more.
			e.printStackTrace();
			hideRefreshIndicator();
			if ((e instanceof SocketTimeoutException)) {
				showNoNetworkLayout();
				return;
			}
			if ((e instanceof UnknownHostException)) {
				showNoNetworkLayout();
			}
		}

		@Override
		public void onStart() {
			paging.setLoading(true);
		}

		@Override
		public void onFailure(ListSimpleProfilesResponse response) {
			super.onFailure(response);
			if (isViewAttached()) {
				// The message is built from a string resource with the response's code filled in.
				view.showError(context.getString(R.string.exception_server_error_with_code, new Object[] {response.getCode()}));
			}
			hideRefreshIndicator();
		}

		@Override
		public void onSuccess(ListSimpleProfilesResponse response) {
			// The first page goes to setListFriend, which replaces what the view shows; later pages
			// are appended.
			List<SimpleProfileData> friends = response.getData();
			// Paging advances before the page check. For example, from before the first page,
			// next() lands on the first page, so that response goes to setListFriend. The
			// following response is no longer on the first page and is appended.
			paging.next();
			if (isViewAttached()) {
				if (paging.isFirstPage()) {
					view.setListFriend(friends);
				} else {
					view.appendListFriend(friends);
				}
			}
			hideRefreshIndicator();
			paging.setLoading(false);
		}
	}
}
