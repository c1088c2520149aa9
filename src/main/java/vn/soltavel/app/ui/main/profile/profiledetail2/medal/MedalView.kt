package vn.soltavel.app.ui.main.profile.profiledetail2.medal

import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.data.model.profile2.Profile

/**
 * View contract for the medal screen. Every data argument may be null when the response carried
 * nothing.
 */
interface MedalView {
    /**
     * Update medal ui
     *
     * @param mBadgeList to be updated
     */
    fun updateMedal(mBadgeList: List<UserBadge>?)

    /**
     * Update profile view
     *
     * @param profile Profile data of user
     */
    fun updateProfile(profile: Profile?)

    /**
     * Update progress view
     *
     * @param isLoading flag to show / hide loading view
     */
    fun updateProgressView(isLoading: Boolean)


}
