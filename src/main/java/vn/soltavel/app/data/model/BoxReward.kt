/*
 * Holds one box reward: id, name, icon and thumbnail images, and amount, mapped by Gson.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class BoxReward(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("amount") val amount: Int
)
