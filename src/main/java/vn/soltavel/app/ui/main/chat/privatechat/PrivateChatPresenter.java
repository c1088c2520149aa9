package vn.soltavel.app.ui.main.chat.privatechat;

import com.google.protobuf.ByteString;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.remote.Commands;
import vn.soltavel.app.data.remote.MessageHelper;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.Injector;

/**
 * Sending and syncing shared by the private chat screens. Messages go out through the socket; the
 * private-chat handler stores each one when the server confirms it, and the screens observe the
 * stored messages.
 */
public class PrivateChatPresenter<V extends PrivateChatView<?>> extends BasePresenter<V> {

    /**
     * Channel type of the last message sent, reused when a message is sent again.
     */
    private int chatType;

    public void sendMessage(int contactId, long roomId, String message, int chatType, long createdTime) {
        this.chatType = chatType;
        ZLive.ZAPIPrivateChatItem item = MessageHelper.createChatItem(
                UserManager.getCurrentUser().getUserId(), message, contactId, createdTime, chatType);
        Injector.privateChatHandler(LiveApplication.getInstance()).send(item);
    }

    public void resendMessage(ChatMessage message, long createdTime) {
        sendMessage(message.getReceiverId(), message.getRoomId(), message.getMessage(), chatType, createdTime);
    }

    /**
     * Asks the server for the unread messages newer than lastModifiedTime; the private-chat handler
     * stores what comes back.
     */
    public void getOfflineMessages(long lastModifiedTime) {
        byte[] request = MessageHelper
                .createBaseBuilder(Commands.CMD_CHAT_PRIVATE_REQUEST_UNREAD, ByteString.EMPTY)
                .setTimestamp(lastModifiedTime)
                .build()
                .toByteArray();
        WebSocketManager.getInstance().send(request);
    }
}
