package vn.soltavel.app.ui.inappnotification.manager;

import androidx.annotation.NonNull;

import vn.soltavel.app.utils.NotificationHelper;

/**
 * Common api for InApp and native notification managers
 */
public interface NotificationManagerInf {


    /**
     * Removes the notification with this id if the implementation tracks ids.
     */
    void cancel(int notificationId);

    /**
     * Removes every notification this manager has shown.
     */
    void cancelAll();

    /**
     * Builds and shows a notification on the channel or type given by channelId.
     */
    void createNotification(@NonNull NotificationHelper.NotificationInfo notificationInfo, @NonNull String channelId);
}
