package vn.soltavel.app.ui.main.chat.privatechat.customerservice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.lang.ref.WeakReference;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.CustomerService;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.remote.PrivateChatHandler;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatAdapter;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatViewModel;
import vn.soltavel.app.ui.widget.SimpleTextWatcher;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;

public class CustomerServiceChatActivity extends BaseActivity
        implements CustomerServiceChatView, PrivateChatAdapter.AvatarLoader {

    /**
     * Pixel size for avatars, converted from 32dp once when the class loads and shared by all
     * instances.
     */
    private static final int AVATAR_SIZE = AndroidUtilities.dp(32f);

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.messages_list)
    RecyclerView mMessagesList;
    @BindView(R.id.input_message)
    EditText mMessageEditText;
    @BindView(R.id.btn_send)
    ImageView mSendBtn;

    /**
     * Only scrollToBottom synchronizes on this, around its read of the item count and the list
     * view.
     */
    private final Object lock = new Object();
    private CustomerServiceChatPresenter presenter;
    private PrivateChatAdapter adapter;
    private Unbinder unbinder;
    /**
     * Contact whose user id is the customer-service channel; the adapter gets it, and sends use
     * its id as the recipient.
     */
    private Profile profile;
    /**
     * Stays null until the presenter delivers it; canSend, applyMessageUpdate and setChatMessages
     * do nothing while it is null.
     */
    private ChatConversation conversation;
    private PrivateChatViewModel viewModel;
    private Dialog dialog;
    /**
     * A new listener is made on each onStart, and onStop clears it to null after unregistering it.
     */
    private  EventListener eventListener;
    private MainThreadHandler handler;

    /**
     * Static, and holds only the handler, so the dispatcher never references the activity; all
     * work is posted to the main thread.
     */
    private static class ActivityEventListener implements EventListener {
        private final CustomerServiceChatActivity.MainThreadHandler handler;

        @Override
        public void onEvent(int event, Object... args) {
            if (handler == null) return;

            switch (event) {
                case 8:
                    postAlertMessage();
                    break;

                case 7:
                    // Event 7 must carry an int type, an int position and a chat item in that
                    // order; any other shape throws on the casts.
                    int type = (int) args[0];
                    int pos = (int) args[1];
                    ZLive.ZAPIPrivateChatItem msg = (ZLive.ZAPIPrivateChatItem) args[2];
                    postUpdateMessage(type, pos, msg);
                    break;
            }
        }

        private ActivityEventListener(CustomerServiceChatActivity.MainThreadHandler handler) {
            this.handler = handler;
        }

        private void postAlertMessage() {
            handler.sendEmptyMessage(MainThreadHandler.MSG_ON_SOCKET_DISCONNECTED);
        }

        private void postUpdateMessage(int type, int pos, ZLive.ZAPIPrivateChatItem msg) {
            // Type and position travel in arg1 and arg2 and the item travels in obj; the handler's
            // MSG_MESSAGES_UPDATED case unpacks them in that order.
            Message m = handler.obtainMessage();
            m.what = CustomerServiceChatActivity.MainThreadHandler.MSG_MESSAGES_UPDATED;
            m.arg1 = type;
            m.arg2 = pos;
            m.obj = msg;
            handler.sendMessage(m);
        }
    }

    /**
     * Ids must match registerEventListeners; called from onStop, so no events arrive while the
     * activity is stopped.
     */
    private void removeEventListeners() {
        EventDispatcher.getInstance().removeListener(8, eventListener);
        EventDispatcher.getInstance().removeListener(7, eventListener);
        eventListener = null;
    }

    private void applyMessageUpdate(int type, int pos, ZLive.ZAPIPrivateChatItem msg) {
        if (msg == null || conversation == null) return;

        adapter.updateMessage(type, pos, msg);

        int chatType = msg.getChannelType();
        // Only type 1 changes the conversation type, and the only case skipped is a conversation
        // type of -1 with a channel type of 0. For example, -1 with channel 2 becomes 2, while 3
        // with channel 0 becomes 0.
        if (type == 1
                && (-1 != conversation.getConversationType() || chatType != 0)) {
            conversation.setConversationType(chatType);
        }
    }

    public static Intent createIntentForActivity(Context context, ChatConversation conversation) {
        Intent intent = new Intent(context, CustomerServiceChatActivity.class);
        intent.putExtra("key_current_conversation", conversation);
        // Together these flags reuse an existing instance already on top and clear any activities
        // stacked above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private boolean canSend(String message) {
        // TextUtils.isEmpty rejects null or zero-length text, so whitespace-only text still
        // passes.
        return !TextUtils.isEmpty(message) && conversation != null;
    }

    private void cancelNotification() {
        NotificationManagerCompat notexpman =
                NotificationManagerCompat.from(LiveApplication.getInstance().getApplicationContext());
        // The notification id used is the conversation's contact id.
        notexpman.cancel(conversation.getContactId());
    }

    private void setupAdapter() {
        adapter = new PrivateChatAdapter();
        adapter.setCurrentContact(profile);
        // Retries go through resendMessage, so a resent message gets a fresh timestamp from
        // nextMessageTime.
        adapter.setRetryClickListener(this::resendMessage);
        adapter.setAvatarLoader(this);
    }

    private void dismissDialog() {
        if (dialog != null) {
            DialogUtils.dismiss(dialog);
            dialog = null;
        }
    }

    /*
     *  PUBLIC METHODS
     */

    // AvatarLoader
    @Override
    public void loadAvatar(ImageView imageView) {
        // Every avatar gets the app logo, whoever the sender is, with a grey placeholder, the
        // empty-avatar image on error and a size of AVATAR_SIZE.
        GlideApp
                .with(this)
                .load(R.drawable.ic_app_logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .error(R.drawable.img_empty_avatar_100)
                .placeholder(R.color.silver)
                .override(AVATAR_SIZE)
                .into(imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CustomerService customerService = ApplicationConfigs.getConfigs().getCustomerService();
        // With no customer-service config the activity closes before any layout, presenter or
        // handler is created.
        if (customerService == null) {
            finish();
            return;
        }

        profile = new Profile();
        profile.setUserId(customerService.getChannel());
        setContentView(R.layout.activity_customer_service_chat);
        // Binding must follow setContentView so the annotated views exist.
        unbinder = ButterKnife.bind(this);

        // Title bar
        handler = new MainThreadHandler(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_black);
        }

        // Chat message list
        setupMessageList();

        // Send text message
        bindTextWatcher();

        viewModel = ViewModelProviders.of(this).get(PrivateChatViewModel.class);
        presenter = new CustomerServiceChatPresenter();
        presenter.attachView(this);
        // The result comes back asynchronously through setConversation or onGetConversationError.
        loadConversation();
    }

    private void loadConversation() {
        presenter.getCustomerServiceConversation();
    }

    /**
     * Keeps timestamps strictly increasing past the last item. For example, last 1000 and now 990
     * gives 1001, while last 900 and now 990 gives 990.
     */
    private long nextMessageTime() {
        ChatMessage message = adapter.getItem(adapter.getItemCount() - 1);
        long now = System.currentTimeMillis();
        if (message != null && message.getCreatedTime() >= now) {
            return message.getCreatedTime() + 1;
        }

        return now;
    }

    private void resendMessage(ChatMessage message) {
        presenter.resendMessage(message, nextMessageTime());
    }

    @Override
    protected void onDestroy() {
        // Null checks cover the early finish in onCreate, where these were never set.
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_send)
    public void onSendClick() {
        String message = mMessageEditText.getText().toString();
        if (!canSend(message)) return;
        // Empty text or a missing conversation returns silently; only a dropped socket shows a
        // toast. The text is cleared only after it has been handed to the presenter.
        if (!WebSocketManager.getInstance().isConnected()) {
            AndroidUtilities.showToast(getString(R.string.no_network_connection));
            return;
        }

        presenter.sendMessage(
                profile.getUserId(),
                conversation.getId(),
                message,
                3,
                nextMessageTime()
        );
        mMessageEditText.getText().clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the conversation is usually still null; setConversation sets the
        // visible channel once it arrives.
        if (conversation != null) PrivateChatHandler.setCurrentVisibleChannel(conversation.getContactId());
        registerEventListeners();
    }

    @Override
    protected void onStop() {
        removeEventListeners();
        // Zero clears the visible channel while the screen is not shown.
        PrivateChatHandler.setCurrentVisibleChannel(0L);
        super.onStop();
    }

    private void registerEventListeners() {
        eventListener = new ActivityEventListener(handler);
        EventDispatcher.getInstance().addListener(8, eventListener);
        EventDispatcher.getInstance().addListener(7, eventListener);
    }

    private void bindTextWatcher() {
        // Starts with the off icon because the input is empty; the watcher then switches the icon
        // on any non-empty text.
        mSendBtn.setImageResource(R.drawable.ic_send_mess_off);
        mMessageEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0) {
                    mSendBtn.setImageResource(R.drawable.ic_send_mess_on);
                } else {
                    mSendBtn.setImageResource(R.drawable.ic_send_mess_off);
                }
            }
        });
    }

    private void setupMessageList() {
        setupAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end anchors the messages to the bottom of the list.
        layoutManager.setStackFromEnd(true);
        mMessagesList.setLayoutManager(layoutManager);
        mMessagesList.setAdapter(adapter);
    }

    private void showBlockedAlert() {
        // Keeps at most one alert open; a repeated event while it shows is ignored.
        if (DialogUtils.isDialogShowing(dialog)) return;

        dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.private_chat_alert_blocked))
                .setPositiveButton(getText(R.string.dialog_positive_button), (dialog, which) -> dismissAlert(dialog, which))
                .show();
    }

    /*
    Alert ok
     */
    private static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void scrollToBottom() {
        synchronized (lock) {
            if (adapter.getItemCount() > 0 && mMessagesList != null) {
                mMessagesList.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void finish() {
        // When launched with ACTION_MAIN, closing this screen starts MainActivity in a fresh task
        // that replaces the current one.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        super.finish();
    }

    /*
     *  HANDLER
     */

    private static final class MainThreadHandler extends Handler {
        private static final int MSG_ON_SOCKET_DISCONNECTED = 2;
        private static final int MSG_MESSAGES_UPDATED = 1;

        /**
         * The weak reference lets a destroyed activity be collected while messages are still
         * queued; messages that arrive after that are dropped.
         */
        private final WeakReference<CustomerServiceChatActivity> activityRef;

        public MainThreadHandler(CustomerServiceChatActivity activity) {
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // posted.
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomerServiceChatActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                case MSG_ON_SOCKET_DISCONNECTED:
                    activity.showBlockedAlert();
                    break;

                case MSG_MESSAGES_UPDATED:
                    activity.applyMessageUpdate(msg.arg1, msg.arg2, (ZLive.ZAPIPrivateChatItem) msg.obj);
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /*
     *  PUBLIC METHODS
     */

    @Override
    public void setConversation(ChatConversation conversation) {
        this.conversation = conversation;
        // Setting the visible channel here covers the first onStart, which ran before the
        // conversation existed.
        PrivateChatHandler.setCurrentVisibleChannel(this.conversation.getContactId());
        viewModel.setCurrentRoomId(this.conversation.getId());
        // The observer is tied to this activity's lifecycle; each emission replaces the adapter's
        // items through setChatMessages.
        viewModel.getMessagesList().observe(this, this::setChatMessages);
        // Passes the conversation's last modified time to the presenter's offline-message request.
        presenter.getOfflineMessages(this.conversation.getLastModifiedTime());
    }

    @Override
    public void setChatMessages(List<ChatMessage> messages) {
        if (conversation == null) return;

        adapter.setItems(messages);
        scrollToBottom();
        // The long conversation id is cast to int before it is marked read.
        viewModel.markMessagesRead((int) conversation.getId());
        cancelNotification();
    }

    @Override
    public void onGetConversationError() {
        AndroidUtilities.showToast(R.string.cannot_access_database);
        // Closing also goes through the ACTION_MAIN redirect in finish.
        finish();
    }
}
