/*
 * Loads one page of game streams for AllGamesActivity. It checks connectivity, shows progress,
 * then requests the game feed with the current user's token and the shared paging values. The
 * request runs on the io scheduler and delivers on the ui scheduler. Every subscription goes into
 * one composite, so detachView can cancel in-flight requests before the view goes away.
 */
package vn.soltavel.app.ui.main.discover.game.all;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class AllGamesPresenter extends BasePresenter<AllGamesView> {

  private final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Holds only the application context, so the presenter keeps no reference to the activity
   * itself.
   */
  private Context appContext;
  private final Paging paging;
  private StreamService streamService;

  public AllGamesPresenter(Context context, Paging paging) {
    appContext = context.getApplicationContext();
    this.paging = paging;
    streamService = ServiceProvider.getStreamService();
  }

  @Override
  public void detachView() {
    RxUtils.unsubscribe(subscriptions);
    super.detachView();
  }

  public void fetchGameFeeds() {
    // When offline, the request is skipped and the view switches from progress to the no-network
    // layout.
    if (!NetworkUtils.isNetworkConnected(appContext)) {
      if (isViewAttached()) {
        view.hideProgressIndicator();
        view.showNoNetworkConnection();
      }
      return;
    }

    if (isViewAttached()) {
      view.showProgressIndicator();
    }

    // Requires a signed-in user, since its access token is read directly.
    User user = UserManager.getCurrentUser();
    Subscription subscription = streamService.fetchGameFeeds(
        user.getAccessToken(), paging.getNext(), paging.getPageSize(), "game", null, null)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new GameFeedSubscriber());

    subscriptions.add(subscription);
  }

  private final class GameFeedSubscriber extends ResponseSubscriber<StreamListResponse> {

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // Each view call is guarded, because a response may arrive after detachView.
      if (isViewAttached()) {
        view.hideProgressIndicator();
      }
      e.printStackTrace();
    }

    @Override
    public void onNext(StreamListResponse response) {
      // Progress is hidden before the base subscriber handles the response.
      if (isViewAttached()) {
        view.hideProgressIndicator();
      }
      super.onNext(response);
    }

    @Override
    public void onSuccess(StreamListResponse response) {
      if (isViewAttached()) {
        view.bindViewData(response.getData());
      }
    }
  }
}
