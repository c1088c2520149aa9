/*
 * Fetches two independent play center lists, game info and ranking info, and passes each to a
 * PlayCenterView. Each getter checks connectivity first and, if online, subscribes its own
 * subscriber on the io scheduler with delivery on the ui scheduler. Both requests share one
 * CompositeSubscription and do not wait for each other. There is no progress layout and no failure
 * alert: only success data and connection errors reach the view.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import rx.subscriptions.CompositeSubscription

import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.StreamService
import vn.soltavel.app.data.remote.rest.responsev2.PlayCenterGameInfoResponse
import vn.soltavel.app.data.remote.rest.responsev2.PlayCenterGameRankingInfoResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.isConnectionException
import vn.soltavel.app.utils.NetworkUtils

class PlayCenterPresenter : BasePresenter<PlayCenterView>() {

    private val disposables = CompositeSubscription()
    private val streamService: StreamService = ServiceProvider.getStreamService()

    /**
     * Clearing unsubscribes both kinds of request, so a reply arriving after detach reaches
     * neither subscriber.
     */
    override fun detachView() {
        disposables.clear()
    }

    /**
     * The result lands in setGameInfoData; when offline, only the no-connection alert is shown and
     * no request starts.
     */
    fun getPlayCenterGameInfo() {
        if (!NetworkUtils.isNetworkConnected()) {
            view?.alertNoNetworkConnection()
            return
        }
        disposables.add(streamService.getPlayCenterGameInfo()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(GameInfoSubscriber()))
    }

    /**
     * Loads the ranking info list and passes it to setGameRankingData rather than returning a
     * flag; offline behaves as in getPlayCenterGameInfo.
     */
    fun getRankingEnable() {
        if (!NetworkUtils.isNetworkConnected()) {
            view?.alertNoNetworkConnection()
            return
        }
        disposables.add(streamService.getPlayCenterGameRankingInfo()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(GameRankingInfoSubscriber()))
    }


    private inner class GameInfoSubscriber() : ResponseSubscriber<PlayCenterGameInfoResponse>() {

        /**
         * response?.data passes null through when the response or its data is null.
         */
        override fun onSuccess(response: PlayCenterGameInfoResponse?) {
            view?.setGameInfoData(response?.data)
        }

        /**
         * Errors that are not connection errors are dropped, and the view gets no call.
         */
        override fun onError(e: Throwable) {
            if (isConnectionException(e)) {
                view?.alertNoNetworkConnection()
            }
        }
    }

    private inner class GameRankingInfoSubscriber() :
        ResponseSubscriber<PlayCenterGameRankingInfoResponse>() {

        override fun onSuccess(response: PlayCenterGameRankingInfoResponse?) {
            view?.setGameRankingData(response?.data)
        }

        /**
         * As with game info, only connection errors reach the view.
         */
        override fun onError(e: Throwable) {
            if (isConnectionException(e)) {
                view?.alertNoNetworkConnection()
            }
        }
    }
}
