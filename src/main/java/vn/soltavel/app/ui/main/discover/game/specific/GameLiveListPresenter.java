/*
 * Loads one game's live streams for the attached view. fetchGameFeeds checks connectivity, shows
 * progress, then requests a page using paging's next value and page size, the game's package name
 * and the current user's access token. The work runs on the io scheduler and results are delivered
 * on the ui scheduler to StreamListSubscriber. Subscriptions are collected so detachView can
 * cancel requests still in flight, and every view callback is guarded by isViewAttached.
 */
package vn.soltavel.app.ui.main.discover.game.specific;

import android.content.Context;

import java.util.concurrent.TimeoutException;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.GameInfo;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.AppExtensionsKt;

public class GameLiveListPresenter extends BasePresenter<GameLiveListView>
{

    /**
     * The same instance the activity holds; this presenter only reads it, while the activity
     * resets it.
     */
    private final Paging paging;
    /**
     * Application context, used only for the connectivity check, so no activity is retained.
     */
    private final Context context;
    private final StreamService streamService;
    private final rx.subscriptions.CompositeSubscription subscriptions;

    public GameLiveListPresenter(Paging paging)
    {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        // paging
        this.paging = paging;
        // context
        this.context = LiveApplication.getInstance().getApplicationContext();
        // services
        this.streamService = ServiceProvider.getStreamService();
    }

    @Override
    public void detachView()
    {
        // Requests are cancelled before the view is detached, so no response is delivered in
        // between.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void fetchGameFeeds(GameInfo gameInfo)
    {
        // check network connection before fetching data
        if (NetworkUtils.isNetworkConnected(context))
        {
            // display progress indicator
            if (isViewAttached())
                view.showProgressIndicator();
            // fetch data
            final User currentUser = UserManager.getCurrentUser();
            // Each call adds a new subscription, so a retry or refresh while a request is running
            // leaves both active.
            subscriptions.add(streamService
                    .fetchGameFeeds(currentUser.getAccessToken(),
                            paging.getNext(), paging.getPageSize(), gameInfo.getPackageName())
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new StreamListSubscriber()));
        }
        else
        {
            // When offline, any spinner is stopped and the no-network layout is shown instead of
            // making a request.
            if (isViewAttached())
            {
                view.hideProgressIndicator();
                view.showNoNetworkConnection();
            }
        }
    }

    private final class StreamListSubscriber extends ResponseSubscriber<StreamListResponse>
    {
        @Override
        public void onNext(StreamListResponse response)
        {
            // Progress is hidden for every response before the base class handles it.
            if (isViewAttached())
                view.hideProgressIndicator();
            super.onNext(response);
        }

        @Override
        public void onSuccess(StreamListResponse response)
        {
            // The view replaces its rows with this page.
            if (isViewAttached())
                view.displayData(response.getData());
        }

        @Override
        public void onError(Throwable e)
        {
            // Connection failures and timeouts also show the no-network layout; any other error
            // only hides the progress indicator.
            super.onError(e);
            if (isViewAttached())
            {
                view.hideProgressIndicator();
                // display no network connection error too
                if (AppExtensionsKt.isConnectionException(e) || e instanceof TimeoutException)
                    view.showNoNetworkConnection();
            }

            e.printStackTrace();
        }
    }
}
