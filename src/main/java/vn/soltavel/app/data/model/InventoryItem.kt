/*
 * Holds one inventory item that Gson reads from JSON and that Android passes between components as
 * a Parcelable. writeToParcel writes the seven fields in constructor order, and CREATOR reads them
 * back in exactly that order, so a change to one side needs the same change to the other.
 */
package vn.soltavel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InventoryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("type") val type: Int,
    @SerializedName("amount") val amount: Int
) : Parcelable {
    /**
     * True only when type equals ITEM_TYPE_LOOT_BOX; every other type value gives false.
     */
    fun isLootBox(): Boolean {
        return ITEM_TYPE_LOOT_BOX == type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(thumbnail)
        parcel.writeInt(type)
        parcel.writeInt(amount)
    }

    companion object {
        const val ITEM_TYPE_LOOT_BOX = 7

        @JvmField
        val CREATOR = object : Parcelable.Creator<InventoryItem> {
            // readString() may return null, and the !! turns a null string into a
            // NullPointerException instead of an item with a null field.
            override fun createFromParcel(parcel: Parcel): InventoryItem {
                return InventoryItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<InventoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
