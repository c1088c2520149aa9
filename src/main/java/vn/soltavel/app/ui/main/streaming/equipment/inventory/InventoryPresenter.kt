/*
 * Loads the current user's inventory and reports the result to an InventoryView. getInventory runs
 * the request on the io scheduler and delivers it on the ui scheduler to an InventorySubscriber.
 * That subscriber toggles progress and either shows the network or general error layout or hands
 * over the item list. Every request is added to one composite, which detachView unsubscribes.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import rx.Subscription
import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.error.ErrorResolver
import vn.soltavel.app.data.remote.rest.responsev2.InventoryItemListResponse
import vn.soltavel.app.ui.BasePresenter

class InventoryPresenter : BasePresenter<InventoryView>() {

    /**
     * Captured once when the presenter is built; the token and id are reused for every request.
     */
    private val user = UserManager.getCurrentUser()
    private val compositeSubscription = CompositeSubscription()
    private val userService = ServiceProvider.getUserService()
    /**
     * Holds only the latest request, since each call overwrites it; the composite keeps them all.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        // In RxJava 1, a composite that has been unsubscribed also unsubscribes anything added
        // later, so getInventory after detachView delivers nothing.
        compositeSubscription.unsubscribe()
        super.detachView()
    }

    fun getInventory() {
        subscription = userService.getUserInventory(user.accessToken, user.userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(InventorySubscriber())
        compositeSubscription.add(subscription)
    }

    inner class InventorySubscriber : ResponseSubscriber<InventoryItemListResponse>() {
        /**
         * Progress shows before the request starts; both the error path and the success path hide
         * it.
         */
        override fun onStart() {
            view?.showProgress()
        }
         override fun onError(e: Throwable) {
            view?.hideProgress()
            // ErrorResolver decides whether the failure counts as a network problem or a general
            // one.
            if (ErrorResolver.isNetworkError(e)) {
                view?.showNoNetworkLayout()
            } else {
                view?.showGeneralError()
            }
        }

        override fun onSuccess(response: InventoryItemListResponse) {
            view?.hideProgress()
            view?.hideErrorLayout()
            // With null data, progress and errors are hidden but the view keeps whatever list it
            // already had.
            response.data?.let {
                view?.onSetInventoryData(it)
            }
        }
    }
}
