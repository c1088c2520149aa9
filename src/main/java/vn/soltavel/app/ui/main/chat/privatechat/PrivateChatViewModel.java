package vn.soltavel.app.ui.main.chat.privatechat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import vn.soltavel.app.data.local.room.ChatRepository;
import vn.soltavel.app.data.model.ChatMessage;

/**
 * Stored messages of one chat room, observed by the chat screen.
 */
public class PrivateChatViewModel extends ViewModel {

    private final ChatRepository chatRepository = ChatRepository.getInstance();

    private LiveData<List<ChatMessage>> messagesList;

    /**
     * 0 until setCurrentRoomId is called.
     */
    private long currentRoomId;

    /**
     * Created once, from the room id set before the first call.
     */
    public LiveData<List<ChatMessage>> getMessagesList() {
        if (messagesList == null) {
            messagesList = chatRepository.getMessages(currentRoomId);
        }
        return messagesList;
    }

    public void markMessagesRead(int roomId) {
        chatRepository.markMessagesRead(roomId);
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }
}
