/*
 * Picks which singleton EventSource serves a connection type: type 1 gives the WebSocket manager,
 * and type 2 or any other value gives the SSE manager.
 */
package vn.soltavel.app.data.remote.oksse;

import vn.soltavel.app.data.remote.EventSource;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;

public class EventSourceProvider {

    public static EventSource provide(int type) {
        EventSource client;
        switch (type) {
            case 2:
                client = SSEManager.getInstance();
                break;
            case 1:
                client = WebSocketManager.getInstance();
                break;
            // Unknown types, including 0 and negatives, fall back to SSE.
            default:
                client = SSEManager.getInstance();
                break;
        }
        return client;
    }
}
