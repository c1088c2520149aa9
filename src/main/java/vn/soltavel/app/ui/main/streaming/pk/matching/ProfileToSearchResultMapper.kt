/*
 * Converts one profile lookup into the list-shaped response the search subscriber consumes. It
 * copies the status code and message, plus selected profile fields, into a SimpleProfileData.
 */
package vn.soltavel.app.ui.main.streaming.pk.matching

import rx.functions.Func1
import vn.soltavel.app.data.model.SimpleProfileData
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse
import vn.soltavel.app.data.remote.rest.response.ProfileResponse

// Wraps a single profile lookup into a list response; a zero user id yields an empty list.
internal class ProfileToSearchResultMapper : Func1<ProfileResponse, ListSimpleProfilesResponse> {
    override fun call(profile: ProfileResponse): ListSimpleProfilesResponse {
        val apiResponse = ListSimpleProfilesResponse()
        apiResponse.code = profile.code
        apiResponse.message = profile.message

        val data = ArrayList<SimpleProfileData>()

        // profile.data is read without a null check because the search chain runs
        // ProfileDataPresenceFilter before this mapper.
        if (profile.data.userId != 0) {
            val info = SimpleProfileData()
            info.avatar = profile.data.avatar60
            info.displayName = profile.data.displayName
            info.setIsFollow(profile.data.isFollow)
            // Liveness arrives as an int; only 1 maps to live, so 0 or any other value shows as
            // not live.
            info.setIsLive(profile.data.isLive == 1)
            info.level = profile.data.level
            info.streamType = profile.data.streamType
            info.userId = profile.data.userId
            info.userName = profile.data.userName
            info.isVerified = profile.data.isVerified

            data.add(info)
        }

        apiResponse.data = data
        return apiResponse
    }

    companion object {
        val instance = ProfileToSearchResultMapper()
    }
}
