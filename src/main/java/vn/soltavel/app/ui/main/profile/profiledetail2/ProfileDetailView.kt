/*
 * Defines the view calls made by the profile detail presenter, besides those it inherits from
 * ProfileView.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2

import vn.soltavel.app.ui.main.ProfileView

interface ProfileDetailView : ProfileView {
	fun notifyEditStatusSuccessful()
	fun notifySendFriendRequestFailed()
	fun notifyUnfriendFailed()
	fun showProgressDialog()
	fun hideProgressDialog()
}
