/*
 * Retrofit endpoint that fetches whatever URL is supplied per call. @Streaming leaves the body
 * unbuffered so it can be read as it arrives.
 */
package vn.soltavel.app.data.remote.rest.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

import rx.Observable

interface DownloadService {

    @Streaming
    @GET
    fun downloadAudioFile(@Url url: String): Observable<ResponseBody>

}
