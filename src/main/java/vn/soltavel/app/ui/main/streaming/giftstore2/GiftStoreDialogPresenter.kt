package vn.soltavel.app.ui.main.streaming.giftstore2

import qb.b_2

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

/**
 * Loads gift categories, gift items and the user's level for the gift store. Every request is
 * added to one shared subscription holder.
 */
class GiftStoreDialogPresenter : BasePresenter<GiftStoreDialogView>() {

    private val streamService = ServiceProvider.getStreamService()
    private val userService = ServiceProvider.getUserService()
    private val subscriptions = b_2()
    private val user = UserManager.getCurrentUser()

    override fun detachView() {
        super.detachView()
        subscriptions.b()
    }

    fun getGiftCategories() {
        // The early return needs an attached view to notify; with no view attached, the request is
        // still sent.
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            mView.showNoNetworkConnection()
            return
        }
        subscriptions.a(streamService.getGiftCategories(user.accessToken)
                .B(SchedulerProvider.io())
                .q(SchedulerProvider.ui())
                .z(GiftCategoriesSubscriber()))
    }

    fun getGiftList() {
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            mView.showNoNetworkConnection()
            return
        }
        subscriptions.a(streamService.getGiftItems(user.accessToken)
                .B(SchedulerProvider.io())
                .q(SchedulerProvider.ui())
                .z(GiftItemsSubscriber()))
    }

    fun getLevelData() {
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            mView.showNoNetworkConnection()
            return
        }
        subscriptions.a(userService.getLevel(user.accessToken, user.userId)
                .B(SchedulerProvider.io())
                .q(SchedulerProvider.ui())
                .z(LevelSubscriber()))
    }

    private inner class GiftCategoriesSubscriber : ResponseSubscriber<GiftCategoriesResponse>() {
        override fun onSuccess(response: GiftCategoriesResponse?) {
            if (isViewAttached()) {
                // A null response passes null categories, which the view shows as the empty alert.
                mView.setGiftCategories(response?.categories)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (isViewAttached()) {
                mView.showError(e)
            }
        }
    }

    private inner class LevelSubscriber : ResponseSubscriber<Response<LevelDetailData>>() {
        override fun onError(e: Throwable) {
            if (isViewAttached()) {
                mView.showError(e)
            }
        }

        override fun onSuccess(response: Response<LevelDetailData>?) {
            // A null response is ignored and leaves the level display unchanged.
            if (isViewAttached() && response != null) {
                mView.updateUserLevel(response.data)
            }
        }
    }

    /**
     * Drives the refresh spinner for the gift list: on at start, off on completion or error.
     */
    private inner class GiftItemsSubscriber : ResponseSubscriber<GiftItemListResponse>() {
        override fun onSuccess(response: GiftItemListResponse?) {
            mView?.updateGiftList(response?.data)
        }

        override fun onCompleted() {
            super.onCompleted()
            mView?.setLoading(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.let {
                it.setLoading(false)
                it.showError(e)
            }
        }

        override fun onStart() {
            super.onStart()
            mView?.setLoading(true)
        }
    }
}
