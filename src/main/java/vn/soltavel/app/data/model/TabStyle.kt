/*
 * Describes how a tab is drawn, as text or as an image, with its content and a dimension.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

class TabStyle(
    @SerializedName("style") val style: String? = TEXT,
    @SerializedName("content") val content: String? = "",
    @SerializedName("dimension") val dimension: Float = 0.0f
) {

    /**
     * A null or unknown style matches neither constant, so isImage and isText are then both false.
     */
    val isImage: Boolean get() = style == IMAGE
    val isText: Boolean get() = style == TEXT

    companion object {
        const val IMAGE = "IMAGE"
        const val TEXT = "TEXT"
    }
}
