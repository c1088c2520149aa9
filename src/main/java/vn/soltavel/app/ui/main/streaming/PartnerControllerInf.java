/*
 * Contract between a partner stream controller and its player: playback events in, start and stop
 * commands out.
 */
package vn.soltavel.app.ui.main.streaming;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public interface PartnerControllerInf {
    void onEndOfStream();

    void onRenderedFirstFrame();

    void playStream(ZLive.ZUser partnerUser);

    void stopStream();
}
