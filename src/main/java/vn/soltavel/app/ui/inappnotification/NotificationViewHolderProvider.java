/*
 * Creates a controller for the given notification and exposes it only through its interface.
 */
package vn.soltavel.app.ui.inappnotification;

public class NotificationViewHolderProvider {

  public static InAppNotificationViewControllerInf provide(InAppNotification notification) {
    return new InAppNotificationViewController(notification);
  }

}
