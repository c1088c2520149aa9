/*
 * Reads a ResponseV2 body whose profile key holds a Profile, starting from an empty Profile().
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.profile2.Profile

class UserProfileResponse : ResponseV2() {
    @SerializedName("profile") val profile = Profile()
}
