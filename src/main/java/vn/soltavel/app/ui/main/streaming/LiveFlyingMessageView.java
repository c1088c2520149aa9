/*
 * Builds one chat row (avatar, name, message) and slides it across a line layout. setData fills
 * the row and sets its background. start adds it to a line and posts a SlideAnimationRunnable,
 * which runs after layout so the row's width is known. At the end of the slide, the runnable chain
 * removes the row again.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;

public class LiveFlyingMessageView {

    private static final Logger logger = Logger.getLogger(LiveFlyingMessageView.class, false);
    /**
     * Shared by every row so each slide moves at constant speed.
     */
    static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    private View rootView;
    LinearLayout contentLayout;
    /**
     * The same object that contentLayout holds, so changing its width resizes the bubble at the
     * next layout.
     */
    private FrameLayout.LayoutParams layoutParams;
    private CircleImageView avatarView;
    private TextView displayNameView;
    private TextView messageView;
    private int avatarSize;

    public LiveFlyingMessageView(Context context) {
        initViews(context);
    }

    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.live_flying_message_row, null);
        contentLayout = rootView.findViewById(R.id.view_content);
        avatarView = rootView.findViewById(R.id.img_avatar);
        displayNameView = rootView.findViewById(R.id.tv_display_name);
        messageView = rootView.findViewById(R.id.tv_message);
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.live_avatar_flying_message_size);
        layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
    }

    /**
     * Nothing is loaded for an empty URL or when no application instance exists, leaving the
     * avatar view as inflated.
     */
    private void loadAvatar(String avatar) {
        LiveApplication application = LiveApplication.getInstance();
        if (!TextUtils.isEmpty(avatar) && application != null) {
            GlideApp.with(application)
                .load(avatar)
                .override(avatarSize)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(avatarView);
        }
    }

    private void setDisplayName(String displayName) {
        displayNameView.setText(displayName);
    }

    private void setMessageText(String displayName, String message) {
        try {
            // Compares character counts, not measured widths, so only a message with more
            // characters than the name gets a computed width.
            if (message.length() <= displayName.length()) {
                messageView.setText(message);
            } else {
                // widen the bubble to fit a message longer than the display name
                Paint textPainter = messageView.getPaint();
                // For a message measuring 200 px with a 48 px avatar, width is 248 plus
                // AndroidUtilities.dp(40) of extra room.
                int width = (int) (textPainter.measureText(message) + avatarSize);
                layoutParams.width = width + AndroidUtilities.dp(15f + 25f);
                messageView.setText(message);
            }
        } catch (Exception e) {
        }
    }

    private void applyBackground(int userId) {
        // A badge takes precedence over VIP; a user with neither keeps the row layout's default
        // background.
        boolean hasBadge = BadgesManager.hasBadge(userId);
        if (hasBadge) {
            contentLayout.setBackground(BadgesManager.getBadgeFor(userId).getFlyingChatBackground());
        } else if (VipResourceManager.hasVip(userId)){
            contentLayout.setBackground(VipResourceManager.getResourceFor(userId).getFlyingChatBackground());
        }
    }

    public View getView() {
        return rootView;
    }

    public void setData(String message, String displayName, String avatar, int userId) {
        setMessageText(displayName, message);
        setDisplayName(displayName);
        loadAvatar(avatar);
        applyBackground(userId);
    }

    /**
     * Must be called on the UI thread, since it adds a view and posts to it.
     */
    public void start(FrameLayout layout) {
        layout.addView(rootView);
        // Places the bubble at the line's right edge so it enters from the right.
        contentLayout.setX(layout.getX() + layout.getWidth());
        contentLayout.post(new SlideAnimationRunnable(this, layout));
    }
}
