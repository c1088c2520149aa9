/*
 * Keeps one OkHttp WebSocket to the comm server and turns each binary frame into a ZAPIMessage on
 * a shared Rx stream. A small state machine guarded by the instance lock decides whether connect,
 * send and the retry task may act. Socket callbacks are matched against the current webSocket, so
 * events from a replaced or closed socket change nothing. Retries are counted per connect and
 * reset on every successful open.
 */
package vn.soltavel.app.data.remote.websocket;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.remote.EventSource;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.Logger;

/**
 * The app's one socket to the comm server: binary frames, each a ZAPIMessage. The server, the
 * retries and the ping interval come from the configs (WebSocketConfigs). Received messages go
 * to getMessagesStream; a socket that fails is opened again up to the configured number of
 * retries, waiting the configured seconds between tries. disconnect ends it without retry.
 */
public final class WebSocketManager implements EventSource {

    private static final Logger logger = Logger.getLogger(WebSocketManager.class, false);

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    /**
     * The standard WebSocket normal-closure status, sent on every close this class starts.
     */
    private static final int CLOSE_NORMAL = 1000;

    /**
     * Declared volatile so that the double-checked lazy init in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile WebSocketManager instance;

    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Wrapped in SerializedSubject so that onNext calls from the OkHttp reader thread and from any
     * direct onReceived caller do not overlap.
     */
    private final Subject<ZLive.ZAPIMessage, ZLive.ZAPIMessage> messageSubject =
            new SerializedSubject<>(PublishSubject.<ZLive.ZAPIMessage>create());

    /**
     * Buffers, without bound, for subscribers that request more slowly than frames arrive.
     */
    private final Observable<ZLive.ZAPIMessage> messagesStream = messageSubject.onBackpressureBuffer();

    private final ScheduledExecutorService retryExecutor = Executors.newSingleThreadScheduledExecutor();

    private WebSocket webSocket;

    private WebSocketConfigs configs;

    private int state = STATE_DISCONNECTED;

    private int retries;

    private String lastEvent = "idle";

    private WebSocketManager() {
    }

    /**
     * Opens the socket for the signed-in user unless one is open or opening. Nothing happens
     * without a signed-in user or without a comm server in the configs.
     */
    @Override
    public synchronized void connect() {
        // Also returns while a retry is waiting, because onSocketClosed leaves state at CONNECTING
        // until the retry opens.
        if (state != STATE_DISCONNECTED) {
            return;
        }
        User user = UserManager.getCurrentUser();
        ConfigsData configsData = ApplicationConfigs.getConfigs();
        List<String> servers = configsData == null ? null : configsData.getCommServer();
        if (user == null || TextUtils.isEmpty(user.getAccessToken()) || servers == null || servers.isEmpty()) {
            lastEvent = "no user or no comm server";
            return;
        }
        // The token and server settings are read once here; retries reuse these configs rather
        // than rereading them.
        configs = WebSocketConfigs.from(configsData, user.getAccessToken());
        retries = 0;
        open();
    }

    private void open() {
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(configs.getPingTime(), TimeUnit.SECONDS)
                .build();
        // Set before the socket is created. The listener callbacks take the same lock, so they run
        // only after webSocket is assigned and the identity checks can match.
        state = STATE_CONNECTING;
        lastEvent = "connecting";
        webSocket = client.newWebSocket(new Request.Builder().url(configs.wsUrl()).build(), new SocketListener());
    }

    /**
     * Closes the socket with reason and stops retrying.
     */
    public synchronized void disconnect(String reason) {
        logger.d("disconnect(): %s", reason);
        // Pushes the counter past any configured count. A retry that is already scheduled is
        // stopped by state becoming DISCONNECTED below, since retry opens only in CONNECTING.
        retries = Integer.MAX_VALUE;
        if (webSocket != null) {
            webSocket.close(CLOSE_NORMAL, reason);
            // Clearing the reference makes the later close callbacks of this socket fail the
            // identity check in onSocketClosed.
            webSocket = null;
        }
        state = STATE_DISCONNECTED;
        lastEvent = "disconnected: " + reason;
    }

    public synchronized boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public synchronized boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    /**
     * Sends one serialized ZAPIMessage; dropped when the socket is not open.
     */
    @Override
    public synchronized void send(byte[] message) {
        // Sends only while open. During a retry wait webSocket is null, and the frame is lost
        // rather than queued.
        if (webSocket == null || state != STATE_CONNECTED) {
            logger.w("send(): socket not connected, message dropped");
            return;
        }
        webSocket.send(ByteString.of(message));
    }

    /**
     * Hands a received frame to the subscribers; a frame that is not a ZAPIMessage is dropped.
     */
    public void onReceived(byte[] data) {
        try {
            // A parse failure is logged and the frame skipped. Nothing here calls onError, so
            // subscribers stay attached.
            messageSubject.onNext(ZLive.ZAPIMessage.parseFrom(data));
        } catch (InvalidProtocolBufferException e) {
            logger.e(e, "onReceived(): malformed frame");
        }
    }

    @Override
    public Observable<ZLive.ZAPIMessage> getMessagesStream() {
        return messagesStream;
    }

    public synchronized String stateDescription() {
        String name = state == STATE_CONNECTED ? "CONNECTED" : state == STATE_CONNECTING ? "CONNECTING" : "DISCONNECTED";
        int maxRetries = configs == null ? 0 : configs.getRetryCount();
        // retries is capped for display because disconnect leaves it at Integer.MAX_VALUE.
        // Example: with a limit of 3 this prints "DISCONNECTED (disconnected: x), retries 3/3".
        return String.format(Locale.US, "%s (%s), retries %d/%d", name, lastEvent,
                Math.min(retries, maxRetries), maxRetries);
    }

    private synchronized void onSocketOpen(WebSocket socket) {
        if (socket != webSocket) return;
        state = STATE_CONNECTED;
        // A successful open gives the next failure the full retry budget again.
        retries = 0;
        lastEvent = "open";
    }

    private synchronized void onSocketClosed(WebSocket socket, String event) {
        if (socket != webSocket) return;
        webSocket = null;
        state = STATE_DISCONNECTED;
        lastEvent = event;
        // Example: retry count 3, retry time 5 s. The first failure sets retries to 1 and
        // schedules an open in 5 s. If every attempt fails, the fourth failure finds retries at 3,
        // not below 3, and the manager stays DISCONNECTED.
        if (configs != null && retries < configs.getRetryCount()) {
            retries++;
            state = STATE_CONNECTING;
            retryExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    retry();
                }
            }, configs.getRetryTime(), TimeUnit.SECONDS);
        }
    }

    private synchronized void retry() {
        // Opens only if the manager is still waiting. A disconnect during the delay leaves state
        // at DISCONNECTED, and the task then does nothing.
        if (state == STATE_CONNECTING && webSocket == null) {
            open();
        }
    }

    private final class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            onSocketOpen(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onReceived(bytes.toByteArray());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with a normal close before treating the socket as gone
            // and possibly retrying.
            webSocket.close(CLOSE_NORMAL, null);
            onSocketClosed(webSocket, "closed by server: " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onSocketClosed(webSocket, "failure: " + t);
        }
    }
}
