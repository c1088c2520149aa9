package vn.soltavel.app.data.remote.rest.error;

import android.content.Context;
import android.text.TextUtils;

import vn.soltavel.app.R;
import vn.soltavel.app.data.exception.ApiException;

/**
 * The text to show for an error: the server's own message when it sent one, else a message made
 * from the error's kind.
 */
public final class ErrorMessageFactory {

    private ErrorMessageFactory() {
    }

    public static String resolveMessage(Context context, Throwable error) {
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            if (!TextUtils.isEmpty(apiException.getMessage())) {
                return apiException.getMessage();
            }
            return context == null ? apiException.toString()
                    : context.getString(R.string.exception_server_error_with_code, apiException.getCode());
        }
        if (context == null) {
            return String.valueOf(error);
        }
        if (ErrorResolver.isNetworkError(error)) {
            return context.getString(R.string.exception_no_connection_try_again);
        }
        return context.getString(R.string.exception_generic);
    }
}
