/*
 * Lets a nested pager turn the host's pull-to-refresh on or off.
 */
package vn.soltavel.app.ui.main.profile.toprank2

interface OnPagerScrollListener {

    fun onDisableSwipeToRefreshListener(isEnable: Boolean)

}
