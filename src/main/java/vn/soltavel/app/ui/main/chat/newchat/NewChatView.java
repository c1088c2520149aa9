/*
 * Callbacks the presenter makes on the new-chat screen: replacing or appending profile rows,
 * showing and hiding the loading, load-more and no-network views, showing error messages, and
 * opening a chat once a conversation is ready.
 */
package vn.soltavel.app.ui.main.chat.newchat;

import java.util.List;

import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.SimpleProfileData;

public interface NewChatView {
    void appendResult(List<SimpleProfileData> contacts);

    void hideLoadMoreLayout();

    void hideLoadingLayout();

    void hideNoNetworkLayout();

    void setResult(List<SimpleProfileData> contacts);

    void showAlertNoNetwork();

    void showDatabaseError();

    void showLoadMoreLayout();

    void showLoadingLayout();

    void showNoNetworkLayout();

    void startChat(ChatConversation chatConversation);
}
