/*
 * Shows a chat panel over the streamed screen inside a rectangle given by the caller, fed by the
 * FloatingViewController that ScreenCaptureService exposes. onCreate reads the rectangle.
 * initViews then binds the layout, shows the existing messages, places the panel in the rectangle
 * and connects the web socket, and the panel grows in with a short bounce. While started, the
 * activity listens for new messages and for event type 12, whose arrival closes it. onStop and
 * onDestroy undo this through releaseListeners, and onStart takes the controller again after a
 * stop.
 */
package vn.soltavel.app.ui.main.streaming.game.chat;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.remote.MessageHelper;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.ui.main.streaming.LiveChatGroupAdapter;
import vn.soltavel.app.ui.main.streaming.game.FloatingViewController;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.SoftKeyboardUtils;

public class FloatingChatActivity extends AppCompatActivity
        implements View.OnClickListener, EventListener, FloatingViewController.MessageListener {

    /**
     * Converts two density-independent pixels to pixels once, for the gap between chat rows.
     */
    private static final int itemSpacing = AndroidUtilities.dp(2);

    private EditText messageInput;
    private FloatingViewController floatingViewController;
    private FitWindowsFrameLayout rootView;
    private FrameLayout contentContainer;
    private LiveChatGroupAdapter chatAdapter;
    private RecyclerView messagesList;
    private Rect floatingRegion;
    private ImageView toggleChatButton;
    private ImageView toggleSoundButton;
    private TextView sendButton;
    private WebSocketManager webSocketManager;
    private int accentColor;

    /**
     * NEW_TASK lets a non-activity context such as a service start this activity. CLEAR_TASK
     * clears the task that would hold it before it starts. The region travels as a Parcelable
     * extra that onCreate requires.
     */
    public static Intent createIntent(Context context, Rect floatingRegion) {
        Intent intent = new Intent(context, FloatingChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("key_floating_region", floatingRegion);
        return intent;
    }

    private void initViews() {
        floatingViewController = ScreenCaptureService.getFloatingViewController();
        // Without the controller there are no messages to show, so the activity closes at once.
        if (floatingViewController == null) {
            finish();
        } else {
            // initialize
            accentColor = ContextCompat.getColor(this, R.color.live_pink);

            // bind
            bindViews();

            // setup
            setupEditor();
            // The editor, icon, list and placement steps all use views set in bindViews, so that
            // call must come first. positionContent also needs floatingRegion from onCreate.
            updateChatIcon();
            setupMessageList();
            positionContent();
            connectWebSocket();
        }
    }

    /**
     * Scales the panel from zero to full size about its top-right corner over 80 ms with a bounce.
     * The two holders are only named values, read back in the update listener, which sets the
     * scale itself. When the animation ends, the controller is told the chat has finished opening.
     */
    private void showContentWithAnimation() {
        contentContainer.setVisibility(View.VISIBLE);

        // Create an expansion animation
        contentContainer.setPivotX(contentContainer.getWidth());
        contentContainer.setPivotY(0);
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scale_x", 0f, 1f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scale_y", 0f, 1f);
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(pvh1, pvh2);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cx = (Float) animation.getAnimatedValue("scale_x");
                float cy = (Float) animation.getAnimatedValue("scale_y");
                contentContainer.setScaleX(cx);
                contentContainer.setScaleY(cy);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (floatingViewController != null) {
                    floatingViewController.markOpeningChat(false);
                }
            }
        });
        animator.setDuration(80);
        animator.start();
    }

    /**
     * Routes clicks on the root, send and chat-toggle views to onClick; the sound toggle gets no
     * listener here.
     */
    private void bindViews() {
        setContentView(R.layout.activity_floating_chat);
        rootView = findViewById(R.id.root_view);
        contentContainer = findViewById(R.id.content_container);
        // region buttons
        toggleChatButton = findViewById(R.id.iv_toggle_chat_button);
        toggleSoundButton = findViewById(R.id.iv_toggle_sound_button);
        // endregion
        messagesList = findViewById(R.id.messages);
        messageInput = findViewById(R.id.et_input_chat_message);
        sendButton = findViewById(R.id.btn_send_chat);

        // listeners
        rootView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        toggleChatButton.setOnClickListener(this);
    }

    /**
     * Runs from both onStop and onDestroy, so each step must tolerate a second call. The
     * controller is told the chat is hidden, loses this listener and is then nulled. The click
     * listeners are cleared so nothing fires while stopped.
     */
    private void releaseListeners() {
        {
            // event listener
            EventDispatcher.getInstance().removeListener(12, this);
        }

        // send button
        if (sendButton != null) {
            sendButton.setOnClickListener(null);
        }

        // toggle chat button
        if (toggleSoundButton != null) {
            toggleChatButton.setOnClickListener(null);
        }

        if (rootView != null) { // root view
            rootView.setOnClickListener(null);
        }

        if (floatingViewController != null) {
            floatingViewController.setChatShowing(false);
            floatingViewController.unregisterMessageListener(this);
            floatingViewController = null;
        }
    }

    /**
     * The Done, Go and Send IME actions all send the typed text and consume the event; in
     * landscape the keyboard is also closed.
     */
    private void setupEditor() {
        messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_GO == actionId
                        || EditorInfo.IME_ACTION_SEND == actionId) {
                    sendChatMessage();
                    if (floatingViewController != null
                            && floatingViewController.isLandscape()) {
                        SoftKeyboardUtils.closeKeyboard(FloatingChatActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sizes and places the panel at the region's bounds while it is invisible. The animation is
     * then posted so it runs after layout, when getWidth returns the real width used for the
     * pivot.
     */
    private void positionContent() {
        contentContainer.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        params.width = floatingRegion.width();
        params.height = floatingRegion.height();
        contentContainer.setX(floatingRegion.left);
        contentContainer.setY(floatingRegion.top);
        contentContainer.setLayoutParams(params);
        contentContainer.post(new Runnable() {
            @Override
            public void run() {
                showContentWithAnimation();
            }
        });
    }

    /**
     * Stacks from the end so a short history sits at the bottom like a chat. The adapter is seeded
     * with the controller's current messages and shared top-fans cache, item animations are turned
     * off, and the list then jumps to the newest row.
     */
    private void setupMessageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);

        chatAdapter = new LiveChatGroupAdapter(this);
        chatAdapter.setMessage(floatingViewController.getMessages());
        chatAdapter.setTopFansCache(floatingViewController.getTopFansCache());
        messagesList.setItemAnimator(null);
        messagesList.setAdapter(chatAdapter);
        messagesList.addItemDecoration(new SpacingItemDecoration(itemSpacing));
        messagesList.setLayoutManager(layoutManager);
        scrollToLatestMessage();
    }

    private void connectWebSocket() {
        webSocketManager = WebSocketManager.getInstance();
        webSocketManager.connect();
    }

    /**
     * Scrolls to the last adapter position, locking on the adapter while reading its count.
     */
    private void scrollToLatestMessage() {
        if (chatAdapter != null) {
            synchronized (chatAdapter) {
                messagesList.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Blank input is ignored. The field is cleared before sending, and the current user's id is
     * passed as both ids of the chat group message.
     */
    private void sendChatMessage() {
        String text = messageInput.getText().toString();
        if (TextUtils.isEmpty(text))
            return;
        // clear message input
        messageInput.setText(null);
        // send
        int userId = UserManager.getCurrentUser().getUserId();
        webSocketManager.send(MessageHelper
                .createChatGroupMessage(userId, userId,
                        text, 0));
    }

    /**
     * The drawable is mutated before tinting so the tint does not spread to other views sharing
     * it. The second argument is used as the tint color value.
     */
    private void tintIcon(ImageView imageView, int resId) {
        Drawable icon = imageView.getDrawable().mutate();
        DrawableCompat.setTint(icon, resId);
    }

    /**
     * Flips the controller's chat-enabled flag and refreshes the icon to match.
     */
    private void toggleChat() {
        if (floatingViewController != null) {
            floatingViewController.enableChat(!floatingViewController.isChatEnabled());
            updateChatIcon();
        }
    }

    /**
     * Black marks chat as enabled and the accent color marks it as disabled; a hidden button is
     * left as it is.
     */
    private void updateChatIcon() {
        if (toggleChatButton.getVisibility() == View.VISIBLE) {
            tintIcon(toggleChatButton,
                    floatingViewController.isChatEnabled() ? Color.BLACK : accentColor);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.btn_send_chat:
                sendChatMessage();
                break;

            case R.id.iv_toggle_chat_button:
                toggleChat();
                break;

            // A click that reaches the root view outside the handled buttons closes the panel.
            case R.id.root_view:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // read region to be used to show layout
        floatingRegion = getIntent().getParcelableExtra("key_floating_region");
        // An absent or empty region leaves nowhere to draw, so the activity finishes without
        // building any views.
        if (floatingRegion == null || floatingRegion.isEmpty()) {
            finish();
        } else {
            initViews();
        }
    }

    @Override
    protected void onDestroy() {
        releaseListeners();
        super.onDestroy();
    }

    /**
     * Any event of the registered type closes the panel. finish runs on the UI thread because the
     * event may arrive on another thread.
     */
    @Override
    public void onEvent(int eventType, Object... args) {
        runOnUiThread(new Runnable() {
            public void run() {
                finish();
            }
        });
    }

    /**
     * New messages may arrive off the UI thread, so the adapter update and scroll are posted
     * there. Before setupMessageList runs the adapter is null and the message is skipped.
     */
    @Override
    public void onMessage(final LiveChatGroupData message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter != null) {
                    chatAdapter.add(message);
                    scrollToLatestMessage();
                }
            }
        });
    }

    /**
     * Registers for event type 12. After a stop, when the views exist but the controller was
     * released, it takes the controller again and restores the click listeners. It then marks the
     * chat as showing and subscribes to new messages.
     */
    @Override
    protected void onStart() {
        // event listener
        EventDispatcher.getInstance().addListener(12, this);

        // after a stop, take the controller again and restore the click listeners
        if (floatingViewController == null && rootView != null) {
            floatingViewController = ScreenCaptureService.getFloatingViewController();
            rootView.setOnClickListener(this);
            sendButton.setOnClickListener(this);
            toggleChatButton.setOnClickListener(this);
        }

        if (floatingViewController != null) {
            floatingViewController.setChatShowing(true); // chat is visible
            floatingViewController.registerMessageListener(this);
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        releaseListeners();
        super.onStop();
    }

    /**
     * Gives every row the spacing on the left, right and bottom, and gives the first row the
     * spacing on top as well. With 2 dp spacing, each gap between rows is 2 dp rather than 4.
     */
    private static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
}
