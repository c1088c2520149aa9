/*
 * Loads one page of the play center game ranking for a given type and drives a
 * PlayCenterGameRankingView through it. getPlayCenterGameRanking checks connectivity, then starts
 * a request on the io scheduler whose result comes back on the ui scheduler to
 * GameRankingSubscriber. That subscriber shows the progress layout on start and hides it on
 * success, failure and error. Subscriptions are collected in one CompositeSubscription that
 * detachView clears.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import rx.subscriptions.CompositeSubscription

import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.StreamService
import vn.soltavel.app.data.remote.rest.responsev2.PlayCenterGameRankingResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.isConnectionException
import vn.soltavel.app.utils.NetworkUtils

class PlayCenterGameRankingPresenter : BasePresenter<PlayCenterGameRankingView>() {

    /**
     * Holds every request subscription so detachView can cancel them together.
     */
    private val disposables = CompositeSubscription()
    private val streamService: StreamService = ServiceProvider.getStreamService()

    override fun detachView() {
        super.detachView()
        // clear() unsubscribes pending requests but leaves the composite usable for later adds,
        // unlike unsubscribe().
        disposables.clear()
    }

    fun getPlayCenterGameRanking(page: Int, type: String) {
        // When offline, no subscriber runs to hide the progress layout, so it is hidden here
        // before the no-connection alert.
        if (!NetworkUtils.isNetworkConnected()) {
            view?.hideProgressLayout()
            view?.alertNoNetworkConnection()
            return
        }
        // Page size is fixed at 10 items; page and type go to the service unchanged.
        disposables.add(streamService.getPlayCenterGameRanking(page,
            10,
            type)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(GameRankingSubscriber()))
    }


    private inner class GameRankingSubscriber() : ResponseSubscriber<PlayCenterGameRankingResponse>() {

        override fun onSuccess(response: PlayCenterGameRankingResponse?) {
            view?.hideProgressLayout()
            // A null response or null data reaches setData as null, so the view must accept a null
            // list.
            view?.setData(response?.data)
        }

        override fun onFailure(response: PlayCenterGameRankingResponse?) {
            super.onFailure(response)
            view?.hideProgressLayout()
            view?.alertFailure()
        }

        /**
         * Only connection errors raise an alert; any other error just hides the progress layout
         * with no message.
         */
        override fun onError(e: Throwable) {
            view?.hideProgressLayout()
            if (isConnectionException(e)) {
                view?.alertNoNetworkConnection()
            }
        }

        /**
         * Runs when subscribe is called, before any result arrives, so the progress layout stays
         * up for the whole request.
         */
        override fun onStart() {
            super.onStart()
            view?.showProgressLayout()
        }
    }
}
