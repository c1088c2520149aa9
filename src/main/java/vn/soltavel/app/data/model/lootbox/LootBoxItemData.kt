/*
 * Holds one loot box record as Gson maps it from JSON, and lets it pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor form a pair that must agree field for
 * field.
 */
package vn.soltavel.app.data.model.lootbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LootBoxItemData(
    @SerializedName("createdTimestamp")
    var createdTimestamp: Long = 0,
    @SerializedName("expiryTime")
    var expiryTime: Long = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("lootBox")
    var detail: LootBoxDetail? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("userId")
    var userId: Int = 0
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<LootBoxItemData> {
        const val STATUS_NEW = "NEW"
        const val STATUS_USED = "USED"
        const val STATUS_EXPIRED = "EXPIRED"

        override fun createFromParcel(parcel: Parcel) = LootBoxItemData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LootBoxItemData>(size)
    }

    /**
     * Reads in exactly the order that writeToParcel writes, so detail stays null. A field added or
     * moved in one but not the other shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        createdTimestamp = parcel.readLong()
        expiryTime = parcel.readLong()
        id = parcel.readInt()
        source = parcel.readString()
        status = parcel.readString()
        userId = parcel.readInt()
    }

    // detail is not carried through the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(createdTimestamp)
        writeLong(expiryTime)
        writeInt(id)
        writeString(source)
        writeString(status)
        writeInt(userId)
    }

    override fun describeContents() = 0
}
