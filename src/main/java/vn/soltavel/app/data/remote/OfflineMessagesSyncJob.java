/*
 * Stores a batch of private chat items in the local database and notifies for each stored item
 * whose channel is hidden and not a stranger conversation. It then fetches the first sender's
 * profile if missing locally and reports to the callback. The unread flag and sender come from the
 * first item alone, so the batch is treated as one channel and sender.
 */
package vn.soltavel.app.data.remote;

import java.util.List;

import vn.soltavel.app.ProfileManager;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Logger;

public final class OfflineMessagesSyncJob implements Runnable {

    static {
        Logger.getLogger(OfflineMessagesSyncJob.class, false);
    }

    public interface OfflineMessageSyncCallback {
        void onSyncCompleted(int ownerId);
    }

    private final RoomDatabaseManager roomDatabaseManager;
    private final ProfileManager profileManager;
    private final List<ZLive.ZAPIPrivateChatItem> items;
    private final OfflineMessageSyncCallback callback;

    public OfflineMessagesSyncJob(RoomDatabaseManager roomDatabaseManager,
                                  ProfileManager profileManager,
                                  List<ZLive.ZAPIPrivateChatItem> items,
                                  OfflineMessageSyncCallback callback) {
        this.roomDatabaseManager = roomDatabaseManager;
        this.profileManager = profileManager;
        this.items = items;
        this.callback = callback;
    }

    private ChatMessage insertMessage(ZLive.ZAPIPrivateChatItem item, int contactId, int unread) {
        return roomDatabaseManager.insertChatMessage(item, contactId, unread);
    }

    /**
     * Assumes get returns a non-null Profile that is empty when unknown; a remote sync starts only
     * in that case.
     */
    private void syncProfileIfEmpty(int senderId) {
        Profile sender = profileManager.get(senderId);
        if (sender.isEmpty()) {
            profileManager.sync(senderId);
        }
    }

    @Override
    public void run() {
        int ownerId = 0;
        // A null or empty list skips all work and the callback gets ownerId 0.
        if (!CollectionUtils.isEmpty(items)) {

            ZLive.ZAPIPrivateChatItem firstItem = items.get(0);
            final int channelId = firstItem.getChannelId();

            ownerId = firstItem.getOwnerId();
            // Computed once from the first item's channel, 1 when that channel is not visible and
            // 0 otherwise, then applied to every item in the batch.
            int unread = !PrivateChatHandler.isChannelVisible(channelId) ? 1 : 0;

            for (ZLive.ZAPIPrivateChatItem item : items) {
                ChatMessage message = insertMessage(item, item.getOwnerId(), unread);
                // Per item, a null insert result is skipped, and visibility is rechecked on the
                // stored message's channel rather than the first item's.
                if (message != null && !ChatConversation.isStrangerConversation(item.getChannelType()) && !PrivateChatHandler.isChannelVisible(message.getChannelId())) {
                    PrivateChatHandler.notifyMessage(item, message);
                }
            }

            // check if sender is in database
            final int senderId = firstItem.getOwnerId();
            syncProfileIfEmpty(senderId);
        }
        // Called after every insert, on empty input too; a null callback is allowed.
        if (callback != null) callback.onSyncCompleted(ownerId);
    }
}
