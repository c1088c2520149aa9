/*
 * Server stand-in (test class path only): the comm server (WebSocket) and the guests' SSE feed of
 * the local stand-in for the app's back end. Frames are ZLive.ZAPIMessage built from the project's
 * .proto; it answers the commands the app sends (join/leave, group chat, hearts, private chat,
 * unread requests, PK) and pushes the stream events the screens listen for (viewers, chat, gifts,
 * stream close, kicks, friend requests, PK links and scores). A join names the showtime channel's
 * performer by the schedule and the streamer's badges; flying messages use the user's free ones,
 * then cost diamonds; an unknown command gets an error frame.
 */
package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import standin.Store.ChatMessage;
import standin.Store.Gift;
import standin.Store.Stream;
import standin.Store.User;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * Each Connection adds itself to a copy-on-write list when its socket opens and drops out on close
 * or failure, and every incoming frame is parsed and handled while holding the Store's monitor, so
 * the command handlers read and change the Store's users, streams and chats under that lock.
 * Stream events go through toStream, which sends one frame to each connection whose streamId
 * matches or whose user owns the stream, appends the frame's Base64 bytes to that stream's log and
 * calls notifyAll on the Store so that a waiting sse read wakes up. The sse method serves that log
 * with list indexes as event ids, and keeps a per-stream cursor for reads that send no
 * Last-Event-ID. PK state lives in two maps: pkPartner links both streamers once one accepts, and
 * pkScore holds each side's running total. While the receiving streamer has entries in both maps,
 * giftSent adds the gift's price times the quantity (at least one) to that total.
 */
public final class LiveSocket {

    static final int CMD_NOTIFY_STREAM = 0x64;
    static final int CMD_STREAM_RECONNECT = 0x65;
    static final int CMD_JOIN_STREAM = 0x66;
    static final int CMD_LEAVE_STREAM = 0x67;
    static final int CMD_CHAT_GROUP = 0x68;
    static final int CMD_SEND_HEART = 0x69;
    static final int CMD_SEND_PRIVATE_CHAT = 0x6B;
    static final int CMD_CHAT_PRIVATE = 0x6E;
    static final int CMD_CHAT_PRIVATE_OFFLINE_RECEIVED_CONFIRM = 0x6F;
    static final int CMD_CHAT_PRIVATE_REQUEST_UNREAD = 0x70;
    static final int CMD_CHAT_PRIVATE_RECEIVED_CONFIRM = 0x71;
    static final int CMD_MULTI_STREAMERS = 0x1F4;

    static final int SUB_SEND_CHAT_SUCCESS = 0x01;
    static final int SUB_ERROR = 0x02;
    static final int SUB_CLOSE_STREAM = 0x03;
    static final int SUB_JOIN_STREAM = 0x04;
    static final int SUB_LEAVE_STREAM = 0x05;
    static final int SUB_CHAT_GROUP = 0x06;
    static final int SUB_HEART = 0x07;
    static final int SUB_GIFT = 0x08;
    static final int SUB_LEVEL_UP = 0x09;
    static final int SUB_PRIVATE_CHAT = 0x0A;
    static final int SUB_UNREAD_CHANNELS = 0x0F;
    static final int SUB_UNREAD_MESSAGES = 0x10;
    static final int SUB_TOTAL_FRIEND_REQUEST = 0x11;
    static final int SUB_ADMIN_USER_BANNED = 0x67;
    static final int SUB_STREAM_KICKED = 0x191;
    static final int SUB_STREAM_SCORE = 0x1F4;
    static final int SUB_PK = 0x258;
    static final int SUB_CHAT_GROUP_MUTE = 0x259;
    static final int SUB_FREE_FLYING_MESSAGES = 0x25A;
    static final int SUB_BLOCKED_PRIVATE_CHAT = 0x3E9;

    /** Private-chat channel types: a stranger, a friend, the official account, customer service. */
    static final int STRANGER = 0;
    static final int FRIEND = 1;
    static final int OFFICIAL = 2;
    static final int CUSTOMER = 3;
    /** Group-chat message type of a flying message (the app's MESSAGE_TYPE_FLY). */
    static final int FLY = 1;

