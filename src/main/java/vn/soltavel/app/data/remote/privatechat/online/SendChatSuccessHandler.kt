/*
 * Turns an acknowledgement carrying a chat item into a send-success or send-error callback on the
 * PrivateChatHandler. It does so only when the current user owns the item and chatHandler.contains
 * reports the requestId.
 */
package vn.soltavel.app.data.remote.privatechat.online

import com.google.protobuf.InvalidProtocolBufferException

import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.Commands
import vn.soltavel.app.data.remote.PrivateChatHandler
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class SendChatSuccessHandler(
    private val chatHandler: PrivateChatHandler
) : WSMessageHandler {

    override fun handle(message: ZLive.ZAPIMessage) {
        try {
            // Each guard ends the call early: a null payload, an item whose ownerId differs from
            // the current user's userId, or a requestId that contains rejects.
            val item = message.data?.let {
                ZLive.ZAPIPrivateChatItem.parseFrom(message.data)
            }?.takeIf {
                UserManager.getCurrentUser().userId == it.ownerId
            }?.takeIf {
                chatHandler.contains(message.requestId)
            } ?: return

            // SUB_CMD_NOTIFY_ERROR maps to the send-error type; every other sub-command, including
            // SUB_CMD_NOTIFY_SUCCESS, maps to send-success.
            val type = when (message.subCmd) {
                Commands.SUB_CMD_NOTIFY_ERROR -> Commands.SUB_CMD_NOTIFY_SEND_CHAT_ERROR
                else -> Commands.SUB_CMD_NOTIFY_SEND_CHAT_SUCCESS
            }
            chatHandler.handle(type, message.requestId, item)
        } catch (e: InvalidProtocolBufferException) {
            // malformed payloads are ignored
        }
    }

}
