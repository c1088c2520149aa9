/*
 * Reads a friend-request total from incoming messages and stores it in ChatRepository.
 */
package vn.soltavel.app.data.remote.privatechat

import java.nio.ByteBuffer

import vn.soltavel.app.data.local.room.ChatRepository
import vn.soltavel.app.data.remote.Commands
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class FriendRequestHandler : WSMessageHandler {

    override fun handle(message: ZLive.ZAPIMessage) {
        // Only non-empty data with the matching subCmd passes. ByteBuffer.int reads the first four
        // bytes big-endian, so 00 00 00 05 gives 5, and the data needs at least four bytes.
        message.takeIf { it.subCmd == Commands.SUB_CMD_NOTIFY_TOTAL_FRIEND_REQUEST }
                ?.run { data?.toByteArray() }
                ?.takeIf { it.isNotEmpty() }
                ?.run { ChatRepository.getInstance().setTotalFriendRequests(ByteBuffer.wrap(this).int) }
    }
}
