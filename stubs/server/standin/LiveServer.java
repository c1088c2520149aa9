/*
 * Server stand-in (test class path only): a plain local stand-in for the app's back end, which
 * cannot be reached here. It runs in the same JVM as the start command and the tests, on a free
 * port of 127.0.0.1, on OkHttp's MockWebServer: the REST API (Api), the comm-server WebSocket and
 * the guests' SSE feed (LiveSocket), the short-video upload routes, and plain placeholder images,
 * media and web pages (the streamer mission page names the stream owner's current quest). start()
 * sets the system properties that Environment reads in place of the given server URLs:
 *   live.server      REST base URL          live.sse        SSE base URL (+ stream id)
 *   live.shortvideo  short-video base URL   live.stream     stream URL prefix (+ channel)
 * Use: start() before the app starts, reset() for the seed state again, stop(); tests may read or
 * seed store(), open a session with signIn(userId), and act as other users with pushPrivateChat,
 * pushGroupChat, pushGift and pushPk.
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class LiveServer {

    public static final String SERVER = "live.server";
    public static final String STREAM = "live.stream";
    public static final String SSE = "live.sse";
    public static final String SHORT_VIDEO = "live.shortvideo";

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final Pattern LAST_NUMBER = Pattern.compile("(\\d+)(?!.*\\d)");

    private static MockWebServer server;
    private static String base;
    private static volatile Store store;
    private static volatile Api api;
    private static volatile LiveSocket socket;

    private LiveServer() {
    }

    /** Starts the stand-in (once per class loader) and returns its base URL, http://127.0.0.1:PORT/. */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return LiveServer.dispatch(request);
            }
        });
        try {
            s.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("the server stand-in could not start", e);
        }
        base = "http://127.0.0.1:" + s.getPort() + "/";
        seed();
        server = s;
        System.setProperty(SERVER, base);
        System.setProperty(STREAM, base + "live/");
        System.setProperty(SSE, base + "sse/");
        System.setProperty(SHORT_VIDEO, base);
        return base;
    }

    /** Drops every change and session and closes the sockets: the seed state again, same port. */
    public static synchronized void reset() {
        if (server == null) {
            start();
            return;
        }
        socket.closeAll();
        seed();
    }

    private static void seed() {
        store = new Store();
        api = new Api(store);
        socket = new LiveSocket(store);
        api.setSocket(socket);
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        socket.closeAll();
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // The port is released either way.
        }
        server = null;
        System.clearProperty(SERVER);
        System.clearProperty(STREAM);
        System.clearProperty(SSE);
        System.clearProperty(SHORT_VIDEO);
    }

    public static String baseUrl() {
        return base;
    }

    /** The in-memory state, for tests that seed or check what the app sent. */
    public static Store store() {
        return store;
    }

    /** Opens a session for a seeded user, as a login would. */
    public static String signIn(int userId) {
        synchronized (store) {
            return store.openSession(store.users.get(userId));
        }
    }

    /** Another user sends a private chat message to userId, as the other side of a conversation. */
    public static void pushPrivateChat(int fromUserId, int toUserId, String text) {
        synchronized (store) {
            socket.privateChatFrom(store.users.get(fromUserId), toUserId, text);
        }
    }

    /** Another user writes in the group chat of a stream. */
    public static void pushGroupChat(int streamId, int fromUserId, String text) {
        synchronized (store) {
            socket.groupChatFrom(store.users.get(fromUserId), store.streams.get(streamId), text);
        }
    }

    /** Another user sends a gift to a streamer; false when that user cannot pay for it. */
    public static boolean pushGift(int fromUserId, int toUserId, int giftId) {
        synchronized (store) {
            Store.User from = store.users.get(fromUserId);
            Store.User to = store.users.get(toUserId);
            Store.Gift gift = store.gifts.get(giftId);
            int level = from.level;
            if (!store.sendGift(from, to, gift, 1)) {
                return false;
            }
            socket.giftSent(from, to, gift, 1, level);
            return true;
        }
    }

    /** Another streamer sends a PK event (invitation, decline, battle invitation) as its app would. */
    public static void pushPk(int fromUserId, vn.soltavel.app.socket.connction.protobuf.ZLive.ZPKMessage pk) {
        synchronized (store) {
            socket.pkFrom(store.users.get(fromUserId), pk);
        }
    }

    /** The requests served so far. */
    public static int requestCount() {
        return server == null ? 0 : server.getRequestCount();
    }

    static String url(String path) {
        return base + path;
    }

    private static MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            if (path.equals("/ws") || path.startsWith("/ws/")) {
                return new MockResponse().withWebSocketUpgrade(socket.open(request.getRequestUrl().queryParameter("auth_key")));
            }
            if (path.startsWith("/sse/")) {
                return sse(request, path);
            }
            if (path.startsWith("/img/")) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            }
            if (path.startsWith("/media/") || path.startsWith("/live/") || path.startsWith("/audio/")) {
                return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer());
            }
            if (path.startsWith("/web/")) {
                return page(200, path.substring(5));
            }
            if (path.equals("/streamer_mission")) {
                synchronized (store) {
                    Store.Stream s = store.streams.get(new Req(request).num("id", 0));
                    return s == null ? page(404, "No such stream") : page(200, store.users.get(s.ownerId).questName);
                }
            }
            Api.Reply reply = api.handle(new Req(request));
            return new MockResponse().setResponseCode(reply.status)
                    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private static MockResponse page(int status, String title) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + title + "</h1></body></html>");
    }

    private static MockResponse sse(RecordedRequest request, String path) {
        String id = request.getRequestUrl().queryParameter("stream_id");
        if (id == null) {
            id = request.getRequestUrl().queryParameter("streamId");
        }
        Matcher m = LAST_NUMBER.matcher(id != null ? id : path);
        if (!m.find()) {
            return new MockResponse().setResponseCode(404);
        }
        String last = request.getHeader("Last-Event-ID");
        int lastId = -1;
        if (last != null && last.matches("\\d+")) {
            lastId = Integer.parseInt(last);
        }
        return new MockResponse().setHeader("Content-Type", "text/event-stream").setHeader("Cache-Control", "no-cache")
                .setBody(socket.sse(Integer.parseInt(m.group(1)), lastId));
    }
}
