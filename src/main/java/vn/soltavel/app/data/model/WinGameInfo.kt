/*
 * Holds one game entry that Gson decodes from JSON, with each property bound to a key through
 * SerializedName. It defines its own equality and hash over all six properties, so two instances
 * match only when every value agrees and can then serve as map or set keys.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

//  "data": {
//    "id": 7,
//    "name": "Game Bot",
//    "icon": "/storage/assets/icons/20201117174912170474996.png",
//    "thumbnail": "/storage/assets//assets/thumbnails/20210228154809139940974.png",
//    "amount": 5
//  }
data class WinGameInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val gameName: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("amount")
    val amount: Int
) {
    override fun equals(other: Any?): Boolean =
        this === other || other is WinGameInfo
                && id == other.id
                && gameName == other.gameName
                && url == other.url
                && icon == other.icon
                && thumbnail == other.thumbnail
                && amount == other.amount

    /**
     * Folds each field in by adding it and then multiplying by 31, and Int overflow wraps
     * silently. For example, id 7 starts the result at 217.
     */
    override fun hashCode(): Int {
        var result = id * 31
        result = (result + (gameName?.hashCode() ?: 0)) * 31
        result = (result + (url?.hashCode() ?: 0)) * 31
        result = (result + (icon?.hashCode() ?: 0)) * 31
        result = (result + (thumbnail?.hashCode() ?: 0)) * 31
        result += amount
        return result
    }

}
