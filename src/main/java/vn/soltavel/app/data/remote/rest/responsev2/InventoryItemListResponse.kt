/*
 * Reads a ResponseV2 body that lists InventoryItem entries under items.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.InventoryItem

class InventoryItemListResponse : ResponseV2() {
    @SerializedName("items")
    private var items: List<InventoryItem>? = null
    /**
     * Read-only view of items, null when the body has no items key.
     */
    val data: List<InventoryItem>?
        get() = items
}
