package vn.soltavel.app.data.remote.rest.error;

import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import vn.soltavel.app.data.exception.ApiException;
import vn.soltavel.app.data.remote.rest.response.BaseResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.ResponseCodes;
import vn.soltavel.app.data.remote.rest.responsev2.ResponseV2;

/**
 * Turns a failed response into an ApiException carrying its code and message, and tells the
 * errors of the connection itself (no network, timeout, unknown host, reset) from the others.
 */
public final class ErrorResolver {

    private ErrorResolver() {
    }

    public static Throwable resolve(BaseResponse response) {
        return new ApiException(codeOf(response), response.getMessage());
    }

    public static boolean isNetworkError(Throwable error) {
        Throwable cause = error;
        while (cause != null) {
            // A body that fails to parse raises MalformedJsonException or EOFException.
            if (cause instanceof IOException && !(cause instanceof MalformedJsonException)
                    && !(cause instanceof EOFException)) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private static int codeOf(BaseResponse response) {
        if (response instanceof Response) {
            return ((Response<?>) response).getCode();
        }
        if (response instanceof ResponseV2) {
            return ((ResponseV2) response).getStatus().getCode();
        }
        return response.isSuccessful() ? ResponseCodes.SUCCESS : ResponseCodes.FAILED;
    }
}
