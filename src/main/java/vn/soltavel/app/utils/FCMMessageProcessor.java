package vn.soltavel.app.utils;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import rx.schedulers.Schedulers;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.ui.inappnotification.manager.NativeNotificationManager;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.splash.SplashScreenActivity;

/**
 * Turns the data of a push message into a notification. A stream reminder opens the stream, a
 * private-chat message its conversation, the others open the app.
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

    /**
     * The json carries the sender (ownerId) as a chat item does; the notification opens the
     * conversation with the sender.
     */
    public void processPrivateChatMessage(String title, String body, JSONObject json) {
        ChatConversation conversation = RoomDatabaseManager.getInstance()
                .asyncGetOrCreateContactConversation(json.optInt("ownerId"))
                .subscribeOn(Schedulers.io()).toBlocking().first();
        showOpenApp(NativeNotificationManager.GENERAL_CHANNEL_ID, "private_chat", title, body, json,
                ContactChatActivity.createIntentForActivity(context, conversation));
    }

    public void processNotification(String title, String body, JSONObject json) {
        showOpenApp(NativeNotificationManager.GENERAL_CHANNEL_ID, "notification", title, body, json,
                SplashScreenActivity.intentFor(context));
    }

    private void showOpenApp(String channelId, String group, String title, String body, JSONObject json, Intent intent) {
        NotificationHelper.NotificationInfo info = new NotificationHelper.NotificationInfo(
                (group + "_" + title + "_" + body).hashCode(), group, title, body, R.drawable.ic_notification_small_icon,
                NotificationHelper.iconUri(json.optString("avatar", null)), intent, 0, null, 0,
                true, false, true);
        NotificationHelper.show(info, channelId);
    }
}
