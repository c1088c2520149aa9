/*
 * Base activity that turns app-wide events from the EventDispatcher into work on the main thread.
 * onCreate registers an EventForwarder for event 3 only. The forwarder posts an empty Message
 * whose what equals the event id to an ActivityHandler. For 3, the handler drops the WebSocket
 * connection and shows the expired-session dialog; its button restarts LoginActivity in a cleared
 * task. For 4, it re-reads connectivity and calls one of two empty hooks that subclasses override.
 * onDestroy removes the listener and dismisses the dialog.
 */
package vn.soltavel.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.ui.login.LoginActivity;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;

public abstract class BaseActivity extends AppCompatActivity {

    private static final Logger LOGGER = Logger.getLogger(BaseActivity.class, false);

    /**
     * Kept so a repeated expiry event does not stack a second dialog, and so onDestroy can dismiss
     * it.
     */
    private Dialog expiredTokenDialog;
    /**
     * Held in a field so the same instance can be passed to removeListener in onDestroy.
     */
    private EventForwarder eventListener;
    private ActivityHandler handler;

    /**
     * Static with a WeakReference, so queued messages do not keep a destroyed activity alive.
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread posted the
     * event.
     */
    private static final class ActivityHandler extends Handler {

        private WeakReference<BaseActivity> activityRef;

        public ActivityHandler(BaseActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // May be null if the activity was collected after the message was queued; each case
            // checks before using it.
            BaseActivity activity = activityRef.get();
            switch (msg.what) {
                // network state changed
                case 4:
                    if (activity != null) activity.updateNetworkState();
                    break;

                // session token expired
                case 3:
                    if (activity != null) {
                        // drop the socket connection of the expired session
                        WebSocketManager.getInstance().disconnect("TOKEN_EXPIRED");
                        // A finishing activity gets no dialog, but the socket is still dropped.
                        if (!activity.isFinishing()) {
                            activity.showExpiredTokenDialog();
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Reads connectivity through the application context, so it does not depend on this activity's
     * context.
     */
    private void updateNetworkState() {
        boolean connected = NetworkUtils.isNetworkConnected(LiveApplication.getInstance().getApplicationContext());
        if (connected) {
            hideNoNetworkConnection();
        } else {
            showNoNetworkConnection();
        }
    }

    /**
     * Empty default; subclasses override to hide their no-network indicator.
     */
    protected void hideNoNetworkConnection() {

    }

    protected void showNoNetworkConnection() {

    }

    /**
     * The handler is created before the forwarder because the forwarder sends into it. Only event
     * id 3 is registered here.
     */
    private void registerEventListener() {
        handler = new ActivityHandler(this);

        eventListener = new EventForwarder(handler);
        // listen for the expired token event
        EventDispatcher.getInstance().addListener(3, eventListener);
    }

    /**
     * If the previous dialog is still showing, a repeated expiry event is logged and dropped.
     */
    private void showExpiredTokenDialog() {
        if (DialogUtils.isDialogShowing(expiredTokenDialog)) {
            LOGGER.d("ExpiredTokenDialog is already shown.");
            return;
        }

        expiredTokenDialog = DialogUtils.showExpiredSessionDialog(this, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Context context = getApplicationContext();
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK is required because startActivity is called on the application context;
                // CLEAR_TASK drops the existing back stack, so login is the only screen left.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }

    private void unregisterEventListener() {
        EventDispatcher.getInstance().removeListener(3, eventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventListener();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered first, so no new event queues a message during teardown.
        // The dialog is dismissed before super.onDestroy so its window is not left attached.
        unregisterEventListener();

        if (expiredTokenDialog != null) {
            DialogUtils.dismiss(expiredTokenDialog);
            expiredTokenDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Static and holding only the handler, so the dispatcher's reference reaches the activity only
     * through the handler's weak reference. Ids 3 and 4 each become an empty message with what
     * equal to the id; other ids and all args are dropped.
     */
    private static class EventForwarder implements EventListener {
        private BaseActivity.ActivityHandler handler;

        private EventForwarder(ActivityHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(int id, Object... args) {
            dispatchEvent(id, args);
        }

        private void dispatchEvent(int id, Object... args) {
            if (handler == null) return;

            switch (id) {
                // network state changed
                case 4:
                    handler.sendEmptyMessage(id);
                    break;

                // session token expired
                case 3:
                    handler.sendEmptyMessage(id);
                    break;
                default:
            }
        }
    }
}
