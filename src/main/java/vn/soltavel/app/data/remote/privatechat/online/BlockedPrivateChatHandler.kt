/*
 * Reports a blocked-chat notification to the PrivateChatHandler by passing only the message's
 * requestId; the payload is never read.
 */
package vn.soltavel.app.data.remote.privatechat.online

import vn.soltavel.app.data.remote.PrivateChatHandler
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class BlockedPrivateChatHandler(
    private val chatHandler: PrivateChatHandler
) : WSMessageHandler {

    override fun handle(message: ZLive.ZAPIMessage) {
        chatHandler.handleBlockedChat(message.requestId)
    }

}
