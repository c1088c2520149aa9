/*
 * Inflates the notification layout through the application context with no parent, so the view
 * gets layout params only when a caller attaches it.
 */
package vn.soltavel.app.ui.inappnotification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import vn.soltavel.app.R;

public class InAppNotificationViewProvider {

  public static View provide(Context context, InAppNotification inAppNotification) {
    final LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
    @SuppressLint("InflateParams") View inAppNotificationView = inflater.inflate(R.layout.in_app_notification, null);
    return inAppNotificationView;
  }

}
