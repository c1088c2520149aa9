/*
 * Posts system notifications through Android's NotificationManager, held by one lazily created
 * singleton. The constructor registers six channels on Android O and later, all at default
 * importance and without sound. createNotification picks a tap PendingIntent by channel id and
 * loads a large icon sized to 64dp. It then posts the notification under its notification id and,
 * on Nougat and later, a group summary for every channel except the watching one. cancel and
 * cancelAll pass straight through to the system manager.
 */
package vn.soltavel.app.ui.inappnotification.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.NotificationHelper;
import vn.soltavel.app.utils.PlatformUtils;

public class NativeNotificationManager implements NotificationManagerInf {
    public static final String GENERAL_CHANNEL_ID = "general_id";
    public static final String WATCHING_CHANNEL_ID = "play_stream_local_id";
    public static final String GAME_STREAMING_CHANNEL_ID = "game_streaming_id";
    public static final String PRIVATE_CHAT_CHANNEL_ID = "private_chat_id";
    public static final String UPLOAD_VIDEO_CHANNEL_ID = "upload_video_local_id";
    public static final String SHORT_VIDEO_CHANNEL_ID = "short_video_channel_id";
    /**
     * Pixel edge of the square large icon, computed once at class load; every decoder in
     * loadLargeIcon samples to this size.
     */
    private final static int iconSize = AndroidUtilities.dp(64.0F);
    /**
     * String.hashCode is fully specified, so this id is the same on every run and can be used to
     * cancel or replace the watching notification.
     */
    public final static int WATCHING_NOTIFICATION_ID = ("watch_" + String.valueOf(123)).hashCode();
    private static volatile NativeNotificationManager instance;

    private NotificationManager notificationManager;

    private NativeNotificationManager() {
        notificationManager = (NotificationManager) LiveApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; earlier versions ignore the channel id given to
        // NotificationCompat.Builder, so nothing is registered there.
        if (PlatformUtils.isAndroidO()) {
            List<NotificationChannel> channels = new ArrayList<>();
            // General channel
            channels.add(createChannel(GENERAL_CHANNEL_ID, LiveApplication.getInstance().getString(R.string.general_application_notification_visible_name)));
            // Private chat notification
            channels.add(createChannel(PRIVATE_CHAT_CHANNEL_ID, LiveApplication.getInstance().getString(R.string.private_chat_notification_visible_name)));
            // Watching live stream
            channels.add(createChannel(WATCHING_CHANNEL_ID, LiveApplication.getInstance().getString(R.string.watching_livestream_notification_visible_name)));
            // Game streaming channel
            channels.add(createChannel(GAME_STREAMING_CHANNEL_ID, LiveApplication.getInstance().getString(R.string.game_streaming_notification_visible_name)));
            // Upload video channel
            channels.add(createChannel(UPLOAD_VIDEO_CHANNEL_ID, LiveApplication.getInstance().getString(R.string.upload_video_notification_visible_name)));
            // Shortvideos
            channels.add(createChannel(SHORT_VIDEO_CHANNEL_ID, LiveApplication.getInstance().getString(R.string.short_video_notification_channel_id)));
            // Creating a channel whose id already exists keeps the user's importance and sound
            // choices and only updates its visible name, so repeating this on each process start
            // does not reset them.
            notificationManager.createNotificationChannels(channels);
        }
    }

    private static NotificationChannel createChannel(String channelId, String channelName) {
        return buildChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    private static NotificationChannel buildChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        // A null sound silences the channel; on O and later the channel setting governs, so the
        // setSound call in createNotification only takes effect on older versions.
        channel.setSound(null, null);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        return channel;
    }


    private void postGroupSummary(@NonNull NotificationHelper.NotificationInfo notificationInfo, @NonNull String channelId) {
        if (!PlatformUtils.hasNougat()) { // Handled Nougat (24) Build version
            return;
        }
        Context context = LiveApplication.getInstance()
                .getApplicationContext();
        // Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // From Lollipop the app's own small icon is used, otherwise the one carried by the
        // notification info.
        builder.setSmallIcon(PlatformUtils.hasLollipop() ? R.drawable.ic_notification_small_icon : notificationInfo.getSmallIcon());
        builder.setAutoCancel(true);
        builder.setGroup(notificationInfo.getGroup());
        builder.setGroupSummary(true);
        // The group name's hashCode is the id, so each group has one summary and posting it again
        // replaces the previous summary instead of adding another.
        getNotificationManager().notify(notificationInfo.getGroup().hashCode(), builder.build());
    }

    /**
     * Returns null for null info; otherwise it picks a decoder by the icon Uri: network URIs are
     * fetched, drawable resource URIs are resolved, and any other Uri falls back to the info's
     * small icon resource.
     */
    private Bitmap loadLargeIcon(@Nullable NotificationHelper.NotificationInfo notificationInfo) {
        if (notificationInfo == null) {
            return null;
        }
        Uri largeIconUri = notificationInfo.getLargeIcon();
        Bitmap bitmap;
        if (AppExtensionsKt.isNetworkUri(largeIconUri)) {
            bitmap = BitmapUtils.decodeSampleBitmapFromUrl(largeIconUri.toString(), iconSize, iconSize);
        } else if (AppExtensionsKt.isDrawableUri(largeIconUri)) {
            bitmap = BitmapUtils.decodeBitmapFromResourceUri(LiveApplication.getInstance(), largeIconUri, iconSize, iconSize);
        } else {
            bitmap = BitmapUtils.decodeSampledBitmapFromResource(LiveApplication.getInstance()
                    .getResources(), notificationInfo.getSmallIcon(), iconSize, iconSize);
        }
        return bitmap;
    }


