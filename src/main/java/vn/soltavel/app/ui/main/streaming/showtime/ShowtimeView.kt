/*
 * Callbacks through which the presenter reports to its screen: errors, the loaded profile and
 * schedule, follow-state changes, and showing or hiding the progress and connection-failure
 * states.
 */
package vn.soltavel.app.ui.main.streaming.showtime

import vn.soltavel.app.data.model.Profile
import vn.soltavel.app.data.model.showtime.ShowtimeTimeLine

interface ShowtimeView {

    fun notifyError(message: String)

    fun updateProfile(profile: Profile)

    fun setShowtimeList(showtimeList: List<ShowtimeTimeLine.ScheduleInfo>)

    fun notifyFollowStatus(streamId: Int, followStatus: Boolean)

    fun showProgressIndicator()

    fun showNoNetworkConnection()

    fun hideProgressIndicator()

    fun hideNoNetworkConnection()
}
