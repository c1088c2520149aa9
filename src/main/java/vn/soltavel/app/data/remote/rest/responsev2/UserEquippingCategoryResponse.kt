/*
 * Reads EquippingCategoryItem entries grouped by category. There are four lists, for badges,
 * profile honors, live honors and equipments, plus one optional item each for avatarBorder and
 * chatBackground.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.EquippingCategoryItem

data class UserEquippingCategoryResponse(
    @SerializedName("badges")
    val badges: List<EquippingCategoryItem> = emptyList(),
    @SerializedName("profileHonors")
    val profileHonors: List<EquippingCategoryItem> = emptyList(),
    @SerializedName("liveHonors")
    val liveHonors: List<EquippingCategoryItem> = emptyList(),
    @SerializedName("equipments")
    val equipments: List<EquippingCategoryItem> = emptyList(),
    @SerializedName("avatarBorder")
    val avatarBorder: EquippingCategoryItem? = null,
    @SerializedName("chatBackground")
    val chatBackground: EquippingCategoryItem? = null,
): ResponseV2()
