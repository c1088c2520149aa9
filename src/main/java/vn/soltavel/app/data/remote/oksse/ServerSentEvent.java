package vn.soltavel.app.data.remote.oksse;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A Server-Sent Events connection: a long-lived HTTP response read as a stream of events. The
 * listener hears each event, and decides whether to reconnect after an error and with which
 * request.
 */
public interface ServerSentEvent {

    /**
     * Stops reading and drops the connection; no retry follows.
     */
    void close();

    interface Listener {

        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        /**
         * @return true to connect again after the retry time
         */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        /**
         * @return the request to reconnect with
         */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }

    /**
     * A listener that ignores events and reconnects with the original request.
     */
    class SimpleListener implements Listener {

        @Override
        public void onOpen(ServerSentEvent sse, Response response) {
        }

        @Override
        public void onMessage(ServerSentEvent sse, String id, String event, String message) {
        }

        @Override
        public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
            return true;
        }

        @Override
        public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
            return originalRequest;
        }
    }
}
