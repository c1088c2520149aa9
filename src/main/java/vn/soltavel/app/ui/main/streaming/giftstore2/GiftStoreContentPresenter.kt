package vn.soltavel.app.ui.main.streaming.giftstore2

import qb.b_2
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

/**
 * Sends gifts for the attached view and keeps each request's subscription until detachView.
 */
class GiftStoreContentPresenter : BasePresenter<GiftStoreContentView>() {

    private val subscriptions = b_2()
    private val streamService: StreamService = ServiceProvider.getStreamService()
    private val user: User = UserManager.getCurrentUser()

    override fun detachView() {
        super.detachView()
        subscriptions.b()
    }

    fun sendGift(
        roomId: Int,
        giftId: Int,
        count: Int, free: Boolean
    ) {
        // The request is skipped only when offline and a view is attached to be told.
        if (!NetworkUtils.isNetworkConnected() && isViewAttached()) {
            mView.showNoNetworkConnection()
            return
        }
        val subscription = streamService.sendGift(user.accessToken, roomId, giftId, count)
            .B(SchedulerProvider.io())
            .q(SchedulerProvider.ui())
            .z(SendGiftSubscriber(free, count, giftId))
        subscriptions.a(subscription)
    }

    /**
     * Carries free, count and giftId so the result can adjust the free count of the gift actually
     * sent.
     */
    private inner class SendGiftSubscriber(
        private val free: Boolean,
        private val count: Int,
        private val giftId: Int
    ) : ResponseSubscriber<SendGiftResponse>() {

        override fun onFailure(response: SendGiftResponse?) {
            super.onFailure(response)
            response?.also {
                // The server can still refuse for lack of diamonds after the local balance check
                // passed.
                if (ResponseCodes.isNotEnoughDiamond(it.code) && isViewAttached()) {
                    mView.showNotEnoughDiamond()
                }
            }
        }

        override fun onSuccess(response: SendGiftResponse?) {
            if (free) {
                // The free count drops by the sent quantity only after the server confirms.
                mView?.decreaseFreeCount(giftId, count)
            }
            mView?.onSendGiftSuccess(response?.data)
        }

        override fun onError(e: Throwable?) {
            super.onError(e)
            AndroidUtilities.showToast(R.string.error_alert)
        }

    }

}
