/*
 * Transport contract: connect, send raw bytes and expose parsed inbound envelopes as an Rx
 * Observable; SourceType lists transport kinds as source-retained int constants.
 */
package vn.soltavel.app.data.remote;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public interface EventSource {

    void connect();

    void send(byte[] message);

    Observable<ZLive.ZAPIMessage> getMessagesStream();

    @Retention(RetentionPolicy.SOURCE)
    @interface SourceType {
        int WEBSOCKET = 0x0001;
        int SSE = 0x0002;
    }

}
