/*
 * Adds delivery of the loaded customer-service conversation and its error signal to the private
 * chat view contract.
 */
package vn.soltavel.app.ui.main.chat.privatechat.customerservice;

import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatView;

public interface CustomerServiceChatView extends PrivateChatView<ChatMessage> {

    void setConversation(ChatConversation conversation);

    void onGetConversationError();
}
