package vn.soltavel.app.utils;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.inappnotification.manager.NativeNotificationManager;
import vn.soltavel.app.ui.splash.SplashScreenActivity;

/**
 * Turns the data of a push message into a notification. A stream reminder opens the stream, the
 * others open the app.
 */
public class FCMMessageProcessor {
    private final Context context;

    public FCMMessageProcessor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The json carries streamId, streamType, avatar and displayName; the whole json travels to
     * the splash screen, which starts playing it.
     */
    public void processPlayStream(String type, String title, String body, JSONObject json) {
        int streamId = json.optInt("streamId");
        Intent intent = SplashScreenActivity.intentForNotificationStream(context, json.toString());
        NotificationHelper.NotificationInfo info = new NotificationHelper.NotificationInfo(
                (type + "_" + streamId).hashCode(), type, title, body, R.drawable.ic_notification_small_icon,
                NotificationHelper.iconUri(json.optString("avatar", null)), intent, streamId, null, 0,
                true, false, true);
        NotificationHelper.show(info, NativeNotificationManager.GENERAL_CHANNEL_ID);
    }

    public void processPrivateChatMessage(String title, String body, JSONObject json) {
        showOpenApp(NativeNotificationManager.GENERAL_CHANNEL_ID, "private_chat", title, body, json);
    }

    public void processNotification(String title, String body, JSONObject json) {
        showOpenApp(NativeNotificationManager.GENERAL_CHANNEL_ID, "notification", title, body, json);
    }

    private void showOpenApp(String channelId, String group, String title, String body, JSONObject json) {
        Intent intent = SplashScreenActivity.intentFor(context);
        NotificationHelper.NotificationInfo info = new NotificationHelper.NotificationInfo(
                (group + "_" + title + "_" + body).hashCode(), group, title, body, R.drawable.ic_notification_small_icon,
                NotificationHelper.iconUri(json.optString("avatar", null)), intent, 0, null, 0,
                true, false, true);
        NotificationHelper.show(info, channelId);
    }
}
