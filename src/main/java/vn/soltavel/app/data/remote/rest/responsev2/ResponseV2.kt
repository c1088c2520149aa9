/*
 * Maps the shared status object of version-two responses onto BaseResponse's query methods. Every
 * override reads the lateinit status, so any call throws UninitializedPropertyAccessException when
 * the body lacked a status key. StatusData keeps the raw code and message, and each of its checks
 * passes the code to ResponseCodes.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.remote.rest.response.BaseResponse
import vn.soltavel.app.data.remote.rest.response.ResponseCodes

open class ResponseV2 : BaseResponse() {

    @SerializedName("status")
    lateinit var status: StatusData
        private set

    override fun getMessage(): String = status.message

    override fun isSuccessful(): Boolean = status.isSuccessful

    override fun isBannedUser(): Boolean = status.isBannedUser

    override fun isAccessDenied(): Boolean = status.isAccessDenied

    override fun isSessionExpired(): Boolean = status.isSessionExpired

    override fun createStreamFailed(): Boolean = status.createStreamFailed()

    override fun isInAppPurchaseError() = status.isInAppPurchaseError

    /**
     * Keeps no derived state, so every check below asks ResponseCodes again on each read.
     */
    class StatusData(
        @SerializedName("code")
        val code: Int,
        @SerializedName("message")
        val message: String
    ) {
        /**
         * Computed from code on every access, so results always follow the parsed value.
         */
        val isSuccessful: Boolean
            get() = ResponseCodes.isSuccessful(code)

        val isBannedUser: Boolean
            get() = ResponseCodes.isBannedUser(code)

        val isAccessDenied: Boolean
            get() = ResponseCodes.isAccessDenied(code)

        val isSessionExpired: Boolean
            get() = ResponseCodes.isSessionExpired(code)

        fun createStreamFailed(): Boolean = ResponseCodes.createStreamFailed(code)

        val isInAppPurchaseError: Boolean
            get() = ResponseCodes.isInAppPurchaseError(code)
    }
}
