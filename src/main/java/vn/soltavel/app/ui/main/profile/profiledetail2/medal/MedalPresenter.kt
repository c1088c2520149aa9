/*
 * Loads a user's profile and badge list over the network and pushes the results to an attached
 * MedalView. fetchUser and getUserBadges each check connectivity first. Each then runs its request
 * on the io scheduler and delivers the answer on the ui scheduler to an inner subscriber, which
 * toggles the view's progress indicator and passes the data on. Every subscription goes into one
 * shared CompositeSubscription, and detachView cancels it so no callback outlives the view.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2.medal

import rx.subscriptions.CompositeSubscription

import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.responsev2.UserBadgesResponse
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.NetworkUtils

class MedalPresenter : BasePresenter<MedalView>() {
    private val application = LiveApplication.getInstance()

    // current user info
    private val user = UserManager.getCurrentUser()

    // user network service
    private val userService = ServiceProvider.getUserService()

    // RxJava subscription management
    private val subscriptions = CompositeSubscription()

    private fun showNoNetworkToast() {
        val message = application.getString(R.string.no_network_connection)
        AndroidUtilities.showToast(message)
    }

    override fun detachView() {
        // Calling unsubscribe rather than clear closes the composite, so any subscription added
        // after this point is cancelled at once and this presenter cannot start new requests after
        // detaching.
        subscriptions.unsubscribe()
        super.detachView()
    }

    /**
     * Fetch user profile and update profile view
     *
     * @param userId user id to fetch
     */
    fun fetchUser(userId: Int) {
        // When offline, it shows a toast, hides any progress the view has already started, and
        // returns before any request.
        if (!NetworkUtils.isNetworkConnected(application)) {
            showNoNetworkToast()
            if (isViewAttached()) {
                view.updateProgressView(false)
            }
            return
        }

        // Fixed option list sent with every profile request.
        val requestOptions = listOf("covers", "gami_profile")
        val subscription = userService
            .getUserProfileV2(userId, requestOptions)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(ProfileSubscriber())

        // Kept in the composite so detachView can cancel the request if the view leaves before it
        // answers.
        subscriptions.add(subscription)
    }

    /**
     * Fetch user badges and update badges view
     *
     * @param userId user id to fetch
     */
    fun getUserBadges(userId: Int) {
        // Offline, this only shows the toast; unlike fetchUser, it does not reset the progress
        // view.
        if (!NetworkUtils.isNetworkConnected(application)) {
            showNoNetworkToast()
            return
        }

        val subscription = userService
            .getUserBadges(user.accessToken, userId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(BadgesSubscriber())

        subscriptions.add(subscription)
    }

    /**
     * Drives the progress view around the profile request: onStart shows it, and both onSuccess
     * and onError hide it, so the indicator is cleared whichever way the request ends. Each
     * callback checks isViewAttached before touching the view.
     */
    private inner class ProfileSubscriber : ResponseSubscriber<UserProfileResponse>() {
        override fun onSuccess(responseData: UserProfileResponse) {
            if (isViewAttached()) {
                view.updateProgressView(false)
                view.updateProfile(responseData?.profile)
            }
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            if (isViewAttached()) {
                view.updateProgressView(false)
            }
        }

        override fun onStart() {
            super.onStart()
            if (isViewAttached()) {
                view.updateProgressView(true)
            }
        }

    }

    /**
     * Same progress handling as ProfileSubscriber, but it hands the badge list to updateMedal; a
     * null response is passed on as a null list.
     */
    private inner class BadgesSubscriber : ResponseSubscriber<UserBadgesResponse>() {

        override fun onSuccess(responseData: UserBadgesResponse) {
            if (isViewAttached()) {
                view.updateProgressView(false)
                view.updateMedal(responseData?.badges)
            }
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            if (isViewAttached()) {
                view.updateProgressView(false)
            }
        }

        override fun onStart() {
            super.onStart()
            if (isViewAttached()) {
                view.updateProgressView(true)
            }
        }
    }
}
