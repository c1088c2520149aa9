/*
 * Contract for showing, dismissing and removing one notification's view.
 */
package vn.soltavel.app.ui.inappnotification;

public interface InAppNotificationViewControllerInf {

  void dismiss();

  InAppNotification getInAppNotification();

  void removeView();

  void show();
}
