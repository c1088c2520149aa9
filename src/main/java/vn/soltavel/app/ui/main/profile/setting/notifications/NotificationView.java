/*
 * Callbacks the notification presenter uses to drive its screen: indicators, the no-network
 * layout, the all-notifications switch and the user list.
 */
package vn.soltavel.app.ui.main.profile.setting.notifications;

import java.util.List;

import vn.soltavel.app.data.model.NotificationUserData;

public interface NotificationView {
    void showRefreshIndicator();

    void hideRefreshIndicator();
    void hideNoNetworkLayout();

    void showNoNetworkLayout();

    /**
     * action is the presenter's TURN_ON_NOTIFICATION or TURN_OFF_NOTIFICATION for user id.
     */
    void notifySucceeded(int id, int action);

    /**
     * Turn on switch if turned on notifications
     *
     */
    void turnOnSwitchCompat();

    void setListNotify(List<NotificationUserData> listNotify);

    void appendListNotify(List<NotificationUserData> listNotify);

    void setNotificationAll(boolean isNotifyAll);
}
