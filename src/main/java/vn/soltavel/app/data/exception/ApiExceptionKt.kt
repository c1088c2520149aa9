/*
 * Turns a Response's code and message into an ApiException with no cause.
 */
@file:JvmName("ApiExceptionKt")

package vn.soltavel.app.data.exception

import vn.soltavel.app.data.remote.rest.response.Response

fun <T> Response<T>.toApiException(): ApiException {
    return ApiException(this.code, this.message)
}
