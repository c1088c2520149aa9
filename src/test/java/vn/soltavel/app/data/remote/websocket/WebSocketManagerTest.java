/*
 * Runs a protobuf ZAPIMessage round trip through the WebSocketManager singleton against a
 * MockWebServer upgraded to a WebSocket. setUp points ApplicationConfigs at the server's ws URL
 * with no retries and signs in a user whose token is sent on connect. It then subscribes to the
 * manager's message stream. The server listener parses each binary frame, records it and answers
 * with a chat-group notification whose text is "hi " plus the request id. The test connects, waits
 * for the connection, sends a join, and checks both the frame the server got and the answer the
 * app got. The two queues carry data between the socket threads and the test thread.
 */
package vn.soltavel.app.data.remote.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Subscription;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.remote.Commands;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * A ZAPIMessage round trip through WebSocketManager and a local WebSocket that answers every frame
 * with a chat message of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketManagerTest {

    /**
     * Filled on the server's socket thread and polled with a timeout by the test.
     */
    private final LinkedBlockingQueue<ZLive.ZAPIMessage> serverReceived = new LinkedBlockingQueue<>();
    /**
     * Filled from the manager's message stream, which is subscribed in setUp before connect so no
     * answer is missed.
     */
    private final LinkedBlockingQueue<ZLive.ZAPIMessage> appReceived = new LinkedBlockingQueue<>();
    private MockWebServer server;
    private Subscription subscription;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Only one upgrade response is enqueued, so the server accepts a single connection.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                try {
                    ZLive.ZAPIMessage message = ZLive.ZAPIMessage.parseFrom(bytes.toByteArray());
                    serverReceived.add(message);
                    ZLive.ZAPIChatGroupItem reply = ZLive.ZAPIChatGroupItem.newBuilder()
                            .setOwnerId(7).setOwnerName("server").setMessage("hi " + message.getRequestId()).build();
                    webSocket.send(ByteString.of(ZLive.ZAPIMessage.newBuilder().setCmd(Commands.CMD_NOTIFY_STREAM)
                            .setSubCmd(Commands.SUB_CMD_NOTIFY_CHAT_GROUP).setData(reply.toByteString()).build().toByteArray()));
                } catch (Exception e) {
                    // A frame that fails to parse closes the socket with 1011, the WebSocket
                    // internal-error code, so the test fails on its timeouts instead of getting a
                    // reply.
                    webSocket.close(1011, e.toString());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answering the close completes the closing handshake the manager starts on
                // disconnect.
                webSocket.close(code, null);
            }
        }));
        server.start();

        ApplicationConfigs.init(RuntimeEnvironment.getApplication());
        ApplicationConfigs.setConfigs(ConfigsData.fromJson("{\"commServer\":[\"" + server.url("/ws").toString().replace("http", "ws")
                + "\"],\"commServerRetries\":0,\"commServerRetryTimeout\":1,\"commServerPingTime\":30}"));
        UserManager.init(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setAccessToken("token-1");
        UserManager.setCurrentUser(user);

        // The manager is a process-wide singleton, so a connection left from an earlier test is
        // dropped first.
        WebSocketManager.getInstance().disconnect("test start");
        subscription = WebSocketManager.getInstance().getMessagesStream().subscribe(appReceived::add);
    }

    @After
    public void tearDown() throws Exception {
        // Unsubscribe before disconnect so no late message is added to a queue after the test.
        // Reset configs and user last, so later tests start without this server's URL or a
        // signed-in user.
        subscription.unsubscribe();
        WebSocketManager.getInstance().disconnect("test end");
        server.shutdown();
        ApplicationConfigs.setConfigs(null);
        UserManager.setCurrentUser(null);
    }

    @Test
    public void aMessageGoesToTheServerAndItsAnswerComesBackAsZLive() throws Exception {
        WebSocketManager manager = WebSocketManager.getInstance();
        manager.connect();
        // connect returns before the handshake ends, so either state is accepted here.
        assertTrue(manager.isConnecting() || manager.isConnected());

        // Polls every 20 ms for up to five seconds for the connection to open.
        long deadline = System.currentTimeMillis() + 5000;
        while (!manager.isConnected() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(manager.stateDescription(), manager.isConnected());
        // The first recorded request is the WebSocket upgrade, which carries the token.
        assertEquals("token-1", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("auth_key"));

        // Request id 5 is echoed back by the server as "hi 5".
        manager.send(ZLive.ZAPIMessage.newBuilder().setCmd(Commands.CMD_JOIN_STREAM).setRequestId(5)
                .setData(ZLive.ZAPIStreamData.newBuilder().setStreamId(42).build().toByteString()).build().toByteArray());

        ZLive.ZAPIMessage sent = serverReceived.poll(5, TimeUnit.SECONDS);
        assertEquals(Commands.CMD_JOIN_STREAM, sent.getCmd());
        assertEquals(42, ZLive.ZAPIStreamData.parseFrom(sent.getData()).getStreamId());

        ZLive.ZAPIMessage answer = appReceived.poll(5, TimeUnit.SECONDS);
        assertEquals(Commands.CMD_NOTIFY_STREAM, answer.getCmd());
        assertEquals(Commands.SUB_CMD_NOTIFY_CHAT_GROUP, answer.getSubCmd());
        assertEquals("hi 5", ZLive.ZAPIChatGroupItem.parseFrom(answer.getData()).getMessage());

        manager.disconnect("done");
        // disconnect must leave the manager neither connected nor connecting.
        assertTrue(!manager.isConnected() && !manager.isConnecting());
    }
}
