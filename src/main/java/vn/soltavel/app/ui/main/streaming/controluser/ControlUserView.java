/*
 * Callbacks through which the presenter dismisses the dialog, toggles loading and network-error
 * states, and shows a role.
 */
package vn.soltavel.app.ui.main.streaming.controluser;

import vn.soltavel.app.data.model.controluser.RoomRoleData;

public interface ControlUserView {
    void dismissDialog();

    void hideLoading();

    void hideNetworkError();

    void showLoading();

    void showNetworkError();

    void showRole(RoomRoleData roomRoleData);
}
