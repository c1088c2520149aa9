package vn.soltavel.app.data.remote.privatechat.online

import java.util.HashMap

import vn.soltavel.app.data.remote.PrivateChatHandler
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.socket.connction.protobuf.ZLive

class OnlineChatHandler(privateChatHandler: PrivateChatHandler) : WSMessageHandler {

    private val handlers = HashMap<Int, WSMessageHandler>().apply {
        put(10, ReceivePrivateChatHandler(privateChatHandler))
        put(1, SendChatSuccessHandler(privateChatHandler))
        put(1001, BlockedPrivateChatHandler(privateChatHandler))
    }

    override fun handle(message: ZLive.ZAPIMessage) {
        handlers[message.subCmd]?.handle(message)
    }

}
