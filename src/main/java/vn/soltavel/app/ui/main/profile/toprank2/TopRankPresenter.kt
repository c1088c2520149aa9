/*
 * Sends follow and unfollow requests for the top-rank screen and reports the results to the
 * attached TopRankView. Each call checks connectivity first, runs on the io scheduler and is
 * observed on the ui scheduler. Each subscription is added to disposables so detachView can cancel
 * requests still in flight. On success, the matching subscriber changes the current user's
 * following count by one and passes the user id to the view.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.data.remote.rest.response.Response
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.RxUtils

class TopRankPresenter : BasePresenter<TopRankView>() {

    /**
     * The current user is captured when the presenter is created, and its access token
     * authenticates every request.
     */
    private var user = UserManager.getCurrentUser()

    private var userService: UserService = ServiceProvider.getUserService()

    private var disposables = CompositeSubscription()

    private fun alertNoNetwork() {
        if (isViewAttached) {
            view.alertNoNetworkLayout()
        }
    }

    override fun detachView() {
        // Outstanding requests are cancelled before the view is released, so their callbacks
        // cannot reach a detached view.
        RxUtils.unsubscribe(disposables)
        super.detachView()
    }

    fun follow(userId: Int) {
        if (!NetworkUtils.isNetworkConnected()) {
            // With no connection, nothing is sent and only an attached view is told to show its
            // no-network layout.
            alertNoNetwork()
            return
        }

        // The Int id is widened to Long for the service call.
        val subscriber = userService.follow(userId.toLong(), user.accessToken)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(FollowSubscriber(userId))

        disposables.add(subscriber)
    }

    fun unfollow(userId: Int) {

        if (!NetworkUtils.isNetworkConnected()) {
            alertNoNetwork()
            return
        }

        val subscriber = userService.unfollow(userId.toLong(), user.accessToken)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(UnfollowSubscriber(userId))

        disposables.add(subscriber)
    }

    private inner class UnfollowSubscriber constructor(private val userId: Int) :
        ResponseSubscriber<Response<*>>() {

        override fun onSuccess(response: Response<*>) {

            // If the view is already detached, both the count change and the notification are
            // skipped, so a late reply leaves the following count untouched.
            if (isViewAttached) {
                UserManager.decreaseTotalFollowing(1)
                view.notifyUnFollow(userId)
            }
        }
    }

    private inner class FollowSubscriber constructor(private val userId: Int) :
        ResponseSubscriber<Response<*>>() {

        override fun onSuccess(response: Response<*>) {

            // Mirrors UnfollowSubscriber, raising the following count instead of lowering it.
            if (isViewAttached) {
                UserManager.increaseTotalFollowing(1)
                view.notifyFollow(userId)
            }
        }
    }

}
