/*
 * Callbacks for gift selection by position, refresh-layout toggling, a successful send with
 * diamond data, and removal of a category tab.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import vn.soltavel.app.data.model.DiamondData

interface GiftStoreEventListener {
    fun onGiftSelected(position: Int)
    fun enableRefreshLayout(enable:Boolean)
    fun onSendGiftSuccess(constValues: DiamondData)
    fun onEventRemoveTabCategory(category: String)
}
