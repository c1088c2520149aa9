/*
 * Routes live private-chat notifications by sub-command to three handlers built once over the same
 * PrivateChatHandler: received chats, send acknowledgements and blocked-chat notices.
 */
package vn.soltavel.app.data.remote.privatechat.online

import java.util.HashMap

import vn.soltavel.app.data.remote.Commands
import vn.soltavel.app.data.remote.PrivateChatHandler
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class OnlineChatHandler(privateChatHandler: PrivateChatHandler) : WSMessageHandler {

    private val handlers = HashMap<Int, WSMessageHandler>().apply {
        put(Commands.SUB_CMD_NOTIFY_RECEIVED_PRIVATE_CHAT, ReceivePrivateChatHandler(privateChatHandler))
        put(Commands.SUB_CMD_NOTIFY_SUCCESS, SendChatSuccessHandler(privateChatHandler))
        put(Commands.SUB_CMD_NOTIFY_BLOCKED_PRIVATE_CHAT, BlockedPrivateChatHandler(privateChatHandler))
    }

    override fun handle(message: ZLive.ZAPIMessage) {
        // Lookup uses message.subCmd alone, and a sub-command with no entry is dropped without
        // error.
        handlers[message.subCmd]?.handle(message)
    }

}
