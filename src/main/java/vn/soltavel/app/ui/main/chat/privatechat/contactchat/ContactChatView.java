/*
 * Callbacks that the contact chat presenter uses to report the results of block, unblock,
 * friend-request, unfriend and metadata requests, and network problems. It adds these to the
 * private chat view, with ChatMessage as the message type.
 */
package vn.soltavel.app.ui.main.chat.privatechat.contactchat;

import vn.soltavel.app.data.model.ChatChannelMetaData;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatView;

public interface ContactChatView extends PrivateChatView<ChatMessage> {

  void hideAlertLayouts();

  void notifyBlockFailed();

  void notifyBlockSucceeded();

  void notifyLoadMessagesFailed();

  void notifyResponseSuccessfully();

  void notifySendFriendRequestFailed();

  void notifySendFriendRequestSucceeded();

  void notifyUnblockFailed();

  void notifyUnblockSucceeded();

  void notifyUnfriendFailed();

  void notifyUnfriendSucceeded();

  void responseFriendRequestFailed();

  void showNoNetworkToast();

  void showSlowNetworkToast();

  void updateChannelMetaData(ChatChannelMetaData meta);
}
