/*
 * Header block for a live stream that shows an avatar, display name, view count and a follow
 * button inside a badge-specific border. setData fills every field at once. setBadge swaps the
 * border background, the border overlay and the follow icon for badges 1 to 4, then restores the
 * padding captured when the layout was inflated. Follow clicks go to a listener that is dropped
 * when the view is detached.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NumberFormatUtils;

public class LiveBadgeAvatarLayout extends LinearLayout implements View.OnClickListener {
  static {
    Logger.getLogger(LiveBadgeAvatarLayout.class, false);
  }

  /**
   * Pixel size passed to Glide's override, so avatars are decoded at this size instead of at full
   * resolution.
   */
  private final int avatarSize;

  /**
   * Badge drawables are loaded once in the constructor and reused by every setBadge call on this
   * view.
   */
  private final Drawable badge1Back;
  private final Drawable badge2Back;
  private final Drawable badge3Back;
  private final Drawable badge4Back;

  private final Drawable badge1Front;
  private final Drawable badge2Front;
  private final Drawable badge3Front;
  private final Drawable badge4Front;

  private final Drawable followBadge1;
  private final Drawable followBadge2;
  private final Drawable followBadge3;
  private final Drawable followBadge4;

  private ImageView avatarView;
  private TextView displayNameView;
  private ImageView borderImageView;
  private ImageView followButton;
  private TextView viewCountView;
  private LiveViewOnClick.OnClickFollowListener followListener;

  private LinearLayout borderLayout;

  private int basePaddingLeft;
  private int basePaddingRight;

  private int basePaddingTop;
  private int basePaddingBottom;

  public LiveBadgeAvatarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    initViews(context);

    badge1Front = ContextCompat.getDrawable(context, R.drawable.badge1_front);
    badge2Front = ContextCompat.getDrawable(context, R.drawable.badge2_front);
    badge3Front = ContextCompat.getDrawable(context, R.drawable.badge3_front);
    badge4Front = ContextCompat.getDrawable(context, R.drawable.badge4_front);

    badge1Back = ContextCompat.getDrawable(context, R.drawable.badge1_back);
    badge2Back = ContextCompat.getDrawable(context, R.drawable.badge2_back);
    badge3Back = ContextCompat.getDrawable(context, R.drawable.badge3_back);
    badge4Back = ContextCompat.getDrawable(context, R.drawable.badge4_back);

    followBadge1 = ContextCompat.getDrawable(context, R.drawable.ic_follow_badge1);
    followBadge2 = ContextCompat.getDrawable(context, R.drawable.ic_follow_badge2);
    followBadge3 = ContextCompat.getDrawable(context, R.drawable.ic_follow_badge3);
    followBadge4 = ContextCompat.getDrawable(context, R.drawable.ic_follow_badge4);

    avatarSize = context.getResources().getDimensionPixelSize(R.dimen.live_header_size_badge_avatar);
  }

  private void hideFollowButton() {
    followButton.setVisibility(GONE);
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.live_header_badge_user_layout, this);

    displayNameView = findViewById(R.id.tv_display_name);
    viewCountView = findViewById(R.id.tv_view_count);
    avatarView = findViewById(R.id.img_avatar);
    borderImageView = findViewById(R.id.img_border);
    followButton = findViewById(R.id.btn_follow);

    followButton.setOnClickListener(this);

    borderLayout = findViewById(R.id.view_border);

    // Padding is read before any badge background is set, because setBackground can replace a
    // view's padding with the drawable's own; setBadge and setVip put these values back.
    basePaddingLeft = borderLayout.getPaddingLeft();
    basePaddingRight = borderLayout.getPaddingRight();

    basePaddingTop = borderLayout.getPaddingTop();
    basePaddingBottom = borderLayout.getPaddingBottom();
  }

  private void showFollowButton() {
    followButton.setVisibility(VISIBLE);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_follow: {
        // The click is only forwarded; this view does not change its follow state itself, so the
        // listener's owner has to call setFollowState.
        if (followListener != null) {
          followListener.onClickFollow();
        }

        break;
      }

      default:
        break;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Drops the listener on detach so the view no longer holds it; after reattaching,
    // setOnClickFollowListener has to be called again.
    setOnClickFollowListener(null);

    super.onDetachedFromWindow();
  }

  public void setAvatar(String url) {
    final LiveApplication application = LiveApplication.getInstance();
    // An empty URL, or no application instance, leaves whatever image the avatar view already
    // shows.
    if (!TextUtils.isEmpty(url) && application != null) {
      // RESOURCE caches the decoded, resized image rather than the original download; the silver
      // color shows while loading and the empty-avatar image shows on failure.
      GlideApp.with(application)
          .load(url)
          .override(avatarSize)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_100)
          .into(avatarView);
    }
  }

  public void setBadge(int badge) {
    // Example: setBadge(2) gives the follow button, border background and overlay their badge-2
    // images; a value outside 1 to 4 keeps the previous images and only resets the padding.
    switch (badge) {
      case 1: {
        followButton.setImageDrawable(followBadge1);
        borderLayout.setBackground(badge1Back);
        borderImageView.setImageDrawable(badge1Front);

        break;
      }

      case 2: {
        followButton.setImageDrawable(followBadge2);
        borderLayout.setBackground(badge2Back);
        borderImageView.setImageDrawable(badge2Front);

        break;
      }

      case 3: {
        followButton.setImageDrawable(followBadge3);
        borderLayout.setBackground(badge3Back);
        borderImageView.setImageDrawable(badge3Front);

        break;
      }

      case 4: {
        followButton.setImageDrawable(followBadge4);
        borderLayout.setBackground(badge4Back);
        borderImageView.setImageDrawable(badge4Front);

        break;
      }

      default:
        break;
    }

    borderLayout.setPadding(
        basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom);
  }

  public void setData(String displayName, String avatar, int viewCount, boolean follow) {
    setDisplayName(displayName);
    setAvatar(avatar);
    setViewCount(viewCount);
    setFollowState(follow);
  }

  public void setDisplayName(String displayName) {
    displayNameView.setText(displayName);
  }

  public void setFollowState(boolean follow) {
    // True means the user already follows, so the button is hidden; false shows it again.
    if (follow) {
      hideFollowButton();
    } else {
      showFollowButton();
    }
  }

  public void setOnClickFollowListener(LiveViewOnClick.OnClickFollowListener followListener) {
    this.followListener = followListener;
  }

  public void setViewCount(int viewCount) {
    viewCountView.setText(NumberFormatUtils.formatIntegerNumber(viewCount));
  }

  /**
   * Restores the captured border padding and changes nothing else.
   */
  public void setVip(int vip) {
    borderLayout.setPadding(
        basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom);
  }
}
