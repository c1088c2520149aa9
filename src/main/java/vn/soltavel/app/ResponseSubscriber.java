/*
 * Sends each response to onSuccess or onFailure according to its isSuccessful flag; subclasses
 * must supply onSuccess and may override onFailure. The default failure path turns the response
 * into an error, builds a message for it through the application, posts event 3 when the session
 * has expired, and logs the message.
 */
package vn.soltavel.app;

import androidx.annotation.NonNull;

import vn.soltavel.app.data.remote.rest.error.ErrorMessageFactory;
import vn.soltavel.app.data.remote.rest.error.ErrorResolver;
import vn.soltavel.app.data.remote.rest.response.BaseResponse;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.utils.Logger;

public abstract class ResponseSubscriber<T extends BaseResponse> extends SimpleSubscriber<T> {

    private static final Logger logger = Logger.getLogger(ResponseSubscriber.class, false);

    public abstract void onSuccess(@NonNull T response);

    public void onFailure(@NonNull T response) {
        Throwable error = ErrorResolver.resolve(response);
        // Depends on LiveApplication.getInstance having been set, which happens in the
        // application's onCreate.
        String message = ErrorMessageFactory.resolveMessage(LiveApplication.getInstance(), error);
        if (response.isSessionExpired()) {
            // session expired event
            EventDispatcher.getInstance().post(3);
        }

        logger.e(message);
    }

    @Override
    public void onNext(@NonNull T response) {
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

}
