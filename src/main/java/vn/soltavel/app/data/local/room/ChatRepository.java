/*
 * Turns Room rows of the signed-in user's chat into data that screens observe, and runs small
 * writes off the caller's thread. getMessages and getOfficialNews observe the same room query from
 * ChatMessageDao and map each emitted list. The first maps rows to ChatMessage objects through
 * Mappers; the second parses each message text as news JSON with Gson. markMessagesRead and the
 * friend-request counter methods hand their work to the database's query executor. The counter
 * lives in one row of friend_requests, which the static helpers read and write. Each method
 * fetches the database from RoomDatabaseManager when it runs, so it uses whichever user's database
 * that manager holds at that moment.
 */
package vn.soltavel.app.data.local.room;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.OfficialNewsData;
import vn.soltavel.app.data.model.roomdb.ChatMessageDBO;
import vn.soltavel.app.data.model.roomdb.FriendRequestsDBO;

/**
 * Chat data of the signed-in user that screens observe or change: the messages of a room, the
 * news of an official account and the number of pending friend requests. Writes run on the database's query executor.
 */
public final class ChatRepository {

    /**
     * Fixed primary key of the counter row. Saving with this id through INSERT OR REPLACE
     * overwrites the previous count instead of adding rows.
     */
    private static final int FRIEND_REQUESTS_ROW_ID = 1;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ChatRepository instance;

    public static ChatRepository getInstance() {
        if (instance == null) {
            synchronized (ChatRepository.class) {
                if (instance == null) {
                    instance = new ChatRepository(RoomDatabaseManager.getInstance());
                }
            }
        }
        return instance;
    }

    private final RoomDatabaseManager databaseManager;

    /**
     * One Gson instance shared by every mapping pass of getOfficialNews.
     */
    private final Gson gson = new Gson();

    private ChatRepository(RoomDatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * The messages of a chat room, kept up to date as messages are stored.
     */
    public LiveData<List<ChatMessage>> getMessages(long roomId) {
        // Room reruns this query and emits a new list whenever the message table changes.
        // Transformations.map converts each emission on the main thread.
        LiveData<List<ChatMessageDBO>> messages = databaseManager.getDatabase().getChatMessageDAO().getMessageInRoom(roomId);
        return Transformations.map(messages, new Function<List<ChatMessageDBO>, List<ChatMessage>>() {
            @Override
            public List<ChatMessage> apply(List<ChatMessageDBO> input) {
                List<ChatMessage> result = new ArrayList<>();
                // A null emission yields an empty list, so observers never receive null.
                if (input == null) return result;
                for (ChatMessageDBO message : input) {
                    result.add(Mappers.FROM_DBO_TO_MESSAGE.map(message));
                }
                return result;
            }
        });
    }

    /**
     * The messages of an official account's room, each holding one piece of news as JSON. A
     * message that is not news JSON is left out.
     */
    public LiveData<List<OfficialNewsData>> getOfficialNews(long roomId) {
        LiveData<List<ChatMessageDBO>> messages = databaseManager.getDatabase().getChatMessageDAO().getMessageInRoom(roomId);
        return Transformations.map(messages, new Function<List<ChatMessageDBO>, List<OfficialNewsData>>() {
            @Override
            public List<OfficialNewsData> apply(List<ChatMessageDBO> input) {
                List<OfficialNewsData> news = new ArrayList<>();
                if (input == null) return news;
                for (ChatMessageDBO message : input) {
                    try {
                        // The null check drops inputs that Gson parses to null. Malformed JSON
                        // throws JsonParseException, and the catch drops that message while the
                        // loop goes on.
                        OfficialNewsData data = gson.fromJson(message.message, OfficialNewsData.class);
                        if (data != null) news.add(data);
                    } catch (JsonParseException ignore) {
                    }
                }
                return news;
            }
        });
    }

    public void markMessagesRead(final int roomId) {
        final UserDatabase database = databaseManager.getDatabase();
        // Both updates run later on the executor, messages first and then the conversation. A
        // caller that reads right after this returns may still see unread rows.
        database.getQueryExecutor().execute(new Runnable() {
            @Override
            public void run() {
                database.getChatMessageDAO().markMessageRead(roomId);
                database.getChatConversationDAO().markConversationRead(roomId);
            }
        });
    }

    public void setTotalFriendRequests(final int total) {
        final UserDatabase database = databaseManager.getDatabase();
        database.getQueryExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Stores total exactly as given. No clamping happens here, unlike in
                // decreaseTotalFriendRequests.
                saveTotalFriendRequests(database, total);
            }
        });
    }

    /**
     * One request fewer, never below zero.
     */
    public void decreaseTotalFriendRequests() {
        final UserDatabase database = databaseManager.getDatabase();
        database.getQueryExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The read and the write share one transaction, so the count written is based on
                // the count read in that same transaction. A count of 1 becomes 0, and a further
                // decrement keeps it at 0 through Math.max.
                database.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        int total = getTotalFriendRequests(database);
                        saveTotalFriendRequests(database, Math.max(0, total - 1));
                    }
                });
            }
        });
    }

    /**
     * A missing row or a NULL count reads as 0.
     */
    static int getTotalFriendRequests(UserDatabase database) {
        FriendRequestsDBO dbo = database.getFriendRequestsDao().getFriendRequests();
        return dbo == null || dbo.totalFriendRequests == null ? 0 : dbo.totalFriendRequests;
    }

    private static void saveTotalFriendRequests(UserDatabase database, int total) {
        // A fresh row object with the fixed id replaces the stored row as a whole.
        FriendRequestsDBO dbo = new FriendRequestsDBO();
        dbo.id = FRIEND_REQUESTS_ROW_ID;
        dbo.totalFriendRequests = total;
        database.getFriendRequestsDao().saveFriendRequests(dbo);
    }
}
