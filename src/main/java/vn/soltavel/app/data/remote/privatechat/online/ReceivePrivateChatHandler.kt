/*
 * Decodes an incoming private chat item and dispatches it by the item's messageType rather than by
 * sub-command. Only PRIVATE_CHAT_TYPE_MESSAGE is mapped, and it goes straight to the
 * PrivateChatHandler acting as a PrivateMessageHandler.
 */
package vn.soltavel.app.data.remote.privatechat.online

import com.google.protobuf.InvalidProtocolBufferException

import java.util.HashMap

import vn.soltavel.app.data.remote.Commands
import vn.soltavel.app.data.remote.PrivateChatHandler
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class ReceivePrivateChatHandler(privateChatHandler: PrivateChatHandler) : WSMessageHandler {

    private val handlers = HashMap<Int, PrivateMessageHandler>().apply {
        put(Commands.PRIVATE_CHAT_TYPE_MESSAGE, privateChatHandler)
    }

    override fun handle(message: ZLive.ZAPIMessage) {
        try {
            message.data?.let {
                val item = ZLive.ZAPIPrivateChatItem.parseFrom(it)
                // Other message types find no handler and are dropped. The outer message's subCmd
                // and requestId are passed through unchanged.
                handlers[item.messageType]?.handle(message.subCmd, message.requestId, item)
            }
        } catch (e: InvalidProtocolBufferException) {
            // malformed payloads are ignored
        }
    }

}
