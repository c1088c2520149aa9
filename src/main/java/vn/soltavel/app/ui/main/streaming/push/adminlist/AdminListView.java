/*
 * Callbacks the presenter uses to drive the admin list screen: the loading and no-network
 * indicators, the full list, and removing one admin by id.
 */
package vn.soltavel.app.ui.main.streaming.push.adminlist;

import java.util.List;

import vn.soltavel.app.data.model.controluser.RoomAdminsData;

public interface AdminListView {

    void hideLoading();

    void hideNoNetwork();

    void notifyAdminRemoved(int adminId);

    void setAdminsList(List<RoomAdminsData.RoomAdmin> admins);

    void showLoading();

    void showNoNetwork();

}
