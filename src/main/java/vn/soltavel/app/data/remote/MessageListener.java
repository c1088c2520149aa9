/*
 * Callback invoked with one already-parsed ZAPIMessage envelope.
 */
package vn.soltavel.app.data.remote;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public interface MessageListener {

    void onMessage(ZLive.ZAPIMessage message);

}
