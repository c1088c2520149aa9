/*
 * Fetches the client configuration from the configs service on the IO scheduler and reports the
 * result to an attached SplashScreenView on the UI scheduler. fetchConfigs first checks
 * connectivity, then subscribes through ConfigsSubscriber. On success, the subscriber stores the
 * configs, connects the web socket for a logged-in user and notifies the view. After that it
 * prepares several app-wide resource managers. Subscriptions are collected so that detachView can
 * cancel requests still in flight.
 */
package vn.soltavel.app.ui.splash;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.BuildConfig;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ConfigsService;
import vn.soltavel.app.data.remote.rest.response.ConfigsResponse;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AnimatedGiftRepository;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;

public class SplashScreenPresenter extends BasePresenter<SplashScreenView> {
    static {
        Logger.getLogger(SplashScreenPresenter.class, false);
    }

    /**
     * Uses the application context, so the presenter holds no reference to an activity.
     */
    private Context context = LiveApplication.getInstance().getApplicationContext();
    private ConfigsService configsService;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SplashScreenPresenter() {
        configsService = ServiceProvider.getConfigService();
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes everything but keeps the CompositeSubscription usable, so
        // fetchConfigs still works after a later attach.
        subscriptions.clear();
    }

    /**
     * Requires a logged-in user, because the request reads the current user's access token. The
     * activity only calls this on its signed-in path.
     */
    public void fetchConfigs() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.showNoNetworkError();
            }
            return;
        }
        Subscription subscription = configsService.getClientConfig(UserManager.getCurrentUser()
                        .getAccessToken(), BuildConfig.VERSION_NAME,
                String.valueOf(1), AndroidUtilities.getDeviceId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ConfigsSubscriber());
        subscriptions.add(subscription);
    }

    private final class ConfigsSubscriber extends SimpleSubscriber<ConfigsResponse> {
        @Override
        public void onNext(ConfigsResponse configsResponse) {
            // Everything happens inside this check, so a response that arrives after detach
            // neither stores configs nor starts the initialisers.
            if (isViewAttached()) {
                if (configsResponse == null) {
                    view.onLoadConfigsError(context.getString(R.string.error_load_app_configs_failed));
                    return;
                }
                if (configsResponse.isSuccessful()) {
                    ConfigsData configsData = configsResponse.getData();
                    // Stored before the view is notified, so the activity's later
                    // ApplicationConfigs.getConfigs call in onStart sees these values.
                    ApplicationConfigs.setConfigs(configsData);

                    if (UserManager.isUserLoggedIn()) {
                        WebSocketManager.getInstance().connect();
                    }

                    view.onLoadConfigsSuccess(configsData);
                    // These preparations run after the view callback, so they happen even when the
                    // view has already chosen to navigate.
                    AnimatedGiftRepository.Companion.getInstance().prepare(ServiceProvider.getStreamService());

                    VipResourceManager.init();
                    BadgesManager.init();
                    PersonalizeItemsManager.getInstance().init();
                } else {
                    view.onLoadConfigsError(configsResponse.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                // Connection failures show the no-network state with its retry button. Any other
                // error becomes a message that includes the exception text.
                if (AppExtensionsKt.isConnectionException(e)) {
                    view.showNoNetworkError();
                } else {
                    view.onLoadConfigsError(LiveApplication.getInstance()
                            .getString(R.string.message_cannot_connect_server, e.getMessage()));
                }
            }
        }
    }
}
