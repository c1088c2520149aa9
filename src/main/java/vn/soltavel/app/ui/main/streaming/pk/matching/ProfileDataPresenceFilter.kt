/*
 * Rx filter that drops profile responses whose data is null, so the mapper that follows can read
 * profile fields directly.
 */
package vn.soltavel.app.ui.main.streaming.pk.matching

import rx.functions.Func1
import vn.soltavel.app.data.remote.rest.response.ProfileResponse

internal class ProfileDataPresenceFilter : Func1<ProfileResponse, Boolean> {
    override fun call(response: ProfileResponse) = response.data != null

    companion object {
        val instance = ProfileDataPresenceFilter()
    }
}
