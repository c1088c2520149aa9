/*
 * Handles a single loot box: getLootBoxDetail fetches its contents and openLootBox opens it. Both
 * run on the io scheduler and report on the ui scheduler, each to its own subscriber. Both
 * subscribers reach the view only through view?, and their subscriptions share one composite that
 * detachView unsubscribes. Neither request shows progress. For the open call, two failure cases
 * map to their own view errors and all other failures go to ResponseSubscriber's default handling.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import rx.Subscription
import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.error.ErrorResolver
import vn.soltavel.app.data.remote.rest.responsev2.LootBoxInventoryResponse
import vn.soltavel.app.data.remote.rest.responsev2.ReceivedLootBoxRewardResponse
import vn.soltavel.app.ui.BasePresenter

class LootBoxInventoryPresenter : BasePresenter<OpenLootBoxInventoryView>() {

    private val user = UserManager.getCurrentUser()
    private val userService = ServiceProvider.getUserService()
    private val compositeSubscription = CompositeSubscription()
    /**
     * Separate handles for the two requests; each new call overwrites its own handle, while the
     * composite keeps every request.
     */
    private var detailSubscription: Subscription? = null
    private var openSubscription: Subscription? = null

    override fun detachView() {
        // After this, in RxJava 1 semantics, requests started later are unsubscribed as soon as
        // they are added.
        compositeSubscription.unsubscribe()
        super.detachView()
    }

    fun getLootBoxDetail(boxId: Int) {
        detailSubscription = userService.getUserLootBoxInventory(boxId, user.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(LootBoxInventoryDetailSubscriber())
        compositeSubscription.add(detailSubscription)
    }

    fun openLootBox(boxId: Int) {
        // The token comes first here, while getUserLootBoxInventory takes the box id first.
        openSubscription =  userService.openLootBoxInventory(user.accessToken, boxId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(OpenLootBoxInventorySubscriber())
        compositeSubscription.add(openSubscription)
    }

    inner class LootBoxInventoryDetailSubscriber : ResponseSubscriber<LootBoxInventoryResponse>() {
        /**
         * Only picks the error layout; this presenter has no progress state to undo.
         */
        override fun onError(e: Throwable?) {
            if (ErrorResolver.isNetworkError(e)) {
                view?.showNoNetworkLayout()
            } else {
                view?.showGeneralError()
            }
        }

        override fun onSuccess(response: LootBoxInventoryResponse) {
            view?.hideErrorLayout()
            // With null data, only the error layout is hidden.
            response.data?.let {
                view?.onShowLootBoxInfo(it)

            }
        }
    }

    inner class OpenLootBoxInventorySubscriber : ResponseSubscriber<ReceivedLootBoxRewardResponse>() {
        override fun onError(e: Throwable?) {
            if (ErrorResolver.isNetworkError(e)) {
                view?.showNoNetworkLayout()
            } else {
                view?.showGeneralError()
            }
        }

        /**
         * The no-such-box check runs before the insufficient-key check; any other failure,
         * including a null response, goes to super.
         */
        override fun onFailure(response: ReceivedLootBoxRewardResponse?) {
            if (response?.isNoSuchBox() == true) {
                view?.onShowingNoSuchBoxError()
            } else if (response?.isInsufficientKey() == true) {
                view?.onShowingInsufficientKeyError()
            } else super.onFailure(response)
        }

        override fun onSuccess(response: ReceivedLootBoxRewardResponse) {
            // The view receives the reward data only when data is not null.
            view?.hideErrorLayout()
            response.data?.let {
                view?.onOpenSuccess(it)
            }
        }
    }
}
