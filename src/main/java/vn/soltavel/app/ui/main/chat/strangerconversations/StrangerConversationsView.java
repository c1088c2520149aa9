/*
 * Callbacks through which the presenter hands the screen conversation lists, deletion outcomes by
 * conversation id, and error text.
 */
package vn.soltavel.app.ui.main.chat.strangerconversations;

import java.util.List;

import vn.soltavel.app.data.model.ChatConversation;

public interface StrangerConversationsView {

    void onDeleteConversationFailed(long conversationId);

    void onDeleteConversationSucceeded(long conversationId);

    void setStrangerConversations(List<ChatConversation> conversations);

    void showError(String error);
}
