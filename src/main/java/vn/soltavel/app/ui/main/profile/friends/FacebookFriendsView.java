/*
 * FacebookFriendsPresenter drives the Facebook friends screen through these callbacks. It calls
 * them only while the view is attached, on the UI scheduler.
 */
package vn.soltavel.app.ui.main.profile.friends;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public interface FacebookFriendsView {
    void hideNoNetworkLayout();

    void hideRefreshIndicator();

    /**
     * userId is the user whose follow state changed.
     */
    void notifyFollowSucceeded(final int userId);

    void notifyUnfollowSucceeded(final int userId);

    /**
     * This replaces the whole list. An empty list is allowed and makes FacebookFriendsActivity
     * show its no-friends text.
     */
    void setListFriend(final List<SimpleProfileData> friends);

    void showAlertNetworkError();

    void showAlertNotLoginFacebook();

    void showError(final String message);

    void showNoNetworkLayout();

    void showRefreshIndicator();
}
