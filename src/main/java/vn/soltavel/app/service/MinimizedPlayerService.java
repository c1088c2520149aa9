/*
 * Runs the shared MiniPlayerController while the user moves between screens. Four local broadcast
 * actions map one to one onto pause, resume, removing the view and release. Activity lifecycle
 * callbacks move the player view from the screen being paused to the one being resumed. Each start
 * command prepares the controller from GlobalPlayerController's channels and shows it.
 */
package vn.soltavel.app.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ui.main.streaming.play.GlobalPlayerController;
import vn.soltavel.app.ui.main.streaming.play.minimize.MiniPlayerController;

/**
 * Keeps the minimized player alive while the app moves between screens and into the background.
 * It follows the local broadcasts the app sends: background pauses, foreground resumes, remove
 * takes the player view off screen, and release ends the player and this service.
 */
public class MinimizedPlayerService extends Service {
    /**
     * These are package-private, so only classes in this package can name these actions. They
     * travel through LocalBroadcastManager and so stay inside this process.
     */
    static final String ACTION_ENTER_BACKGROUND = "ACTION_ENTER_BACKGROUND";
    static final String ACTION_ENTER_FOREGROUND = "ACTION_ENTER_FOREGROUND";
    static final String ACTION_REQUEST_REMOVE_MINIMIZE = "ACTION_REQUEST_REMOVE_MINIMIZE";
    static final String ACTION_REQUEST_RELEASE = "ACTION_REQUEST_RELEASE";

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MiniPlayerController controller = MiniPlayerController.Companion.getInstance();
            String action = intent.getAction();
            if (ACTION_ENTER_BACKGROUND.equals(action)) {
                controller.pause();
            } else if (ACTION_ENTER_FOREGROUND.equals(action)) {
                controller.resume();
            } else if (ACTION_REQUEST_REMOVE_MINIMIZE.equals(action)) {
                controller.removePlayerView();
            } else if (ACTION_REQUEST_RELEASE.equals(action)) {
                // The player is released before stopSelf; onDestroy then unregisters this receiver
                // and the screen callbacks.
                controller.release();
                stopSelf();
            }
        }
    };

    private final Application.ActivityLifecycleCallbacks screens = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        // Shows the player on each resumed screen only while the requested-show flag set in
        // onStartCommand is on.
        @Override public void onActivityResumed(Activity activity) {
            MiniPlayerController controller = MiniPlayerController.Companion.getInstance();
            if (controller.isRequestedShow()) {
                controller.showMiniPlayer(activity);
            }
        }
        // The old screen pauses before the next one resumes, so the view is taken off the old
        // screen before onActivityResumed attaches it to the new one.
        @Override public void onActivityPaused(Activity activity) {
            MiniPlayerController.Companion.getInstance().removePlayerView();
        }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    public static Intent intentFor() {
        return new Intent(LiveApplication.getInstance().getApplicationContext(), MinimizedPlayerService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ENTER_BACKGROUND);
        filter.addAction(ACTION_ENTER_FOREGROUND);
        filter.addAction(ACTION_REQUEST_REMOVE_MINIMIZE);
        filter.addAction(ACTION_REQUEST_RELEASE);
        // Registered before init and the screen callbacks; onDestroy removes both registrations in
        // reverse order.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        MiniPlayerController.Companion.getInstance().init();
        getApplication().registerActivityLifecycleCallbacks(screens);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MiniPlayerController controller = MiniPlayerController.Companion.getInstance();
        GlobalPlayerController player = GlobalPlayerController.Companion.getInstance();
        // Every start re-prepares with the global player's current channel list and index, so
        // starting the service again picks up a channel change.
        controller.prepare(player.getChannelList(), player.getCurrentChannelIndex());
        controller.setRequestedShow(true);
        // Shown on the activity that the application reports as current; later screens get the
        // player through the lifecycle callbacks.
        controller.showMiniPlayer(LiveApplication.getInstance().getCurrentActivity());
        controller.resume();
        // After the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(screens);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service works only as a started service driven by
        // broadcasts.
        return null;
    }
}
