/*
 * Fetches the play-center list with the current user's access token and reports progress, data or
 * connection failures to the attached view. The request runs on the io scheduler, and results are
 * delivered on the UI scheduler. The subscription is kept in a composite so that detaching the
 * view can cancel it.
 */
package vn.soltavel.app.ui.main.streaming.playcenter

import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.response.PlayCenterResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.isConnectionException

class PlayCenterPresenter : BasePresenter<PlayCenterView>() {

    private val disposables = CompositeSubscription()
    private val streamService = ServiceProvider.getStreamService()
    private val user = UserManager.getCurrentUser()

    override fun detachView() {
        disposables.clear()
    }

    fun loadData() {
        // Offline: no request is made, so the spinner is hidden here rather than by the
        // subscriber.
        if (!NetworkUtils.isNetworkConnected()) {
            view?.hideProgressLayout()
            view?.alertNoNetworkConnection()
            return
        }
        disposables.add(streamService.getPlayCenterList(user.accessToken)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(PlayCenterListSubscriber()))
    }

    private inner class PlayCenterListSubscriber : ResponseSubscriber<PlayCenterResponse>() {
        /**
         * Runs when the subscription begins, before any result, so the spinner appears for every
         * request.
         */
        override fun onStart() {
            super.onStart()
            view?.showProgressLayout()
        }

        override fun onSuccess(playCenterResponse: PlayCenterResponse) {
            view?.hideProgressLayout()
            view?.setData(playCenterResponse.data)
        }

        override fun onError(e: Throwable) {
            view?.hideProgressLayout()
            // Only connection failures are reported. Other errors just hide the spinner and leave
            // the view as it was.
            if (isConnectionException(e)) {
                view?.alertNoNetworkConnection()
            }
        }

    }

}
