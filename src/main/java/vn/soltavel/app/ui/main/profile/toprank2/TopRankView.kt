/*
 * Callbacks that TopRankPresenter uses to report follow results and a missing network.
 */
package vn.soltavel.app.ui.main.profile.toprank2

interface TopRankView {
    fun notifyUnFollow(userId: Int)
    fun notifyFollow(userId: Int)
    fun alertNoNetworkLayout()
}
