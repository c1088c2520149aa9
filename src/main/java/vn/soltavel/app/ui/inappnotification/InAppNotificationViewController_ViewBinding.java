/*
 * Finds the notification's title, content and icon views by id under the inflated root and assigns
 * them to the controller's fields. unbind sets those fields back to null.
 */
package vn.soltavel.app.ui.inappnotification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class InAppNotificationViewController_ViewBinding implements Unbinder {
  private InAppNotificationViewController target;

  public InAppNotificationViewController_ViewBinding(InAppNotificationViewController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.in_app_notification_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.in_app_notification_content, "field 'mContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.in_app_notification_icon, "field 'mIcon'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    InAppNotificationViewController target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mIcon = null;
  }
}
