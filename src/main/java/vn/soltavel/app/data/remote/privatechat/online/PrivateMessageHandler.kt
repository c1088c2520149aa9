/*
 * Receives a decoded chat item together with its carrying message's sub-command and requestId.
 */
package vn.soltavel.app.data.remote.privatechat.online

import vn.soltavel.app.socket.connction.protobuf.ZLive

interface PrivateMessageHandler {

    fun handle(subCmd: Int, requestId: Int, item: ZLive.ZAPIPrivateChatItem)

}
