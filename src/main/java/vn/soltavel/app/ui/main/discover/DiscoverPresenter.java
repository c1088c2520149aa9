/*
 * Loads the discover screen's section list and a paged list of "mobilecam" streams from the stream
 * service, and hands the results to an attached DiscoverView. Each fetch method checks
 * connectivity first, then runs its request on the io scheduler and delivers it on the ui
 * scheduler through an inner subscriber. refreshFeeds resets the shared Paging before starting
 * both fetches. Every request is added to one CompositeSubscription that detachView cancels, and
 * each view call checks isViewAttached because a response can arrive after the view has gone.
 */
package vn.soltavel.app.ui.main.discover;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DiscoverData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.DiscoverResponse;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.discover.game.Discover;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class DiscoverPresenter extends BasePresenter<DiscoverView> {
  private static final Logger logger = Logger.getLogger(DiscoverPresenter.class, false);

  /**
   * The user and location objects are fetched once when the presenter is built; each later request
   * calls their getters on these same objects.
   */
  private final Context context = LiveApplication.getInstance().getApplicationContext();
  private final User user = UserManager.getCurrentUser();
  private final StreamService streamService = ServiceProvider.getStreamService();
  private final CachedLocation location = CachedLocation.get(context);

  /**
   * Collects every request started by this presenter so that detachView can cancel them together.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Supplied by the caller and shared with HotLiveSubscriber, which changes it; getPaging returns
   * this same instance.
   */
  private final Paging paging;

  public DiscoverPresenter(Paging paging) {
    super();
    this.paging = paging;
  }

  private void hideLoadMoreIndicator() {
    if (isViewAttached()) {
      view.hideLoadMoreIndicator();
    }
  }

  private void hideNoNetworkLayout() {
    if (isViewAttached()) {
      view.hideNoNetworkLayout();
    }
  }

  private void hideProgressIndicator() {
    if (isViewAttached()) {
      view.hideProgressIndicator();
    }
  }

  private void showNoNetworkToast() {
    AndroidUtilities.showToast(LiveApplication.getInstance()
            .getString(R.string.no_network_connection));
  }

  private void showSlowNetworkToast() {
    AndroidUtilities.showToast(LiveApplication.getInstance()
            .getString(R.string.slow_network_connection));
  }

  private void showLoadMoreIndicator() {
    if (isViewAttached()) {
      view.showLoadMoreIndicator();
    }
  }

  private void showNoNetworkLayout() {
    if (isViewAttached()) {
      view.showNoNetworkLayout();
    }
  }

  private void showProgressIndicator() {
    if (isViewAttached()) {
      view.showProgressIndicator();
    }
  }

  @Override
  public void detachView() {
    super.detachView();

    // Runs after the base detach, so pending requests stop once the view is released.
    RxUtils.unsubscribe(subscriptions);
  }

  /**
   * When offline, this only shows the no-network layout and starts no request, so the progress
   * indicator is not shown. Otherwise the indicator stays up until DiscoverSubscriber hides it in
   * onCompleted or onError.
   */
  public void fetchDiscoverFeeds() {
    if (!NetworkUtils.isNetworkConnected(context)) {
      showNoNetworkLayout();
    } else {
      showProgressIndicator();
      hideNoNetworkLayout();

      Subscription discoverSubscription =
          streamService.getDiscovers(user.getAccessToken(), location.getLongitude(), location.getLatitude())
              .subscribeOn(SchedulerProvider.io())
              .observeOn(SchedulerProvider.ui())
              .subscribe(new DiscoverSubscriber());
      subscriptions.add(discoverSubscription);
    }
  }

  /**
   * Offline before any page has loaded, the full no-network layout is shown; once rows exist, only
   * a toast is shown so the loaded rows stay visible. showProgress only controls the load-more
   * indicator, and refreshFeeds passes false. The request asks for page paging.getNext() with
   * paging.getPageSize() items.
   */
  public void fetchHotLiveFeeds(boolean showProgress) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      if (paging.isBeforeFirstPage()) {
        showNoNetworkLayout();
      } else {
        showNoNetworkToast();
      }
    } else {
      if (showProgress) {
        showLoadMoreIndicator();
      }

      hideNoNetworkLayout();

      Subscription hotLiveSubscription =
          streamService.getStreamsByType(user.getAccessToken(), paging.getNext(),
                  paging.getPageSize(), "mobilecam", location.getLongitude(),
                  location.getLatitude())
              .subscribeOn(SchedulerProvider.io())
              .observeOn(SchedulerProvider.ui())
              .subscribe(new HotLiveSubscriber());
      subscriptions.add(hotLiveSubscription);
    }
  }

  public Paging getPaging() {
    return paging;
  }

  public void refreshFeeds() {
    // The reset must come first so that the hot-live request asks for the first page and its
    // result replaces the rows instead of being appended.
    paging.reset();
    fetchDiscoverFeeds();
    fetchHotLiveFeeds(false);
  }

  /**
   * Handles one hot-live page. paging.setLoading(true) in onStart is cleared in onCompleted or onError.
   */
  private final class HotLiveSubscriber extends ResponseSubscriber<StreamListResponse> {

    @Override
    public void onNext(StreamListResponse response) {
      // Hides the load-more indicator for every response, before the base ResponseSubscriber
      // handles it.
      hideLoadMoreIndicator();
      super.onNext(response);
    }

    @Override
    public void onSuccess(StreamListResponse streamListResponse) {
      List<StreamData> items = streamListResponse.getData();
      if (isViewAttached()) {
        if (items != null) {
          // A null list leaves paging where it was. hasNext stays true only for a full page: with
          // a page size of 20, a reply of 20 items keeps it true and a reply of 12 sets it false.
          paging.next();
          paging.setHasNext(items.size() >= paging.getPageSize());
        }
        // This check runs after paging.next(), so it sees the page just received. If items was
        // null, it sees the previous position.
        if (paging.isFirstPage()) {
          view.setHotLiveData(items);
        } else {
          view.appendHotLiveData(items);
        }
      }
    }

    @Override
    public void onCompleted() {
      paging.setLoading(false);
    }

    @Override
    public void onError(Throwable e) {
      // Rx ends a stream with either onError or onCompleted, never both, so the loading flag must
      // also be cleared here. onNext never ran either, so the load-more indicator is hidden here
      // as well.
      paging.setLoading(false);
      hideLoadMoreIndicator();

      e.printStackTrace();
      // An unknown host is treated as being offline, with the same layout-or-toast choice as
      // fetchHotLiveFeeds. Timeouts get the slow-network toast. Any other error is only printed.
      if (e instanceof UnknownHostException) {
        if (paging.isBeforeFirstPage()) {
          showNoNetworkLayout();
        } else {
          showNoNetworkToast();
        }
      }

      if (e instanceof SocketTimeoutException) {
        showSlowNetworkToast();
      }
    }

    @Override
    public void onStart() {
      paging.setLoading(true);
    }
  }

  /**
   * Turns the discover response into section items with a DiscoverTransformer. The progress
   * indicator is hidden by onCompleted or onError, whichever ends the request.
   */
  private final class DiscoverSubscriber extends ResponseSubscriber<DiscoverResponse> {

    @Override
    public void onSuccess(DiscoverResponse response) {
      if (isViewAttached()) {
        DiscoverData discoverData = response.getData();
        DiscoverTransformer transformer = new DiscoverTransformer();
        List<Discover.DiscoverSectionItem> items = transformer.transform(discoverData);
        view.showItems(items);
      }
    }

    @Override
    public void onCompleted() {
      if (isViewAttached()) {
        hideProgressIndicator();
      }
    }

    @Override
    public void onError(Throwable e) {
      if (isViewAttached()) {
        // A timeout gets a toast and an unknown host gets the full no-network layout. Other errors
        // only hide the progress.
        if (e instanceof SocketTimeoutException && context != null) {
          AndroidUtilities.showToast(context.getString(R.string.slow_network_connection));
        }

        if (e instanceof UnknownHostException) {
          showNoNetworkLayout();
        }

        hideProgressIndicator();
      }

      // Logged whether or not the view is still attached.
      logger.e(e.toString());
    }
  }
}
