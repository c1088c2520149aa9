package vn.soltavel.app.data.model

/**
 * The outcome of a request: its data, or the error that ended it.
 */
sealed class RequestResult<out T> {

    class Success<out T>(val data: T) : RequestResult<T>()

    class Error(val throwable: Throwable) : RequestResult<Nothing>()
}