    /** One open WebSocket and the user and stream it belongs to. */
    final class Connection extends WebSocketListener {
        final User user;
        WebSocket socket;
        int streamId;

        Connection(User user) {
            this.user = user;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            connections.add(this);
            synchronized (store) {
                if (user != null) {
                    Stream own = store.liveStreamOf(user.id);
                    if (own != null) {
                        streamId = own.id;
                    }
                    sendUnreadChannels(this);
                    if (!user.friendRequests.isEmpty()) {
                        send(this, CMD_NOTIFY_STREAM, SUB_TOTAL_FRIEND_REQUEST, 0, number(user.friendRequests.size()));
                    }
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
            try {
                ZLive.ZAPIMessage m = ZLive.ZAPIMessage.parseFrom(bytes.toByteArray());
                synchronized (store) {
                    receive(this, m);
                }
            } catch (InvalidProtocolBufferException e) {
                webSocket.close(1003, "not a ZAPIMessage");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onClosed(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            connections.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            connections.remove(this);
        }
    }

    private final Store store;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    /** Per stream, every event pushed so far, as Base64 ZAPIMessage text for the SSE feed. */
    private final Map<Integer, List<String>> sseLog = new LinkedHashMap<>();
    private final Map<Integer, Integer> sseCursor = new LinkedHashMap<>();
    /** Linked PK partners, both ways. */
    private final Map<Integer, Integer> pkPartner = new LinkedHashMap<>();
    private final Map<Integer, int[]> pkScore = new LinkedHashMap<>();

    LiveSocket(Store store) {
        this.store = store;
    }

    Connection open(String authKey) {
        return new Connection(store.session(authKey));
    }

    void closeAll() {
        for (Connection c : connections) {
            c.socket.close(1001, "server stopped");
        }
        connections.clear();
    }

    // --- frames ----------------------------------------------------------------------------

    private static ZLive.ZAPIMessage frame(int cmd, int subCmd, int requestId, ByteString data) {
        return ZLive.ZAPIMessage.newBuilder().setCmd(cmd).setSubCmd(subCmd).setRequestId(requestId)
                .setData(data).setPlatform(1).setAppVersion("2.6.1")
                .setTimestamp(System.currentTimeMillis()).build();
    }

    private static ByteString number(int value) {
        return ByteString.copyFrom(ByteBuffer.allocate(4).putInt(value).array());
    }

    private void send(Connection c, int cmd, int subCmd, int requestId, ByteString data) {
        send(c, frame(cmd, subCmd, requestId, data));
    }

    private void send(Connection c, ZLive.ZAPIMessage m) {
        if (c.socket != null) {
            c.socket.send(okio.ByteString.of(m.toByteArray()));
        }
    }

    /** Sends an event to everyone in the stream (its owner and its viewers) and logs it for SSE. */
    private void toStream(Stream s, int cmd, int subCmd, ByteString data) {
        ZLive.ZAPIMessage m = frame(cmd, subCmd, 0, data);
        for (Connection c : connections) {
            if (c.streamId == s.id || (c.user != null && c.user.id == s.ownerId)) {
                send(c, m);
            }
        }
        sseLog.computeIfAbsent(s.id, k -> new ArrayList<>()).add(Base64.getEncoder().encodeToString(m.toByteArray()));
        synchronized (store) {
            store.notifyAll();
        }
    }

    private void toUser(int userId, ZLive.ZAPIMessage m) {
        for (Connection c : connections) {
            if (c.user != null && c.user.id == userId) {
                send(c, m);
            }
        }
    }

    private boolean online(int userId) {
        for (Connection c : connections) {
            if (c.user != null && c.user.id == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The SSE events of a stream after the given event id. A client that sends no Last-Event-ID
     * continues from where the previous anonymous read of that stream stopped; its first read
     * gets a fresh viewer count. With nothing new the read waits up to 1.5 s for an event.
     */
    String sse(int streamId, int lastEventId) {
        StringBuilder out = new StringBuilder("retry: 200\n\n");
        synchronized (store) {
            List<String> log = sseLog.computeIfAbsent(streamId, k -> new ArrayList<>());
            Integer cursor = lastEventId >= 0 ? Integer.valueOf(lastEventId) : sseCursor.get(streamId);
            int from;
            if (cursor == null) {
                from = log.size();
                Stream s = store.streams.get(streamId);
                if (s != null) {
                    ZLive.ZAPIStreamData d = streamData(s, null).build();
                    log.add(Base64.getEncoder().encodeToString(frame(CMD_NOTIFY_STREAM, SUB_JOIN_STREAM, 0, d.toByteString()).toByteArray()));
                }
            } else {
                from = Math.min(cursor + 1, log.size());
                long until = System.currentTimeMillis() + 1500;
                while (log.size() <= from && System.currentTimeMillis() < until) {
                    try {
                        store.wait(Math.max(1, until - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            for (int i = from; i < log.size(); i++) {
                out.append("id: ").append(i).append('\n').append("data: ").append(log.get(i)).append("\n\n");
            }
            if (lastEventId < 0) {
                sseCursor.put(streamId, log.size() - 1);
            }
        }
        return out.toString();
    }

    // --- commands from the app -------------------------------------------------------------

    private void receive(Connection c, ZLive.ZAPIMessage m) throws InvalidProtocolBufferException {
        switch (m.getCmd()) {
            case CMD_JOIN_STREAM:
            case CMD_STREAM_RECONNECT:
                join(c, ZLive.ZAPIStreamData.parseFrom(m.getData()).getStreamId());
                break;
            case CMD_LEAVE_STREAM:
                leave(c);
                break;
            case CMD_CHAT_GROUP:
                chatGroup(c, ZLive.ZAPIChatGroupItem.parseFrom(m.getData()));
                break;
            case CMD_SEND_HEART:
                heart(c, ZLive.ZAPIStreamData.parseFrom(m.getData()));
                break;
            case CMD_SEND_PRIVATE_CHAT:
                privateChat(c, m.getRequestId(), ZLive.ZAPIPrivateChatItem.parseFrom(m.getData()));
                break;
            case CMD_CHAT_PRIVATE_REQUEST_UNREAD:
                sendUnreadMessages(c, m.getData().isEmpty() ? null : ZLive.ZAPIPrivateChatChannelMetaData.parseFrom(m.getData()));
                break;
            case CMD_CHAT_PRIVATE_OFFLINE_RECEIVED_CONFIRM:
                confirmChannel(c, ZLive.ZAPIPrivateChatChannelMetaData.parseFrom(m.getData()));
                break;
            case CMD_CHAT_PRIVATE_RECEIVED_CONFIRM:
                confirmMessage(ZLive.ZAPIPrivateChatItem.parseFrom(m.getData()));
                break;
            case CMD_MULTI_STREAMERS:
                pk(c, ZLive.ZPKMessage.parseFrom(m.getData()));
                break;
            default:
                // Handshake (cmd = user id) and ping (no data) frames are echoed back as the answer.
                if ((c.user != null && m.getCmd() == c.user.id) || m.getData().isEmpty()) {
                    send(c, m.toBuilder().setTimestamp(System.currentTimeMillis()).build());
                } else {
                    send(c, CMD_NOTIFY_STREAM, SUB_ERROR, m.getRequestId(), ByteString.copyFromUtf8("Unknown command " + m.getCmd()));
                }
        }
    }

    private ZLive.ZAPIStreamData.Builder streamData(Stream s, User viewer) {
        User owner = store.users.get(s.ownerId);
        ZLive.ZAPIStreamData.Builder b = ZLive.ZAPIStreamData.newBuilder().setStreamId(s.id).setOwnerId(owner.id)
                .setOwnerName(owner.displayName).setOwnerCarrot(s.stars).setViewerCount(s.viewers.size())
                .setHeartTotal(s.hearts).setStreamScore(s.stars).setUserQuest(ZLive.ZAPIStreamData.UserQuest.newBuilder()
                        .setQuestName(owner.questName).setQuestIconUrl(owner.questIcon));
        if (viewer != null) {
            // followFlag 1: the viewer follows the owner, 2: does not (0 would mean "no join answer").
            b.setViewerId(viewer.id).setViewerDisplayName(viewer.displayName).setVipPriority(viewer.vipPriority)
                    .setFollowFlag(viewer.following.contains(owner.id) ? 1 : 2);
        }
        if (s.id == Store.SHOWTIME) {
            b.setPlayerId(onStage());
        }
        for (Integer id : owner.equipped.getOrDefault("badge", new ArrayList<>())) {
            b.addBadges(ZLive.BadgeInfo.newBuilder().setId(id).setName(store.items.get(id)).setPriority(b.getBadgesCount() + 1)
                    .setIcon(LiveServer.url("img/badge/" + id + ".png")).setColor("#FFC107"));
        }
        for (Integer id : s.viewers) {
            User u = store.users.get(id);
            if (u != null) {
                b.addStreamViewer(ZLive.ZAPIStreamData.StreamViewer.newBuilder().setUserId(u.id)
                        .setDisplayName(u.displayName).setAvatar(u.avatar).setLevel(u.level)
                        .setTopFan(owner.topFans.containsKey(u.id) ? 1 : 0).setVipPriority(u.vipPriority));
            }
        }
        return b;
    }

    /** The streamer whose showtime slot holds the current time, 0 when none does. */
    private int onStage() {
        long now = System.currentTimeMillis();
        for (long[] slot : store.schedule) {
            if (slot[1] <= now && now < slot[2]) {
                return (int) slot[0];
            }
        }
        return 0;
    }

    private void join(Connection c, int streamId) {
        Stream s = store.streams.get(streamId);
        if (s == null || !s.live()) {
            if (s != null) {
                send(c, CMD_NOTIFY_STREAM, SUB_CLOSE_STREAM, 0, stats(s, c.user).toByteString());
            }
            return;
        }
        if (c.user != null && s.kicked.contains(c.user.id)) {
            send(c, CMD_NOTIFY_STREAM, SUB_STREAM_KICKED, 0, streamData(s, c.user).build().toByteString());
            return;
        }
        if (c.streamId != 0 && c.streamId != streamId) {
            leave(c);
        }
        c.streamId = streamId;
        if (c.user != null && c.user.id == s.ownerId) {
            return;
        }
        if (c.user != null && s.viewers.add(c.user.id)) {
            s.views++;
        }
        toStream(s, CMD_NOTIFY_STREAM, SUB_JOIN_STREAM, streamData(s, c.user).build().toByteString());
        if (c.user != null) {
            send(c, CMD_NOTIFY_STREAM, SUB_FREE_FLYING_MESSAGES, 0, number(c.user.freeMessages));
        }
    }

    private void leave(Connection c) {
        Stream s = store.streams.get(c.streamId);
        c.streamId = 0;
        if (s == null || c.user == null) {
            return;
        }
        if (s.viewers.remove(c.user.id)) {
            toStream(s, CMD_NOTIFY_STREAM, SUB_LEAVE_STREAM, streamData(s, c.user).build().toByteString());
        }
    }

    private void chatGroup(Connection c, ZLive.ZAPIChatGroupItem item) {
        Stream s = store.streams.get(item.getChannelId());
        if (s == null || c.user == null) {
            return;
        }
        if (s.muted.contains(c.user.id)) {
            send(c, CMD_NOTIFY_STREAM, SUB_CHAT_GROUP_MUTE, 0, item.toByteString());
            return;
        }
        User u = c.user;
        // A flying message uses one of the user's free ones, else costs FLYING_MESSAGE_PRICE diamonds.
        boolean free = item.getType() == FLY && u.freeMessages > 0;
        if (free) {
            u.freeMessages--;
            send(c, CMD_NOTIFY_STREAM, SUB_FREE_FLYING_MESSAGES, 0, number(u.freeMessages));
        } else if (item.getType() == FLY && !store.spend(u, Store.FLYING_MESSAGE_PRICE)) {
            send(c, CMD_NOTIFY_STREAM, SUB_ERROR, 0, ByteString.copyFromUtf8("Not enough diamonds"));
            return;
        }
        ZLive.ZAPIChatGroupItem out = item.toBuilder().setOriginalChannelId(s.id).setOwnerId(u.id)
                .setOwnerName(u.displayName).setOwnerAvatar(u.avatar).setOwnerLevel(u.level)
                .setVipPriority(u.vipPriority).setFree(free).build();
        toStream(s, CMD_NOTIFY_STREAM, SUB_CHAT_GROUP, out.toByteString());
    }

    private void heart(Connection c, ZLive.ZAPIStreamData data) {
        Stream s = store.streams.get(data.getStreamId());
        if (s == null) {
            return;
        }
        s.hearts++;
        toStream(s, CMD_NOTIFY_STREAM, SUB_HEART, streamData(s, c.user).setHeartCount(1).build().toByteString());
    }

    // --- private chat ----------------------------------------------------------------------

    private void privateChat(Connection c, int requestId, ZLive.ZAPIPrivateChatItem item) {
        if (c.user == null) {
            return;
        }
        User to = store.users.get(item.getReceiverId());
        if (to == null || to.blockedChat.contains(c.user.id) || c.user.blockedChat.contains(to.id)) {
            send(c, CMD_NOTIFY_STREAM, SUB_BLOCKED_PRIVATE_CHAT, requestId, item.toByteString());
            return;
        }
        ChatMessage m = store.chat(c.user, to.id, item.getMessage());
        ZLive.ZAPIPrivateChatItem stored = toItem(m, item.getChannelType());
        send(c, CMD_NOTIFY_STREAM, SUB_SEND_CHAT_SUCCESS, requestId, stored.toByteString());
        if (online(to.id)) {
            toUser(to.id, frame(CMD_NOTIFY_STREAM, SUB_PRIVATE_CHAT, 0, stored.toByteString()));
        }
        if (to.id == Store.SUPPORT) {
            privateChatFrom(to, c.user.id, supportReply(c.user, item.getMessage()));
        }
    }

    /** Customer service answers by what the message asks about. */
    private static String supportReply(User u, String text) {
        String t = text.toLowerCase();
        if (t.contains("diamond") || t.contains("pay") || t.contains("buy")) {
            return "You have " + u.diamond + " diamonds. Purchases show up within a few minutes; send us the order id if one is missing.";
        }
        if (t.contains("stream") || t.contains("live")) {
            return "To go live, tap the camera button on the home screen and allow the camera and microphone.";
        }
        return "Thank you, " + u.displayName + ". We received \"" + text + "\" and will answer you soon.";
    }

    /** The channel type of a conversation as the receiver sees it. */
    private static int typeOf(User from, User to) {
        int other = from.id == to.id ? 0 : Math.min(from.id, to.id);
        return other == Store.SUPPORT ? CUSTOMER : other == Store.OFFICIAL ? OFFICIAL : from.friends.contains(to.id) ? FRIEND : STRANGER;
    }

    private ZLive.ZAPIPrivateChatItem toItem(ChatMessage m, int channelType) {
        return ZLive.ZAPIPrivateChatItem.newBuilder().setMessageId(m.id).setOwnerId(m.from).setReceiverId(m.to)
                .setChannelId(Store.channelOf(m.from, m.to)).setChannelType(channelType).setMessageType(0)
                .setMessage(m.text).setCreatedTime(m.time).build();
    }

    private void sendUnreadChannels(Connection c) {
        Map<Integer, ZLive.ZAPIPrivateChatChannelMetaData.Builder> channels = new LinkedHashMap<>();
        for (ChatMessage m : store.chats) {
            if (m.to != c.user.id || m.delivered) {
                continue;
            }
            User from = store.users.get(m.from);
            ZLive.ZAPIPrivateChatChannelMetaData.Builder b = channels.computeIfAbsent(m.from, k ->
                    ZLive.ZAPIPrivateChatChannelMetaData.newBuilder().setOwnerId(c.user.id)
                            .setChannelId(Store.channelOf(m.from, m.to)).setChannelType(typeOf(from, c.user))
                            .setChannelName(from.displayName).setChannelAvatar(from.avatar).setReceiverId(from.id));
            b.setUnreadCount(b.getUnreadCount() + 1);
        }
        if (channels.isEmpty()) {
            return;
        }
        ZLive.ZAPIPrivateChatUnread.Builder unread = ZLive.ZAPIPrivateChatUnread.newBuilder();
        for (ZLive.ZAPIPrivateChatChannelMetaData.Builder b : channels.values()) {
            unread.addChatChannels(b);
        }
        send(c, CMD_CHAT_PRIVATE, SUB_UNREAD_CHANNELS, 0, unread.build().toByteString());
    }

    private void sendUnreadMessages(Connection c, ZLive.ZAPIPrivateChatChannelMetaData channel) {
        if (c.user == null) {
            return;
        }
        ZLive.ZAPIPrivateChatUnreadResponse.Builder out = ZLive.ZAPIPrivateChatUnreadResponse.newBuilder();
        for (ChatMessage m : store.chats) {
            if (m.to == c.user.id && !m.delivered && (channel == null || channel.getChannelId() == 0
                    || channel.getChannelId() == Store.channelOf(m.from, m.to))) {
                out.addChatItems(toItem(m, typeOf(store.users.get(m.from), c.user)));
            }
        }
        send(c, CMD_CHAT_PRIVATE, SUB_UNREAD_MESSAGES, 0, out.build().toByteString());
    }

    /** The app stored the unread messages of a channel; its ownerId names the other user. */
    private void confirmChannel(Connection c, ZLive.ZAPIPrivateChatChannelMetaData channel) {
        if (c.user == null) {
            return;
        }
        for (ChatMessage m : store.chats) {
            if (m.to == c.user.id && (m.from == channel.getOwnerId()
                    || Store.channelOf(m.from, m.to) == channel.getChannelId())) {
                m.delivered = true;
            }
        }
    }

    private void confirmMessage(ZLive.ZAPIPrivateChatItem item) {
        for (ChatMessage m : store.chats) {
            if (m.id == item.getMessageId()) {
                m.delivered = true;
            }
        }
    }

    // --- PK --------------------------------------------------------------------------------

    private void pk(Connection c, ZLive.ZPKMessage pk) {
        if (c.user == null) {
            return;
        }
        int me = c.user.id;
        ZLive.PKData data = pk.getPkData();
        switch (pk.getType()) {
            case INVITATION:
            case DECLINE:
                toUser(otherOf(data, me), pkFrame(pk.toBuilder().setPkData(named(data)).build()));
                break;
            case ACCEPT: {
                int other = otherOf(data, me);
                pkPartner.put(me, other);
                pkPartner.put(other, me);
                pkToBoth(me, other, pk.toBuilder().setType(ZLive.PKEventType.LINK).setPkData(named(data)).build());
                break;
            }
            case UNLINK: {
                Integer other = pkPartner.remove(me);
                if (other != null) {
                    pkPartner.remove(other);
                    pkToBoth(me, other, pk);
                }
                break;
            }
            case PK_START_SESSION_INVITATION:
            case PK_DECLINE_SESSION_INVITATION: {
                Integer other = pkPartner.get(me);
                if (other != null) {
                    toUser(other, pkFrame(pk.toBuilder().setPkData(withUsers(data, me, other)).build()));
                }
                break;
            }
            case PK_ACCEPT_SESSION_INVITATION: {
                Integer other = pkPartner.get(me);
                if (other == null) {
                    break;
                }
                long now = System.currentTimeMillis();
                long duration = data.getSession().getDurationMillis() > 0 ? data.getSession().getDurationMillis() : 300_000L;
                pkScore.put(me, new int[]{0});
                pkScore.put(other, new int[]{0});
                ZLive.PKData.Session session = data.getSession().toBuilder().setId("pk-" + store.ids.incrementAndGet())
                        .setStartAt(now).setEndAt(now + duration).setDurationMillis(duration).build();
                pkToBoth(me, other, ZLive.ZPKMessage.newBuilder().setType(ZLive.PKEventType.PK_ACCEPT_SESSION_INVITATION)
                        .setPkData(withUsers(data, other, me).toBuilder().setSession(session)).build());
                break;
            }
            case PK_END_SESSION: {
                Integer other = pkPartner.get(me);
                if (other != null) {
                    pkScore.remove(me);
                    pkScore.remove(other);
                    pkToBoth(me, other, pk);
                }
                break;
            }
            default:
                break;
        }
    }

    private static int otherOf(ZLive.PKData data, int me) {
        return data.getSource().getId() == me ? data.getTarget().getId() : data.getSource().getId();
    }

    /** The PK data with the names and avatars of its source and target filled in. */
    private ZLive.PKData named(ZLive.PKData data) {
        return withUsers(data, data.getSource().getId(), data.getTarget().getId());
    }

    private ZLive.PKData withUsers(ZLive.PKData data, int source, int target) {
        return data.toBuilder().setSource(zUser(source)).setTarget(zUser(target)).build();
    }

    private ZLive.ZUser zUser(int id) {
        User u = store.users.get(id);
        ZLive.ZUser.Builder b = ZLive.ZUser.newBuilder().setId(id);
        if (u != null) {
            b.setDisplayName(u.displayName).setAvatar(u.avatar);
        }
        return b.build();
    }

    private static ZLive.ZAPIMessage pkFrame(ZLive.ZPKMessage pk) {
        return frame(CMD_MULTI_STREAMERS, SUB_PK, 0, pk.toByteString());
    }

    /** Sends a PK event to both streamers and to the viewers of both streams. */
    private void pkToBoth(int a, int b, ZLive.ZPKMessage pk) {
        for (int id : new int[]{a, b}) {
            Stream s = store.liveStreamOf(id);
            if (s != null) {
                toStream(s, CMD_MULTI_STREAMERS, SUB_PK, pk.toByteString());
            } else {
                toUser(id, pkFrame(pk));
            }
        }
    }

    // --- events caused by REST calls ---------------------------------------------------------

    void giftSent(User from, User to, Gift g, int quantity, int levelBefore) {
        if (from.level > levelBefore) {
            toUser(from.id, frame(CMD_NOTIFY_STREAM, SUB_LEVEL_UP, 0, number(from.level)));
        }
        Stream s = store.liveStreamOf(to.id);
        if (s == null) {
            return;
        }
        ZLive.ZAPIGiftItem item = ZLive.ZAPIGiftItem.newBuilder().setGiftId(g.id).setGiftName(g.name)
                .setGiftImg(LiveServer.url("img/gift/" + g.id + ".png")).setGiftPrice(g.price).setCount(quantity)
                .setStreamId(s.id).setReceiverId(to.id).setOwnerId(from.id).setOwnerName(from.displayName)
                .setOwnerAvatar(from.avatar).setOwnerLevel(from.level).setVipPriority(from.vipPriority)
                .setAttractivePoint(to.receivedStars).setStreamerCarrot(s.stars).setStreamerDiamond(to.diamond)
                .setWebpInfo(ZLive.WebpInfo.newBuilder().setUrl(LiveServer.url("img/gift/" + g.id + ".png"))).build();
        toStream(s, CMD_NOTIFY_STREAM, SUB_GIFT, item.toByteString());
        toStream(s, CMD_NOTIFY_STREAM, SUB_STREAM_SCORE,
                ZLive.ZStreamScore.newBuilder().setStreamId(s.id).setScore(s.stars).build().toByteString());
        int[] score = pkScore.get(to.id);
        Integer other = pkPartner.get(to.id);
        if (score != null && other != null) {
            score[0] += g.price * Math.max(1, quantity);
            int[] otherScore = pkScore.get(other);
            ZLive.PKData.Session session = ZLive.PKData.Session.newBuilder()
                    .setSourceUserPkSession(ZLive.PKData.Session.UserPkSession.newBuilder().setScore(score[0]))
                    .setTargetUserPkSession(ZLive.PKData.Session.UserPkSession.newBuilder()
                            .setScore(otherScore == null ? 0 : otherScore[0])).build();
            pkToBoth(to.id, other, ZLive.ZPKMessage.newBuilder().setType(ZLive.PKEventType.PK_UPDATE_SCORE)
                    .setPkData(ZLive.PKData.newBuilder().setSource(zUser(to.id)).setTarget(zUser(other)).setSession(session))
                    .build());
        }
    }

    private ZLive.ZAPIStreamStats stats(Stream s, User viewer) {
        ZLive.ZAPIStreamStats.Builder b = ZLive.ZAPIStreamStats.newBuilder().setStreamId(s.id).setView(s.views)
                .setStartTime(s.startTime).setEndTime(s.endTime)
                .setIsFollow(viewer != null && viewer.following.contains(s.ownerId));
        long[] next = null; // only the showtime channel hands over, to the performer of the next slot
        for (long[] slot : store.schedule) {
            if (s.id == Store.SHOWTIME && slot[1] > System.currentTimeMillis() && (next == null || slot[1] < next[1])) {
                next = slot;
            }
        }
        if (next != null) {
            b.setNextPlayerStreamer(zUser((int) next[0]).toBuilder().setId((int) next[0]));
        }
        return b.build();
    }

    void streamClosed(Stream s) {
        toStream(s, CMD_NOTIFY_STREAM, SUB_CLOSE_STREAM, stats(s, null).toByteString());
        for (Connection c : connections) {
            if (c.streamId == s.id) {
                c.streamId = 0;
            }
        }
        s.viewers.clear();
    }

    /** An app admin banned the stream: its owner gets the reason, everyone the close. */
    void banned(Stream s, String reason) {
        toUser(s.ownerId, frame(CMD_NOTIFY_STREAM, SUB_ADMIN_USER_BANNED, 0, ByteString.copyFromUtf8(reason)));
        streamClosed(s);
    }

    void kicked(Stream s, int userId) {
        for (Connection c : connections) {
            if (c.user != null && c.user.id == userId && c.streamId == s.id) {
                send(c, CMD_NOTIFY_STREAM, SUB_STREAM_KICKED, 0, streamData(s, c.user).build().toByteString());
                c.streamId = 0;
            }
        }
    }

    /** Another user writes to a user of the app: stored, and delivered at once if that user is online. */
    void privateChatFrom(User from, int to, String text) {
        ChatMessage m = store.chat(from, to, text);
        toUser(to, frame(CMD_NOTIFY_STREAM, SUB_PRIVATE_CHAT, 0, toItem(m, typeOf(from, store.users.get(to))).toByteString()));
    }

    /** Another viewer writes in a stream's group chat. */
    void groupChatFrom(User from, Stream s, String text) {
        toStream(s, CMD_NOTIFY_STREAM, SUB_CHAT_GROUP, ZLive.ZAPIChatGroupItem.newBuilder().setChannelId(s.id)
                .setOriginalChannelId(s.id).setType(0).setMessage(text).setOwnerId(from.id).setOwnerName(from.displayName)
                .setOwnerAvatar(from.avatar).setOwnerLevel(from.level).setVipPriority(from.vipPriority).build().toByteString());
    }

    /** Another streamer sends a PK event, as from that streamer's own app. */
    void pkFrom(User u, ZLive.ZPKMessage pk) {
        pk(new Connection(u), pk);
    }

    void friendRequests(User u) {
        toUser(u.id, frame(CMD_NOTIFY_STREAM, SUB_TOTAL_FRIEND_REQUEST, 0, number(u.friendRequests.size())));
    }
}
