/*
 * Keeps the chat state for a live stream. It holds a history list of wrapped chat items capped
 * near 120, a short queue of messages waiting to fly across the screen capped at 30, and a
 * top-fans cache. The list and the queue each lock on themselves, so callers on different threads
 * can add, read and clear them. Readers get a copy of the history rather than the live list.
 */
package vn.soltavel.app.ui.main.streaming.game;

import android.content.Context;

import androidx.collection.CircularArray;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.LiveChatGroupHelper;

/**
 * A helper class to manage messages from LiveChat, including its own TopFans cache
 */
public final class MessageController {

    /**
     * When an add would bring the list to this size, the 21 oldest entries are dropped first.
     */
    private static final int MAX_MESSAGES = 120;
    private static final int MAX_FLYING_MESSAGES = 30;

    private final CircularArray<LiveChatGroupData> flyingMessages;
    private final List<LiveChatGroupData> messages;
    private final TopFansCache topFansCache;

    public MessageController() {
        messages = new ArrayList<>(MAX_MESSAGES);
        flyingMessages = new CircularArray<>(MAX_FLYING_MESSAGES);
        topFansCache = new TopFansCache();
    }

    /**
     * Adds a new message to the list of messages.
     *
     * @param item the message to be added
     */
    public LiveChatGroupData addMessage(ZLive.ZAPIChatGroupItem item) {
        // A null item adds nothing and returns null. Otherwise the item is wrapped with the
        // application context and its owner name.
        if (item != null) {
            Context context = LiveApplication.getInstance().getApplicationContext();
            LiveChatGroupData chatData = LiveChatGroupHelper.wrap(context, item, item.getOwnerName());
            synchronized (messages) {
                // Trims in a batch rather than one entry at a time. With 119 stored, 119 + 1 >=
                // 120, so entries 0 to 20 are removed, leaving 98, and the add makes 99.
                if (messages.size() + 1 >= MAX_MESSAGES) {
                    messages.subList(0, 21).clear();
                }
                messages.add(chatData);
                return chatData;
            }
        }
        return null;
    }

    /**
     * Clears all messages from current session : both display list and flying message queue.
     */
    public void clear() {
        clearMessages();
        clearFlyingMessageQueue();
    }

    public void clearFlyingMessageQueue() {
        synchronized (flyingMessages) {
            flyingMessages.clear();
        }
    }

    /**
     * Clears all stored messages
     */
    public void clearMessages() {
        synchronized (messages) {
            messages.clear();
        }
    }

    public LiveChatGroupData dequeueFlyingMessage() {
        synchronized (flyingMessages) {
            // Returns the oldest queued message, or null when the queue is empty.
            return flyingMessages.isEmpty() ? null : flyingMessages.popFirst();
        }
    }

    public void enqueueFlyingMessage(LiveChatGroupData chatData) {
        synchronized (flyingMessages) {
            // At 30 queued messages the oldest is dropped so that the newest always fits.
            if (flyingMessages.size() >= MAX_FLYING_MESSAGES) {
                flyingMessages.popFirst();
            }
            flyingMessages.addLast(chatData);
        }
    }

    /**
     * Copies under the lock so the caller can iterate without holding it while other threads add
     * or clear.
     */
    public List<LiveChatGroupData> getMessages() {
        synchronized (messages) {
            final int count = messages.size();
            List<LiveChatGroupData> snapshot = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                snapshot.add(messages.get(index));
            }
            return snapshot;
        }
    }

    public TopFansCache getTopfanCache() {
        return topFansCache;
    }

    /**
     * An empty list leaves the cache untouched.
     */
    public void updateTopFans(List<ZLive.ZAPIStreamData.StreamViewer> topFans) {
        if (CollectionUtils.isEmpty(topFans)) {
            return;
        }
        topFansCache.addAll(topFans);
    }

    /**
     * Uses the same trimming and null handling as the other overload, for data that is already
     * wrapped.
     */
    public LiveChatGroupData addMessage(LiveChatGroupData chatData) {
        if (chatData != null) {
            synchronized (messages) {
                if (messages.size() + 1 >= MAX_MESSAGES) {
                    messages.subList(0, 21).clear();
                }
                messages.add(chatData);
                return chatData;
            }
        }
        return null;
    }
}
