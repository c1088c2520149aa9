/*
 * Application class that sets up process-wide services in onCreate in a fixed order: image
 * pipelines, configs, the current user, databases, environment, chat, locale, a connectivity
 * receiver and activity tracking. It stores itself in a volatile static field so other code can
 * reach the application and, through the lifecycle tracker, the current activity. The network
 * receiver links connectivity broadcasts to the WebSocketManager singleton, reconnecting or
 * disconnecting it and then posting event 4. Locale changes and memory trim requests are forwarded
 * to LocaleController and Glide.
 */
package vn.soltavel.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import com.facebook.cache.disk.DiskCacheConfig;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import com.facebook.drawee.backends.pipeline.Fresco;

import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.local.sqlite.DatabaseManager;
import vn.soltavel.app.data.remote.privatechat.ChatInitializer;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.LiveApplicationLifeCycle;
import vn.soltavel.app.utils.LocaleController;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.PlatformUtils;
import vn.soltavel.app.utils.image.ImageLoader;
import vn.soltavel.app.utils.permission.PermissionPreferences;

public class LiveApplication extends Application {
    /**
     * Static fields and methods
     */
    private static final Logger logger = Logger.getLogger(LiveApplication.class, false);
    /**
     * Stays null until onCreate runs, so getInstance returns null before then; volatile makes the
     * write visible to other threads.
     */
    private static volatile LiveApplication instance = null;

    /**
     * Object fields and methods
     */

    private final LiveApplicationLifeCycle lifeCycle = new LiveApplicationLifeCycle();

    /**
     * ChatInitializer runs before Injector.chatHandler() is called, and the handler then starts
     * receiving from the shared WebSocketManager.
     */
    private void initChat() {
        ChatInitializer.Companion.init(this);
        Injector.chatHandler().startReceiving(WebSocketManager.getInstance());
    }

    private void initFresco(Context context) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);

        // Caps Fresco's main disk cache at 300 MB (314,572,800 bytes, which fits in an int) and at
        // 100 MB when the device is low on disk space.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(300 * 1024 * 1024)                // 300 MB
                .setMaxCacheSizeOnLowDiskSpace(100 * 1024 * 1024)  // 100 MB
                .build();
        // Downsampling lets Fresco decode images at a reduced size instead of full resolution.
        builder.setDownsampleEnabled(true).setMainDiskCacheConfig(diskCacheConfig);

        Fresco.initialize(context, builder.build());
    }

    private static void registerNetworkReceiver(Context context) {
        // Registered on the application context, so this receiver can stay registered for the
        // whole process rather than for one activity.
        BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logger.e("*** Network state changed ***");
                final WebSocketManager webSocketManager = WebSocketManager.getInstance();
                if (NetworkUtils.isNetworkConnected(context)) {
                    logger.e("*** Network is available -> re-connecting WebSocketConnection ***");
                    // An open or opening socket is closed first, so the connect that follows
                    // starts a fresh connection.
                    if (webSocketManager.isConnected() || webSocketManager.isConnecting()) {
                        webSocketManager.disconnect("CONNECTION_STATE_CHANGED");
                    }
                    webSocketManager.connect();
                } else {
                    logger.e("*** Network is disconnected -> disconnecting WebSocketConnection ***");
                    webSocketManager.disconnect("NO_NETWORK_CONNECTION");
                }

                // network state changed event
                EventDispatcher.getInstance().post(4);
            }
        };

        // Listens for the platform connectivity-change broadcast.
        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(networkReceiver, networkFilter);
    }

    public static LiveApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes from the secondary dex files
        // can be loaded before any initialisation uses them.
        MultiDex.install(this);
    }

    public Activity getCurrentActivity() {
        return lifeCycle.getCurrentActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        Locale locale;
        // On Nougat and later, the first entry of the locale list is used; older versions use the
        // single locale field.
        if (PlatformUtils.hasNougat()) {
            locale = newConfiguration.getLocales().get(0);
        } else {
            locale = newConfiguration.locale;
        }

        LocaleController.applyLanguage(this, locale);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of initialisation, so code run during the steps below can already
        // call getInstance.
        instance = this;
        final Context context = getApplicationContext();

        // Initial Fresco Drawee
        initFresco(context);

        // Init configurations
        ApplicationConfigs.init(context);

        //Init current user
        UserManager.init(context);

        // Needs UserManager.init to have run on the line above; the numeric user id is sent to
        // Firebase Analytics as a string.
        FirebaseAnalytics.getInstance(context)
                .setUserId(String.valueOf(UserManager.getCurrentUser().getUserId()));

        // Initial local database
        DatabaseManager.getInstance().init(context);
        // The general database is set up every time, but the per-user SQLite and Room databases
        // are opened only when someone is logged in.
        if (UserManager.isUserLoggedIn()) {
            DatabaseManager.getInstance().initForUser(context, UserManager.getCurrentUser());
            RoomDatabaseManager.getInstance().initForUser(context, UserManager.getCurrentUser());
        }

        // Initial Environment
        Environment.init();

        // Initial Private Chat
        initChat();

        // Initial Dependency Injector
        Injector.imageLoader(this);

        // Initial locale
        LocaleController.init(context);

        // Scan Network state
        registerNetworkReceiver(context);

        // Register Activity Lifecycle
        registerActivityLifecycleCallbacks(lifeCycle);

        // Initial image loader
        ImageLoader.getInstance().init(this);

        // Initial Permission Preferences
        PermissionPreferences.init(context);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Passes the same trim level to Glide so its memory caches shrink along with the rest of
        // the app.
        com.bumptech.glide.Glide.get(this).onTrimMemory(level);
    }
}
