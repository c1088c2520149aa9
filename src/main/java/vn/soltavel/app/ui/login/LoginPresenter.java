/*
 * Performs login and then fetches the app configs. login checks the token and the network, records
 * the provider token, and sends the provider-specific request on the io scheduler; LoginSubscriber
 * handles the result on the ui scheduler. A success saves the user session and then calls
 * loadConfigs, whose ConfigsSubscriber stores the configs, connects the web socket, notifies the
 * view and starts the resource managers. Every request goes into one CompositeSubscription that
 * detachView clears, and every view call is guarded by isViewAttached.
 */
package vn.soltavel.app.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.BuildConfig;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.local.sqlite.DatabaseManager;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.model.LoginData;
import vn.soltavel.app.data.remote.rest.RestClient;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ConfigsService;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ConfigsResponse;
import vn.soltavel.app.data.remote.rest.response.LoginResponse;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * The application context, so the presenter keeps no reference to the activity.
     */
    private Context context;
    private UserService userService;
    private ConfigsService configsService;
    /**
     * Set before each request and read by saveUserSession to record which provider signed the user
     * in.
     */
    private int loginType;

    /**
     * Once unsubscribed in detachView, an RxJava CompositeSubscription unsubscribes anything added
     * later, so the presenter should not be reused after detaching.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LoginPresenter() {
        context = LiveApplication.getInstance().getApplicationContext();
        initServices();
    }

    // ===== PRIVATE METHODS ===== //

    private boolean isLoginAllowed(String accessToken) {
        // Both conditions must hold. An empty token fails the check even with a connection, and
        // login then reports it through the same no-network callback.
        return !TextUtils.isEmpty(accessToken) && NetworkUtils.isNetworkConnected(context);
    }

    /**
     * Runs only after saveUserSession, so UserManager's current user already carries the new
     * access token sent here.
     */
    private void loadConfigs() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.showNoNetworkConnection();
            }
            return;
        }

        User user = UserManager.getCurrentUser();
        String accessToken = user.getAccessToken();
        int currentAppVersionCode = 1;
        String version = String.valueOf(currentAppVersionCode);
        final String deviceId = AndroidUtilities.getDeviceId();
        String versionName = BuildConfig.VERSION_NAME;
        // Runs on the io scheduler and delivers on the ui scheduler, so ConfigsSubscriber may
        // touch the view.
        Subscription subscription = configsService.getClientConfig(accessToken, versionName, version, deviceId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ConfigsSubscriber());

        subscriptions.add(subscription);
    }

    private void hideProgress() {
        if (isViewAttached()) {
            view.hideLoginProgress();
        }
    }

    private void initServices() {
        userService = ServiceProvider.getUserService();
        configsService = ServiceProvider.getConfigService();
    }

    /**
     * Acts only when the data has a non-empty access token. The user is registered with loginType
     * before the per-user databases are opened. The analytics user id is read back from
     * UserManager, so it must come after initUser.
     */
    private void saveUserSession(LoginData data) {
        if (data != null && !TextUtils.isEmpty(data.getAccessToken())) {
            User user = new User(data);
            UserManager.initUser(user,loginType);
            // Only a state of exactly 1 marks the user as newly registered; any other value counts
            // as a returning user.
            UserManager.setIsNewUser(data.getNewRegisterState() == 1);
            RoomDatabaseManager.getInstance().initForUser(context, user);
            DatabaseManager.getInstance().initForUser(context, user);
            FirebaseAnalytics.getInstance(AppExtensionsKt.appContext()).setUserId(String.valueOf(UserManager.getCurrentUser().getUserId()));
            LoginData.NewUserRewardData rewardData = data.getNewUserRewardData();
            if (rewardData != null) {
                // The reward count is stored only when the response includes reward data.
                UserManager.setNewUserRewardQuantity(rewardData.getCandy());
            }
        }
    }
    /**
     * Type codes that login dispatches on. Any other value sends no request and shows no progress.
     */
    private static final int LOGINTYPE_FACEBOOK = 1;
    private static final int LOGINTYPE_GOOGLE   = 2;
    private static final int LOGINTYPE_ZALO     = 3;
    /**
     * Records the Facebook token, shows progress, then sends the request with the current OS
     * version. LoginSubscriber handles the reply.
     */
    private void loginWithFacebook(final String accessToken) {
        loginType = LOGINTYPE_FACEBOOK;
        UserManager.setFacebookToken(accessToken);
        showProgress();
        final Integer gender = null;
        final String email = null;
        final String osVersion = AndroidUtilities.currentOsVersion();
        final String deviceId = "";
        Subscription subscription = userService.loginFacebook(accessToken, gender, email, osVersion,deviceId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new LoginSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Same flow as loginWithFacebook, using the Google token and endpoint.
     */
    private void loginWithGoogle(final String accessToken) {
        loginType = LOGINTYPE_GOOGLE;
        UserManager.setGoogleToken(accessToken);
        showProgress();
        final Integer gender = null;
        final String email = null;
        final String osVersion = AndroidUtilities.currentOsVersion();
        final String deviceId = "";
        Subscription subscription = userService.loginGoogle(accessToken, gender, email, osVersion,deviceId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new LoginSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Same flow again, using the Zalo token and endpoint.
     */
    private void loginWithZalo(final String accessToken) {
        loginType = LOGINTYPE_ZALO;
        UserManager.setZaloToken(accessToken);
        showProgress();
        final Integer gender = null;
        final String email = null;
        final String osVersion = AndroidUtilities.currentOsVersion();
        final String deviceId = "";
        Subscription subscription = userService.loginZalo(accessToken, gender, email, osVersion,deviceId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new LoginSubscriber());
        subscriptions.add(subscription);
    }

    private void notifyConfigsLoaded(ConfigsData configsData) {
        if (isViewAttached()) {
            view.onLoadConfigSuccess(configsData);
        }
    }

    private void showProgress() {
        if (isViewAttached()) {
            view.showLoginProgress();
        }
    }

    private void showError(String error) {
        if (isViewAttached()) {
            view.showLoginError(error);
        }
    }

    // ===== PUBLIC METHODS ===== //

    @Override
    public void detachView() {
        // Unsubscribes before detaching, so in-flight responses are cancelled rather than
        // delivered to a view that is gone.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    /**
     * An invalid token or a missing connection stops here before any progress is shown. A valid
     * call stores the type and then routes the token to the matching provider request.
     */
    public void login(final String accessToken,int type) {
        if (!isLoginAllowed(accessToken)) {
            if (isViewAttached()) {
                view.showNoNetworkConnection();
            }
            return;
        }
        loginType = type;
        if (LOGINTYPE_FACEBOOK == type)
            loginWithFacebook(accessToken);
        else if (LOGINTYPE_GOOGLE == type)
            loginWithGoogle(accessToken);
        else if (LOGINTYPE_ZALO == type)
            loginWithZalo(accessToken);
    }

    /**
     * The cached service provider and REST client are cleared first, and only then are the
     * services fetched again for the environment that is now current.
     */
    public void switchVariant() {
        ServiceProvider.cleanUp();
        RestClient.cleanUp();
        initServices();
    }

    /**
     * Progress is hidden first on both the error path and the response path.
     */
    private class LoginSubscriber extends SimpleSubscriber<LoginResponse> {

        @Override
        public void onError(Throwable e) {
            hideProgress();
            // A timeout gets the slow-network message. Any other failure shows the
            // server-connection message with the exception text filled in.
            if (e instanceof SocketTimeoutException) {
                AndroidUtilities.showToast(context.getString(R.string.slow_network_connection));
            } else {
                AndroidUtilities.showToast(context.getString(R.string.message_cannot_connect_server, e.toString()));
            }
        }

        @Override
        public void onNext(LoginResponse response) {
            hideProgress();
            // There are three outcomes. A success with a token saves the session and loads
            // configs. A success without a token shows a fixed failure string. An unsuccessful
            // response shows the server's message.
            if (response.isSuccessful()) {
                LoginData data = response.getData();
                if (data != null && !TextUtils.isEmpty(data.getAccessToken())) {
                    saveUserSession(data);
                    loadConfigs();
                } else {
                    showError(context.getString(R.string.login_facebook_fail));
                }
            } else {
                showError(response.getMessage());
            }
        }
    }

    /**
     * Does nothing unless the view is attached, so configs arriving after detach are neither
     * stored nor acted on.
     */
    private final class ConfigsSubscriber extends SimpleSubscriber<ConfigsResponse> {

        @Override
        public void onNext(ConfigsResponse response) {
            if (isViewAttached()) {
                if (response == null) {
                    view.onLoadConfigsError(context.getString(R.string.error_load_app_configs_failed));
                } else if (response.isSuccessful()) {
                    ConfigsData configs = response.getData();
                    // The configs are stored before the view is notified, because
                    // LoginActivity.onStart later reads isForceUpdateApp from ApplicationConfigs.
                    ApplicationConfigs.setConfigs(configs);

                    // Try to connect web socket
                    if (UserManager.isUserLoggedIn()) {
                        // The socket connects only when UserManager reports a logged-in user.
                        WebSocketManager.getInstance().connect();
                    }
                    notifyConfigsLoaded(configs);
                    // Gift prefetch and the resource managers start only after the view has been
                    // told the configs arrived.
                    Injector.provideAnimatedWebpGifts().prefetch(ServiceProvider.getStreamService());
                    VipResourceManager.init();
                    BadgesManager.init();
                    PersonalizeItemsManager.getInstance().init();
                } else {
                    view.onLoadConfigsError(response.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                view.onLoadConfigsError(e.getMessage());
            }
        }
    }
}
