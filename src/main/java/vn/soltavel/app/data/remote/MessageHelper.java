/*
 * Static helpers that build outgoing protocol frames and unpack incoming ones. Most builders put a
 * protobuf payload into a ZAPIMessage envelope through createBaseBuilder, which stamps device name
 * and id, app version, platform and the current time, then serialise it to bytes ready to send.
 * Battle messages also set subCmd SUB_PK under CMD_MULTI_STREAMERS. Handshake and ping frames skip
 * that builder and carry only a few fields. The transformers go the other way, parsing an
 * envelope's data into a typed payload and returning Optional.absent on a protobuf parse error
 * instead of throwing.
 */
package vn.soltavel.app.data.remote;

import com.google.common.base.Optional;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import vn.soltavel.app.BuildConfig;
import vn.soltavel.app.data.model.StreamViewer;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.AndroidUtilities;

public final class MessageHelper {

    /**
     * Read once at class initialisation and reused by every createBaseBuilder call; the handshake
     * and ping builders query the device id again each time.
     */
    private static final String deviceName = AndroidUtilities.getDeviceName();
    private static final String deviceId = AndroidUtilities.getDeviceId();

    private MessageHelper() {}

    /**
     * Shared payload for join, leave, heart and reconnect frames; userId becomes the viewer id.
     */
    private static ZLive.ZAPIStreamData createStreamData(int streamId, int userId) {
        return ZLive.ZAPIStreamData
                .newBuilder()
                .setStreamId(streamId)
                .setOwnerId(streamId)
                .setViewerId(userId)
                .build();
    }

    /**
     * Sets only cmd and the base fields; no subCmd or request id is added.
     */
    public static byte[] createJoinStreamMessage(int streamId, int userId) {
        ZLive.ZAPIStreamData streamData = createStreamData(streamId, userId);
        ZLive.ZAPIMessage message = createBaseBuilder(Commands.CMD_JOIN_STREAM, streamData.toByteString())
                .build();
        return message.toByteArray();
    }

    public static byte[] createLeaveStreamMessage(int streamId, int userId) {
        ZLive.ZAPIStreamData streamData = createStreamData(streamId, userId);
        ZLive.ZAPIMessage message = createBaseBuilder(Commands.CMD_LEAVE_STREAM, streamData.toByteString())
                .build();
        return message.toByteArray();
    }

    public static byte[] createStreamReconnectMessage(int streamId) {
        ZLive.ZAPIStreamData streamData = createStreamData(streamId, streamId);
        return createBaseBuilder(Commands.CMD_STREAM_RECONNECT, streamData.toByteString())
                .build()
                .toByteArray();
    }

    /**
     * Bypasses createBaseBuilder, so the frame has no device name, version, platform or timestamp;
     * the handshake text is stored as bytes in the platform default charset.
     */
    public static byte[] createHandshakeMessage(int userId, String handshakeFormat) {
        ZLive.ZAPIMessage message = ZLive.ZAPIMessage.newBuilder()
                .setCmd(userId)
                .setDeviceId(AndroidUtilities.getDeviceId())
                .setData(ByteString.copyFrom(handshakeFormat, Charset.defaultCharset()))
                .build();
        return message.toByteArray();
    }

    /**
     * Smallest frame: just cmd and device id, with no data.
     */
    public static byte[] createPingMessage(int cmd) {
        return ZLive.ZAPIMessage.newBuilder()
                .setCmd(cmd)
                .setDeviceId(AndroidUtilities.getDeviceId())
                .build()
                .toByteArray();
    }

    /**
     * Converts the local viewer model into its protobuf form; getVip feeds vipPriority and the
     * badge list is appended whole. Protobuf setters throw NullPointerException on null, so a
     * viewer with a null avatar cannot be converted.
     */
    public static ZLive.ZAPIStreamData.StreamViewer createStreamViewer(StreamViewer viewer) {
        return ZLive.ZAPIStreamData.StreamViewer
                .newBuilder()
                .setAvatar(viewer.getAvatar())
                .setLevel(viewer.getLevel())
                .setTopFan(viewer.getTopFan())
                .setUserId(viewer.getUserId())
                .setVipPriority(viewer.getVip())
                .addAllBadges(viewer.getBadgeInfoList())
                .build();
    }

