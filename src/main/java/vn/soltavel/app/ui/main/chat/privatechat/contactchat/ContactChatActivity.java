/*
 * Opens a chat with the contact named in the conversation passed as an intent extra. onCreate
 * resolves the contact's profile and sets up a bottom-anchored message list. It sets the room id
 * on the view model and then observes its stored messages. It also asks the presenter for channel
 * metadata and offline messages. Each metadata reply goes to updateChannelMetaData, which rebuilds
 * the menu and shows at most one alert. Every successful block, unblock, friend request, accept or
 * unfriend fetches the metadata again, so the alerts and menu follow the server's state. onStart
 * and onStop tell PrivateChatHandler which contact is on screen.
 */
package vn.soltavel.app.ui.main.chat.privatechat.contactchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.soltavel.app.ProfileManager;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ChatChannelMetaData;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.remote.PrivateChatHandler;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatAdapter;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatViewModel;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;

/**
 * One-to-one chat with a contact. The channel metadata decides which alert shows above the input:
 * blocked (unblock), stranger (send a friend request), or a pending request from the contact
 * (respond). Messages come from the local store and new ones go out through the socket.
 */
public class ContactChatActivity extends BaseActivity implements ContactChatView, PrivateChatAdapter.AvatarLoader {

    /**
     * Extra that holds the parcelled ChatConversation; createIntentForActivity writes it and
     * onCreate reads it.
     */
    private static final String KEY_CONVERSATION = "key_current_conversation";

    /**
     * Channel type of a conversation between friends; strangers are 0.
     */
    private static final int CHAT_TYPE_FRIEND = 1;

    Toolbar mToolbar;
    CircleImageView mContactAvatar;
    View mLoadingAvatar;
    TextView mContactName;
    View mLayoutAlert;
    View mStrangerAlertLayout;
    TextView mAlertText;
    View mBtnUnblock;
    View mBtnRequestFriend;
    View mBtnResponseFriendRequest;
    RecyclerView mMessagesList;
    View mInputMessageOverlay;
    EditText mMessageEditText;
    ImageView mSendBtn;

    private ContactChatPresenter presenter;
    private PrivateChatAdapter adapter;
    private PrivateChatViewModel viewModel;
    private Unbinder unbinder;
    /**
     * Comes from the intent and is never null once onCreate has passed its check.
     */
    private ChatConversation conversation;
    private Profile contact;
    /**
     * Null until the first metadata reply; until then chatType falls back to the conversation's
     * type.
     */
    private ChatChannelMetaData metaData;

