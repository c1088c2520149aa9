/*
 * Callbacks the gift store presenter uses to update its screen: free-count changes, send results,
 * and the error, offline and low-diamond prompts.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import vn.soltavel.app.data.model.DiamondData

interface GiftStoreContentView {

    fun decreaseFreeCount(giftId: Int, count: Int)

    fun increaseFreeCount(giftId: Int)

    fun onSendGiftSuccess(data: DiamondData?)

    fun setError(e: Throwable?)

    fun showNoNetworkConnection()

    fun showNotEnoughDiamond()

}
