/*
 * Callbacks through which FollowingFeedsPresenter replaces or extends the feed list and toggles
 * progress, offline and error states.
 */
package vn.soltavel.app.ui.main.home.following

import vn.soltavel.app.data.model.StreamData

interface FollowingFeedsView {
    fun setFollowingFeeds(feeds: List<StreamData>)
    fun appendFollowingFeeds(feeds: List<StreamData>)
    fun showProgressIndicator()
    fun hideProgressIndicator()
    fun showNoNetworkLayout()
    fun hideNoNetworkLayout()
    fun showGeneralError()
}
