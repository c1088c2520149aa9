package vn.soltavel.app.utils;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import vn.soltavel.app.data.model.ChatMessage;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Perform binary search to find the insert location
     *
     * @param messageList the list to search for insertion place
     * @param lo          the lowest bound
     * @param hi          the highest bound
     * @param message     the message that need to be insert
     * @return the index that the message should be insert at
     */
    private static int binaryInsertAt(List<ChatMessage> messageList,
                                      int lo,
                                      int hi,
                                      ChatMessage message) {
        // The list must be sorted ascending by created time and must not be empty. The message is
        // added here, and the method returns its index, or -1 for a duplicate.
        if (lo >= hi) {
            // An id of 0 never counts as a duplicate. At this point only the final slot is
            // compared.
            if (messageList.get(hi).getId() == message.getId() && message.getId() != 0) {
                return -1;
            }
            // A message with the same time as the existing one goes after it.
            if (messageList.get(hi).getCreatedTime() > message.getCreatedTime()) {
                messageList.add(hi, message);
            } else {
                messageList.add(hi + 1, message);
                return hi + 1;
            }
            return hi;
        }
        int mid = (lo + hi) / 2;
        if (message.getCreatedTime() > messageList.get(mid).getCreatedTime()) {
            return binaryInsertAt(messageList, mid + 1, hi, message);
        } else if (message.getCreatedTime() < messageList.get(mid).getCreatedTime()) {
            // hi becomes mid, not mid - 1, because mid itself may be the insert slot.
            return binaryInsertAt(messageList, lo, mid, message);
        }
        // On equal times, duplicates are detected by getMessageId rather than getId. Example:
        // times [1,3,5], insert 4: mid 1, then lo=hi=2, and 5 > 4 puts it at index 2.
        if (messageList.get(mid).getMessageId() == message.getMessageId()) {
            return -1;
        }
        messageList.add(mid + 1, message);
        return mid + 1;
    }

    /**
     * Insert the chat message to the right index accroding to the time the message is sent
     *
     * @param messageList the message list
     * @param message     the message that need to be inserted
     * @return the index that the message is inserted at
     */
    public static int binaryInsertChatMessage(List<ChatMessage> messageList, ChatMessage message) {
        // Null input returns -1, the same value as a duplicate.
        if (messageList == null || message == null) return -1;
        if (messageList.size() == 0) {
            messageList.add(message);
            return 0;
        }
        return binaryInsertAt(messageList, 0, messageList.size() - 1, message);
    }

    public static <T> int getSize(Collection<T> ts) {
        return isEmpty(ts) ? 0 : ts.size();
    }

    public static <T> boolean isEmpty(Collection<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean rangeCheck(Collection<T> ts, int index) {
        return !isEmpty(ts) && index >= 0 && index < ts.size();
    }

    /**
     * A null comparator gives false, even when both lists are null.
     */
    public static <E, T extends List<E>> boolean isListsEqual(T l1, T l2, Comparator<E> comparator) {
        if (comparator == null) {
            return false;
        }
        if (l1 == null && l2 == null) {
            return true;
        }
        if (l1 == null || l2 == null) {
            return false;
        }
        int size = l1.size();
        if (l2.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (comparator.compare(l1.get(i), l2.get(i)) != 0) {
                return false;
            }
        }
        return true;
    }

    public static <T> Collection<T> merge(Collection<T> thisCollection,
                                          Collection<T> otherCollection,
                                          Merger<T, Collection<T>> merger) {
        // A null merger throws NullPointerException; the collections are passed through unchecked.
        return merger.merge(thisCollection, otherCollection);
    }

    public static <T> int getSize(T[] ts) {
        return isEmpty(ts) ? 0 : ts.length;
    }

    public static <T> boolean isEmpty(T[] ts) {
        return ts == null || ts.length == 0;
    }

    public static <T> boolean rangeCheck(T[] ts, int index) {
        return !isEmpty(ts) && index >= 0 && index < ts.length;
    }
}
