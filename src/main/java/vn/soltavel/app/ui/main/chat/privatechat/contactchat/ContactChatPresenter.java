/*
 * Presenter for a one-to-one chat with a contact: it handles block and unblock, sending, accepting
 * and deleting friend requests, unfriending and loading channel metadata. Each public action first
 * checks connectivity; when offline it shows a no-network toast and sends nothing. Otherwise it
 * calls UserService with the current user's access token and the target id, does the work on the
 * io scheduler and delivers the result on the ui scheduler. Every subscription goes into one
 * composite, which detachView cancels. Inner subscriber classes turn success, server failure and
 * network errors into view callbacks (only while a view is attached) and update ProfileManager or
 * the shared friend counters.
 */
package vn.soltavel.app.ui.main.chat.privatechat.contactchat;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ProfileManager;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.room.ChatRepository;
import vn.soltavel.app.data.model.ChatChannelMetaData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatPresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class ContactChatPresenter extends PrivateChatPresenter<ContactChatView> {

  /**
   * Captured once in the constructor; every request reads its access token from this object.
   */
  private final User            currentUser;
  private final UserService     userService          = ServiceProvider.getUserService();
  /**
   * Collects every in-flight request so that detachView can cancel them all at once.
   */
  private final CompositeSubscription             subscriptions        = new CompositeSubscription();
  /**
   * Field initializers run before the constructor body, so this application context is already set
   * when the constructor passes it to UserManager and ProfileManager.
   */
  private final Context         context              = LiveApplication.getInstance().getApplicationContext();
  private final ProfileManager  profileManager;

  static {
    Logger.getLogger(ContactChatPresenter.class, false);
  }

  public ContactChatPresenter() {
    // UserManager is initialised before getCurrentUser is called, so the current user is read from
    // an initialised manager.
    UserManager.init(context);
    this.currentUser = UserManager.getCurrentUser();
    this.profileManager = ProfileManager.getInstance();
    profileManager.init(context);
  }

  @Override
  public void detachView() {
    // Cancelling stops any pending callbacks, which also skips the ProfileManager and counter
    // updates those requests would have made on success.
    RxUtils.unsubscribe(subscriptions);
    super.detachView();
  }

  private void notifyResponseSuccess() {
    // These helpers check attachment because responses arrive asynchronously and the view may have
    // detached in the meantime.
    if (isViewAttached()) view.notifyResponseSuccessfully();
  }

  private void showNoNetworkToast() {
    if (isViewAttached()) view.showNoNetworkToast();
  }

  private void showSlowNetworkToast() {
    if (isViewAttached()) view.showSlowNetworkToast();
  }

  public void acceptFriendRequest(int userId) {
    // When offline, no request is made and nothing is added to the subscriptions; only the toast
    // is shown.
    if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
      showNoNetworkToast();
      return;
    }
    // action 2: accept
    Subscription subscription = userService
        .acceptFriendRequest(currentUser.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new FriendRequestSubscriber(2));
    subscriptions.add(subscription);
  }

  public void blockPrivateChat(int userId) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkToast();
      return;
    }
    // action 0: block
    Subscription subscription = userService
        .blockPrivateChat(currentUser.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new BlockSubscriber(userId, 0));
    subscriptions.add(subscription);
  }

  public void deleteFriendRequest(int userId) {
    if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
      showNoNetworkToast();
      return;
    }
    // action 3: delete
    Subscription subscription = userService
        .deleteFriendRequest(currentUser.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new FriendRequestSubscriber(3));
    subscriptions.add(subscription);
  }

  public void fetchChannelMetaData(int userId) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkToast();
      return;
    }
    Subscription subscription = userService
        .fetchChannelMetaData(currentUser.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new ChannelMetaDataSubscriber());
    subscriptions.add(subscription);
  }

  public void sendFriendRequest(int userId) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkToast();
      return;
    }
    Subscription subscription = userService
        .sendFriendRequest(currentUser.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new SendFriendRequestSubscriber());
    subscriptions.add(subscription);
  }

  public void unblockPrivateChat(int userId) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkToast();
      return;
    }
    // action 1: unblock
    Subscription subscription = userService
        .unblockPrivateChat(currentUser.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new BlockSubscriber(userId, 1));
    subscriptions.add(subscription);
  }

  public void unfriend(int userId) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkToast();
      return;
    }
    Subscription subscription = userService
        .unfriend(currentUser.getAccessToken(), userId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new UnfriendSubscriber());
    subscriptions.add(subscription);
  }

  /**
   * blockAction selects both the view callback and the ProfileManager update. A value other than 0
   * or 1 matches no case in either switch, so nothing happens.
   */
  private final class BlockSubscriber extends ResponseSubscriber<Response> {

    private final int userId;
    // 0 = block, 1 = unblock
    private final int blockAction;

    public BlockSubscriber(int userId, int blockAction) {
      this.userId = userId;
      this.blockAction = blockAction;
    }

    /**
     * Only an unknown host or a socket timeout produces a toast; any other throwable reaches no
     * view callback.
     */
    @Override
    public void onError(Throwable throwable) {
      if (throwable instanceof UnknownHostException) {
        showNoNetworkToast();
      }
      if (throwable instanceof SocketTimeoutException) {
        showSlowNetworkToast();
      }
    }

    @Override
    public void onFailure(Response response) {
      super.onFailure(response);
      if (isViewAttached()) {
        switch (blockAction) {
          case 0:
            view.notifyBlockFailed();
            break;
          case 1:
            view.notifyUnblockFailed();
            break;
        }
      }
    }

    @Override
    public void onSuccess(Response response) {
      // ProfileManager is updated whether or not a view is attached, so the block state stays
      // current even if the screen has closed. For example, blockPrivateChat(42) that succeeds
      // calls notifyBlockSucceeded if a view is attached, then profileManager.blocked(42).
      switch (blockAction) {
        case 0:
          if (isViewAttached()) view.notifyBlockSucceeded();
          profileManager.blocked(userId);
          break;
        case 1:
          if (isViewAttached()) view.notifyUnblockSucceeded();
          profileManager.unblocked(userId);
          break;
      }
    }
  }

  /**
   * Success and failure each map to one view callback; there is no local state to update.
   */
  private final class SendFriendRequestSubscriber extends ResponseSubscriber<Response> {

    @Override
    public void onError(Throwable throwable) {
      if (throwable instanceof UnknownHostException) {
        showNoNetworkToast();
      }
      if (throwable instanceof SocketTimeoutException) {
        showSlowNetworkToast();
      }
    }

    @Override
    public void onFailure(Response response) {
      super.onFailure(response);
      if (isViewAttached()) view.notifySendFriendRequestFailed();
    }

    @Override
    public void onSuccess(Response response) {
      if (isViewAttached()) view.notifySendFriendRequestSucceeded();
    }
  }

  /**
   * Serves both accept and delete, telling them apart by action. It overrides no onError, so this
   * presenter shows no toast for network errors on these requests.
   */
  private final class FriendRequestSubscriber extends ResponseSubscriber<Response> {

    // 2 = accept, 3 = delete
    private final int action;

    public FriendRequestSubscriber(int action) {
      this.action = action;
    }

    @Override
    public void onFailure(Response response) {
      super.onFailure(response);
      if (isViewAttached()) view.responseFriendRequestFailed();
    }

    @Override
    public void onSuccess(Response response) {
      // Both accept and delete use up one pending request, so the pending count drops by one
      // either way, and only accept adds a friend. For example, accept (2) gives pending minus 1
      // and friends plus 1; delete (3) gives pending minus 1 and leaves friends unchanged.
      ChatRepository.getInstance().decreaseTotalFriendRequests();
      if (action == 2) UserManager.increaseTotalFriends(1);
      if (isViewAttached()) notifyResponseSuccess();
    }
  }

  private final class UnfriendSubscriber extends ResponseSubscriber<Response> {

    @Override
    public void onError(Throwable throwable) {
      if (throwable instanceof UnknownHostException) {
        showNoNetworkToast();
      }
      if (throwable instanceof SocketTimeoutException) {
        showSlowNetworkToast();
      }
    }

    @Override
    public void onFailure(Response response) {
      super.onFailure(response);
      if (isViewAttached()) view.notifyUnfriendFailed();
    }

    @Override
    public void onSuccess(Response response) {
      if (isViewAttached()) view.notifyUnfriendSucceeded();
      // The friend total is lowered even when no view is attached, so the count reflects the
      // server result.
      UserManager.decreaseTotalFriends(1);
    }
  }

  private final class ChannelMetaDataSubscriber extends ResponseSubscriber<Response<ChatChannelMetaData>> {

    @Override
    public void onError(Throwable throwable) {
      if (throwable instanceof UnknownHostException) {
        showNoNetworkToast();
      }
      if (throwable instanceof SocketTimeoutException) {
        showSlowNetworkToast();
      }
    }

    @Override
    public void onFailure(Response<ChatChannelMetaData> response) {
      super.onFailure(response);
      // Only a failure whose code is -4 hides the alert layouts; any other failure code leaves
      // them as they are.
      if (response.getCode() == -4 && isViewAttached()) {
        view.hideAlertLayouts();
      }
    }

    @Override
    public void onSuccess(Response<ChatChannelMetaData> response) {
      // The metadata in the response is passed to the view unchanged.
      if (isViewAttached()) view.updateChannelMetaData(response.getData());
    }
  }
}
