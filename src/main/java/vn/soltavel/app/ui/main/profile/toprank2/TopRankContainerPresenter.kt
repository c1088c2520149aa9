/*
 * Loads the current user's rankings and reports progress, offline state and results to the
 * attached view. fetchTopRank checks connectivity first, then runs the request on the io scheduler
 * and delivers the result on the ui scheduler. Every subscription joins a composite that
 * detachView unsubscribes. Each view call checks isViewAttached, so results that arrive after
 * detach are dropped.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.subscriptions.CompositeSubscription
import rx.Subscription
import vn.soltavel.app.R
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.data.remote.rest.responsev2.TopRankingResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.RxUtils

class TopRankContainerPresenter : BasePresenter<TopRankContainerView>() {

    private var userService: UserService = ServiceProvider.getUserService()
    private var subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Read once when the presenter is built; every fetch reuses this user's access token.
     */
    private val currentUser = UserManager.getCurrentUser()

    override fun detachView() {
        RxUtils.unsubscribe(subscriptions)
        super.detachView()
    }

    fun fetchTopRank() {
        // When offline, no request is made: the spinner stops and the connection-failed layout is
        // shown.
        if (!NetworkUtils.isNetworkConnected()) {
            hideProgress()
            showNoNetwork()
            return
        }

        showProgress()
        hideNoNetwork()
        val subscriber: Subscription = userService.getTopRanking(currentUser.accessToken)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(TopRankSubscriber())
        // Kept so that detachView can unsubscribe it.
        subscriptions.add(subscriber)
    }

    private fun showProgress() {
        if (isViewAttached) view.showProgressIndicator()
    }

    private fun hideProgress() {
        if (isViewAttached) view.hideProgressIndicator()
    }

    private fun showNoNetwork() {
        if (isViewAttached) view.showNoNetworkLayout()
    }

    private fun hideNoNetwork() {
        if (isViewAttached) view.hideNoNetworkLayout()
    }

    private inner class TopRankSubscriber : ResponseSubscriber<TopRankingResponse>() {
        override fun onSuccess(response: TopRankingResponse) {
            if (isViewAttached) {
                // Stops the spinner before the data is handed over.
                view.hideProgressIndicator()
                view.notifyData(response)
            }
        }

        override fun onCompleted() {
            if (isViewAttached) {
                hideProgress()
            }
        }

        /**
         * A timeout shows a slow-network toast and an unknown host shows the offline layout. Every
         * error stops the spinner.
         */
        override fun onError(e: Throwable) {
            if (isViewAttached) {
                if (e is SocketTimeoutException) {
                    AndroidUtilities.showToast(R.string.slow_network_connection)
                }
                if (e is UnknownHostException) {
                    showNoNetwork()
                }
                hideProgress()
            }
        }
    }

}
