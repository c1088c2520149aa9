/*
 * One ranking entry that Gson fills from JSON, pairing a Profile with a live flag and an integer
 * total; isFollow is the only var, so it can be changed after parsing.
 */
package vn.soltavel.app.data.model.ranking2

import com.google.gson.annotations.SerializedName

import vn.soltavel.app.data.model.profile2.Profile

data class TopRank(
    @SerializedName("user")
    val user: Profile,@SerializedName("isLive")
    val isLive: Boolean,
    @SerializedName("total")
    val total: Int,@SerializedName("isFollow")
    var isFollow: Boolean
)
