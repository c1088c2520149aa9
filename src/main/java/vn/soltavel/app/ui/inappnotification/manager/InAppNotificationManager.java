/*
 * Shows in-app notification views, one view controller per notification, and tracks each live
 * controller in one of four queues keyed by type 1 to 4. consume trims the type's queue and then,
 * unless paused, posts to the main thread, where a controller is built, queued and shown.
 * onAnimatorFinished takes a finished controller out of its queue and removes its view, while
 * reset dismisses everything still queued. The queues and the enabled flag are shared between the
 * caller's thread and the main thread.
 */
package vn.soltavel.app.ui.inappnotification.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.inappnotification.InAppNotification;
import vn.soltavel.app.ui.inappnotification.InAppNotificationViewControllerInf;
import vn.soltavel.app.ui.inappnotification.NotificationViewHolderProvider;
import vn.soltavel.app.utils.NotificationHelper;
import vn.soltavel.app.utils.QueueGroup;

/**
 * InApp notification keeps one queue per notification type (4 types).
 */
public final class InAppNotificationManager implements InAppNotificationManagerInf, NotificationManagerInf {
    /**
     * Read from resources when the class loads, so LiveApplication must already have its instance
     * by then.
     */
    private static final int maxCount = LiveApplication
            .getInstance()
            .getApplicationContext()
            .getResources()
            .getInteger(R.integer.in_app_notification_max);
    /**
     * Trim target uses integer division, so a maximum of 7 keeps 3.
     */
    private final static int keepCount = maxCount / 2;
    private static volatile InAppNotificationManager instance;

    private QueueGroup<Integer, InAppNotificationViewControllerInf> queues;
    /**
     * Cleared by pause and set by resume, and read only in consume, so notifications consumed
     * while paused are dropped rather than held back.
     */
    private AtomicBoolean enabled;
    /**
     * Bound to the main looper, so every view is built and shown on the UI thread whatever thread
     * calls consume.
     */
    private Handler handler;

    private InAppNotificationManager() {
        queues = new QueueGroup<>();
        queues.put(1, new ConcurrentLinkedQueue<>());
        queues.put(2, new ConcurrentLinkedQueue<>());
        queues.put(3, new ConcurrentLinkedQueue<>());
        queues.put(4, new ConcurrentLinkedQueue<>());
        enabled = new AtomicBoolean(true);

        handler = new Handler(Looper.getMainLooper());
    }

    private void enqueue(@NonNull InAppNotificationViewControllerInf viewController) {
        int type = viewController.getInAppNotification().getType();
        Queue<InAppNotificationViewControllerInf> queue = queues.getQueue(type);
        // If getQueue yields no queue for the type, the controller goes untracked:
        // showNotification still shows it, but trimQueue, reset and onAnimatorFinished's queue
        // removal never see it.
        if (queue != null) {
            queue.offer(viewController);
        }
    }

    @NonNull
    private InAppNotificationViewControllerInf provideViewController(@NonNull InAppNotification notification) {
        return NotificationViewHolderProvider.provide(notification);
    }

    private static void dismissController(@Nullable InAppNotificationViewControllerInf viewController) {
        if (viewController != null) {
            viewController.dismiss();
        }
    }

    private void showNotification(@NonNull InAppNotification notification) {
        InAppNotificationViewControllerInf viewController = provideViewController(notification);
        // Queued before show() so that the controller is already tracked when it becomes visible.
        enqueue(viewController);
        viewController.show();
    }

    private void removeView(@NonNull InAppNotificationViewControllerInf viewController) {
        viewController.removeView();
    }

    /**
     * Get application InAppNotificationManager
     */
    @NonNull
    public static InAppNotificationManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built manager visible to
        // other threads, and the local copy saves a second volatile read on the fast path.
        InAppNotificationManager localInstance = instance;
        if (localInstance == null) {
            synchronized (InAppNotificationManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new InAppNotificationManager();
                }
            }
        }
        return localInstance;
    }

    /**
     * Trims once the queue holds maxCount or more. It dismisses the oldest entries down to
     * keepCount, so with a maximum of 10 the five oldest go.
     */
    private void trimQueue(@NonNull Queue<InAppNotificationViewControllerInf> queue) {
        if (queue.size() >= maxCount) {
            while (queue.size() > keepCount) {
                InAppNotificationViewControllerInf viewController = queue.poll();
                if (viewController != null) {
                    viewController.dismiss();
                }
            }
        }
    }

    private void trimQueueOfType(int type) {
        Queue<InAppNotificationViewControllerInf> queue = queues.getQueue(type);
        if (queue != null) {
            trimQueue(queue);
        }
    }

    private void postShowNotification(@NonNull InAppNotification notification) {
        // Runs later on the main thread; because enabled was checked before posting, a pause
        // called in between does not stop this show.
        handler.post(() -> showNotification(notification));
    }

    @Override
    public void cancelAll() {
        reset();
    }

    @Override
    public void cancel(int notificationId) {
        // in app do nothing
    }

    @Override
    public void consume(@NonNull InAppNotification notification) {
        // Bounds Dropping
        trimQueueOfType(notification.getType());
        // Trimming runs even while paused, and it counts only controllers already queued on the
        // main thread, not shows still waiting in the handler.
        if (enabled.get()) {
            postShowNotification(notification);
        }
    }

    @Override
    public void createNotification(@NonNull NotificationHelper.NotificationInfo notificationInfo,
                                   @NonNull String channelId) {

        InAppNotification.Builder notificationBuilder = new InAppNotification.Builder();
        // The channel id string becomes the notification type through the builder, and the large
        // icon Uri is passed on in its string form.
        notificationBuilder.type(channelId) //
                .title(notificationInfo.getContentTitle()) //
                .content(notificationInfo.getContentText()) //
                .icon(notificationInfo.getLargeIcon().toString()) //
                .intent(notificationInfo.getIntent());

        InAppNotification inAppNotification = notificationBuilder.build();

        // Goes through consume, so notifications built here follow the same trimming and pause
        // rules.
        consume(inAppNotification);
    }

    /**
     * Called when a controller's animation ends; taking it out of its queue before removing the
     * view means later trims and resets no longer dismiss a controller whose view is gone.
     */
    public void onAnimatorFinished(@NonNull InAppNotificationViewControllerInf viewController) {
        // Remove in queue
        int type = viewController.getInAppNotification().getType();
        Queue<InAppNotificationViewControllerInf> queue = queues.getQueue(type);
        if (queue != null) {
            queue.remove(viewController);
        }
        // Finally, remember remove view
        removeView(viewController);
    }

    @Override
    public void pause() {
        enabled.set(false);
    }

    @Override
    public void reset() {
        // Each queued controller goes to dismissController, which skips null entries; the pause
        // state is left unchanged.
        queues.removeAll(InAppNotificationManager::dismissController);
    }

    @Override
    public void resume() {
        enabled.set(true);
    }
}
