/*
 * Registers three message handlers with the object returned by Injector.chatHandler().
 * OnlineChatHandler and FriendRequestHandler go under CMD_NOTIFY_STREAM, and OfflineChatHandler
 * goes under CMD_CHAT_PRIVATE. The instances live in companion fields, so later init calls reuse
 * the same objects.
 */
package vn.soltavel.app.data.remote.privatechat

import android.content.Context

import vn.soltavel.app.data.remote.Commands
import vn.soltavel.app.data.remote.privatechat.offline.OfflineChatHandler
import vn.soltavel.app.data.remote.privatechat.online.OnlineChatHandler
import vn.soltavel.app.utils.Injector

class ChatInitializer {

    companion object {

        private var onlineHandler: OnlineChatHandler? = null
        private var offlineHandler: OfflineChatHandler? = null
        private var friendRequestHandler: FriendRequestHandler? = null

        /**
         * Creates the chat handlers once and registers them with the shared [ChatHandler].
         */
        fun init(context: Context) {
            val privateChat = Injector.privateChatHandler(context)
            // Each handler is created only while its field is null, so privateChat is used only on
            // the first call; later calls fetch it but ignore it.
            if (null == onlineHandler) onlineHandler = OnlineChatHandler(privateChat)
            if (null == offlineHandler) offlineHandler = OfflineChatHandler(privateChat)
            if (null == friendRequestHandler) friendRequestHandler = FriendRequestHandler()
            Injector.chatHandler().apply {
                registerHandler(Commands.CMD_NOTIFY_STREAM, onlineHandler!!)
                registerHandler(Commands.CMD_NOTIFY_STREAM, friendRequestHandler!!)
                registerHandler(Commands.CMD_CHAT_PRIVATE, offlineHandler!!)
            }
        }
    }
}
