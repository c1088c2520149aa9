/*
 * Reads a ResponseV2 body that holds one LootBoxInventory under the info key.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.LootBoxInventory

class LootBoxInventoryResponse : ResponseV2() {
    @SerializedName("info")
    private var info: LootBoxInventory? = null
    /**
     * Exposes info read-only, null if the key is missing.
     */
    val data: LootBoxInventory?
        get() = info
}
