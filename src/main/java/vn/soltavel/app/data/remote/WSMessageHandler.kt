package vn.soltavel.app.data.remote

import vn.soltavel.app.socket.connction.protobuf.ZLive

/**
 * Implementations are registered per command with ChatHandler; one command may have several.
 */
interface WSMessageHandler {

    /**
     * Handles a message received from the socket.
     */
    fun handle(message: ZLive.ZAPIMessage)
}
