/*
 * Protocol constants: cmd values that select a message family, subCmd values read within a cmd,
 * and chat message and channel type codes. Values repeat across groups, so a number means
 * something only next to its cmd.
 */
package vn.soltavel.app.data.remote;

public interface Commands {

    int CMD_NOTIFY_STREAM = 0x64;
    int CMD_STREAM_RECONNECT = 0x65;
    int CMD_JOIN_STREAM = 0x66;
    int CMD_LEAVE_STREAM = 0x67;
    int CMD_CHAT_GROUP = 0x68;
    int CMD_SEND_HEART = 0x69;
    int CMD_SEND_GIFT = 0x6A;
    int CMD_SEND_PRIVATE_CHAT = 0x6B;

    int CMD_CHAT_PRIVATE = 0x6E;
    int CMD_CHAT_PRIVATE_OFFLINE_RECEIVED_CONFIRM = 0x6F;
    int CMD_CHAT_PRIVATE_REQUEST_UNREAD = 0x70;
    int CMD_CHAT_PRIVATE_RECEIVED_CONFIRM = 0x71;
    int CMD_TRACKING_STREAM_INFO = 0x96;
    int CMD_MULTI_STREAMERS = 0x01F4;
    int CMD_SHOWTIME = 0x0190;
    int MESSAGE_TYPE_NORMAL = 0;
    int MESSAGE_TYPE_FLY = 1;
    int MESSAGE_TYPE_POLICY = 2;
    int MESSAGE_FOLLOW = 3;
    int MESSAGE_TYPE_HEART = 4;
    int MESSAGE_TYPE_MUTE_CHAT = 5;
    int MESSAGE_TYPE_GIFT = 22;
    int MESSAGE_TYPE_FOLLOW_SUGGEST = 23;

    int SUB_CMD_NOTIFY_SUCCESS = 0x01;
    int SUB_CMD_NOTIFY_ERROR = 0x02;
    int SUB_CMD_NOTIFY_CLOSE_STREAM = 0x03;
    int SUB_CMD_NOTIFY_JOIN_STREAM = 0x04;
    int SUB_CMD_NOTIFY_LEAVE_STREAM = 0x05;
    int SUB_CMD_NOTIFY_CHAT_GROUP = 0x06;
    int SUB_CMD_NOTIFY_RECEIVED_HEART = 0x07;
    int SUB_CMD_NOTIFY_RECEIVED_GIFT = 0x08;
    int SUB_CMD_NOTIFY_LEVEL_UP = 0x09;
    int SUB_CMD_NOTIFY_RECEIVED_PRIVATE_CHAT = 0x0A;
    int SUB_CMD_NOTIFY_ADD_GIFT = 0x0E;
    int SUB_CMD_NOTIFY_FOLLOW = 0x0D;
    int SUB_CMD_VIDEO_CALL = 0x12;
    int SUB_WEBSOCKET_NOTIFICATION = 0x32;
    int SUB_CMD_NOTIFY_PRIVATE_CHAT_UNREAD = 0x0F;
    int SUB_CMD_NOTIFY_PRIVATE_CHAT_UNREAD_RESPONSE = 0x10;
    int SUB_CMD_NOTIFY_TOTAL_FRIEND_REQUEST = 0x11;

    /**
     * Same value, 0x0190 or 400, as CMD_SHOWTIME.
     */
    int SUB_CMD_SHOWTIME = 0x0190;
    int SUB_STREAM_KICKED = 0x0191;


    // private chat
    int SUB_CMD_NOTIFY_SEND_CHAT_SUCCESS = 0x03;
    int SUB_CMD_NOTIFY_SEND_CHAT_ERROR = 0x04;

    int SUB_CMD_NOTIFY_CHAT_GROUP_MUTE = 0x0259;
    int SUB_CMD_NOTIFY_BLOCKED_PRIVATE_CHAT = 0x03E9;

    /**
     * Numerically equal to CMD_LEAVE_STREAM and CMD_CHAT_GROUP, but read as subCmd values under
     * CMD_NOTIFY_STREAM, where both are dispatched as plain text.
     */
    int SUB_CMD_ADMIN_USER_BANNED = 0x67;
    int SUB_CMD_ADMIN_STREAM_KICKED = 0x68;

    // MultiStreaming
    int SUB_PK = 0x0258;                            // 600
    int SUB_STREAM_SCORE_VALUE = 0x01F4;            // 500

    /**
     * 0x66 matches CMD_JOIN_STREAM; under CMD_NOTIFY_STREAM it only triggers an EventDispatcher
     * post.
     */
    int SUB_LOGGED_IN_ANOTHER_DEVICE = 0x66;

    int PRIVATE_CHAT_TYPE_MESSAGE = 0;
    int PRIVATE_CHAT_TYPE_DIAMOND_CHANGE = 2;

    /**
     * 0x025A is 602, beside the 600 and 601 subcommands above.
     */
    int SUB_FREE_FLOAT_MESSAGE_COUNT = 0x025A;
}
