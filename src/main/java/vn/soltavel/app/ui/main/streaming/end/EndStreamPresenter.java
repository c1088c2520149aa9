/*
 * Deletes the current user's stream on the server and reports the outcome to the attached
 * EndStreamView. With no network it shows a toast and reports an error without making a request. A
 * camera stream also sends the saved beauty, brightness, tone and filter settings. Requests run on
 * the io scheduler and deliver on the ui scheduler. Each one is held in a composite subscription,
 * so detachView can cancel it before the view goes away.
 */
package vn.soltavel.app.ui.main.streaming.end;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DeleteStreamData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.DeleteStreamResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;

public class EndStreamPresenter extends BasePresenter<EndStreamView>
{
    static
    {
        Logger.getLogger(EndStreamPresenter.class, false);
    }

    private final User user;
    private final StreamService streamService;
    private final Context context;
    private CompositeSubscription subscriptions;

    public EndStreamPresenter()
    {
        // The user is read once, when the presenter is built; a later change of the current user
        // does not reach this presenter.
        user = UserManager.getCurrentUser();
        streamService = ServiceProvider.getStreamService();
        subscriptions = new CompositeSubscription();
        context = LiveApplication.getInstance();
    }

    public void deleteStream(boolean streamCamera)
    {
        if (!NetworkUtils.isNetworkConnected(context))
        {
            AndroidUtilities.showToast(context.getString(R.string.no_network_connection));
            if (isViewAttached())
            {
                view.deleteStreamError();
            }
            return;
        }

        Subscription subscription;

        // The filter flag is sent as 1 when a camera filter is set and as 0 otherwise.
        if (streamCamera)
        {
            subscription = streamService.deleteStream(user.getAccessToken(), user.getUserId(),
                    UserManager.getStreamCameraBeautyLevel(), UserManager.getStreamCameraBrightLevel(), UserManager.getStreamCameraToneLevel(),
                    UserManager.hasStreamCameraFilter() ? 1 : 0)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new DeleteStreamSubscriber());
        }
        else
        {
            subscription = streamService.deleteStream(user.getAccessToken(), user.getUserId())
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new DeleteStreamSubscriber());
        }

        // Adding the request to the composite lets detachView cancel it.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView()
    {
        if (subscriptions != null)
        {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        super.detachView();
    }

    /**
     * Every callback checks isViewAttached first, so a reply that arrives after detach does not
     * touch the view.
     */
    private class DeleteStreamSubscriber extends ResponseSubscriber<DeleteStreamResponse>
    {
        @Override
        public void onFailure(DeleteStreamResponse response)
        {
            super.onFailure(response);

            if (isViewAttached())
            {
                view.deleteStreamError();
            }
        }

        @Override
        public void onSuccess(DeleteStreamResponse response)
        {
            DeleteStreamData data = response.getData();
            // A success without data leaves the view as it is.
            if (isViewAttached() && data != null)
            {
                view.deleteStreamSuccess(data);
            }
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);

            if (isViewAttached())
            {
                view.deleteStreamError();
            }
        }
    }
}
