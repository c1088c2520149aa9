/*
 * Sends REST calls through the app's RestClient singleton to a MockWebServer started for each
 * test. The client's base URL is set to that server. Responses are served in the order they were
 * enqueued, and each blocking call consumes the next one. The tests check that configs JSON is
 * parsed and the default query parameters are sent. They also check that failure codes become
 * ApiException with the server's message, that a refused connection counts as a network error, and
 * that a body that is not JSON maps to the generic message. tearDown shuts the server down and
 * cleans up the client, so the next test builds its own against a new port.
 */
package vn.soltavel.app.data.remote.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.soltavel.app.data.exception.ApiException;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.remote.rest.api.ConfigsService;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.error.ErrorMessageFactory;
import vn.soltavel.app.data.remote.rest.error.ErrorResolver;
import vn.soltavel.app.data.remote.rest.response.CheckInStatusResponse;
import vn.soltavel.app.data.remote.rest.response.ConfigsResponse;

/**
 * REST calls through the app's own RestClient (its interceptor, Gson and Rx adapter) against a
 * local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RestResponseTest {

    private MockWebServer server;
    private RestClient client;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        client = RestClient.getInstance(context);
        // The mock server's root, so service paths such as /api_app/init resolve against it.
        client.createShortVideoRetrofit(server.url("/").toString());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
        RestClient.cleanUp();
    }

    @Test
    public void configsAreParsedIntoTheResponseAndTheRequestCarriesTheDefaultParams() throws Exception {
        // Code 0 marks success. updateApp 2 is what the assertions below read as a forced update.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{"
                + "\"updateApp\":2,\"commServer\":[\"ws://127.0.0.1:1/ws\"],\"commServerRetries\":4,"
                + "\"h264\":{\"videoWidth\":720,\"videoHeight\":1280,\"profileLevel\":\"AVCProfileMain\"}}}"));

        ConfigsResponse response = client.createShortViewService(ConfigsService.class)
                .getConfigs("2.6.1", "1", "dev").toBlocking().single();

        assertTrue(response.isSuccessful());
        ConfigsData data = response.getData();
        assertTrue(data.isForceUpdateApp());
        assertFalse(data.hasNoUpdateApp());
        assertEquals("ws://127.0.0.1:1/ws", data.getCommServer().get(0));
        assertEquals(4, data.getCommServerRetries());
        assertEquals(720, data.getH264().getVideoWidth());
        assertEquals("AVCProfileMain", data.getH264().getProfileLevel());

        // Waits up to five seconds and returns null on timeout, which would fail on the next line
        // with a NullPointerException.
        RecordedRequest request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/api_app/init", request.getRequestUrl().encodedPath());
        assertEquals("1", request.getRequestUrl().queryParameter("platform"));
        assertEquals("2.6.1", request.getRequestUrl().queryParameter("appversion"));
    }

    @Test
    public void failureCodesAreResolved() {
        // Two responses for two calls: code -5 with a message, then code -2 with an empty message.
        server.enqueue(new MockResponse().setBody("{\"code\":-5,\"message\":\"done today\",\"data\":null}"));
        server.enqueue(new MockResponse().setBody("{\"code\":-2,\"message\":\"\"}"));
        UserService service = client.createShortViewService(UserService.class);

        CheckInStatusResponse checkedIn = service.fetchCheckInStatus("token").toBlocking().single();
        assertFalse(checkedIn.isSuccessful());
        assertTrue(checkedIn.hasAlreadyCheckedIn());
        // The failed response becomes an ApiException that carries the server's code.
        Throwable error = ErrorResolver.resolve(checkedIn);
        assertEquals(-5, ((ApiException) error).getCode());
        // The server's own text is used as the message shown.
        assertEquals("done today", ErrorMessageFactory.resolveMessage(RuntimeEnvironment.getApplication(), error));

        CheckInStatusResponse expired = service.fetchCheckInStatus("token").toBlocking().single();
        // Code -2 reads as an expired session and not as an already made check-in.
        assertTrue(expired.isSessionExpired());
        assertFalse(expired.hasAlreadyCheckedIn());
        // A server-side failure code is not a network error.
        assertFalse(ErrorResolver.isNetworkError(ErrorResolver.resolve(expired)));
    }

    @Test
    public void aConnectionFailureIsANetworkError() throws IOException {
        UserService service = client.createShortViewService(UserService.class);
        // With the server down, the call fails to connect; toBlocking rethrows that as a
        // RuntimeException.
        server.shutdown();
        Throwable error = null;
        try {
            service.fetchCheckInStatus("token").toBlocking().single();
        } catch (RuntimeException e) {
            error = e;
        }
        assertTrue(ErrorResolver.isNetworkError(error));
    }

    /** A body that is not JSON reads as a server error; a dropped connection still reads as none. */
    @Test
    public void aBodyThatFailsToParseIsNoNetworkError() {
        server.enqueue(new MockResponse().setBody("<html>Bad gateway</html>"));
        // Twice, as the client tries a dropped request once more.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        UserService service = client.createShortViewService(UserService.class);
        Context context = RuntimeEnvironment.getApplication();
        // The first call consumes the HTML body. Its parse failure maps to the generic message,
        // not a network one.
        assertEquals(context.getString(R.string.exception_generic), ErrorMessageFactory.resolveMessage(context, errorOf(service)));
        // The second call consumes both disconnect responses.
        assertTrue(ErrorResolver.isNetworkError(errorOf(service)));
    }

    /**
     * Returns what the blocking call threw, or null if it succeeded.
     */
    private static Throwable errorOf(UserService service) {
        try {
            service.fetchCheckInStatus("token").toBlocking().single();
        } catch (RuntimeException e) {
            return e;
        }
        return null;
    }
}
