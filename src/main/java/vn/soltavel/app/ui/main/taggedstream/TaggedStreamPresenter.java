/*
 * Loads streams matching a tag page by page and pushes them into the attached view. fetchTabFeeds
 * builds tag, page and count query parameters from the shared paging state and subscribes on the
 * io scheduler, with results observed on the ui scheduler. TagFeedSubscriber then advances paging
 * and either replaces or appends the view's feeds. refreshFeeds resets paging before fetching, and
 * detachView cancels pending requests.
 */
package vn.soltavel.app.ui.main.taggedstream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.main.home.HomeTabPresenter;
import vn.soltavel.app.ui.main.home.HomeTabView;
import vn.soltavel.app.ui.widget.Paging;

public class TaggedStreamPresenter extends HomeTabPresenter {

  private StreamService streamService = ServiceProvider.getStreamService();

  private User currentUser = UserManager.getCurrentUser();

  private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  private Paging paging = new Paging(50);

  private void hideProgress() {
    if (isViewAttached()) {
      this.view.hideProgressIndicator();
    }
  }

  @Override
  public void detachView() {
    // Clearing rather than unsubscribing the composite cancels in-flight requests yet keeps it
    // usable for fetches after a later attach.
    subscriptions.clear();
    super.detachView();
  }

  @Override
  public Paging getPaging() {
    return paging;
  }

  @Override
  public void fetchTabFeeds(String filterData) {
    Map<String, String> queryParams = new HashMap<>();
    queryParams.put("tag", filterData);
    // The page number is read before any response advances paging, so two fetches issued before
    // either returns request the same page.
    queryParams.put("page", String.valueOf(paging.getNext()));
    queryParams.put("count", String.valueOf(paging.getPageSize()));
    subscriptions.add(
        this.streamService.getStreamByPath("tag", currentUser.getAccessToken(), queryParams)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new TagFeedSubscriber()));
  }

  @Override
  public void refreshFeeds(String filterData) {
    paging.reset();
    fetchTabFeeds(filterData);
  }

  // Advances the paging and hands each loaded page of tagged streams to the view.
  private class TagFeedSubscriber extends ResponseSubscriber<StreamListResponse> {

    @Override
    public void onSuccess(StreamListResponse response) {
      List<StreamData> feeds = response.getData();
      if (isViewAttached()) {
        // A null list leaves paging unchanged but is still passed to the view below.
        if (feeds != null) {
          paging.next();
          // A response with at least a full page of items marks more as available, while a shorter
          // one ends paging.
          paging.setHasNext(feeds.size() >= paging.getPageSize());
        }
        if (paging.isFirstPage()) {
          view.setHomeFeeds(feeds);
        } else {
          view.addHomeFeeds(feeds);
        }
      }
    }

    @Override
    public void onCompleted() {
      super.onCompleted();
      hideProgress();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      hideProgress();
    }
  }
}
