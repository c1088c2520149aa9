/*
 * Rx filter that passes a profile response only when it is non-null, with one shared instance for
 * reuse.
 */
package vn.soltavel.app.ui.main.streaming.pk.matching

import rx.functions.Func1
import vn.soltavel.app.data.remote.rest.response.ProfileResponse

internal class NonNullProfileFilter : Func1<ProfileResponse, Boolean> {
    override fun call(response: ProfileResponse?) = response != null

    companion object {
        val instance = NonNullProfileFilter()
    }
}
