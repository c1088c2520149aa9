package vn.soltavel.app.ui.main.profile.tasks

/**
 * View interface for user tasks.
 */
interface UserTasksView {

    /***
     * Hide check in button.
     */
    fun hideCheckInButton()

    /***
     * Hide loading view for check in status.
     */
    fun hideProgressLayout()

    /***
     * Hide connection failed view.
     */
    fun hideConnectionFailedLayout()


    /***
     * Show check in status.
     */
    fun showCheckInStatus(alreadyCheckedIn: Boolean)


    /***
     * Show loading view for check in status.
     */
    fun showProgressLayout()

    /***
     * Show connection failed view.
     */
    fun showConnectionFailedLayout()

    /**
     * Show general error dialog.
     */
    fun showGeneralError()

}
