/*
 * Gson-mapped gift category: a name plus a nullable category value.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class GiftCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("category")
    val category: String?
)
