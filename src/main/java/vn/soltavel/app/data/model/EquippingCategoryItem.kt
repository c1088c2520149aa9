/*
 * Gson-mapped equipped item; missing fields default to itemId 0, order 1 and expireAt 0.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class EquippingCategoryItem(
  @SerializedName("itemId")
  val itemId: Int = 0,
  @SerializedName("order")
  val order: Int = 1,
  @SerializedName("expireAt")
  val expireAt: Int = 0
)
