package vn.soltavel.app.data.remote;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ProfileManager;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.OfficialNewsData;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.remote.privatechat.online.PrivateMessageHandler;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.JsonUtils;
import vn.soltavel.app.utils.NotificationHelper;

/**
 * Handles the private-chat packets of the socket: sends the user's messages and stores them once
 * the server confirms them; stores received messages, confirms them to the server and notifies the
 * user unless that chat is on screen; answers the offline sync (channels with unread messages,
 * then their messages).
 */
public class PrivateChatHandler implements PrivateMessageHandler {

    /**
     * The send results handed on by SendChatSuccessHandler.
     */
    private static final int TYPE_SEND_SUCCESS = 3;

    /**
     * The channel type of the official account, whose messages are news.
     */
    private static final int TYPE_OFFICIAL = 2;

    /**
     * The contact (or channel) whose chat is on screen; 0 when none is.
     */
    private static volatile long currentVisibleChannel;

    public static void setCurrentVisibleChannel(long channel) {
        currentVisibleChannel = channel;
    }

    public static boolean isChannelVisible(int channel) {
        return channel != 0 && currentVisibleChannel == channel;
    }

    private final Set<Integer> pendingRequests = Collections.synchronizedSet(new HashSet<Integer>());

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final AtomicInteger requestIds = new AtomicInteger();

    /**
     * Made once for the app by Injector.
     */
    public PrivateChatHandler(Context context) {
    }

    /**
     * Sends a message of the signed-in user; it is stored when the server confirms it.
     */
    public void send(ZLive.ZAPIPrivateChatItem item) {
        int requestId = requestIds.incrementAndGet();
        pendingRequests.add(requestId);
        WebSocketManager.getInstance().send(
                MessageHelper.createMessage(Commands.CMD_SEND_PRIVATE_CHAT, item.toByteString(), requestId));
    }

    /**
     * Whether requestId belongs to a message this device sent and is still waiting for.
     */
    public boolean contains(int requestId) {
        return pendingRequests.contains(requestId);
    }

    /**
     * A message received from a contact (subCmd 10), or the result of one this device sent (3 sent,
     * 4 failed).
     */
    @Override
    public void handle(int subCmd, int requestId, ZLive.ZAPIPrivateChatItem item) {
        if (subCmd == Commands.SUB_CMD_NOTIFY_RECEIVED_PRIVATE_CHAT) {
            receive(item);
        } else if (pendingRequests.remove(requestId) && subCmd == TYPE_SEND_SUCCESS) {
            RoomDatabaseManager.getInstance().insertChatMessage(item, item.getReceiverId(), 0);
        }
    }

    public void handleBlockedChat(int requestId) {
        pendingRequests.remove(requestId);
    }

    /**
     * Asks the server for the unread messages of each channel.
     */
    public void handleOfflineChannels(List<ZLive.ZAPIPrivateChatChannelMetaData> channels) {
        for (ZLive.ZAPIPrivateChatChannelMetaData channel : channels) {
            WebSocketManager.getInstance().send(
                    MessageHelper.createMessage(Commands.CMD_CHAT_PRIVATE_REQUEST_UNREAD, channel.toByteString()));
        }
    }

    /**
     * Stores the unread messages of one channel, then confirms them to the server.
     */
    public void handleOfflineMessages(List<ZLive.ZAPIPrivateChatItem> items) {
        executor.execute(new OfflineMessagesSyncJob(RoomDatabaseManager.getInstance(), ProfileManager.getInstance(), items,
                new OfflineMessagesSyncJob.OfflineMessageSyncCallback() {
                    @Override
                    public void onSyncCompleted(int ownerId) {
                        WebSocketManager.getInstance().send(MessageHelper.createMessage(
                                Commands.CMD_CHAT_PRIVATE_OFFLINE_RECEIVED_CONFIRM,
                                MessageHelper.createConfirmSyncedChannelData(ownerId).toByteString()));
                    }
                }));
    }

    private void receive(final ZLive.ZAPIPrivateChatItem item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean visible = isChannelVisible(item.getOwnerId()) || isChannelVisible(item.getChannelId());
                ChatMessage message = RoomDatabaseManager.getInstance()
                        .insertChatMessage(item, item.getOwnerId(), visible ? 0 : 1);
                WebSocketManager.getInstance().send(
                        MessageHelper.createMessage(Commands.CMD_CHAT_PRIVATE_RECEIVED_CONFIRM, item.toByteString()));
                // The conversation lists reload on event 6; the main screen marks its chat tab.
                if (message != null) EventDispatcher.getInstance().post(6);
                if (message != null && !visible && !ChatConversation.isStrangerConversation(item.getChannelType())) {
                    // A sender not known yet is fetched first, so that the notification carries a name.
                    if (ProfileManager.getInstance().get(item.getOwnerId()).isEmpty()) {
                        ProfileManager.getInstance().sync(item.getOwnerId(), () -> notifyMessage(item, message));
                    } else {
                        notifyMessage(item, message);
                    }
                }
            }
        });
    }

    /**
     * Official news (OfficialNewsData JSON) shows its title, under the account's name (the app's
     * label for the account while its profile is not known yet).
     */
    static void notifyMessage(ZLive.ZAPIPrivateChatItem item, ChatMessage message) {
        Profile sender = ProfileManager.getInstance().get(item.getOwnerId());
        String name = sender.getDisplayName();
        String text = message.getMessage();
        OfficialNewsData news = item.getChannelType() == TYPE_OFFICIAL ? JsonUtils.asOfficialNewsData(text) : null;
        if (news != null) {
            text = news.getTitle();
            if (name == null) name = LiveApplication.getInstance().getString(R.string.main_chat_official_account);
        }
        NotificationHelper.createPrivateChatNotification(sender.getAvatar120(), name, text, message,
                item.getChannelType() == TYPE_OFFICIAL);
    }
}
