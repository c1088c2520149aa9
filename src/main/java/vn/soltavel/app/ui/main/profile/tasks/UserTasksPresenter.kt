/*
 * Fetches whether the current user has already checked in and reports the outcome to a
 * UserTasksView. fetchCheckInStatus checks connectivity, shows progress, runs the request on the
 * io scheduler and handles the answer on the ui scheduler. It keeps the subscription so detachView
 * can cancel it.
 */
package vn.soltavel.app.ui.main.profile.tasks

import rx.subscriptions.CompositeSubscription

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

    private val subscriptions = CompositeSubscription()

    override fun detachView() {
        super.detachView()
        // clear cancels pending requests but keeps the composite open, so the presenter can fetch
        // again after being reattached.
        subscriptions.clear()
    }

    fun fetchCheckInStatus() {
        if (!NetworkUtils.isNetworkConnected()) {
            view?.showConnectionFailedLayout()
            return
        }

        view?.showProgressLayout()

        val subscription = userService.fetchCheckInStatus(user.accessToken)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(object : ResponseSubscriber<CheckInStatusResponse>() {
                override fun onCompleted() {
                    view?.hideProgressLayout()
                }

                // Hides progress here too, since an Rx stream that errors does not call
                // onCompleted. Network errors show the failed layout; any other error hides the
                // check-in button.
                override fun onError(exception: Throwable?) {
                    super.onError(exception)
                    view?.hideProgressLayout()
                    when {
                        ErrorResolver.isNetworkError(exception) ->
                            view?.showConnectionFailedLayout()
                        else ->
                            view?.hideCheckInButton()
                    }
                }

                override fun onSuccess(responseData: CheckInStatusResponse) {
                    // The == true comparison turns a null response or result into false, so the
                    // button stays enabled.
                    view?.showCheckInStatus(
                        alreadyCheckedIn = responseData?.hasAlreadyCheckedIn() == true
                    )
                }

                override fun onFailure(response: CheckInStatusResponse) {
                    super.onFailure(response)
                    // Same mapping as onSuccess: a failed response still sets the button from
                    // whatever it reports.
                    view?.showCheckInStatus(
                        alreadyCheckedIn = response?.hasAlreadyCheckedIn() == true
                    )
                }
            })

        subscriptions.add(subscription)
    }
}
