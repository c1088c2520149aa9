/*
 * Runs one event-stream connection that reconnects itself: connect stores the client and calls
 * openConnection, whose OkHttp callback opens the listener, parses lines in read and, on failure
 * or end of stream, calls retry. retry may sleep and call openConnection again from that callback
 * thread, so reconnects chain without a loop. closed is the stop flag checked by openConnection,
 * read and retry, while lastEventId and retryMillis carry over between connections.
 */
package vn.soltavel.app.data.remote.oksse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Reads an event stream (text/event-stream) over OkHttp. Lines "id:", "event:" and "data:" build
 * an event that a blank line delivers; several data lines are joined with "\n"; "retry:" sets the
 * wait before reconnecting; lines starting with ":" are comments. When the stream fails or ends,
 * the listener decides whether to reconnect.
 */
public class RealServerSentEvent implements ServerSentEvent {

    /**
     * Wait of 3000 ms before reconnecting, until the server sends a retry field.
     */
    private static final long DEFAULT_RETRY_MILLIS = 3000;

    private final Listener listener;

    private Request request;

    private OkHttpClient client;

    private Call call;

    /**
     * volatile because close() runs on the caller's thread while read() loops on an OkHttp
     * callback thread.
     */
    private volatile boolean closed;

    private long retryMillis = DEFAULT_RETRY_MILLIS;

    /**
     * Set only when an event carrying an id is delivered; every later connection sends it as
     * Last-Event-Id.
     */
    private String lastEventId;

    public RealServerSentEvent(Request request, Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void connect(OkHttpClient client) {
        this.client = client;
        openConnection();
    }

    /**
     * Synchronized with close(): either close comes first and no call is made, or it comes after
     * and cancels the call made here.
     */
    private synchronized void openConnection() {
        if (closed) return;
        Request.Builder builder = request.newBuilder()
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache");
        if (lastEventId != null) {
            builder.header("Last-Event-Id", lastEventId);
        }
        call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retry(e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx answer such as 503 becomes IOException("HTTP 503") and goes to retry
                // with the response, so the listener can read its code.
                if (!response.isSuccessful()) {
                    response.close();
                    retry(new IOException("HTTP " + response.code()), response);
                    return;
                }
                listener.onOpen(RealServerSentEvent.this, response);
                try {
                    read(response.body());
                    // A stream the server ends normally is still reported as an error, so the
                    // listener decides whether to reconnect.
                    retry(new IOException("stream ended"), response);
                } catch (IOException e) {
                    retry(e, response);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void read(ResponseBody body) throws IOException {
        BufferedSource source = body.source();
        String id = null;
        String event = null;
        StringBuilder data = null;
        String line;
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                // A blank line with no data delivers nothing but still clears id and event, so
                // "id: 7" then a blank line leaves lastEventId as it was.
                if (data != null) {
                    if (id != null) lastEventId = id;
                    listener.onMessage(this, id, event, data.toString());
                }
                id = null;
                event = null;
                data = null;
                continue;
            }
            if (line.startsWith(":")) continue;
            // "data: hi" gives field data and value hi; "data" with no colon gives an empty value;
            // only one leading space is removed.
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) value = value.substring(1);
            switch (field) {
                case "id":
                    id = value;
                    break;
                case "event":
                    event = value;
                    break;
                case "data":
                    if (data == null) {
                        data = new StringBuilder(value);
                    } else {
                        // Two lines "data: a" and "data: b" deliver a, a newline, then b.
                        data.append('\n').append(value);
                    }
                    break;
                case "retry":
                    try {
                        // A value that is not a number is ignored and the previous wait stays.
                        retryMillis = Long.parseLong(value);
                    } catch (NumberFormatException ignore) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void retry(Throwable throwable, Response response) {
        // false from onRetryError ends the connection for good; nothing reconnects it later.
        if (closed || !listener.onRetryError(this, throwable, response)) {
            return;
        }
        try {
            Thread.sleep(retryMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // The listener may return a changed request, which also becomes the base of later
        // reconnects; null stops reconnecting.
        request = listener.onPreRetry(this, request);
        if (request != null) {
            openConnection();
        }
    }

    @Override
    public synchronized void close() {
        // Setting closed before cancel lets the failure that cancel raises reach retry, which then
        // returns without reconnecting.
        closed = true;
        if (call != null) {
            call.cancel();
        }
    }
}
