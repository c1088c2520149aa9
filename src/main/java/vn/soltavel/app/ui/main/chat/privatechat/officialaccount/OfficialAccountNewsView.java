/*
 * Callbacks the official-account presenter uses to deliver the loaded conversation or to report
 * that it could not be read. They add to the callbacks inherited from the private chat view.
 */
package vn.soltavel.app.ui.main.chat.privatechat.officialaccount;

import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.OfficialNewsData;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatView;

public interface OfficialAccountNewsView extends PrivateChatView<OfficialNewsData> {

    void setConversation(ChatConversation conversation);

    void onGetConversationError();

}
