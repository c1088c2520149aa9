/*
 * Gson request body wrapping one EquippingPersonalizedItemInfo under the key itemInfo.
 */
package vn.soltavel.app.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class EquippingPersonalizedItemRequest(
    @field:SerializedName("itemInfo") val itemInfo: EquippingPersonalizedItemInfo
)
