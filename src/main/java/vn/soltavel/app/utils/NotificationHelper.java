/*
 * Builds NotificationInfo values for the watching-stream notification and for private-chat
 * notifications, then hands them to a notification manager. The watching notification always goes
 * straight to NativeNotificationManager. Chat notifications pass through show, which picks a
 * manager from NotificationManagerProvider at that moment. NotificationInfo is immutable and
 * carries everything a manager reads: the id, the group, the texts, the icons, the tap intent and
 * the flags. cancelAll clears both the native and the in-app manager.
 */
package vn.soltavel.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import rx.schedulers.Schedulers;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.ui.inappnotification.manager.InAppNotificationManager;
import vn.soltavel.app.ui.inappnotification.manager.NativeNotificationManager;
import vn.soltavel.app.ui.inappnotification.manager.NotificationManagerProvider;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.officialaccount.OfficialAccountNewsActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;

/**
 * Builds the app's notifications. While the app is in the background they go to the system tray,
 * otherwise they are shown in-app.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /**
     * What one notification shows and where tapping it leads.
     */
    public static final class NotificationInfo {
        private final int notificationId;
        /**
         * Both builders pass their channel id here as well, so the group always equals the channel
         * the notification is posted on.
         */
        private final String group;
        private final String contentTitle;
        private final String contentText;
        private final int smallIcon;
        private final Uri largeIcon;
        private final Intent intent;
        /**
         * Both builders below pass 0 for this and for notificationCount; the count is not derived
         * from how many messages arrived.
         */
        private final int streamId;
        /**
         * Only chat notifications set this, and only the channel id is filled in; the watching
         * notification passes null.
         */
        private final ChatConversation chatConversation;
        private final int notificationCount;
        /**
         * The watching notification is ongoing, silent and not auto-cancelled, while chat
         * notifications are the reverse: auto-cancelled, not ongoing and with sound.
         */
        private final boolean autoCancel;
        private final boolean ongoing;
        private final boolean sound;

        NotificationInfo(int notificationId, String group, String contentTitle, String contentText, int smallIcon,
                         Uri largeIcon, Intent intent, int streamId, ChatConversation chatConversation,
                         int notificationCount, boolean autoCancel, boolean ongoing, boolean sound) {
            this.notificationId = notificationId;
            this.group = group;
            this.contentTitle = contentTitle;
            this.contentText = contentText;
            this.smallIcon = smallIcon;
            this.largeIcon = largeIcon;
            this.intent = intent;
            this.streamId = streamId;
            this.chatConversation = chatConversation;
            this.notificationCount = notificationCount;
            this.autoCancel = autoCancel;
            this.ongoing = ongoing;
            this.sound = sound;
        }

        public int getNotificationId() {
            return notificationId;
        }

        public String getGroup() {
            return group;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContentText() {
            return contentText;
        }

        public int getSmallIcon() {
            return smallIcon;
        }

        public Uri getLargeIcon() {
            return largeIcon;
        }

        public Intent getIntent() {
            return intent;
        }

        public int getStreamId() {
            return streamId;
        }

        public ChatConversation getChatConversation() {
            return chatConversation;
        }

        public int getNotificationCount() {
            return notificationCount;
        }

        public boolean isAutoCancel() {
            return autoCancel;
        }

        public boolean isOngoing() {
            return ongoing;
        }

        public boolean isSound() {
            return sound;
        }
    }

    static Uri iconUri(String url) {
        return url == null || url.length() == 0
                ? Uri.parse("android.resource://" + LiveApplication.getInstance().getPackageName() + "/" + R.drawable.img_empty_avatar_200)
                : Uri.parse(url);
    }

    /**
     * The ongoing notification that leads back to the stream being watched.
     */
    public static void createWatchingStreamNotification(String displayName) {
        Context context = LiveApplication.getInstance().getApplicationContext();
        // REORDER_TO_FRONT together with SINGLE_TOP brings a PlayStreamActivity already in the
        // task forward, rather than stacking a new instance on top.
        Intent intent = new Intent(context, PlayStreamActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The fixed WATCHING_NOTIFICATION_ID is what lets cancelWatchingStreamNotification find
        // and remove this notification later. Stream id 0 and a null conversation mark it as
        // carrying no chat data.
        NotificationInfo info = new NotificationInfo(NativeNotificationManager.WATCHING_NOTIFICATION_ID,
                NativeNotificationManager.WATCHING_CHANNEL_ID, displayName,
                context.getString(R.string.watching_livestream_notification_visible_name),
                R.drawable.ic_notification_small_icon, iconUri(null), intent, 0, null, 0,
                false, true, false);
        NativeNotificationManager.getInstance().createNotification(info, NativeNotificationManager.WATCHING_CHANNEL_ID);
    }

    public static void cancelWatchingStreamNotification() {
        NativeNotificationManager.getInstance().cancel(NativeNotificationManager.WATCHING_NOTIFICATION_ID);
    }

    public static void cancelAll() {
        NativeNotificationManager.getInstance().cancelAll();
        InAppNotificationManager.getInstance().cancelAll();
    }

    /**
     * One notification per conversation: a newer message replaces the older one. Its tap opens the
     * conversation (the official account's news for official messages), as a private-chat push does.
     */
    public static void createPrivateChatNotification(String avatarUrl, String displayName, String message,
                                                     ChatMessage chatMessage, boolean official) {
        Context context = LiveApplication.getInstance().getApplicationContext();
        // This is a fresh object holding only the channel id, so whatever the manager reads from
        // it beyond that is unset.
        ChatConversation conversation = new ChatConversation();
        conversation.setChannelId(chatMessage.getChannelId());
        // For a contact chat, the conversation is fetched or created on the io scheduler, but
        // toBlocking().first() makes the caller wait. The calling thread is therefore held until
        // the database returns the first result.
        Intent intent = official ? OfficialAccountNewsActivity.intentFor(context, chatMessage.getChannelId())
                : ContactChatActivity.createIntentForActivity(context, RoomDatabaseManager.getInstance()
                        .asyncGetOrCreateContactConversation(chatMessage.getSenderId())
                        .subscribeOn(Schedulers.io()).toBlocking().first());
        // The id is the hash of "chat_" plus the channel id, for example the string "chat_42".
        // Every message in one channel therefore gets the same id, while other channels get other
        // ids.
        NotificationInfo info = new NotificationInfo(("chat_" + chatMessage.getChannelId()).hashCode(),
                NativeNotificationManager.PRIVATE_CHAT_CHANNEL_ID, displayName, message,
                R.drawable.ic_notification_small_icon, iconUri(avatarUrl), intent, 0, conversation, 0,
                true, false, true);
        show(info, NativeNotificationManager.PRIVATE_CHAT_CHANNEL_ID);
    }

    /**
     * The background check runs on each call, so the same info goes to the tray or in-app
     * depending on the app state at the moment it is shown.
     */
    static void show(NotificationInfo info, String channelId) {
        NotificationManagerProvider.provide(LiveApplicationLifeCycle.isBackground())
                .createNotification(info, channelId);
    }
}
