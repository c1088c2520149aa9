/*
 * Callbacks FollowPresenter uses to drive the follow-list screen: replace or extend the rows, show
 * or hide the spinner and the no-network layout, report errors, and update one user's follow state
 * after a follow or unfollow succeeds.
 */
package vn.soltavel.app.ui.main.profile.follow;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public interface FollowView { 

    void appendListFollow(List<SimpleProfileData> profiles);

    
    void hideNoNetworkLayout();

    
    void hideRefreshIndicator();

    
    void notifyFollowSucceeded(int userId);

    
    void notifyUnfollowSucceeded(int userId);

    
    void setListFollow(List<SimpleProfileData> profiles);

    
    void showAlertNetworkError();

    
    void showError(String message);

    
    void showNoNetworkLayout();

    
    void showRefreshIndicator();
}
