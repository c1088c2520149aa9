package vn.soltavel.app.ui.main.profile.friends;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

/**
 * Callbacks the presenter makes on the friends screen; all run on the screen's thread.
 */
public interface FacebookFriendsView {
    void hideNoNetworkLayout();

    void hideRefreshIndicator();

    /**
     * p0 is the user id whose follow state changed.
     */
    void notifyFollowSucceeded(final int p0);

    void notifyUnfollowSucceeded(final int p0);

    void setListFriend(final List<SimpleProfileData> p0);

    void showAlertNetworkError();

    void showAlertNotLoginFacebook();

    void showError(final String p0);

    void showNoNetworkLayout();

    void showRefreshIndicator();
}
