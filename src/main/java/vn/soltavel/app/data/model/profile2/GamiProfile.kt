/*
 * Holds a user's gamification data (VIP, badges, honor icons, equipment, avatar border, chat
 * background, achievement) as read by Gson, and lets it travel inside an Android Parcel.
 * writeToParcel writes the fields in declaration order, and the private Parcel constructor reads
 * them back in that same order. Any added, removed or reordered field must change both sides
 * together, or every later read is shifted. Profile embeds this type inline through CREATOR.
 */
package vn.soltavel.app.data.model.profile2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * With all defaults the profile holds zeros, an empty type and empty lists, which Profile uses as
 * its own default.
 */
data class GamiProfile(
    @SerializedName("vipId") val vipId: Int = 0,
    @SerializedName("vipLevel") val vipLevel: Int = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("badgeIds") val badges: List<Int> = listOf(),
    @SerializedName("liveHonorIconIds") val liveHonorIcons: List<Int> = listOf(),
    @SerializedName("profileHonorIconIds") val profileHonorIcons: List<Int> = listOf(),
    @SerializedName("equipmentIds") val equipments: List<Int> = listOf(),
    @SerializedName("avatarBorderId") val avatarBorder: Int = 0,
    @SerializedName("chatBackgroundId") val chatBackground: Int = 0,
    @SerializedName("achievement") val achievement: Int = 0,
) : Parcelable {

    // Each list is read as its size followed by that many ints
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { parcel.readInt() },
        List(parcel.readInt()) { parcel.readInt() },
        List(parcel.readInt()) { parcel.readInt() },
        List(parcel.readInt()) { parcel.readInt() },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vipId)
        parcel.writeInt(vipLevel)
        parcel.writeString(type)

        // Each list is written as its size and then its elements, e.g. badges [3, 7] writes 2, 3,
        // 7, which the constructor turns back into List(2) { readInt() }.
        parcel.writeInt(badges.size)
        badges.forEach {
            parcel.writeInt(it)
        }

        parcel.writeInt(liveHonorIcons.size)
        liveHonorIcons.forEach {
            parcel.writeInt(it)
        }

        parcel.writeInt(profileHonorIcons.size)
        profileHonorIcons.forEach {
            parcel.writeInt(it)
        }

        parcel.writeInt(equipments.size)
        equipments.forEach {
            parcel.writeInt(it)
        }

        // These three ints come after the four lists, matching the last three reads in the
        // constructor.
        parcel.writeInt(avatarBorder)
        parcel.writeInt(chatBackground)
        parcel.writeInt(achievement)
    }

    /**
     * Parcel readers find the creator through this companion, which must be named CREATOR;
     * newArray returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<GamiProfile> {
        override fun createFromParcel(parcel: Parcel): GamiProfile {
            return GamiProfile(parcel)
        }

        override fun newArray(size: Int): Array<GamiProfile?> {
            return arrayOfNulls(size)
        }
    }
}