    @NonNull
    private PendingIntent buildStreamIntent(@NonNull NotificationHelper.NotificationInfo notificationInfo) {
        // The notification id is the request code, so each notification (a stream's one per stream)
        // gets its own PendingIntent. FLAG_CANCEL_CURRENT replaces an earlier one of the same id.
        return PendingIntent.getActivity(LiveApplication.getInstance()
                .getApplicationContext(), notificationInfo.getNotificationId(), notificationInfo.getIntent(), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private NotificationManager getNotificationManager() {
        return notificationManager;
    }

    @NonNull
    private PendingIntent buildConversationIntent(@NonNull Intent intent, @NonNull ChatConversation chatConversation) {
        // The conversation's channel id is the request code, so each conversation gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras on every post.
        return PendingIntent.getActivity(LiveApplication.getInstance()
                .getApplicationContext(), chatConversation.getChannelId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Get application NativeNotificationManager
     */
    @NonNull
    public static NativeNotificationManager getInstance() {
        NativeNotificationManager inst = instance;
        if (inst == null) {
            synchronized (NativeNotificationManager.class) {
                inst = instance;
                if (inst == null) {
                    instance = inst = new NativeNotificationManager();
                }
            }
        }
        return inst;
    }

    @NonNull
    private PendingIntent buildBackStackIntent(@NonNull Intent intent) {

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(LiveApplication.getInstance()
                .getApplicationContext());
        // Adds the parent activities declared for the target, so Back from the opened screen walks
        // up that stack instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(intent);
        // With a fixed request code, all back-stack intents share one PendingIntent, and
        // FLAG_UPDATE_CURRENT leaves it carrying the latest intent's extras.
        return stackBuilder.getPendingIntent(8005, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    private PendingIntent buildActivityIntent(@NonNull NotificationHelper.NotificationInfo notificationInfo) {
        // Request code 0 with FLAG_UPDATE_CURRENT: an existing matching PendingIntent is reused
        // and given the newest extras.
        return PendingIntent.getActivity(LiveApplication.getInstance()
                .getApplicationContext(), 0, notificationInfo.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //----Override-------------------------------------------------------------------------------| NotificationManagerInf |--------------------

    @Override
    public void cancel(int notificationId) {
        // Removes the app's notification posted under this id; an id with no shown notification
        // has no effect.
        getNotificationManager().cancel(notificationId);
    }

    @Override
    public void cancelAll() {
        getNotificationManager().cancelAll();
    }

    @Override
    public void createNotification(@NonNull NotificationHelper.NotificationInfo notificationInfo,
                                   @NonNull String channelId) {

        PendingIntent intent = null;
        // The game streaming and upload video channels, and any unknown id, take the default
        // branch and get no content intent, so tapping their notification opens nothing.
        switch (channelId) {
            case GENERAL_CHANNEL_ID:
                intent = buildStreamIntent(notificationInfo);
                break;
            case WATCHING_CHANNEL_ID:
                intent = buildActivityIntent(notificationInfo);
                break;
            case SHORT_VIDEO_CHANNEL_ID:
                intent = buildBackStackIntent(notificationInfo.getIntent());
                break;
            case PRIVATE_CHAT_CHANNEL_ID:
                intent = buildConversationIntent(notificationInfo.getIntent(), notificationInfo.getChatConversation());
                break;
            default:
                break;
        }

        Context context = LiveApplication.getInstance()
                .getApplicationContext();
        // Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        Bitmap largeIcon = loadLargeIcon(notificationInfo);
        int noCount = notificationInfo.getNotificationCount();
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        builder.setContentTitle(notificationInfo.getContentTitle());
        builder.setContentText(notificationInfo.getContentText());
        builder.setAutoCancel(notificationInfo.isAutoCancel());
        builder.setOngoing(notificationInfo.isOngoing());
        builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(notificationInfo.getSmallIcon());
        builder.setColor(ContextCompat.getColor(context, R.color.orange_two));
        builder.setGroup(notificationInfo.getGroup());
        if (notificationInfo.isSound()) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        // Only a positive count is set as the number; zero or a negative count leaves the
        // builder's default.
        if (noCount > 0) {
            builder.setNumber(noCount);
        }
        // Posting again with the same id replaces the shown notification rather than adding a new
        // one.
        getNotificationManager().notify(notificationInfo.getNotificationId(), builder.build());

        // Create summary if needed
        if (!WATCHING_CHANNEL_ID.equals(channelId) && PlatformUtils.hasNougat()) {
            postGroupSummary(notificationInfo, channelId);
        }
    }
}
