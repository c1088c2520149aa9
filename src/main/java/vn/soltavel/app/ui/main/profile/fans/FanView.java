/*
 * Callbacks from FanPresenter to the fan list screen: replacing or appending rows, network and
 * error feedback, refresh indicator state, and follow-state changes after success.
 */
package vn.soltavel.app.ui.main.profile.fans;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public interface FanView {
    void setListFan(List<SimpleProfileData> list);

    void appendListFan(List<SimpleProfileData> list);

    void showAlertNetworkError();

    void showError(String error);

    void showNoNetworkLayout();

    void hideNoNetworkLayout();

    void showRefreshIndicator();

    void hideRefreshIndicator();

    void notifyFollowSucceeded(int userId);

    void notifyUnfollowSucceeded(int userId);
}
