/*
 * Callbacks that ProfileDetailPresenter drives on the profile screen: profile data, which friend
 * control to show, the outcomes of friend, follow, report and chat actions, and the progress
 * dialog.
 */
package vn.soltavel.app.ui.main.profile;

import java.util.List;

import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.videofeed.VideoFeed;

public interface ProfileDetailView {

    void updateProfile(Profile profile);
    void updateFollowState(int status);
    void responseFriendRequestFailed();
    void startChat(ChatConversation contactConversation);
    void showDatabaseError();
    void setVideoFeeds(List<VideoFeed> videoFeeds);
    void appendVideoFeeds(List<VideoFeed> videoFeeds);
    /**
     * These four friend-control methods are alternative outcomes of one check in
     * handleFriendStatus, so at most one is called per metadata response.
     */
    void showAddFriend();
    void showPendingFriendRequest();
    void showResponseFriendRequest();
    void showUnfriend();
    void notifySendFriendRequestSucceeded();
    void notifyUnfriendSucceeded();
    void notifyFollowUnfollowSucceeded();
    void notifySendFriendRequestFailed();
    void notifyUnfriendFailed();
    void showProgressDialog();
    void hideProgressDialog();
    void reportSuccess();
    void notifyResponseSuccessfully();
}
