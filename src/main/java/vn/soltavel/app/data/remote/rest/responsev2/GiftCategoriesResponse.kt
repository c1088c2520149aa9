/*
 * Reads a ResponseV2 body with GiftCategory entries under categories, which stays an empty list
 * when that key is absent.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.GiftCategory

data class GiftCategoriesResponse(
    @SerializedName("categories")
    val categories: List<GiftCategory> = emptyList()
): ResponseV2()
