/*
 * Gson payload carrying an itemId and order, nested under itemInfo in
 * EquippingPersonalizedItemRequest.
 */
package vn.soltavel.app.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class EquippingPersonalizedItemInfo(
    @field:SerializedName("itemId") val itemId: Int,
    @field:SerializedName("order") val order: Int
)