    /**
     * Returns the payload, not a frame, so it still needs an envelope before it can be sent;
     * otherId is stored as the receiver id and chatType as the channel type.
     */
    public static ZLive.ZAPIPrivateChatItem createChatItem(int ownerId, String message, int otherId, long createdTime, int chatType) {
        return ZLive.ZAPIPrivateChatItem.newBuilder()
                .setOwnerId(ownerId)
                .setMessage(message)
                .setReceiverId(otherId)
                .setCreatedTime(createdTime)
                .setChannelType(chatType)
                .build();
    }

    public static byte[] createSendHeartMessage (int streamId, int ownerId) {
        return createBaseBuilder(Commands.CMD_SEND_HEART,
                createStreamData(streamId, ownerId).toByteString()).build().toByteArray();
    }
    /**
     * streamId goes into channelId and type is passed through unchanged; a null message throws
     * from the protobuf setter.
     */
    public static byte[] createChatGroupMessage(int streamId, int userId, String message, int type) {
        ZLive.ZAPIChatGroupItem chatGroupItem = ZLive.ZAPIChatGroupItem.newBuilder()
                .setChannelId(streamId)
                .setMessage(message)
                .setOwnerId(userId)
                .setType(type)
                .build();
        return createBaseBuilder(Commands.CMD_CHAT_GROUP, chatGroupItem.toByteString())
                .build()
                .toByteArray();
    }

    public static ZLive.ZAPIPrivateChatChannelMetaData createConfirmSyncedChannelData(int channelId) {
        return ZLive.ZAPIPrivateChatChannelMetaData
                .newBuilder()
                .setOwnerId(channelId)
                .build();
    }


    /**
     * Generic envelope for callers that already hold a serialised payload.
     */
    public static byte[] createMessage(int cmd, ByteString data) {
        return createBaseBuilder(cmd, data).build().toByteArray();
    }

    /**
     * Same as the two-argument form plus a request id on the envelope.
     */
    public static byte[] createMessage(int cmd, ByteString data, int requestId) {
        return createBaseBuilder(cmd, data).setRequestId(requestId).build().toByteArray();
    }
    /**
     * Decodes the first four bytes as a big-endian int, e.g. 00 00 01 00 gives 256. An empty
     * payload returns 0, so it cannot be told apart from a real zero; one to three bytes throw
     * BufferUnderflowException, which is not caught here.
     */
    public static int getNumberFromMessage(ZLive.ZAPIMessage message) {
        byte[] data = message.getData().toByteArray();
        if (data != null && data.length > 0) {
            return ByteBuffer.wrap(data).getInt();
        }
        return 0;
    }

    /**
     * A decline carries only its event type, with no PKData.
     */
    public static byte[] createBattleDeclineMessage() {
        ZLive.ZPKMessage pkMessage = ZLive.ZPKMessage.newBuilder()
                .setType(ZLive.PKEventType.PK_DECLINE_SESSION_INVITATION)
                .build();
        return createBaseBuilder(Commands.CMD_MULTI_STREAMERS, pkMessage.toByteString())
                .setSubCmd(Commands.SUB_PK)
                .build()
                .toByteArray();
    }

    /**
     * Copies the given pkData and replaces its session with a new one built from punishment and
     * duration; protobuf messages are immutable, so the caller's pkData stays unchanged.
     */
    public static byte[] createBattleAcceptMessage(ZLive.PKData pkData, String punishment, long duration) {

        ZLive.PKData.Session session = ZLive.PKData.Session
                .newBuilder()
                .setPunishment(punishment)
                .setDurationMillis(duration)
                .build();

        ZLive.ZPKMessage pkMessage = ZLive.ZPKMessage.newBuilder()
                .setType(ZLive.PKEventType.PK_ACCEPT_SESSION_INVITATION)
                .setPkData(ZLive.PKData.newBuilder(pkData).setSession(session).build())
                .build();
        return createBaseBuilder(Commands.CMD_MULTI_STREAMERS, pkMessage.toByteString())
                .setSubCmd(Commands.SUB_PK)
                .build()
                .toByteArray();
    }

    /**
     * Ending a session sends only the event type, like the decline.
     */
    public static byte[] createBattleDisconnectMessage() {
        ZLive.ZPKMessage battleMessage = ZLive.ZPKMessage.newBuilder()
                .setType(ZLive.PKEventType.PK_END_SESSION)
                .build();
        return createBaseBuilder(Commands.CMD_MULTI_STREAMERS, battleMessage.toByteString())
                .setSubCmd(Commands.SUB_PK)
                .build()
                .toByteArray();
    }

