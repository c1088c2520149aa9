/*
 * An exception that carries a numeric code. toString prints the code, then the message and the
 * cause only when they are non-null.
 */
package vn.soltavel.app.data.exception

class ApiException @JvmOverloads constructor(val code: Int, message: String? = null, cause: Throwable? = null)
    : Exception(message, cause) {


    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("Code: $code")

        if (message != null) {
            builder.append(" message: $message")
        }

        if (cause != null) {
            builder.append(" cause: $cause")
        }

        return builder.toString()
    }

}
