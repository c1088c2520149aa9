/*
 * Declares what a gift store screen must show: errors, a no-network state, loading, gift
 * categories, gift items and the user's level.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import vn.soltavel.app.data.model.GiftCategory
import vn.soltavel.app.data.model.GiftStoreItemData
import vn.soltavel.app.data.model.LevelDetailData

interface GiftStoreDialogView {
    fun showError(t: Throwable?)
    fun showNoNetworkConnection()
    fun setLoading(loading: Boolean)
    fun setGiftCategories(gifts: List<GiftCategory>?)
    fun updateGiftList(gifts: List<GiftStoreItemData>?)
    fun updateUserLevel(userLevelResult: LevelDetailData)
}
