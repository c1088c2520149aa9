/*
 * Decodes an unread-channels payload as ZAPIPrivateChatUnread and hands its channel list to the
 * shared PrivateChatHandler.
 */
package vn.soltavel.app.data.remote.privatechat.offline

import com.google.protobuf.InvalidProtocolBufferException

import vn.soltavel.app.data.remote.PrivateChatHandler
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class UnreadChannelsHandler(
    private val chatHandler: PrivateChatHandler
) : WSMessageHandler {

    override fun handle(message: ZLive.ZAPIMessage) {
        try {
            // A null payload skips the call. If parseFrom throws, the exception is caught below,
            // so handleOfflineChannels is not reached for that message.
            message.data?.let {
                val packet = ZLive.ZAPIPrivateChatUnread.parseFrom(it)
                chatHandler.handleOfflineChannels(packet.chatChannelsList)
            }
        } catch (e: InvalidProtocolBufferException) {
            // malformed payloads are ignored
        }
    }

}
