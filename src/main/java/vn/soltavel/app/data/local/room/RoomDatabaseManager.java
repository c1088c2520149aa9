/*
 * Holds the Room database of the signed-in user and performs chat writes that must update a
 * conversation and its messages together. initForUser opens the file named after the user id and
 * closes the previous user's file when the user changes. getDatabase opens the file on demand for
 * the current user, and every data method goes through it. getOrCreateConversation and
 * insertChatMessage are synchronized on this manager, so their find-then-insert steps on two
 * threads do not interleave. The async methods wrap the same work in an RxJava Observable or
 * Completable and do nothing until subscribed.
 */
package vn.soltavel.app.data.local.room;

import android.content.Context;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.CustomerService;
import vn.soltavel.app.data.model.roomdb.BlockProfileDBO;
import vn.soltavel.app.data.model.roomdb.ChatConversationDBO;
import vn.soltavel.app.data.model.roomdb.ChatMessageDBO;
import vn.soltavel.app.data.model.roomdb.ChatProfileDBO;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * Process-wide holder of the signed-in user's Room database (one file per user), opened by
 * initForUser at sign-in.
 */
public final class RoomDatabaseManager {

    /**
     * Conversation types of ChatChannelMetaData for the official and customer-service channels.
     */
    private static final int TYPE_OFFICIAL = 2;
    private static final int TYPE_CUSTOMER_SERVICE = 3;

    /**
     * volatile lets the double-checked locking in getInstance publish the finished object.
     */
    private static volatile RoomDatabaseManager instance;

