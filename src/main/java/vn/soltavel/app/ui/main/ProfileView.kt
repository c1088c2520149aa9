/*
 * Callbacks through which ProfilePresenter delivers profile data, follow, report and
 * friend-request results, and friend-button states, always from ui-scheduler subscribers.
 */
package vn.soltavel.app.ui.main

import vn.soltavel.app.data.model.profile2.Profile

interface ProfileView {
    fun onUpdateProfile(profile:Profile)
    fun notifyUnfriendSucceeded()
    fun notifyResponseSuccessfully()
    fun notifySendFriendRequestSucceeded()
    fun onUpdateFollowStatus(isFollowed : Boolean)
    fun reportSuccess()
    fun showAddFriend()
    fun showUnfriend()
    fun showPendingFriendRequest()
    fun showResponseFriendRequest()
    fun responseFriendRequestFailed()
}
