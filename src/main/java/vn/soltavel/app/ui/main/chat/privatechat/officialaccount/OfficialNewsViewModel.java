/*
 * Holds the news LiveData for one conversation room across configuration changes, and forwards
 * read marking to the chat repository.
 */
package vn.soltavel.app.ui.main.chat.privatechat.officialaccount;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import vn.soltavel.app.data.local.room.ChatRepository;
import vn.soltavel.app.data.model.OfficialNewsData;
import vn.soltavel.app.utils.Logger;

public class OfficialNewsViewModel extends ViewModel {

    private static final Logger logger = Logger.getLogger(OfficialNewsViewModel.class.getSimpleName(), true);

    private ChatRepository chatRepository = ChatRepository.getInstance();

    private LiveData<List<OfficialNewsData>> newsList;

    private long currentRoomId;

    public OfficialNewsViewModel() {
    }

    /**
     * The repository query is created only once, on the first call, using the room id set at that
     * moment. A later setCurrentRoomId does not change the LiveData returned, so the room id must
     * be set first.
     */
    public LiveData<List<OfficialNewsData>> getNewsList() {
        if (newsList == null) {
            newsList = chatRepository.getOfficialNews(currentRoomId);
        }

        return newsList;
    }

    public void markMessagesRead(int channelId) {
        chatRepository.markMessagesRead(channelId);
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }
}
