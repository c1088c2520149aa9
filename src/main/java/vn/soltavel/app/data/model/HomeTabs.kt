/*
 * Tab headers parsed from the JSON key tabs, with defaultIndex zero when absent.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class HomeTabs(
  @SerializedName("tabs")
  var headerInfo: List<HeaderInfo>? = arrayListOf(),
  @SerializedName("defaultIndex")
  var defaultIndex: Int = 0
)
