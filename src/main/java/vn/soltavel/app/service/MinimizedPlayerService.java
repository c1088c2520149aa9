package vn.soltavel.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ui.main.streaming.play.minimize.MiniPlayerController;

/**
 * Keeps the minimized player alive while the app moves between screens and into the background.
 * It follows the local broadcasts the app sends: background pauses, foreground resumes, remove
 * takes the player view off screen, and release ends the player and this service.
 */
public class MinimizedPlayerService extends Service {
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
                controller.release();
                stopSelf();
            }
        }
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
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        MiniPlayerController.Companion.getInstance().init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