    /**
     * Returned unbuilt so callers can still set subCmd or a request id before build(). The
     * timestamp is taken now, not when the bytes are sent, and a null data argument makes setData
     * throw NullPointerException.
     */
    public static ZLive.ZAPIMessage.Builder createBaseBuilder(int cmd, ByteString data) {
        return ZLive.ZAPIMessage.newBuilder()
                .setCmd(cmd)
                .setData(data)
                .setDeviceName(deviceName)
                .setDeviceId(deviceId)
                .setAppVersion(BuildConfig.VERSION_NAME)
                .setPlatform(1)
                .setTimestamp(System.currentTimeMillis());
    }

    /**
     * The invitation carries only the session terms; no source or target user is set, unlike
     * createPKInvitationMessage.
     */
    public static byte[] createPKBattleInvitationMessage(String punishment, long duration) {
        ZLive.PKData.Session session = ZLive.PKData.Session.newBuilder()
                .setDurationMillis(duration)
                .setPunishment(punishment)
                .build();
        ZLive.PKData data = ZLive.PKData.newBuilder()
                .setSession(session)
                .build();

        ZLive.ZPKMessage pkMessage = ZLive.ZPKMessage.newBuilder()
                .setType(ZLive.PKEventType.PK_START_SESSION_INVITATION)
                .setPkData(data)
                .build();
        return createBaseBuilder(Commands.CMD_MULTI_STREAMERS, pkMessage.toByteString())
                .setSubCmd(Commands.SUB_PK)
                .build()
                .toByteArray();
    }

    /**
     * Both users are bare ZUser messages holding just an id; the event type is whatever the caller
     * passes.
     */
    public static byte[] createPKInvitationMessage(int requesterId, int receiverId, ZLive.PKEventType pkEventType) {
        ZLive.ZUser requester = ZLive.ZUser.newBuilder()
                .setId(requesterId)
                .build();

        ZLive.ZUser receiver = ZLive.ZUser.newBuilder()
                .setId(receiverId)
                .build();

        ZLive.PKData data = ZLive.PKData.newBuilder()
                .setSource(requester)
                .setTarget(receiver)
                .build();


        ZLive.ZPKMessage pkMessage = ZLive.ZPKMessage.newBuilder()
                .setType(pkEventType)
                .setPkData(data)
                .build();
        return createBaseBuilder(Commands.CMD_MULTI_STREAMERS, pkMessage.toByteString())
                .setSubCmd(Commands.SUB_PK)
                .build()
                .toByteArray();
    }

    /** Transformers. */

    public static Optional<ZLive.ZAPIMessage> toOptional(ZLive.ZAPIMessage message) {
        // Turns a null message into absent instead of passing null on.
        return message == null ? Optional.absent() : Optional.of(message);
    }

    /**
     * An empty payload parses into the default instance, so the result is present with all fields
     * unset; only malformed bytes give absent, and a null message still throws.
     */
    public static Optional<ZLive.ZAPIGiftItem> transformToGiftItem(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZAPIGiftItem.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    public static Optional<ZLive.ZAPIChatGroupItem> transformToChatGroup(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZAPIChatGroupItem.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    public static Optional<ZLive.ZLiveHouse> transformToShowtime(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZLiveHouse.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    public static Optional<ZLive.ZAPIStreamStats> transformToStreamStats(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZAPIStreamStats.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    public static Optional<ZLive.ZAPIPrivateChatItem> transformToPrivateChat(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZAPIPrivateChatItem.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    public static Optional<ZLive.ZPKMessage> transformToPKMessage(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZPKMessage.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    public static Optional<ZLive.ZAPIStreamData> transformToStreamData(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZAPIStreamData.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    /**
     * Same parse-or-absent pattern as the other transformers.
     */
    public static Optional<ZLive.ZStreamScore> transforeToStreamScore(ZLive.ZAPIMessage message) {
        try {
            return Optional.of(ZLive.ZStreamScore.parseFrom(message.getData()));
        } catch (InvalidProtocolBufferException e) {
            return Optional.absent();
        }
    }

    /**
     * Uses the platform default charset; getData runs before the try, so a null message throws
     * instead of returning an empty string.
     */
    public static String getStringFromMessage(ZLive.ZAPIMessage message) {
        ByteString reason = message.getData();
        try {
            return new String(reason.toByteArray());
        } catch (Exception e) {
            return "";
        }
    }

}
