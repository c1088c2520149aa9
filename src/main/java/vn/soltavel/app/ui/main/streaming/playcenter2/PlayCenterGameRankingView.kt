/*
 * Callbacks the ranking presenter drives: a nullable list, progress show and hide, and offline and
 * failure alerts.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import vn.soltavel.app.data.model.PlayCenterGameRanking

interface PlayCenterGameRankingView {
    fun setData(list: List<PlayCenterGameRanking>?)
    fun showProgressLayout()
    fun hideProgressLayout()
    fun alertNoNetworkConnection()
    fun alertFailure()
}
