/*
 * Builds a floating overlay for a game stream from an inflated layout: a round avatar loaded by
 * URL, a viewer counter, a chat message counter and a start button. Construction inflates the
 * views, then reads the viewer label and avatar size and sets both counters to zero, which hides
 * the chat counter. Public setters update the text, while the show and hide methods set each
 * child's visibility directly. setViewerCount can pulse the viewer counter, and a flag blocks a
 * new pulse while one runs.
 */
package vn.soltavel.app.ui.main.streaming.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimationListener;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.StringUtils;

public class FloatingView extends FrameLayout {
    /**
     * Set when a pulse starts and cleared by the animation's end callback; while true, animated
     * viewer updates change only the text.
     */
    private boolean animating = false;
    private CircleImageView avatarView;
    private TextView chatCounter;
    private int avatarSize;
    private TextView startButton;
    private TextView viewCounter;
    private String viewerLabel;

    public FloatingView(Context context) {
        super(context);
        initViews(context);
    }

    public FloatingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    private void pulseViewCounter() {
        // Scales from 1 to 1.2 about the centre; with REVERSE and one repeat it grows for 300 ms
        // and shrinks back for 300 ms, about 600 ms in all.
        Animation animation = new ScaleAnimation(1, 1.2f, 1, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        animation.setDuration(300);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }
        });

        viewCounter.startAnimation(animation);
    }

    private void initViews(Context context) {
        // Views must exist before setupDefaults runs, since it writes to both counters.
        inflateViews(context);
        setupDefaults(context);
    }

    private void setupDefaults(Context context) {
        // Read before setViewerCount below, which puts this label into the counter text.
        viewerLabel = context.getString(R.string.viewer_count);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.floating_view_size);

        // Starts both counters at zero without a pulse; a zero chat count also hides the chat
        // counter.
        setViewerCount(0, false);
        setChatMessageCount(0);
    }

    private void inflateViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.game_streaming_floating_view, this, true);
        this.avatarView = findViewById(R.id.iv_avatar);
        this.viewCounter = findViewById(R.id.tv_view_counter);
        this.chatCounter = findViewById(R.id.tv_chat_counter);
        this.startButton = findViewById(R.id.btn_start);
    }

    public void hideChatCounter() {
        chatCounter.setVisibility(GONE);
    }

    public void hideStartButton() {
        startButton.setVisibility(GONE);
    }

    public void hideViewCounter() {
        viewCounter.setVisibility(GONE);
    }

    public void setChatMessageCount(int count) {
        chatCounter.setText(StringUtils.formatFloatingCounter(count));
        // A positive count shows the counter and zero or less hides it, so showChatCounter lasts
        // only until the next count update.
        chatCounter.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setImage(String avatarUrl) {
        // Glide decodes the image at the avatar's pixel size on both sides and shows the bundled
        // empty-avatar image if loading fails.
        GlideApp.with(getContext())
                .load(avatarUrl)
                .override(avatarSize, avatarSize)
                .error(R.drawable.img_empty_avatar_200)
                .into(avatarView);
    }

    public void setViewerCount(int count, boolean animate) {
        // Text reads as the label, a colon and the formatted count.
        viewCounter.setText(StringUtils.format("%s: %s", viewerLabel,
                StringUtils.formatFloatingCounter(count)));

        // A request that arrives mid-pulse updates the text but starts no new animation.
        if (animate && !animating) {
            animating = true;
            pulseViewCounter();
        }
    }

    public void showChatCounter() {
        chatCounter.setVisibility(VISIBLE);
    }

    public void showStartButton() {
        startButton.setVisibility(VISIBLE);
    }

    public void showViewCounter() {
        viewCounter.setVisibility(VISIBLE);
    }
}
