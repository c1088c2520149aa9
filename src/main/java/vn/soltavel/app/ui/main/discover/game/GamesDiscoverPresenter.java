/*
 * Loads the game discovery screen's content from the stream service and passes it to the attached
 * view. fetchData starts the discovery-section request and the banner request without waiting for
 * either. fetchGameFeeds loads other games one page at a time through the shared Paging object.
 * Each request first checks the network, then shows the progress indicator, runs on the io
 * scheduler, delivers on the ui scheduler, and is added to one CompositeSubscription that
 * detachView cancels. Each subscriber hides the indicator on success or failure, turns a good
 * response into adapter items, and reports connection errors and timeouts as no network.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeoutException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.GamesDiscoverData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.GamesDiscoverResponse;
import vn.soltavel.app.data.remote.rest.response.ListBannerResponse;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.AppExtensionsKt;

public class GamesDiscoverPresenter extends BasePresenter<GamesDiscoverView> {
    
    /**
     * Shared with the caller through the constructor. OtherGamesSubscriber sets its loading flag
     * and moves it to the next page, and the first-page check decides whether other games are set
     * or appended.
     */
    private final Paging paging;
    /**
     * Holds every in-flight request so that detachView can cancel them together.
     */
    private final CompositeSubscription subscriptions;
    private Context context;
    private StreamService streamService;
    
    public GamesDiscoverPresenter(Paging paging) {
        this.paging = paging;
        // The application context is used for network checks, so the presenter holds no reference
        // to a screen.
        context = LiveApplication.getInstance().getApplicationContext();
        streamService = ServiceProvider.getStreamService();
        subscriptions = new CompositeSubscription();
    }
    
    @Override
    public void detachView() {
        // Requests are cancelled before the base class detaches the view. The subscribers also
        // check isViewAttached on each callback.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }
    
    /**
     * Without a network it hides the indicator and shows the no-network state, and no request is
     * sent or added to subscriptions.
     */
    public void fetchBanners() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
                view.showNoNetworkConnection();
            }
            return;
        }
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
        
        // Requires a signed-in user, because the access token is read from the result directly.
        User user = UserManager.getCurrentUser();
        Subscription subscription = streamService.getBanners(user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new BannerSubscriber());
        
        subscriptions.add(subscription);
    }
    
    /**
     * Starts the two requests back to back. Their results reach the view separately through
     * showGameDiscovers and showBanners, in whichever order they arrive.
     */
    public void fetchData() {
        fetchGameDiscovers();
        fetchBanners();
    }
    
    public void fetchGameDiscovers() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
                view.showNoNetworkConnection();
            }
            return;
        }
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
        
        User user = UserManager.getCurrentUser();
        Subscription subscription = streamService.fetchGameDiscovers(user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new GameDiscoverSubscriber());
        
        subscriptions.add(subscription);
    }
    
    /**
     * Same network and progress steps as the other fetches, but the page to load and its size come
     * from paging.
     */
    public void fetchGameFeeds() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
                view.showNoNetworkConnection();
            }
            return;
        }
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
        
        User user = UserManager.getCurrentUser();
        // Passes the page cursor and page size from paging, the "game" argument, and two null
        // arguments.
        Subscription subscription = streamService.fetchGameFeeds(user.getAccessToken(), paging.getNext(),
                paging.getPageSize(), "game", null, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new OtherGamesSubscriber());
        
        subscriptions.add(subscription);
    }
    
    private final class GameDiscoverSubscriber extends ResponseSubscriber<GamesDiscoverResponse> {
        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }
            // Only connection errors and timeouts show the no-network state. Any other error just
            // hides the indicator.
            if ((AppExtensionsKt.isConnectionException(e) || e instanceof TimeoutException)
                    && isViewAttached()) {
                view.showNoNetworkConnection();
            }
        }
        
        @Override
        public void onFailure(GamesDiscoverResponse discoverResponse) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }
            // The indicator is hidden first, and the base class's handling of a failed response
            // still runs afterwards.
            super.onFailure(discoverResponse);
        }
        
        @Override
        public void onSuccess(GamesDiscoverResponse gamesDiscoverResponse) {
            // A response that arrives with no view attached is dropped without being transformed.
            if (isViewAttached()) {
                view.hideProgressIndicator();
                
                GamesDiscoverData data = gamesDiscoverResponse.getData();
                List<Discover.Item> transformedData = new GamesDiscoverTransformer()
                        .transform(data);
                view.showGameDiscovers(transformedData);
            }
        }
    }
    
    /**
     * Same error and failure handling as GameDiscoverSubscriber. Banner responses go through
     * GameDiscoverBannerTransformer before showBanners.
     */
    private final class BannerSubscriber extends ResponseSubscriber<ListBannerResponse> {
        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }
            if ((AppExtensionsKt.isConnectionException(e) || e instanceof TimeoutException)
                    && isViewAttached()) {
                view.showNoNetworkConnection();
            }
        }
        
        @Override
        public void onFailure(ListBannerResponse listBannerResponse) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }
            super.onFailure(listBannerResponse);
        }
        
        @Override
        public void onSuccess(ListBannerResponse listBannerResponse) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
                
                GameDiscoverBannerTransformer transformer = new GameDiscoverBannerTransformer();
                view.showBanners(transformer.transform(listBannerResponse));
            }
        }
    }
    
    /**
     * Drives paging for other games: onStart marks paging as loading, and each outcome clears the
     * flag.
     */
    private final class OtherGamesSubscriber extends ResponseSubscriber<StreamListResponse> {
        @Override
        public void onError(Throwable e) {
            // Loading is cleared before the view check, so a new page request is not held back
            // when no view is attached.
            paging.setLoading(false);
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }
            if ((AppExtensionsKt.isConnectionException(e) || e instanceof TimeoutException)
                    && isViewAttached()) {
                view.showNoNetworkConnection();
            }
        }
        
        @Override
        public void onFailure(StreamListResponse streamListResponse) {
            paging.setLoading(false);
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }
            super.onFailure(streamListResponse);
        }
    
        @Override
        public void onSuccess(StreamListResponse streamListResponse) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            
                GameDiscoverOtherTransformer transformer = new GameDiscoverOtherTransformer();
                paging.setLoading(false);
                // Read before paging.next() below, so the first page replaces the other-game rows
                // and later pages are appended.
                boolean beforeFirstPage = paging.isBeforeFirstPage();
                List<Discover.OtherGameListItem> transformedData = transformer.transform(streamListResponse);
                if (beforeFirstPage) {
                    view.setOtherGames(transformedData);
                } else {
                    view.appendOtherGames(transformedData);
                }
                
                // A full page keeps hasNext true, while a short or empty page ends paging. With a
                // page size of 20, 20 items keep hasNext true and 12 items set it false.
                if (CollectionUtils.isEmpty(transformedData)) {
                    paging.setHasNext(false);
                } else {
                    paging.setHasNext(transformedData.size() >= paging.getPageSize());
                }
                // The page advances even when hasNext has just become false.
                paging.next();
            }
        }
        
        /**
         * Runs when the subscription starts, before any result, so paging reports loading for the
         * whole request.
         */
        @Override
        public void onStart() {
            super.onStart();
            paging.setLoading(true);
        }
    }
}
