package vn.soltavel.app.ui.main.chat.privatechat;

import java.util.List;

/**
 * A private chat screen showing messages of type T, oldest first.
 */
public interface PrivateChatView<T> {

    void setChatMessages(List<T> messages);
}
