package vn.soltavel.app.ui.main.profile.lootbox

import rx.Subscription

import qb.b_2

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
 * All results arrive on the ui scheduler. Every callback goes through mView?, so results that
 * arrive after detachView are dropped.
 */
class OpenLootBoxPresenter : BasePresenter<OpenLootBoxView>() {
    private var detailSubscription: Subscription? = null
    /**
     * The user, and so the access token, is read once when the presenter is built.
     */
    private val user = UserManager.getCurrentUser()
    private val userService = ServiceProvider.getUserService()
    private val subscriptions = b_2()

    /**
     * A repeat call overwrites detailSubscription, but every request is still added to
     * subscriptions.
     */
    fun getLootBoxDetail(id: Int) {
        detailSubscription = userService.getLootBox(id).subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(LootBoxDetailSubscriber())
        subscriptions.a(detailSubscription)
    }

    fun getLuckyPoint(streamerId: Int) {
        luckyPointSubscription = userService.getLuckyPointByCurrentUser(user.accessToken, streamerId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(LuckyPointSubscriber())
        subscriptions.a(luckyPointSubscription)
    }


    inner class LootBoxDetailSubscriber : ResponseSubscriber<Response<LootBoxDetail>>() {
        override fun onSuccess(t: Response<LootBoxDetail>) {
            mView?.updateLootBoxDetail(t.data)
        }
    }

    override fun detachView() {
        subscriptions.b()
        super.detachView()
    }

    fun openBox(streamerId: Int, itemId: Int) {
        openSubscription = userService.openLootBox(user.accessToken, streamerId, itemId).subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(OpenLootBoxSubscriber())
        subscriptions.a(openSubscription)
    }

    private var openSubscription: Subscription? = null
    private var luckyPointSubscription: Subscription? = null
    inner class OpenLootBoxSubscriber : ResponseSubscriber<Response<LootBoxRewardDetail>>() {
        /**
         * Progress is hidden on both completion and error, since either one ends the request.
         */
        override fun onCompleted() {
            super.onCompleted()
            mView?.hideOpenProgress()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.hideOpenProgress()
            if (e.isConnectionException()) mView?.showNoNetworkLayout()
        }

        /**
         * Progress shows as the subscription starts, before the request is sent.
         */
        override fun onStart() {
            mView?.showOpenProgress()
        }

        override fun onFailure(response: Response<LootBoxRewardDetail>?) {
            super.onFailure(response)
            // Code -1 means the box has expired. Other failures get only the base class handling.
            if (response != null && response.code == -1) mView?.onLootBoxExpired()
        }

        override fun onSuccess(t: Response<LootBoxRewardDetail>) {
            mView?.onOpenSuccess(t.data)
        }
    }

    inner class LuckyPointSubscriber : ResponseSubscriber<Response<Int>>() {
        override fun onSuccess(t: Response<Int>) {
            mView?.onGetLuckyPointSuccess(t.data)
        }
    }
}
