/*
 * Callbacks that LivePopupUserPresenter makes on the ui scheduler: profile, follow and mute state
 * updates, opening a chat, a database error, and the friend-status controls with their outcomes.
 */
package vn.soltavel.app.ui.main.streaming;

import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.Profile;

public interface LivePopupUserView {
    void onUpdateProfile(Profile profile);

    void onUpdateFollowStatus(boolean status);

    void onUpdateMuteChatStatus(boolean status);

    void startChat(ChatConversation conversation);

    void showDatabaseError();

    void showAddFriend();

    void showUnfriend();

    void showPendingFriendRequest();

    void notifySendFriendRequestSucceeded();

    void notifyUnfriendSucceeded();

    void responseFriendRequestFailed();

    void notifyResponseSuccessfully();

    void showResponseFriendRequest();
}
