/*
 * Converts between the app models Profile, ChatMessage and ChatConversation and their Room row
 * objects through shared Mapper constants. Integer row fields are unboxed through valueOf, which
 * turns null into 0, so a row missing a value maps to 0 or false rather than throwing. The message
 * mappers work in both directions: RoomDatabaseManager uses FROM_MESSAGE_TO_DBO when storing a
 * received message, and ChatRepository uses FROM_DBO_TO_MESSAGE when rows are observed.
 */
package vn.soltavel.app.data.local.room;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.roomdb.ChatConversationDBO;
import vn.soltavel.app.data.model.roomdb.ChatMessageDBO;
import vn.soltavel.app.data.model.roomdb.ChatProfileDBO;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * Shared mappers between the app models and the Room rows. They keep no state. Flags are stored
 * as 1 or 0 and read back as true only for 1; an unread message is stored with unread 1.
 */
public final class Mappers {

    private Mappers() {
        // no instances
    }

    public static final Mapper<Profile, ChatProfileDBO> FROM_PROFILE_TO_DBO = new Mapper<Profile, ChatProfileDBO>() {
        @Override
        public ChatProfileDBO map(Profile profile) {
            ChatProfileDBO dbo = new ChatProfileDBO();
            dbo.userId = profile.getUserId();
            dbo.userName = profile.getUserName();
            dbo.displayName = profile.getDisplayName();
            dbo.avatar = profile.getAvatar120();
            dbo.birthday = profile.getBirthday();
            dbo.gender = profile.getGender();
            dbo.isFollow = profile.isFollow();
            dbo.isVerified = profile.isVerified() ? 1 : 0;
            dbo.state = profile.getState();
            // lastUpdateTime is set to the time of mapping, not to a value from the profile, so
            // each save records when the row was written locally.
            dbo.lastUpdateTime = System.currentTimeMillis();
            return dbo;
        }
    };

    public static final Mapper<ChatProfileDBO, Profile> FROM_DBO_TO_PROFILE = new Mapper<ChatProfileDBO, Profile>() {
        @Override
        public Profile map(ChatProfileDBO dbo) {
            Profile profile = new Profile();
            // valueOf turns each null Integer into 0, so a row with a NULL user_id yields a
            // Profile with user id 0.
            profile.setUserId(valueOf(dbo.userId));
            profile.setUserName(dbo.userName);
            profile.setDisplayName(dbo.displayName);
            profile.setAvatar120(dbo.avatar);
            profile.setBirthday(valueOf(dbo.birthday));
            profile.setGender(valueOf(dbo.gender));
            profile.setIsFollow(valueOf(dbo.isFollow));
            // Only a stored 1 reads as verified. NULL becomes 0 and reads as false.
            profile.setVerified(valueOf(dbo.isVerified) == 1);
            profile.setState(valueOf(dbo.state));
            // When the row has no last update, the new Profile keeps its default.
            if (dbo.lastUpdateTime != null) {
                profile.setLastUpdate(dbo.lastUpdateTime);
            }
            return profile;
        }
    };

    public static final Mapper<ChatConversationDBO, ChatConversation> FROM_DBO_TO_CONVERSATION = new Mapper<ChatConversationDBO, ChatConversation>() {
        @Override
        public ChatConversation map(ChatConversationDBO dbo) {
            // roomId and modifiedTime are Longs, so they fall back to 0L inline instead of going
            // through the Integer valueOf.
            return new ChatConversation(
                    dbo.roomId == null ? 0L : dbo.roomId,
                    valueOf(dbo.channelId),
                    valueOf(dbo.friendId),
                    dbo.snippet,
                    dbo.modifiedTime == null ? 0L : dbo.modifiedTime,
                    valueOf(dbo.unreadCount),
                    valueOf(dbo.messageCount),
                    valueOf(dbo.conversationType));
        }
    };

    public static final Mapper<ChatMessageDBO, ChatMessage> FROM_DBO_TO_MESSAGE = new Mapper<ChatMessageDBO, ChatMessage>() {
        @Override
        public ChatMessage map(ChatMessageDBO dbo) {
            // Rebuilds the protobuf item that ChatMessage wraps. Each numeric setter gets 0 for a
            // NULL column through valueOf.
            ZLive.ZAPIPrivateChatItem.Builder item = ZLive.ZAPIPrivateChatItem.newBuilder()
                    .setMessageId(valueOf(dbo.messageId))
                    .setReceiverId(valueOf(dbo.receiverId))
                    .setOwnerId(valueOf(dbo.senderId))
                    .setChannelId(valueOf(dbo.channelId))
                    .setMessageType(valueOf(dbo.messageType))
                    .setAttachmentType(valueOf(dbo.attachmentType));
            // These three are set only when present, because passing null to the builder setters
            // would throw. attachmentId is narrowed from the stored long to an int.
            if (dbo.message != null) item.setMessage(dbo.message);
            if (dbo.createdTime != null) item.setCreatedTime(dbo.createdTime);
            if (dbo.attachmentId != null) item.setAttachmentId(dbo.attachmentId.intValue());

            // An id of 0 stands for a row without a database id. FROM_MESSAGE_TO_DBO maps 0 back
            // to null.
            ChatMessage message = new ChatMessage(dbo.id == null ? 0L : dbo.id, item.build());
            if (dbo.roomId != null) message.setRoomId(dbo.roomId);
            // An unreadFlag of 0 or NULL means read; any other value means unread.
            message.setRead(valueOf(dbo.unreadFlag) == 0);
            return message;
        }
    };

    public static final Mapper<ChatMessage, ChatMessageDBO> FROM_MESSAGE_TO_DBO = new Mapper<ChatMessage, ChatMessageDBO>() {
        @Override
        public ChatMessageDBO map(ChatMessage message) {
            ChatMessageDBO dbo = new ChatMessageDBO();
            // A ChatMessage id of 0 becomes a null id, so a message not yet stored is written with
            // a NULL id.
            dbo.id = message.getId() == 0 ? null : message.getId();
            dbo.messageId = message.getMessageId();
            dbo.receiverId = message.getReceiverId();
            dbo.senderId = message.getSenderId();
            dbo.message = message.getMessage();
            dbo.createdTime = message.getCreatedTime();
            dbo.messageType = message.getMessageType();
            dbo.roomId = message.getRoomId();
            // Cast to long to fit the Long field.
            dbo.attachmentId = (long) message.getAttachmentId();
            dbo.attachmentType = message.getAttachmentType();
            dbo.channelId = message.getChannelId();
            dbo.unreadFlag = message.isRead() ? 0 : 1;
            return dbo;
        }
    };

    /**
     * Unboxes with 0 for null: valueOf(null) is 0 and valueOf(5) is 5.
     */
    private static int valueOf(Integer value) {
        return value == null ? 0 : value;
    }
}
