/*
 * Fetches the current user's incoming friend requests page by page, sends accept or delete calls,
 * and reports the results to an attached FriendRequestsView. Every request checks connectivity
 * first, runs on the io scheduler, delivers on the ui scheduler, and is added to one
 * CompositeSubscription that detachView releases. The Paging object passed in by the activity
 * decides whether a fetch is the first page. That choice picks between the full-screen spinner or
 * no-network layout and the load-more indicator or toast. Every view call goes through an
 * isViewAttached check, so a response that arrives after detach changes nothing on screen.
 */
package vn.soltavel.app.ui.main.chat.friendrequests;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.room.ChatRepository;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class FriendRequestsPresenter extends BasePresenter<FriendRequestsView> {
  private final static Logger log = Logger.getLogger(FriendRequestsPresenter.class, false);
  private final Paging paging;

  private final CompositeSubscription subscriptions;

  private Context context;

  private final UserService userService;
  private final User user;

  public FriendRequestsPresenter(Paging paging) {
    // The User object is read once, and that same object supplies the access token for every later
    // request.
    this.context = LiveApplication.getInstance().getApplicationContext();
    this.user = UserManager.getCurrentUser();
    this.userService = ServiceProvider.getUserService();

    this.paging = paging;
    this.subscriptions = new CompositeSubscription();
  }

  private void hideLoadMore() {
    if (isViewAttached()) {
      view.hideLoadMoreLayout();
    }
  }

  private void hideLoading() {
    if (isViewAttached()) {
      view.hideLoadingLayout();
    }
  }

  private void hideNoNetwork() {
    if (isViewAttached()) {
      view.hideNoNetworkLayout();
    }
  }

  private void notifyAccepted(int userId) {
    if (isViewAttached()) {
      view.notifyAcceptSuccessfully(userId);
    }
  }

  private void notifyDenied(int userId) {
    if (isViewAttached()) {
      view.notifyDenySuccessfully(userId);
    }
  }

  private void showNoNetworkAlert() {
    if (isViewAttached()) {
      view.showAlertNoNetwork();
    }
  }

  private void showLoadMore() {
    if (isViewAttached()) {
      view.showLoadMoreLayout();
    }
  }

  private void showNoNetwork() {
    if (isViewAttached()) {
      view.showNoNetworkLayout();
    }
  }

  private void showLoadingLayout() {
    if (isViewAttached()) {
      view.showLoadingLayout();
    }
  }

  public void acceptFriendRequest(int userId) {
    // Going offline on a tap only shows a toast; nothing is queued to send later.
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkAlert();
      return;
    }
    Subscription subscription = userService
        .acceptFriendRequest(user.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new ActionResultSubscriber(userId, 0));
    subscriptions.add(subscription);
  }

  public void deleteFriendRequest(int userId) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkAlert();
      return;
    }
    Subscription subscription = userService
        .deleteFriendRequest(user.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new ActionResultSubscriber(userId, 1));
    subscriptions.add(subscription);
  }

  @Override
  public void detachView() {
    // Pending subscriptions are released before the base class drops the view reference.
    RxUtils.unsubscribe(subscriptions);
    super.detachView();
  }

  public void getFriendRequests() {
    if (!NetworkUtils.isNetworkConnected(context)) {
      // Offline on a first load shows the full no-network layout. Offline while paging only shows
      // a toast, so the rows already loaded stay visible.
      if (paging.isBeforeFirstPage()) {
        showNoNetwork();
      } else {
        showNoNetworkAlert();
      }
      return;
    }
    hideNoNetwork();
    if (paging.isBeforeFirstPage()) {
      showLoadingLayout();
    } else {
      showLoadMore();
    }

    // Asks for the page given by paging.getNext() with Paging's page size. The page is advanced
    // only later, in FetchRequestsSubscriber.onSuccess.
    Subscription subscription = userService
        .fetchFriendRequests(user.getAccessToken(), paging.getNext(), paging.getPageSize())
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new FetchRequestsSubscriber());
    subscriptions.add(subscription);
  }

  public Paging getPaging() {
    return paging;
  }

  public void refreshList() {
    // The reset must come first so the fetch below counts as a first page and its result replaces
    // the list.
    paging.reset();
    getFriendRequests();
  }


  // action 0 accepts the request, action 1 deletes it
  private final class ActionResultSubscriber extends ResponseSubscriber<Response> {
    private final int action;
    private final int userId;

    public ActionResultSubscriber(int userId, int action) {
      this.userId = userId;
      this.action = action;
    }

    @Override
    public void onFailure(Response response) {
      super.onFailure(response);
      if (isViewAttached()) {
        view.responseFriendRequestFailed();
      }
    }

    @Override
    public void onSuccess(Response response) {
      // Both accept and delete lower the stored count of pending requests, and only accept also
      // adds one friend.
      ChatRepository.getInstance().decreaseTotalFriendRequests();
      if (action == 0) {
        notifyAccepted(userId);
        UserManager.increaseTotalFriends(1);
      } else if (action == 1) {
        notifyDenied(userId);
      }
    }
  }

  private final class FetchRequestsSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {
    @Override
    public void onError(Throwable e) {
      // Clearing the busy flag lets paging start again after a failed fetch.
      paging.setLoading(false);
      hideLoading();
      hideLoadMore();
      log.e(e.toString());
      // Only unreachable-host and timeout errors show the no-network UI. Any other error is just
      // logged after the indicators are hidden.
      if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
        if (paging.isBeforeFirstPage()) {
          showNoNetwork();
        } else {
          showNoNetworkAlert();
        }
      }
    }

    @Override
    public void onStart() {
      super.onStart();
      // Paging stays marked busy from here until onSuccess or onError clears it.
      paging.setLoading(true);
    }

    @Override
    public void onSuccess(ListSimpleProfilesResponse response) {
      hideLoading();
      hideLoadMore();
      List<SimpleProfileData> data = response.getData();

      if (isViewAttached()) {
        // A null data list leaves paging where it was. Otherwise paging advances, and hasNext is
        // set only when the page came back full: with a page size of 20, 20 items keep paging open
        // and 7 items end it.
        if (data != null) {
          paging.next();
          paging.setHasNext(data.size() >= paging.getPageSize());
        }
        // This check runs after paging.next(), so it tests a state that already counts this reply.
        // A first page replaces the list, and later pages are appended.
        if (paging.isFirstPage()) {
          view.setResult(data);
        } else {
          view.appendResult(data);
        }
      }
      // Cleared even when the view is detached, so paging is not left busy after a response.
      paging.setLoading(false);
    }
  }
}
