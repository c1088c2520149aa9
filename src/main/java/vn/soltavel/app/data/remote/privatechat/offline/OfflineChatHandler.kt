/*
 * Routes offline private-chat notifications by sub-command. A map built at construction sends
 * unread-channel notices to UnreadChannelsHandler and unread-message responses to
 * UnreadMessagesHandler, and both share the one PrivateChatHandler passed in.
 */
package vn.soltavel.app.data.remote.privatechat.offline

import java.util.HashMap

import vn.soltavel.app.data.remote.Commands
import vn.soltavel.app.data.remote.PrivateChatHandler
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class OfflineChatHandler(privateChatHandler: PrivateChatHandler) : WSMessageHandler {

    private val handlers = HashMap<Int, WSMessageHandler>().apply {
        put(Commands.SUB_CMD_NOTIFY_PRIVATE_CHAT_UNREAD, UnreadChannelsHandler(privateChatHandler))
        put(Commands.SUB_CMD_NOTIFY_PRIVATE_CHAT_UNREAD_RESPONSE, UnreadMessagesHandler(privateChatHandler))
    }

    override fun handle(message: ZLive.ZAPIMessage) {
        // Lookup uses message.subCmd alone, so any other sub-command finds no entry and is dropped
        // without error.
        handlers[message.subCmd]?.handle(message)
    }

}