    public static Intent createIntentForActivity(Context context, ChatConversation conversation) {
        Intent intent = new Intent(context, ContactChatActivity.class);
        intent.putExtra(KEY_CONVERSATION, conversation);
        // If an instance of this screen already exists in the task, the screens above it are
        // closed and it is brought forward, so another chat screen is not stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversation = getIntent().getParcelableExtra(KEY_CONVERSATION);
        // Without a conversation the screen closes at once; presenter and unbinder stay null,
        // which onDestroy checks for.
        if (conversation == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_private_chat);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_black);
        }

        contact = ProfileManager.getInstance().get(conversation.getContactId());
        // A profile with user id 0 counts as not yet known. The conversation's contact id is
        // filled in so that every later call using contact.getUserId() targets the right user.
        if (contact.getUserId() == 0) {
            contact.setUserId(conversation.getContactId());
        }
        mLoadingAvatar.setVisibility(View.GONE);
        // A contact with no display name is shown by id, for example "4821".
        mContactName.setText(TextUtils.isEmpty(contact.getDisplayName())
                ? String.valueOf(contact.getUserId()) : contact.getDisplayName());
        // Every alert starts hidden and stays that way until metadata arrives.
        hideAlertLayouts();

        adapter = new PrivateChatAdapter();
        adapter.setCurrentContact(contact);
        adapter.setAvatarLoader(this);
        adapter.setRetryClickListener(this::resendMessage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation next to the input, at the bottom.
        layoutManager.setStackFromEnd(true);
        mMessagesList.setLayoutManager(layoutManager);
        mMessagesList.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(PrivateChatViewModel.class);
        // This must come before getMessagesList, which builds its LiveData only once, from the
        // room id set at that time.
        viewModel.setCurrentRoomId(conversation.getId());
        viewModel.getMessagesList().observe(this, this::setChatMessages);

        presenter = new ContactChatPresenter();
        presenter.attachView(this);
        // The metadata reply sets the alerts and menu; the offline request fetches unread messages
        // newer than the conversation's last change.
        presenter.fetchChannelMetaData(contact.getUserId());
        presenter.getOfflineMessages(conversation.getLastModifiedTime());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared to 0 in onStop, so the handler only sees this contact as visible while the
        // screen is started.
        if (conversation != null) PrivateChatHandler.setCurrentVisibleChannel(conversation.getContactId());
    }

    @Override
    protected void onStop() {
        PrivateChatHandler.setCurrentVisibleChannel(0L);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Block and, to a friend only, unfriend, offered in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_block_chat, Menu.NONE, R.string.block_user_title)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Built from chatType, so the unfriend item appears once metadata or an accepted request
        // marks the chat as a friend chat; updateChannelMetaData rebuilds the menu.
        if (chatType() == CHAT_TYPE_FRIEND) menu.add(Menu.NONE, R.id.menu_unfriend, Menu.NONE, R.string.chat_menu_unfriend)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_block_chat) {
            presenter.blockPrivateChat(contact.getUserId());
            return true;
        }
        if (item.getItemId() == R.id.menu_unfriend) {
            presenter.unfriend(contact.getUserId());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadAvatar(ImageView imageView) {
        imageView.setImageResource(R.drawable.img_empty_avatar_100);
    }

    /**
     * Keeps the list strictly increasing in time, like the other chat screens.
     */
    private long nextMessageTime() {
        // For an empty list, getItem(-1) returns null and the current time is used.
        ChatMessage last = adapter.getItem(adapter.getItemCount() - 1);
        long now = System.currentTimeMillis();
        // If the last message is at 1000 and the clock reads 998, the result is 1001; if the clock
        // reads 1005, the result is 1005.
        if (last != null && last.getCreatedTime() >= now) {
            return last.getCreatedTime() + 1;
        }
        return now;
    }

    private int chatType() {
        return metaData != null ? metaData.getChannelType() : conversation.getConversationType();
    }

    private void resendMessage(ChatMessage message) {
        // A resent message gets a fresh creation time, which keeps the list increasing.
        presenter.resendMessage(message, nextMessageTime());
    }

    void viewContactProfile() {
        startActivity(ProfileDetailActivity.intentFor(this, contact.getUserId()));
    }

    void onSendClick() {
        String message = mMessageEditText.getText().toString();
        // Empty input is ignored. When the socket is down, the text stays in the box so it can be
        // sent again.
        if (TextUtils.isEmpty(message)) return;
        if (!WebSocketManager.getInstance().isConnected()) {
            AndroidUtilities.showToast(getString(R.string.no_network_connection));
            return;
        }
        // The box is cleared only after the presenter has the message; the message shows up in the
        // list through the observed store.
        presenter.sendMessage(contact.getUserId(), conversation.getId(), message, chatType(), nextMessageTime());
        mMessageEditText.getText().clear();
    }

    void onUnblockClick() {
        presenter.unblockPrivateChat(contact.getUserId());
    }

    void onRequestFriendClick() {
        presenter.sendFriendRequest(contact.getUserId());
    }

    void onResponseFriendRequestClick() {
        presenter.acceptFriendRequest(contact.getUserId());
    }

    @Override
    public void setChatMessages(List<ChatMessage> messages) {
        adapter.setItems(messages);
        if (adapter.getItemCount() > 0) {
            // Each update jumps to the newest message, which is the last position because the list
            // is oldest first.
            mMessagesList.scrollToPosition(adapter.getItemCount() - 1);
        }
        // Every delivery of stored messages marks the room as read while the screen is open;
        // markMessagesRead takes an int, so the room id is cast.
        viewModel.markMessagesRead((int) conversation.getId());
    }

    @Override
    public void updateChannelMetaData(ChatChannelMetaData meta) {
        metaData = meta;
        // The menu and alerts are reset before a new alert is chosen, so a null reply leaves every
        // alert hidden.
        invalidateOptionsMenu();
        hideAlertLayouts();
        if (meta == null) return;
        // Server names only fill a contact that has no local name, so a known name is never
        // replaced.
        if (TextUtils.isEmpty(contact.getDisplayName()) && !TextUtils.isEmpty(meta.getChannelName())) {
            // The names the server sends with the channel, for a contact not known yet.
            contact.setDisplayName(meta.getChannelName());
            contact.setAvatar120(meta.getChannelAvatar());
            ProfileManager.getInstance().putIfEmpty(contact);
            mContactName.setText(contact.getDisplayName());
        }
        // Only one alert is shown, in this priority: blocked, then a request from the contact,
        // then stranger. Blocked also covers the input with the overlay.
        if (meta.isBlocked()) {
            showAlert(getString(R.string.private_chat_alert_blocked), mBtnUnblock);
            mInputMessageOverlay.setVisibility(View.VISIBLE);
        } else if (meta.isOwnRequest()) {
            // ownedRequest: the contact's request waits for this user (pendingFriendRequest is one this user sent).
            showAlert(getString(R.string.response_friend_request_label, contact.getDisplayName()), mBtnResponseFriendRequest);
        } else if (meta.isStrangerConversation() && !meta.isPendingFriendRequest()) {
            // A stranger to whom this user has already sent a request gets no alert.
            mStrangerAlertLayout.setVisibility(View.VISIBLE);
            showAlert(getString(R.string.main_chat_stranger_alert), mBtnRequestFriend);
        }
    }

    /**
     * Only the button passed in is shown; the other buttons stay hidden from hideAlertLayouts.
     */
    private void showAlert(CharSequence text, View button) {
        mAlertText.setText(text);
        mLayoutAlert.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAlertLayouts() {
        mLayoutAlert.setVisibility(View.GONE);
        mStrangerAlertLayout.setVisibility(View.GONE);
        // The input overlay is reset here as well, so unblocking makes the input usable again once
        // the metadata reply arrives.
        mInputMessageOverlay.setVisibility(View.GONE);
        mBtnUnblock.setVisibility(View.GONE);
        mBtnRequestFriend.setVisibility(View.GONE);
        mBtnResponseFriendRequest.setVisibility(View.GONE);
    }

    @Override
    public void notifyBlockFailed() {
        AndroidUtilities.showToast(getString(R.string.main_chat_block_failed));
    }

    @Override
    public void notifyBlockSucceeded() {
        // The state is fetched again from the server rather than set locally, so the alert and
        // menu reflect the confirmed state.
        presenter.fetchChannelMetaData(contact.getUserId());
    }

    @Override
    public void notifyLoadMessagesFailed() {
        AndroidUtilities.showToast(getString(R.string.cannot_access_database));
    }

    @Override
    public void notifyResponseSuccessfully() {
        // Setting the type locally makes chatType return the friend type even before the new
        // metadata arrives.
        conversation.setConversationType(CHAT_TYPE_FRIEND);
        presenter.fetchChannelMetaData(contact.getUserId());
    }

    @Override
    public void notifySendFriendRequestFailed() {
        AndroidUtilities.showToast(getString(R.string.send_friend_request_failed));
    }

    @Override
    public void notifySendFriendRequestSucceeded() {
        presenter.fetchChannelMetaData(contact.getUserId());
    }

    @Override
    public void notifyUnblockFailed() {
        AndroidUtilities.showToast(getString(R.string.main_chat_unblock_failed));
    }

    @Override
    public void notifyUnblockSucceeded() {
        presenter.fetchChannelMetaData(contact.getUserId());
    }

    @Override
    public void notifyUnfriendFailed() {
        AndroidUtilities.showToast(getString(R.string.unfriend_failed));
    }

    @Override
    public void notifyUnfriendSucceeded() {
        // After an unfriend, the fresh metadata reply brings back the stranger alert and rebuilds
        // the menu without the unfriend item.
        presenter.fetchChannelMetaData(contact.getUserId());
    }

    @Override
    public void responseFriendRequestFailed() {
        AndroidUtilities.showToast(getString(R.string.response_friend_request_failed));
    }

    @Override
    public void showNoNetworkToast() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    @Override
    public void showSlowNetworkToast() {
        AndroidUtilities.showToast(getString(R.string.slow_network_connection));
    }
}
