/*
 * Fetches gift categories, gift items and the user's level through REST services for the gift
 * store dialog. Each request runs on the io scheduler and delivers on the ui scheduler. All
 * subscriptions go into one CompositeSubscription that detachView clears, which drops pending
 * replies when the dialog goes away. Inner subscribers route each result to a matching view
 * method. Only the gift item subscriber drives the loading indicator.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import rx.subscriptions.CompositeSubscription

import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.LevelDetailData
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.response.GiftItemListResponse
import vn.soltavel.app.data.remote.rest.response.Response
import vn.soltavel.app.data.remote.rest.responsev2.GiftCategoriesResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.NetworkUtils

class GiftStoreDialogPresenter : BasePresenter<GiftStoreDialogView>() {

    private val streamService = ServiceProvider.getStreamService()
    private val userService = ServiceProvider.getUserService()
    private val subscriptions = CompositeSubscription()
    private val user = UserManager.getCurrentUser()

    override fun detachView() {
        super.detachView()
        // clear unsubscribes every pending request but leaves the composite usable, so a view
        // attached later can still add new requests.
        subscriptions.clear()
    }

    fun getGiftCategories() {
        // The early return needs an attached view; when offline with no view attached, the request
        // is still sent.
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            view.showNoNetworkConnection()
            return
        }
        subscriptions.add(streamService.getGiftCategories(user.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(GiftCategoriesSubscriber()))
    }

    fun getGiftList() {
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            view.showNoNetworkConnection()
            return
        }
        subscriptions.add(streamService.getGiftItems(user.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(GiftItemsSubscriber()))
    }

    fun getLevelData() {
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            view.showNoNetworkConnection()
            return
        }
        subscriptions.add(userService.getLevel(user.accessToken, user.userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(LevelSubscriber()))
    }

    private inner class GiftCategoriesSubscriber : ResponseSubscriber<GiftCategoriesResponse>() {
        override fun onSuccess(response: GiftCategoriesResponse?) {
            if (isViewAttached()) {
                // Passes null or empty categories through; the view decides to show the empty
                // alert.
                view.setGiftCategories(response?.categories)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (isViewAttached()) {
                view.showError(e)
            }
        }
    }

    private inner class LevelSubscriber : ResponseSubscriber<Response<LevelDetailData>>() {
        override fun onError(e: Throwable) {
            if (isViewAttached()) {
                view.showError(e)
            }
        }

        override fun onSuccess(response: Response<LevelDetailData>?) {
            // A null response is ignored and the level display keeps its old values.
            if (isViewAttached() && response != null) {
                view.updateUserLevel(response.data)
            }
        }
    }

    private inner class GiftItemsSubscriber : ResponseSubscriber<GiftItemListResponse>() {
        override fun onSuccess(response: GiftItemListResponse?) {
            // Uses a null-safe view call instead of isViewAttached, so nothing happens once the
            // view is gone.
            view?.updateGiftList(response?.data)
        }

        override fun onCompleted() {
            // Completion, like an error, ends the loading state turned on in onStart.
            super.onCompleted()
            view?.setLoading(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view?.let {
                it.setLoading(false)
                it.showError(e)
            }
        }

        override fun onStart() {
            // Runs when the request is subscribed, so the refresh spinner is on for as long as the
            // gift list request is pending.
            super.onStart()
            view?.setLoading(true)
        }
    }
}
