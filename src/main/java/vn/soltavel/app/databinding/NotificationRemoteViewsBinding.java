/*
 * Binds a LinearLayout that contains an icon, a texts container, and two TextViews named subject
 * and capture time. The root doubles as the notificationRemoteViews field, because it is taken by
 * cast rather than found by ID. Construction runs only through bind, reached directly or via the
 * inflate overloads. bind performs the lookups in field order and throws naming the first absent
 * ID, so a returned binding never holds a null view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class NotificationRemoteViewsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notificationCaptureTime;

    @NonNull
    public final ImageView notificationIcon;

    @NonNull
    public final LinearLayout notificationRemoteViews;

    @NonNull
    public final TextView notificationSubject;

    @NonNull
    public final LinearLayout notificationTextsContainer;

    private NotificationRemoteViewsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView notificationCaptureTime, @NonNull ImageView notificationIcon,
            @NonNull LinearLayout notificationRemoteViews, @NonNull TextView notificationSubject,
            @NonNull LinearLayout notificationTextsContainer) {
        this.rootView = rootView;
        this.notificationCaptureTime = notificationCaptureTime;
        this.notificationIcon = notificationIcon;
        this.notificationRemoteViews = notificationRemoteViews;
        this.notificationSubject = notificationSubject;
        this.notificationTextsContainer = notificationTextsContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationRemoteViewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationRemoteViewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only. The root is added to parent below when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.notification_remote_views, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationRemoteViewsBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any null lookup breaks out with id naming that view. The return inside
        // the block is reached only when every lookup succeeded.
        missingId: {
            id = R.id.notification_capture_time;
            TextView notificationCaptureTime = ViewBindings.findChildViewById(rootView, id);
            if (notificationCaptureTime == null) {
                break missingId;
            }

            id = R.id.notification_icon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            // The root is assigned by cast between the lookups, because findChildViewById never
            // tests the root itself. A root that is not a LinearLayout throws ClassCastException
            // here, before the subject is looked up.
            LinearLayout notificationRemoteViews = (LinearLayout) rootView;

            id = R.id.notification_subject;
            TextView notificationSubject = ViewBindings.findChildViewById(rootView, id);
            if (notificationSubject == null) {
                break missingId;
            }

            id = R.id.notification_texts_container;
            // The search descends through each child, so views nested inside this container are
            // also found from the root.
            LinearLayout notificationTextsContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationTextsContainer == null) {
                break missingId;
            }

            // rootView and notificationRemoteViews name the same object.
            return new NotificationRemoteViewsBinding((LinearLayout) rootView,
                    notificationCaptureTime, notificationIcon, notificationRemoteViews,
                    notificationSubject, notificationTextsContainer);
        }
        // Example: if notification_icon is absent, id still holds R.id.notification_icon, and the
        // message ends in id/notification_icon; the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
