/*
 * Returns the native or the in-app notification manager singleton, chosen by the flag, behind the
 * shared NotificationManagerInf interface.
 */
package vn.soltavel.app.ui.inappnotification.manager;

import androidx.annotation.NonNull;

public class NotificationManagerProvider {
    @NonNull
    public static NotificationManagerInf provide(boolean isNativeNotification) {
        return isNativeNotification ? NativeNotificationManager.getInstance() : InAppNotificationManager.getInstance();
    }
}
