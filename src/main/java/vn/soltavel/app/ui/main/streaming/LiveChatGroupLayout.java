/*
 * Hosts the live-stream chat: a message list, an input bar with a send button, a flying-message
 * toggle and a container for flying messages. Text typed or picked from a suggestion goes through
 * sendMessage. That method needs a connected WebSocketManager and a registered send listener, then
 * hands the text and a flying flag to the listener. Incoming chat is pushed in through
 * appendMessage into the shared LiveChatGroupAdapter, and the list layout decides whether to
 * scroll to it. Flying messages go to the flying container instead. Keyboard events from the edit
 * text show or hide the input bar and are forwarded to an outer listener; detaching clears the
 * outer listeners and destroys the adapter.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.Random;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Greeting;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.PersonalizeClickData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.model.SystemMessages;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.ui.widget.SimpleTextWatcher;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.SoftKeyboardUtils;

public class LiveChatGroupLayout extends ConstraintLayout
        implements LiveChatEdiText.SoftKeyboardListener, View.OnClickListener,
         LiveViewOnClick.OnClickSuggestMessageListener {
    private static Logger logger = Logger.getLogger(LiveChatGroupLayout.class, false);
    /**
     * The one adapter shared by the list, the system messages, appended chat and the follow and
     * viewer callbacks; it is built with the field initialisers, so it exists before initViews
     * runs.
     */
    private final LiveChatGroupAdapter adapter = new LiveChatGroupAdapter(getContext());
    private LiveChatEdiText messageEditText;
    private ImageView sendButton;
    @Nullable private LiveViewOnClick.OnClickSendMessageListener sendMessageListener;
    private LiveChatEdiText.SoftKeyboardListener softKeyboardListener;
    private LiveChatGroupListLayout chatGroupListLayout;
    private View messageInputView;
    /**
     * Whether the next sent message is flagged as flying; only toggleFlyingMode changes it, and
     * sendMessage and setFreeFlyingCount read it.
     */
    private boolean flyingMode = false;
    private ImageView flyingImage;
    private LiveFlyingMessageLayout flyingMessageLayout;
    private Drawable flyingDrawable;
    private Drawable flyingDrawableActive;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * Filled from the app configs in the constructor; getGreetingMessage needs both this and
     * greetingIds to be non-empty.
     */
    private List<Greeting> greetings;
    private List<Integer> greetingIds;
    /**
     * Set from outside; a value above zero lets a flying message skip the diamond check and puts
     * the count into the hint.
     */
    private int freeFlyingCount;

    public LiveChatGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // In edit mode nothing is inflated, so no child views exist there, yet greetings are still
        // read below.
        if (!isInEditMode()) {
            initViews(context);
            // In landscape the list is hidden and loadSystemMessages is skipped, so the adapter is
            // never attached to the list and gets no suggest listener; appended messages still
            // land in the adapter.
            if (isLandscape()) {
                hideChatList();
            } else {
                loadSystemMessages();
            }
        }
        greetings = ApplicationConfigs.getConfigs().getGreetings();
    }

    /**
     * Attaches the adapter to the list and seeds it with one system item per configured
     * live-screen message, in config order; with no config or an empty list the chat starts empty.
     */
    private void loadSystemMessages() {
        adapter.setSuggestMessageListener(this);
        chatGroupListLayout.setAdapter(adapter);
        SystemMessages systemMessages = ApplicationConfigs.getConfigs().getSystemMessages();
        if (systemMessages != null) {
            List<SystemMessages.LiveScreenMessage> liveScreenMessages = systemMessages.getLiveScreenMessages();
            if (!CollectionUtils.isEmpty(liveScreenMessages)) {
                for (SystemMessages.LiveScreenMessage message : liveScreenMessages) {
                    adapter.add(LiveChatGroupHelper.createLiveScreenSystemMessage(message.getContent(), message.getLink()));
                }
            }
        }
    }

    private void initViews(Context context) {
        // Inflating into this layout must come first, since every findViewById below looks up its
        // children.
        LayoutInflater.from(context).inflate(R.layout.live_chat_group_layout, this);
        messageEditText = findViewById(R.id.edt_message);
        messageEditText.setOnSoftKeyboardListener(this);
        messageEditText.setOnClickListener(this);
        // The send button's selected state mirrors whether the box holds text: typing one
        // character selects it and deleting that character clears it. sendButton is assigned
        // below, and the watcher only fires on later edits.
        messageEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() == 0) {
                    sendButton.setSelected(false);
                } else {
                    sendButton.setSelected(true);
                }
            }
        });
        sendButton = findViewById(R.id.btn_send_message);
        sendButton.setOnClickListener(this);
        messageInputView = findViewById(R.id.view_message_input);
        chatGroupListLayout = findViewById(R.id.view_live_chat_group_list);
        flyingMessageLayout = findViewById(R.id.view_container_flying_message);
        flyingImage = findViewById(R.id.img_flying);
        flyingImage.setOnClickListener(this);
        flyingDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.chat_fly_off);
        // The off icon is drawn dimmed, at alpha 50 of 255, until flying mode swaps in the on
        // icon.
        flyingDrawable.setAlpha(50);
        flyingDrawableActive = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.chat_fly_on);
        flyingImage.setImageDrawable(flyingDrawable);
        // The keyboard's send action takes the same path as the send button.
        messageEditText.setOnEditorActionListener(editorActionListener);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Static, so the lambda built in setOnClickViewerListener captures only the listener; with a
     * null listener, clicks do nothing.
     */
    private static void dispatchViewerClick(@Nullable LiveViewOnClick.OnClickViewerListener listener, int from, int userId, String name, PersonalizeClickData personalizeClickData) {
        if (listener != null) {
            listener.onClickViewer(from, userId, name, personalizeClickData);
        }
    }

    /**
     * Returns true only for IME_ACTION_SEND so that event is consumed; other actions fall back to
     * default handling.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(messageEditText.getText().toString());
                return true;
            }
            return false;
        }
    };
    /**
     * Returns without sending, and keeps the typed text, when the text is empty or the socket is
     * not connected. It also does nothing when no send listener is set. Otherwise the listener
     * receives the text and the box is cleared.
     */
    private void sendMessage(String message) {
        if (TextUtils.isEmpty(message) || !WebSocketManager.getInstance().isConnected()) {
            return;
        }
        if (sendMessageListener != null && !TextUtils.isEmpty(message)) {
            // With no free flyings and fewer than 10 diamonds, flying mode is switched off before
            // the flag is read, so the message still goes out as a normal one and an alert
            // explains why. For example, freeFlyingCount 0 and 7 diamonds toggle the mode off and
            // give flag 0.
            if (flyingMode && !hasFreeFlyings() && UserManager.getDiamond() < 10) {
                toggleFlyingMode();
                Context context = getContext();
                DialogUtils.showDialogAlert(context, context.getString(R.string.stream_cannot_send_flying_mesage));
            }
            // 1 marks a flying message, 0 a normal one
            int flyingMessage = flyingMode ? 1 : 0;
            sendMessageListener.onSendMessage(message, flyingMessage);
            messageEditText.setText("");
        }
    }

    /**
     * Flips flyingMode and swaps the icon and hint. Turning it on shows the free count if there is
     * one, otherwise the paid-flying hint; turning it off restores the plain hint.
     */
    private void toggleFlyingMode() {
        if (!flyingMode) {
            flyingMode = true;
            if (hasFreeFlyings()) {
                messageEditText.setHint(getContext().getString(R.string.free_flying_message_count, freeFlyingCount));
            } else {
                messageEditText.setHint(R.string.stream_hint_flying_message);
            }
            flyingImage.setImageDrawable(flyingDrawableActive);
            flyingDrawableActive.setAlpha(255);
        } else {
            flyingMode = false;
            messageEditText.setHint(R.string.live_hint_type_your_message);
            flyingImage.setImageDrawable(flyingDrawable);
            flyingDrawableActive.setAlpha(55);
        }
    }

    /**
     * Walks greetings in order and takes the first one whose id is in greetingIds and whose list
     * is non-empty. It removes and returns a random line from that list, so the same line is not
     * picked again; otherwise it returns the default. For example, with ids [3] and greeting 3
     * holding ["a","b"], nextInt(2) picks one line and the list shrinks to one.
     */
    private String getGreetingMessage() {
        String DEFAULT_GREETING = "";
        if (CollectionUtils.isEmpty(greetingIds) || CollectionUtils.isEmpty(greetings)) {
            return DEFAULT_GREETING;
        }
        for (Greeting greeting : greetings) {
            if (greeting != null) {
                if (greetingIds.contains(greeting.getId())) {
                    List<String> list = greeting.getList();
                    if (!CollectionUtils.isEmpty(list)) {
                        int index = random.nextInt(list.size());
                        return list.remove(index);
                    }
                }
            }
        }
        return DEFAULT_GREETING;
    }

    private boolean hasFreeFlyings() {
        return freeFlyingCount > 0;
    }

    private void hideChatList() {
        chatGroupListLayout.setVisibility(GONE);
    }

    public void appendFlyingMessage(@NonNull LiveChatGroupData data) {
        flyingMessageLayout.appendMessage(data);
    }

    /**
     * Does the same as appendFlyingMessage; both feed the flying container.
     */
    public void appendFlyingMessageFree(LiveChatGroupData data) {
        flyingMessageLayout.appendMessage(data);
    }

    /**
     * Adds the message to the adapter, raises the new-message view, then asks the list to scroll.
     * The list only scrolls and hides that view while its auto-scroll is on, so a user reading
     * older messages sees the banner instead.
     */
    public void appendMessage(@NonNull LiveChatGroupData data) {
        adapter.add(data);
        chatGroupListLayout.showViewNewMessage();
        chatGroupListLayout.scrollToBottom();
    }

    /**
     * Drops pending main-thread callbacks, empties the adapter, resets the list to auto-scroll
     * with no banner and clears the flying container.
     */
    public void clearMessage() {
        handler.removeCallbacksAndMessages(null);
        adapter.clear();
        chatGroupListLayout.resetViewState();
        flyingMessageLayout.cleanUp();
    }

    public void hideChatGroupBar() {
        messageInputView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_message) {
            sendMessage(messageEditText.getText().toString());
        } else if (id == R.id.img_flying) {
            toggleFlyingMode();
        }
    }

    /**
     * Clears handler callbacks and listeners and destroys the adapter before calling super. The
     * viewer listener is replaced by a wrapper around null rather than removed.
     */
    @Override
    protected void onDetachedFromWindow() {
        logger.d("*** onDetachedFromWindow ***");
        handler.removeCallbacksAndMessages(null);
        softKeyboardListener = null;
        adapter.destroy();
        setOnClickSendMessageListener(null);
        setSoftKeyboardListener(null);
        setOnClickViewerListener(null);
        setClickFollowListener(null);
        super.onDetachedFromWindow();
    }

    /**
     * Marks the adapter as followed and lets it refresh its follow-related items.
     */
    public void onFollowSuccess() {
        adapter.setHasFollow(true);
        adapter.notifyFollowing();
    }

    /**
     * Closing the keyboard collapses the input bar, but only when an outer listener is set;
     * without one the bar stays as it is.
     */
    @Override
    public void onKeyboardClosed() {
        if (softKeyboardListener != null) {
            softKeyboardListener.onKeyboardClosed();
            hideChatGroupBar();
        }
    }

    /**
     * Opening the keyboard shows the input bar, again only when an outer listener is set.
     */
    @Override
    public void onKeyboardOpen(int keyboardHeight) {
        if (softKeyboardListener != null) {
            softKeyboardListener.onKeyboardOpen(keyboardHeight);
            showChatGroupBar();
        }
    }

    /**
     * The adapter is told to drop the suggestion item before the normal send checks run, so the
     * suggestion is removed even when the send is refused.
     */
    @Override
    public void onSendSuggestMessage(String message) {
        adapter.notifySuggestItemRemoved(181);
        sendMessage(message);
    }

    public void openMessageInput() {
        SoftKeyboardUtils.openKeyboard(getContext(), messageEditText);
    }

    public void setClickFollowListener(@Nullable LiveViewOnClick.OnClickFollowListener followListener) {
        adapter.setClickFollowListener(followListener);
    }

    /**
     * The hint changes at once only while flying mode is on; otherwise the new count shows on the
     * next toggle.
     */
    public void setFreeFlyingCount(int count) {
        freeFlyingCount = count;
        if (flyingMode) {
            if (hasFreeFlyings()) {
                messageEditText.setHint(getContext().getString(R.string.free_flying_message_count, freeFlyingCount));
            } else {
                messageEditText.setHint(getContext().getString(R.string.stream_hint_flying_message));
            }
        }
    }

    /**
     * Stores the given list reference itself; getGreetingMessage reads it later.
     */
    public void setGreetingMessages(List<Integer> groups) {
        greetingIds = groups;
    }

    public void setListMessages(List<LiveChatGroupData> listMessages) {
        adapter.setMessage(listMessages);
    }

    public void setOnClickSendMessageListener(@Nullable LiveViewOnClick.OnClickSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setOnClickViewerListener(@Nullable LiveViewOnClick.OnClickViewerListener listener) {
        // The adapter always receives a non-null wrapper, and dispatchViewerClick checks the
        // captured listener on each click.
        adapter.setOnClickViewerListener((from, userId, name, data) -> dispatchViewerClick(listener, from, userId, name, data));
    }

    public void setSoftKeyboardListener(@Nullable LiveChatEdiText.SoftKeyboardListener softKeyboardListener) {
        this.softKeyboardListener = softKeyboardListener;
    }

    /**
     * Only logs; the stream data is not stored.
     */
    public void setStreamData(StreamData streamData) {
        logger.d("*** setStreamData ***");
    }

    public void setTopFansCache(TopFansCache topFansCache) {
        adapter.setTopFansCache(topFansCache);
    }

    public void showChatGroupBar() {
        messageInputView.setVisibility(VISIBLE);
    }
}
