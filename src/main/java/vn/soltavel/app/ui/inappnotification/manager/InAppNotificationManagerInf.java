package vn.soltavel.app.ui.inappnotification.manager;

import androidx.annotation.NonNull;

import vn.soltavel.app.ui.inappnotification.InAppNotification;

/**
 * Controls the flow of in-app notifications shown inside the app's own UI.
 */
public interface InAppNotificationManagerInf {

    /**
     * Consume notification.
     */
    void consume(@NonNull InAppNotification notification);

    /**
     * Pause all notification
     */
    void pause();

    /**
     * Reset(cancel) all notification and active view
     */
    void reset();

    /**
     * Resume all notification
     */
    void resume();
}
