/*
 * Holds a user profile as read by Gson, lets it travel through an Android Parcel, and converts it
 * to the other Profile model in vn.soltavel.app.data.model. writeToParcel and the private Parcel
 * constructor use the same field order. Nested top fans and the GamiProfile are written inline
 * through their own writeToParcel and read back through their CREATOR. extraInfo sits outside that
 * layout.
 */
package vn.soltavel.app.data.model.profile2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import vn.soltavel.app.data.model.Cover
import vn.soltavel.app.data.model.CoverSize
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileExtraInfoResponse
import vn.soltavel.app.utils.CoverUtils

data class Profile(
    @SerializedName("covers") val covers: List<Cover> = listOf(),
    @SerializedName("topFan") var topFan: List<Profile> = listOf(),
    @SerializedName("uid") val userId: Int = 0,
    @SerializedName("displayName") val displayName: String = "AliveUser",
    @SerializedName("gender") val gender: Int = UNKNOWN_GENDER,
    @SerializedName("signature") val about: String = "",
    @SerializedName("nFollower") val totalFollower: Int = 0,
    @SerializedName("nFollowee") val totalFollowee: Int = 0,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("isIdol") val isIdol: Boolean = false,
    @SerializedName("gamiProfile") val gamiProfile: GamiProfile = GamiProfile(),
) : Parcelable {

    /**
     * Declared in the body, so it is not parceled and is left out of equals, hashCode, toString
     * and copy; a profile read from a Parcel has it null.
     */
    var extraInfo: UserProfileExtraInfoResponse? = null

    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcel.readParcelable<Cover>(Cover::class.java.classLoader)!! },
        List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        GamiProfile.CREATOR.createFromParcel(parcel)
    )

    /**
     * Only the scalar fields and two avatar URLs built from covers are copied. Followers map to
     * totalFans and followees to totalFollowing. topFan, gamiProfile and extraInfo are not carried
     * over.
     */
    fun toProfileRetrofit(): vn.soltavel.app.data.model.Profile {
        val profile = vn.soltavel.app.data.model.Profile()
        profile.userId = userId
        profile.displayName = displayName
        profile.gender = gender
        profile.about = about
        profile.totalFollowing = totalFollowee
        profile.totalFans = totalFollower
        profile.level = level

        profile.isVerified = isIdol
        profile.setAvatar120(CoverUtils.getAvatarUrl(this, CoverSize.MEDIUM))
        profile.setAvatar60(CoverUtils.getAvatarUrl(this, CoverSize.SMALL))
        return profile
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(covers.size)
        covers.forEach {
            parcel.writeParcelable(it, 0)
        }



        parcel.writeInt(topFan.size)
        topFan.forEach {
            // No class name is written here, so the reading side must call CREATOR directly rather
            // than readParcelable.
            it.writeToParcel(parcel, 0)
        }

        parcel.writeInt(userId)
        parcel.writeString(displayName)
        parcel.writeInt(gender)
        parcel.writeString(about)
        parcel.writeInt(totalFollower)
        parcel.writeInt(totalFollowee)
        parcel.writeInt(level)
        parcel.writeInt(if (isIdol) 1 else 0)
        // The GamiProfile fields are appended inline and must be the last thing written, matching
        // the constructor's final read.
        gamiProfile.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<Profile> {

        // Friend Status
        const val IS_NOT_FRIEND = 0
        const val IS_FRIEND = 1
        const val IS_PENDING_FRIEND_REQUEST = 2
        const val IS_RESPONSE_FRIEND_REQUEST = 3

        // Follow status
        const val FOLLOWING = 1
        const val UNFOLLOW = 0

        // Gender
        const val UNKNOWN_GENDER = 0
        const val MALE_GENDER = 1
        const val FEMALE_GENDER = 2

        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
