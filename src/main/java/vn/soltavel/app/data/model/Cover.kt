/*
 * Identifies a cover by index, type and version, and is Parcelable so it can be passed between
 * Android components.
 */
package vn.soltavel.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Cover(
    @SerializedName("index")
    val index: Int,

    @SerializedName("type")
    val type: Int,

    @SerializedName("version")
    val version: Int
) : Parcelable {
    /**
     * Type 1 gives jpg, 2 gives mp4, any other code gives Unidentified.
     */
    fun getExt() = when (type) {
        1 -> "jpg"
        2 -> "mp4"
        else -> "Unidentified"
    }

    companion object {
        /**
         * Inverse of getExt; any other extension yields -1.
         */
        fun getType(ext: String) = when (ext) {
            "jpg" -> 1
            "mp4" -> 2
            else -> -1
        }
    }
}