    public static RoomDatabaseManager getInstance() {
        if (instance == null) {
            synchronized (RoomDatabaseManager.class) {
                if (instance == null) {
                    instance = new RoomDatabaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced only under this object's lock, inside initForUser.
     */
    private UserDatabase database;

    /**
     * The user id that the open database belongs to. initForUser compares it with the incoming
     * user to decide whether to reopen.
     */
    private int userId;

    private RoomDatabaseManager() {
    }

    /**
     * Opens the database of user; a second call for the same user keeps the open one.
     */
    public synchronized void initForUser(Context context, User user) {
        // Checked first, so a null user never closes the open database.
        if (user == null) {
            throw new IllegalArgumentException("user must NOT be null.");
        }
        // Reopens only when nothing is open or the user changed. User 42 followed by user 42 keeps
        // the file; user 42 followed by user 7 closes user_room_42.db and opens user_room_7.db.
        if (database == null || userId != user.getUserId()) {
            if (database != null) {
                database.close();
            }
            userId = user.getUserId();
            // The application context keeps no Activity alive, and Locale.US keeps the digits of
            // the file name in ASCII on any device locale. allowMainThreadQueries lets the
            // synchronous methods here run on the UI thread. fallbackToDestructiveMigration drops
            // and recreates the tables when the schema version changes without a migration.
            database = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class,
                    String.format(Locale.US, "user_room_%d.db", userId))
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
    }

    /**
     * The database of the signed-in user, opened on first use when initForUser has not run in this
     * process (a session restored at start).
     */
    synchronized UserDatabase getDatabase() {
        // If getCurrentUser returns null, initForUser throws IllegalArgumentException here.
        if (database == null) {
            initForUser(LiveApplication.getInstance(), UserManager.getCurrentUser());
        }
        return database;
    }

    public Observable<ChatConversation> asyncGetOrCreateContactConversation(final int contactId) {
        return asyncGetOrCreateConversation(contactId, ChatConversation.TYPE_USER_CREATED);
    }

    public Observable<ChatConversation> asyncGetOrCreateOfficialConversationById(final int channelId) {
        return asyncGetOrCreateConversation(channelId, TYPE_OFFICIAL);
    }

    /**
     * The customer-service channel comes from the configs.
     */
    public Observable<ChatConversation> asyncGetOrCreateCustomerServiceConversation() {
        // fromCallable defers the config lookup until subscription. A missing customer-service
        // entry reaches the subscriber as onError with IllegalStateException.
        return Observable.fromCallable(new Callable<ChatConversation>() {
            @Override
            public ChatConversation call() {
                CustomerService customerService = ApplicationConfigs.getConfigs().getCustomerService();
                if (customerService == null) {
                    throw new IllegalStateException("no customer service channel in the configs");
                }
                return getOrCreateConversation(customerService.getChannel(), TYPE_CUSTOMER_SERVICE);
            }
        });
    }

    private Observable<ChatConversation> asyncGetOrCreateConversation(final int contactId, final int type) {
        return Observable.fromCallable(new Callable<ChatConversation>() {
            @Override
            public ChatConversation call() {
                return getOrCreateConversation(contactId, type);
            }
        });
    }

    /**
     * Returns the stored room of contactId (for an official account, its channel id), or a new
     * empty room of the given type.
     */
    synchronized ChatConversation getOrCreateConversation(int contactId, int type) {
        ChatConversationDao dao = getDatabase().getChatConversationDAO();
        // Official rooms are looked up by channel id; every other type, including customer
        // service, is looked up by friend id.
        ChatConversationDBO dbo = type == TYPE_OFFICIAL
                ? dao.findConversationByChannelId(contactId) : dao.findConversationByFriendId(contactId);
        if (dbo == null) {
            dbo = new ChatConversationDBO();
            // friendId is set to contactId for every type. An official room also stores contactId
            // as its channel, and other types store channel 0.
            dbo.friendId = contactId;
            dbo.channelId = type == TYPE_OFFICIAL ? contactId : 0;
            dbo.snippet = "";
            dbo.createdTime = System.currentTimeMillis();
            dbo.modifiedTime = dbo.createdTime;
            dbo.unreadCount = 0;
            dbo.messageCount = 0;
            dbo.conversationType = type;
            // The row id from the insert becomes the room id of the returned conversation.
            dbo.roomId = dao.insertConversation(dbo);
        }
        return Mappers.FROM_DBO_TO_CONVERSATION.map(dbo);
    }

    /**
     * Stores a message received from contactId in the contact's room, creating or updating the
     * room. Returns null for a null item or a message already stored (same message and channel id).
     *
     * @param unread 1 when the message has not been seen, 0 otherwise
     */
    public synchronized ChatMessage insertChatMessage(ZLive.ZAPIPrivateChatItem item, int contactId, int unread) {
        if (item == null) return null;
        ChatMessageDao messageDao = getDatabase().getChatMessageDAO();
        // A message whose message id and channel id are already stored is dropped before the room
        // is touched, so the room's message and unread counts are not raised twice.
        if (messageDao.findMessageBy(item.getMessageId(), item.getChannelId()) != null) {
            return null;
        }
        // The room is saved before the message so the message row can carry its room id. An unread
        // value of 0 counts as read, and any other value as unread.
        long roomId = saveConversation(item, contactId, unread != 0);

        ChatMessage chatMessage = new ChatMessage(item);
        chatMessage.setRoomId(roomId);
        chatMessage.setFriendId(contactId);
        chatMessage.setRead(unread == 0);
        ChatMessageDBO dbo = Mappers.FROM_MESSAGE_TO_DBO.map(chatMessage);
        long id = messageDao.insertMessage(dbo);
        // Returns the message with its new row id, or null when the insert reports an id of 0 or
        // less.
        return id > 0 ? chatMessage.setId(id) : null;
    }

    private long saveConversation(ZLive.ZAPIPrivateChatItem item, int contactId, boolean unread) {
        ChatConversationDao dao = getDatabase().getChatConversationDAO();
        // The room is looked up by friend id whatever the channel type of the item.
        ChatConversationDBO dbo = dao.findConversationByFriendId(contactId);
        boolean isNew = dbo == null;
        if (isNew) {
            dbo = new ChatConversationDBO();
            dbo.friendId = contactId;
            dbo.createdTime = System.currentTimeMillis();
            dbo.unreadCount = 0;
            dbo.messageCount = 0;
            // A new room takes its type from the incoming item.
            dbo.conversationType = item.getChannelType();
        } else if (!ChatConversation.isUserCreatedConversation(valueOf(dbo.conversationType))
                || !ChatConversation.isStrangerConversation(item.getChannelType())) {
            // A user-created conversation keeps its type when a stranger message comes in.
            dbo.conversationType = item.getChannelType();
        }
        // Snippet, modified time and channel are taken from the latest message on every save.
        dbo.snippet = item.getMessage();
        dbo.modifiedTime = item.getCreatedTime();
        dbo.channelId = item.getChannelId();
        // valueOf treats a NULL count as 0. A room with 3 messages and 1 unread becomes 4 and 2
        // after an unread message, or 4 and 1 after a read one.
        dbo.messageCount = valueOf(dbo.messageCount) + 1;
        if (unread) {
            dbo.unreadCount = valueOf(dbo.unreadCount) + 1;
        }
        // A new room returns the row id from the insert; an existing room returns its stored
        // roomId.
        if (isNew) {
            return dao.insertConversation(dbo);
        }
        dao.updateConversation(dbo);
        return dbo.roomId;
    }

    public Observable<List<ChatConversation>> asyncGetHomeConversations() {
        return Observable.fromCallable(new Callable<List<ChatConversation>>() {
            @Override
            public List<ChatConversation> call() {
                // Runs on the subscribing thread, maps the whole list, then emits it once.
                return toConversations(getDatabase().getChatConversationDAO().getHomeConversations());
            }
        });
    }

    public Observable<List<ChatConversation>> asyncGetConversationForStrangers() {
        return Observable.fromCallable(new Callable<List<ChatConversation>>() {
            @Override
            public List<ChatConversation> call() {
                return toConversations(getDatabase().getChatConversationDAO().getStrangerConversations());
            }
        });
    }

    /**
     * Deletes the room and its messages together.
     */
    public Completable asyncDeleteConversation(final long conversationId) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                final UserDatabase db = getDatabase();
                // Messages are deleted before the room inside one transaction, so either both are
                // removed or neither is.
                db.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        db.getChatMessageDAO().deleteMessage(conversationId);
                        db.getChatConversationDAO().deleteConversation(conversationId);
                    }
                });
            }
        });
    }

    /**
     * dbos must not be null, because its size is read first.
     */
    private static List<ChatConversation> toConversations(List<ChatConversationDBO> dbos) {
        List<ChatConversation> conversations = new ArrayList<>(dbos.size());
        for (ChatConversationDBO dbo : dbos) {
            conversations.add(Mappers.FROM_DBO_TO_CONVERSATION.map(dbo));
        }
        return conversations;
    }

    public boolean save(ChatProfileDBO profile) {
        if (profile == null) return false;
        // Success means the insert returned a row id above 0. A null profile returns false without
        // touching the database.
        return getDatabase().getChatProfileDAO().insert(profile) > 0;
    }

    public List<ChatProfileDBO> getProfiles() {
        return getDatabase().getChatProfileDAO().getAllProfiles();
    }

    public List<Integer> getBlockedProfiles() {
        return getDatabase().getBlockProfileDAO().getAllBlockProfiles();
    }

    /**
     * Nothing is written until the Completable is subscribed.
     */
    public Completable asyncAddToBlockedProfile(final int profileId) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                BlockProfileDBO dbo = new BlockProfileDBO();
                dbo.profileId = profileId;
                getDatabase().getBlockProfileDAO().insertBlockedProfile(dbo);
            }
        });
    }

    public Completable asyncUnblockProfile(final int profileId) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                BlockProfileDBO dbo = new BlockProfileDBO();
                dbo.profileId = profileId;
                getDatabase().getBlockProfileDAO().deleteBlockedProfile(dbo);
            }
        });
    }

    /**
     * The same null-to-0 unboxing as in Mappers, used here for the stored conversation type and
     * counts.
     */
    private static int valueOf(Integer value) {
        return value == null ? 0 : value;
    }
}
