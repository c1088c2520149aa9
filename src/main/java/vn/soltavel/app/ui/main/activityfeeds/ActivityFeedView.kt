/*
 * Callbacks the feed presenter uses to show progress, errors, the offline state and the banner
 * list.
 */
package vn.soltavel.app.ui.main.activityfeeds

import vn.soltavel.app.data.model.BannerData

interface ActivityFeedView {
    fun showProgressIndicator()
    fun hideProgressIndicator()

    fun showError(error: Throwable)

    fun showSuccess(list: List<BannerData>?)

    fun showNoNetworkError()
    fun hideNoNetworkError()
}
