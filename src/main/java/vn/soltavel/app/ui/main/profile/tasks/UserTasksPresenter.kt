package vn.soltavel.app.ui.main.profile.tasks

import qb.b_2

import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.User
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.data.remote.rest.error.ErrorResolver
import vn.soltavel.app.data.remote.rest.response.CheckInStatusResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.NetworkUtils

/**
 * Presenter for user tasks.
 */
class UserTasksPresenter(
    private val user: User,
    private val userService: UserService
) : BasePresenter<UserTasksView>() {

    private val subscriptions = b_2()

    override fun detachView() {
        super.detachView()
        subscriptions.b()
    }

    fun fetchCheckInStatus() {
        // When offline, the failed layout is shown and no request is made. The spinner is never
        // started, so there is nothing to hide.
        if (!NetworkUtils.isNetworkConnected()) {
            mView?.showConnectionFailedLayout()
            return
        }

        mView?.showProgressLayout()

        val subscription = userService.fetchCheckInStatus(user.accessToken)
            .B(SchedulerProvider.io())
            .q(SchedulerProvider.ui())
            .z(object : ResponseSubscriber<CheckInStatusResponse>() {
                // Progress is hidden on both the completion and the error path.
                override fun onCompleted() {
                    mView?.hideProgressLayout()
                }

                override fun onError(exception: Throwable?) {
                    super.onError(exception)
                    mView?.hideProgressLayout()
                    // Only network errors show the connection-failed layout. Any other error hides
                    // the check-in button.
                    when {
                        ErrorResolver.isNetworkError(exception) ->
                            mView?.showConnectionFailedLayout()
                        else ->
                            mView?.hideCheckInButton()
                    }
                }

                override fun onSuccess(responseData: CheckInStatusResponse?) {
                    mView?.showCheckInStatus(
                        alreadyCheckedIn = responseData?.hasAlreadyCheckedIn() == true
                    )
                }

                // A failure response may still carry the check-in state, so the button is updated
                // from it. A null response counts as not checked in.
                override fun onFailure(response: CheckInStatusResponse?) {
                    super.onFailure(response)
                    mView?.showCheckInStatus(
                        alreadyCheckedIn = response?.hasAlreadyCheckedIn() == true
                    )
                }
            })

        subscriptions.a(subscription)
    }
}
