/*
 * Sends gifts to a stream room for the current user and reports the outcome to the attached
 * GiftStoreContentView. Each request runs on the io scheduler, is observed on the ui scheduler and
 * is held in a CompositeSubscription. detachView clears that subscription, so results arriving
 * after the view goes away are not delivered.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.R
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.User
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.StreamService
import vn.soltavel.app.data.remote.rest.response.ResponseCodes
import vn.soltavel.app.data.remote.rest.response.SendGiftResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.NetworkUtils

class GiftStoreContentPresenter : BasePresenter<GiftStoreContentView>() {

    private val subscriptions = CompositeSubscription()
    private val streamService: StreamService = ServiceProvider.getStreamService()
    /**
     * The same User object, read once at construction, supplies the access token for every request
     * from this presenter.
     */
    private val user: User = UserManager.getCurrentUser()

    override fun detachView() {
        super.detachView()
        subscriptions.clear()
    }

    fun sendGift(
        roomId: Int,
        giftId: Int,
        count: Int, free: Boolean
    ) {
        // Returns before calling the service when offline and a view is attached to show the
        // no-connection message.
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            view.showNoNetworkConnection()
            return
        }
        val subscription = streamService.sendGift(user.accessToken, roomId, giftId, count)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(SendGiftSubscriber(free, count, giftId))
        subscriptions.add(subscription)
    }

    /**
     * Carries free, count and giftId so onSuccess can tell the view which gift's free count to
     * lower and by how much.
     */
    private inner class SendGiftSubscriber(
        private val free: Boolean,
        private val count: Int,
        private val giftId: Int
    ) : ResponseSubscriber<SendGiftResponse>() {

        override fun onFailure(response: SendGiftResponse?) {
            super.onFailure(response)
            response?.also {
                // A not-enough-diamond code shows the purchase prompt; any other failure gets only
                // the base handling.
                if (ResponseCodes.isNotEnoughDiamond(it.code) && isViewAttached()) {
                    view.showNotEnoughDiamond()
                }
            }
        }

        override fun onSuccess(response: SendGiftResponse?) {
            if (free) {
                view?.decreaseFreeCount(giftId, count)
            }
            view?.onSendGiftSuccess(response?.data)
        }

        override fun onError(e: Throwable?) {
            super.onError(e)
            // After the base error handling, every error also shows a generic alert toast.
            AndroidUtilities.showToast(R.string.error_alert)
        }

    }

}
