/*
 * Decodes each inbound frame as a ZAPIMessage envelope and routes it by cmd, then by subCmd. The
 * payload becomes a typed protobuf object, an int or a String, and goes to every registered
 * DataListener along with the cmd and subCmd. Registration and dispatch share one set guarded by
 * its own monitor, and dispatch iterates a copy so callbacks run outside the lock. Some
 * subcommands also update UserManager or post an EventDispatcher event. Errors are logged and
 * swallowed, so a bad frame is dropped.
 */
package vn.soltavel.app.data.remote;

import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

import vn.soltavel.app.UserManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.Logger;

public class ClientDataHandler implements DataHandler {

    private static final Logger logger = Logger.getLogger(ClientDataHandler.class, false);

    /**
     * Also serves as the lock for every access; being a HashSet, a listener added twice is held
     * once and delivery order is not defined.
     */
    private final HashSet<DataListener> listeners = new HashSet<>();

    /**
     * Copies under the lock so iteration never sees a concurrent add or remove, and no lock is
     * held while callbacks run, letting a listener unregister itself.
     */
    private Set<DataListener> snapshotListeners() {
        synchronized (listeners) {
            return new HashSet<>(listeners);
        }
    }

    /**
     * Callbacks run on the caller's thread; if one throws, the remaining listeners are skipped and
     * the exception lands in the catch of handleNotifyStream.
     */
    private void dispatchToListeners(int cmd, int subCmd, Object data) {
        for (DataListener listener : snapshotListeners()) {
            listener.onReceive(cmd, subCmd, data);
        }
    }

    public void addListener(DataListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(DataListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * A frame that fails to parse, or an exception escaping a handler, is logged here; cmd values
     * without a case are ignored.
     */
    @Override
    public void handle(byte[] buffer) {
        try {
            ZLive.ZAPIMessage message = ZLive.ZAPIMessage.parseFrom(buffer);
            int cmd = message.getCmd();
            int subCmd = message.getSubCmd();
            switch (cmd) {
                case Commands.CMD_NOTIFY_STREAM: handleNotifyStream(cmd, subCmd, message); break;
                case Commands.CMD_CHAT_PRIVATE: handlePrivateChat(cmd, subCmd, message); break;
                case Commands.CMD_CHAT_PRIVATE_OFFLINE_RECEIVED_CONFIRM: handleOfflineReceivedConfirm(cmd, subCmd, message); break;
            }
        } catch (Exception e) {
            logger.e(e, "*** ERROR: %s ***", e.toString());
        }
    }

    private void handleOfflineReceivedConfirm(int cmd, int subCmd, ZLive.ZAPIMessage message) {

    }

    private void handleNotifyStream(int cmd, int subCmd, ZLive.ZAPIMessage message) {
        try {
            switch (subCmd) {
                case Commands.SUB_CMD_NOTIFY_CLOSE_STREAM: dispatchToListeners(cmd, subCmd, ZLive.ZAPIStreamStats.parseFrom(message.getData())); break;
                case Commands.SUB_CMD_NOTIFY_CHAT_GROUP: dispatchToListeners(cmd, subCmd, ZLive.ZAPIChatGroupItem.parseFrom(message.getData())); break;
                case Commands.SUB_CMD_NOTIFY_RECEIVED_HEART: dispatchToListeners(cmd, subCmd, ZLive.ZAPIStreamData.parseFrom(message.getData())); break;
                // Both gift subcommands carry the same payload type, so listeners tell them apart
                // only by subCmd.
                case Commands.SUB_CMD_NOTIFY_RECEIVED_GIFT:
                case Commands.SUB_CMD_NOTIFY_ADD_GIFT: dispatchToListeners(cmd, subCmd, ZLive.ZAPIGiftItem.parseFrom(message.getData())); break;
                case Commands.SUB_CMD_NOTIFY_LEVEL_UP: handleLevelUp(cmd, subCmd, message); break;
                case Commands.SUB_CMD_VIDEO_CALL: dispatchToListeners(cmd, subCmd, ZLive.ZAPIVideoCallMessage.parseFrom(message.getData())); break;
                case Commands.SUB_FREE_FLOAT_MESSAGE_COUNT: handleFreeFloatCount(cmd, subCmd, message); break;
                case Commands.SUB_CMD_NOTIFY_TOTAL_FRIEND_REQUEST: handleFriendRequestCount(cmd, subCmd, message); break;
                // Only posts event code 3; the payload is not read and listeners are not notified.
                case Commands.SUB_LOGGED_IN_ANOTHER_DEVICE: EventDispatcher.getInstance().post(3); break;
                case Commands.SUB_CMD_ADMIN_USER_BANNED:
                case Commands.SUB_CMD_ADMIN_STREAM_KICKED: handleTextMessage(cmd, subCmd, message); break;
            }
        } catch (Exception e) {
            logger.e(e, "*** ERROR: %s ***", e.toString());
        }
    }

    /**
     * Decodes with the platform default charset; an unset data field is an empty ByteString, so
     * listeners then get an empty string.
     */
    private void handleTextMessage(int cmd, int subCmd, ZLive.ZAPIMessage message) {
        ByteString data = message.getData();
        if (data != null) {
            dispatchToListeners(cmd, subCmd, new String(data.toByteArray()));
        }
    }

    /**
     * Reads the first four bytes as a big-endian int, the ByteBuffer default, so 00 00 00 05 gives
     * 5 and extra bytes are ignored; one to three bytes throw BufferUnderflowException, logged by
     * the caller. The total is stored before event 5 and the listener dispatch, so both run after
     * UserManager holds it.
     */
    private void handleFriendRequestCount(int cmd, int subCmd, ZLive.ZAPIMessage message) {
        byte[] data = message.getData() != null ? message.getData().toByteArray() : null;
        if (data != null && data.length > 0) {
            int friendRequests = ByteBuffer.wrap(data).getInt();
            UserManager.setTotalFriendRequests(friendRequests);
            EventDispatcher.getInstance().post(5);
            dispatchToListeners(cmd, subCmd, friendRequests);
        }
    }

    /**
     * Same four-byte big-endian decoding as the friend request count, but the value only goes to
     * listeners.
     */
    private void handleFreeFloatCount(int cmd, int subCmd, ZLive.ZAPIMessage message) {
        byte[] data = message.getData() != null ? message.getData().toByteArray() : null;
        if (data != null && data.length > 0) {
            int count = ByteBuffer.wrap(data).getInt();
            dispatchToListeners(cmd, subCmd, count);
        }
    }

    private void handleLevelUp(int cmd, int subCmd, ZLive.ZAPIMessage message) {
        byte[] data = message.getData() != null ? message.getData().toByteArray() : null;
        if (data != null && data.length > 0) {
            int level = ByteBuffer.wrap(data).getInt();
            dispatchToListeners(cmd, subCmd, level);
        }
    }

    private void handlePrivateChat(int cmd, int subCmd, ZLive.ZAPIMessage message) {

    }

}
