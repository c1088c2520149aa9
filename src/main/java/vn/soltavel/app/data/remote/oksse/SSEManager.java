/*
 * Receives server-sent events over OkHttp and republishes each one as a decoded protobuf message
 * on an Rx stream. Nothing outgoing is transmitted: send only reads the command, opening an SSE
 * connection for the stream id in a join command and closing it on a leave command. currentEvent
 * holds the live connection, and every connection shares one HTTP client and one listener, whose
 * onMessage pushes parsed messages into the subject behind getMessagesStream.
 */
package vn.soltavel.app.data.remote.oksse;

import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

import vn.soltavel.app.data.remote.Commands;
import vn.soltavel.app.data.remote.EventSource;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.StringUtils;

public class SSEManager implements EventSource {

    private static final Logger logger = Logger.getLogger(WebSocketManager.class, false);

    private static volatile SSEManager instance;

    private ServerSentEvent currentEvent;

    private final rx.subjects.PublishSubject<ZLive.ZAPIMessage> messageSubject = rx.subjects.PublishSubject.create();
    private final Observable<ZLive.ZAPIMessage> messageStream;

    private final OkHttpClient httpClient;
    private final StreamListener listener;

    private SSEManager() {
        // share() lets all subscribers use a single subscription to the subject, and
        // onBackpressureBuffer queues messages a slow subscriber has not yet requested instead of
        // failing.
        messageStream = messageSubject.share().onBackpressureBuffer();
        // A read timeout of 0 disables it, since an SSE connection sits idle between events.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .build();
        listener = new StreamListener();
    }

    private Request buildRequest(int streamId) {
        String sseUrl = StringUtils.getSSEUrl(streamId);
        return new Request.Builder()
                .url(sseUrl)
                .build();
    }

    public static SSEManager getInstance() {
        // With double-checked locking, the outer check skips the lock once the instance exists,
        // and the inner check stops two threads that both saw null from each building one;
        // volatile makes the constructed object visible to other threads.
        if (instance == null) {
            synchronized (SSEManager.class) {
                if (instance == null) {
                    instance = new SSEManager();
                }
            }
        }
        return instance;
    }

    public void closeCurrentSEE() {
        if (currentEvent != null) {
            currentEvent.close();
            currentEvent = null;
        }
    }

    public void connectSSEWithStreamId(int streamId) {
        // Closing first means joining a new stream replaces the previous connection rather than
        // running beside it.
        closeCurrentSEE();
        currentEvent = new RealServerSentEvent(buildRequest(streamId), listener);
        ((RealServerSentEvent) currentEvent).connect(httpClient);
    }

    @Override
    public Observable<ZLive.ZAPIMessage> getMessagesStream() {
        return messageStream;
    }

    @Override
    public void send(byte[] message) {
        ZLive.ZAPIMessage zapiMessage;
        // If the message or its nested stream data is not valid protobuf, the exception is printed
        // and the connection is left unchanged.
        try {
            zapiMessage = ZLive.ZAPIMessage.parseFrom(message);
            int cmd = zapiMessage.getCmd();
            // 102 opens the stream, 103 closes it
            switch (cmd) {
                case Commands.CMD_JOIN_STREAM:
                    ZLive.ZAPIStreamData zapiStreamData = ZLive.ZAPIStreamData.parseFrom(zapiMessage.getData());
                    connectSSEWithStreamId(zapiStreamData.getStreamId());
                    break;
                case Commands.CMD_LEAVE_STREAM:
                    closeCurrentSEE();
                    break;
                // Any other command is dropped, and nothing reaches the server.
                default:
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * This does nothing; a connection opens only when send sees a join command.
     */
    @Override
    public void connect() {
    }

    public class StreamListener extends ServerSentEvent.SimpleListener {

        @Override
        public void onMessage(ServerSentEvent sse, String id, String event, String message) {
            super.onMessage(sse, id, event, message);
            try {
                // Each event's data is Base64 text of a serialized ZAPIMessage; a decode or parse
                // failure is logged and that event skipped, so the subject never receives an
                // error.
                byte[] byteData = Base64.decode(message, Base64.DEFAULT);
                messageSubject.onNext(ZLive.ZAPIMessage.parseFrom(byteData));
            } catch (Exception ex) {
                logger.e(ex, "*** ERROR: %s ***", ex.toString());
            }
        }

        @Override
        public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
            // Retries reuse the unchanged request, so a reconnect targets the same stream id.
            return originalRequest;
        }

        @Override
        public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
            // Returns true for every error, without inspecting the throwable or response.
            return true;
        }

        @Override
        public void onOpen(ServerSentEvent sse, Response response) {
            super.onOpen(sse, response);
        }

    }
}
