/*
 * Runs the dialog's three loot box requests (lucky point, box detail and opening) on the io
 * scheduler and turns each response into a call on the attached view. Every subscription goes into
 * one CompositeSubscription, which detachView clears, cancelling any requests still in flight.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import rx.Subscription

import rx.subscriptions.CompositeSubscription

import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.lootbox.LootBoxDetail
import vn.soltavel.app.data.model.lootbox.LootBoxRewardDetail
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.response.Response
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.isConnectionException

/**
 * All results arrive on the ui scheduler. Every callback goes through view?, so results that
 * arrive after detachView are dropped.
 */
class OpenLootBoxPresenter : BasePresenter<OpenLootBoxView>() {
    private var detailSubscription: Subscription? = null
    /**
     * Fetched once when the presenter is built; each open or lucky-point call then reads its
     * accessToken.
     */
    private val user = UserManager.getCurrentUser()
    private val userService = ServiceProvider.getUserService()
    private val subscriptions = CompositeSubscription()

    fun getLootBoxDetail(id: Int) {
        // Each call overwrites the field, but the composite keeps every earlier subscription, so
        // repeated calls, such as those from retry, can run side by side until detachView.
        detailSubscription = userService.getLootBox(id).subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(LootBoxDetailSubscriber())
        subscriptions.add(detailSubscription)
    }

    fun getLuckyPoint(streamerId: Int) {
        luckyPointSubscription = userService.getLuckyPointByCurrentUser(user.accessToken, streamerId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(LuckyPointSubscriber())
        subscriptions.add(luckyPointSubscription)
    }


    inner class LootBoxDetailSubscriber : ResponseSubscriber<Response<LootBoxDetail>>() {
        override fun onSuccess(t: Response<LootBoxDetail>) {
            view?.updateLootBoxDetail(t.data)
        }
    }

    override fun detachView() {
        // clear unsubscribes and removes every subscription but leaves the composite usable, so
        // requests started after a later attachView are still tracked.
        subscriptions.clear()
        super.detachView()
    }

    fun openBox(streamerId: Int, itemId: Int) {
        openSubscription = userService.openLootBox(user.accessToken, streamerId, itemId).subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(OpenLootBoxSubscriber())
        subscriptions.add(openSubscription)
    }

    private var openSubscription: Subscription? = null
    private var luckyPointSubscription: Subscription? = null
    inner class OpenLootBoxSubscriber : ResponseSubscriber<Response<LootBoxRewardDetail>>() {
        override fun onCompleted() {
            super.onCompleted()
            view?.hideOpenProgress()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view?.hideOpenProgress()
            if (isConnectionException(e)) view?.showNoNetworkLayout()
        }

        /**
         * Runs at subscribe time, before the request starts, so progress shows for the whole call;
         * onCompleted and onError both hide it.
         */
        override fun onStart() {
            view?.showOpenProgress()
        }

        override fun onFailure(response: Response<LootBoxRewardDetail>) {
            super.onFailure(response)
            // A failure with code -1 is treated as an expired box; other failure codes get only
            // the base class handling.
            if (response != null && response.code == -1) view?.onLootBoxExpired()
        }

        override fun onSuccess(t: Response<LootBoxRewardDetail>) {
            view?.onOpenSuccess(t.data)
        }
    }

    inner class LuckyPointSubscriber : ResponseSubscriber<Response<Int>>() {
        override fun onSuccess(t: Response<Int>) {
            view?.onGetLuckyPointSuccess(t.data)
        }
    }
}
