/*
 * Loads the current user's keys and paged loot boxes and upgrades keys, passing each result or
 * error to the attached LootBoxView. Every request runs on the io scheduler, delivers on the ui
 * scheduler, and goes into one CompositeSubscription that detachView clears. A new box or key
 * fetch first cancels the previous one of the same kind, while upgrades are never cancelled
 * individually. The box subscriber moves the shared Paging state forward and picks between
 * replacing and appending the list.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import rx.Subscription
import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.lootbox.BoxKeyItemData
import vn.soltavel.app.data.model.lootbox.BoxKeyUpgradeData
import vn.soltavel.app.data.model.lootbox.LootBoxItemData
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.response.Response
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.ui.widget.Paging
import vn.soltavel.app.utils.isConnectionException

class LootBoxPresenter : BasePresenter<LootBoxView>() {

    /**
     * Kept so the next fetch of the same kind can unsubscribe a request still in flight.
     */
    private var boxSubscription: Subscription? = null
    private var keySubscription: Subscription? = null

    /**
     * Read once at construction; every request uses this user's access token.
     */
    private val user = UserManager.getCurrentUser()

    private val userService = ServiceProvider.getUserService()

    private val subscriptions = CompositeSubscription()

    /**
     * Page size 20, which is also the threshold for deciding whether more pages exist.
     */
    val paging = Paging(20)

    /**
     * Clearing before detaching stops any callback from reaching a view that is going away.
     */
    override fun detachView() {
        subscriptions.clear()
        super.detachView()
    }

    fun fetchListBox(){
        if (boxSubscription != null && !boxSubscription!!.isUnsubscribed){
            boxSubscription!!.unsubscribe()
        }
        boxSubscription = userService.getUserLootBoxByCurrentUser(user.accessToken,paging.pageSize,paging.next).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(ListLootBoxSubscriber())
        subscriptions.add(boxSubscription)
    }

    fun fetchListKey(){
        if (keySubscription != null && !keySubscription!!.isUnsubscribed){
            keySubscription!!.unsubscribe()
        }
        keySubscription = userService.getUserBoxKeyByCurrentUser(user.accessToken).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(ListBoxKeySubscriber())
        subscriptions.add(keySubscription)
    }

    /**
     * Paging is reset before fetching so the box request asks for the first page again.
     */
    fun refresh() {
        paging.reset()
        fetchListKey()
        fetchListBox()
    }

    fun upKeyBox(boxKey: Int,quantity: Int){
        subscriptions.add(userService.upBoxKey(user.accessToken,boxKey,quantity).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(UpBoxKeySubscriber()))
    }

    inner class ListBoxKeySubscriber: ResponseSubscriber<Response<List<BoxKeyItemData>>>(){
        override fun onError(e: Throwable) {
            super.onError(e)
            view?.hideProgressIndicator()
            if (isConnectionException(e)){
                view?.showNoNetworkLayout()
            }
        }

        override fun onSuccess(t: Response<List<BoxKeyItemData>>) {
            view?.hideProgressIndicator()
            view?.loadListKeySuccess(t.data)
        }

    }

    inner class UpBoxKeySubscriber: ResponseSubscriber<Response<BoxKeyUpgradeData>>(){
        override fun onStart() {
            view?.showUpgradeProgressIndicator()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view?.hideUpgradeProgressIndicator()
            if (isConnectionException(e)){
                view?.showNoNetworkLayout()
            }
        }

        override fun onSuccess(t: Response<BoxKeyUpgradeData>) {
            view?.upBoxKeySuccess(t.data)
        }
    }

    inner class ListLootBoxSubscriber: ResponseSubscriber<Response<List<LootBoxItemData>>>(){
        override fun onStart() {
            view?.showProgressIndicator()
            // Marks paging busy until onSuccess or onError clears it.
            paging.isLoading = true
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view?.hideProgressIndicator()
            paging.isLoading = false
            if (isConnectionException(e)){
                view?.showNoNetworkLayout()
            }
        }

        override fun onSuccess(t: Response<List<LootBoxItemData>>) {
            view?.hideProgressIndicator()
            paging.next()
            // A full page means more may follow: 20 items keeps paging open, 7 or a null list ends
            // it.
            paging.setHasNext(t.data != null && t.data!!.size >= paging.pageSize)
            paging.isLoading = false
            // On the first page the list is replaced; later pages are appended to what the view
            // already shows.
            if (paging.isFirstPage()) {
                view?.setListBox(t.data)
            } else {
                view?.appendListBox(t.data)
            }
        }


    }
}
