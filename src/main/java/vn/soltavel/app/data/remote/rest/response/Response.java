/*
 * Holds the decoded fields of one first-generation reply. Each BaseResponse check passes the code
 * to the matching ResponseCodes test, so every subclass reads the code the same way.
 */
package vn.soltavel.app.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the first API generation: {"code": int, "message": String, "data": T}. A response
 * built with no arguments has code 0, no message and no data.
 */
public class Response<T> extends BaseResponse {

    /**
     * Gson fills this from "code". A body without that key leaves it at 0, which isSuccessful
     * reads as success.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Example: code -2 makes this false and isSessionExpired true; each check matches exactly one
     * value.
     */
    @Override
    public boolean isSuccessful() {
        return ResponseCodes.isSuccessful(code);
    }

    @Override
    public boolean isBannedUser() {
        return ResponseCodes.isBannedUser(code);
    }

    @Override
    public boolean isAccessDenied() {
        return ResponseCodes.isAccessDenied(code);
    }

    @Override
    public boolean isSessionExpired() {
        return ResponseCodes.isSessionExpired(code);
    }

    @Override
    public boolean createStreamFailed() {
        return ResponseCodes.createStreamFailed(code);
    }

    @Override
    public boolean isInAppPurchaseError() {
        return ResponseCodes.isInAppPurchaseError(code);
    }

    /**
     * The payload is printed through its own toString, or as "null" when absent.
     */
    @Override
    public String toString() {
        return "Response{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
