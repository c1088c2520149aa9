/*
 * Builds the profile header: the constructor inflates a layout, looks up its child views and wires
 * the three follow-count areas so a click on any of them reaches one OnFollowInfoClickListener
 * with the tapped area as argument. Callers fill it either at once through setDataHeader, which
 * hands the Profile to a UserInfoViewHolder built on the same view tree, or field by field through
 * the public setters. Avatar and badge images load through Glide into custom targets that set the
 * drawable by hand. The live, edit and setting icons are only ever made visible, so state from an
 * earlier profile stays shown.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeInfo;
import vn.soltavel.app.data.model.DisplayUserIDFormatter;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.ui.main.profile.UserInfoViewHolder;
import vn.soltavel.app.ui.main.streaming.BadgeInfoTransformer;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ProfileDetailHeaderLayout extends ConstraintLayout {
  /**
   * Edge length handed to Glide's override for each badge image; computed once when the class
   * loads.
   */
  private final static int badgeIconSize = AndroidUtilities.dp(14);
  private TextView friendCountView;
  private TextView fanCountView;
  private TextView followingCountView;
  private TextView displayNameView;
  private TextView userIdView;
  private ImageView verifiedIcon;
  private ImageView genderIcon;
  private TextView levelView;

  private ViewGroup badgeContainer;

  /**
   * ImageViews created by the last setEventBadge call, kept so the next call can remove them from
   * the container before adding new ones.
   */
  private List<ImageView> badgeViews = new ArrayList<>();

  private ImageView settingIcon;
  private ImageView editProfileIcon;
  private ImageView avatarImage;
  private View liveIconLayout;
  private View fanLayout;
  private View friendLayout;
  private View followingLayout;
  /**
   * Both sides are set to the screen width in pixels by readStyleAttributes and used as the
   * requested avatar size, so the avatar is always requested square.
   */
  private int avatarHeight;
  private int avatarWidth;
  private UserInfoViewHolder userInfoViewHolder;

  /**
   * Receiver for clicks on the fan, friend and following areas; while it is null those clicks are
   * dropped.
   */
  private OnFollowInfoClickListener followInfoClickListener;

  public ProfileDetailHeaderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    new Matrix();
    // Views are inflated and bound here, before any setter can run; readStyleAttributes then fixes
    // the avatar size that setUserAvatarImage uses.
    initViews(context);
    readStyleAttributes(context, attrs);
  }

  private void setClickListeners() {
    // Each handler forwards its own layout to onFriendLayoutClick, so the listener gets the area
    // view itself and can tell the three apart by its id.
    fanLayout.setOnClickListener(new InterceptedClickListener(view -> onFanLayoutClicked(view)));
    friendLayout.setOnClickListener(new InterceptedClickListener(view -> onFriendLayoutClicked(view)));
    followingLayout.setOnClickListener(new InterceptedClickListener(view -> onFollowingLayoutClicked(view)));
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.profile_detail_header, this);
    // ButterKnife.bind creates ProfileDetailHeaderLayout_ViewBinding, which puts debouncing
    // listeners on the three count areas; setClickListeners later replaces them, since a view
    // holds a single click listener.
    ButterKnife.bind(this);

    settingIcon = findViewById(R.id.setting);
    editProfileIcon = findViewById(R.id.edit_profile);
    avatarImage = findViewById(R.id.img_user_avatar);
    // The setters below write the same views that userInfoViewHolder fills.
    displayNameView = findViewById(R.id.text_display_name);
    userIdView = findViewById(R.id.text_user_id);
    genderIcon = findViewById(R.id.icon_gender);
    levelView = findViewById(R.id.tv_level);
    followingCountView = findViewById(R.id.tv_follow_count);
    fanCountView = findViewById(R.id.tv_fans_count);
    friendCountView = findViewById(R.id.tv_friends_count);

    // Built after inflation because it is given this inflated view tree; setDataHeader passes each
    // Profile to it.
    userInfoViewHolder = new UserInfoViewHolder(this);

    liveIconLayout = findViewById(R.id.layout_live_icon);
    followingLayout = findViewById(R.id.view_followings);
    friendLayout = findViewById(R.id.view_friends);
    fanLayout = findViewById(R.id.view_fans);

    // Runs last, once the three area views have been found; called earlier it would dereference
    // null fields.
    setClickListeners();
  }

  private void onFanLayoutClicked(View view) {
    onFriendLayoutClick(fanLayout);
  }

  private void onFriendLayoutClicked(View view) {
    onFriendLayoutClick(friendLayout);
  }

  private void onFollowingLayoutClicked(View view) {
    onFriendLayoutClick(followingLayout);
  }


  private void setEventBadge(List<BadgeInfo> badgeList) {
    // Old badges are removed first so repeated calls don't stack icons; an empty list then leaves
    // the row without badges.
    for (ImageView badgeView : badgeViews) {
      badgeContainer.removeView(badgeView);
    }

    if (CollectionUtils.isEmpty(badgeList)) {
      return;
    }


    Context context = LiveApplication.getInstance().getApplicationContext();
    // Each BadgeInfo-derived Badge gets its own ImageView with a small start margin, scaled to fit
    // inside its bounds.
    List<Badge> badges = new BadgeInfoTransformer().transform(badgeList);
    for (Badge badge : badges) {
      ImageView badgeImage = new ImageView(badgeContainer.getContext());
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.setMarginStart(AndroidUtilities.dp(4));
      badgeImage.setLayoutParams(lp);
      badgeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      GlideApp.with(context)
          .load(badge.getIconUrl())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .override(badgeIconSize)
          .placeholder(R.color.silver)
          .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
              badgeImage.setImageDrawable(resource);
              // The view joins the container only after its image arrives, and only when the
              // container exists and already holds at least one child; otherwise it keeps the
              // drawable but stays detached.
              if (badgeContainer == null || badgeContainer.getChildCount() <= 0) {
                return;
              }
              badgeContainer.addView(badgeImage);
            }
          });
      // Tracked right away, before its load finishes, so a later call can still remove it.
      badgeViews.add(badgeImage);
    }
  }

  private void setVerified(boolean isVerified) {

    int iconSize = AndroidUtilities.dp(13f);
    // The checkmark is loaded each time, even when it ends up hidden; only the visibility reflects
    // the flag.
    GlideApp.with(getContext())
        .load(R.drawable.ic_verified_profile)
        .override(iconSize)
        .into(verifiedIcon);

    verifiedIcon.setVisibility(isVerified ? VISIBLE : GONE);
  }

  public boolean isLive() {
    // Reads the live icon's visibility rather than profile data, so it turns true once
    // showLiveIcon has run and stays true.
    return liveIconLayout.getVisibility() == VISIBLE;
  }

  private void readStyleAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProfileDetailHeaderLayout);

    try {
      a.getFloat(0, 1);
    } finally {
      // Recycled in finally so the pooled TypedArray is returned even if the read throws.
      a.recycle();
    }

    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Example: on a screen 1080 px wide the avatar is requested at 1080 by 1080, whatever size the
    // avatar view itself has.
    avatarHeight = avatarWidth = metrics.widthPixels;
  }

  @OnClick
  public void onFriendLayoutClick(View view) {
    // Clicks that come before a listener is set are ignored.
    if (followInfoClickListener != null) {
      followInfoClickListener.onFollowInfoClick(view);
    }
  }

  public void setDataHeader(Profile profile, boolean isYourSelf) {
    // Order is owner or visitor icon, then avatar, then the holder's fields; the live icon is
    // shown only when isLive() equals 1 and is never hidden here, so a header reused for an
    // offline profile keeps it.
    setViewSetting(isYourSelf);
    setUserAvatarImage(profile.getAvatar120());
    userInfoViewHolder.setInfo(profile);
    if (profile.isLive() == 1) {
      showLiveIcon();
    }
  }

  public void setDisplayName(String displayName) {
    // A null or empty name is ignored, leaving the previous text in place.
    if (TextUtils.isEmpty(displayName)) {
      return;
    }
    displayNameView.setText(displayName);
  }

  public void setFanCount(int fanCount) {
    // Counts pass through NumberFormatUtils before display; the following and friend setters do
    // the same.
    fanCountView.setText(NumberFormatUtils.formatIntegerNumber(fanCount));
  }

  public void setFollowLayoutClickListener(OnFollowInfoClickListener listener) {
    this.followInfoClickListener = listener;
  }

  public void setFollowingCount(int followingCount) {
    followingCountView.setText(NumberFormatUtils.formatIntegerNumber(followingCount));
  }

  public void setFriendCount(int friendCount) {
    friendCountView.setText(NumberFormatUtils.formatIntegerNumber(friendCount));
  }

  public void setGender(int gender) {
    // 2 shows the female icon, 1 the male icon, and any other value hides the icon.
    switch (gender) {
      case 2:
        genderIcon.setVisibility(VISIBLE);
        genderIcon.setImageResource(R.drawable.ic_female);
        break;
      case 1:
        genderIcon.setVisibility(VISIBLE);
        genderIcon.setImageResource(R.drawable.ic_male);
        break;
      default:
        genderIcon.setVisibility(GONE);
        break;
    }
  }

  public void setLevel(int level) {
    levelView.setText(String.valueOf(level));
    // The background image is picked from the same level, so the badge look follows the number
    // shown.
    levelView.setBackgroundResource(ResourceUtils.getProfileLevelBadgeImageRes(level));
  }

  public void setUserAvatarImage(String avatarImageUrl) {
    // An empty URL returns early and keeps whatever avatar is already shown.
    if (TextUtils.isEmpty(avatarImageUrl)) {
      return;
    }

    final int width = this.avatarWidth;
    final int height = this.avatarHeight;
    GlideApp.with(getContext())
        .load(avatarImageUrl)
        .override(width, height)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(R.color.silver)
        .error(R.drawable.img_empty_avatar_512)
        .into(new SimpleTarget<Drawable>() {
          @Override
          public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            // The drawable is set by hand because the request targets a SimpleTarget rather than
            // the ImageView.
            avatarImage.setImageDrawable(resource);
          }
        });
  }

  public void setUserId(Profile profile) {
    userIdView.setText(profile.getDisplayId(DisplayUserIDFormatter.create()));
  }

  public void setViewSetting(boolean isYourSelf) {
    // Only one icon is made visible per call and neither is hidden, so the other icon keeps its
    // visibility from the layout or an earlier call.
    if (isYourSelf) {
      editProfileIcon.setVisibility(VISIBLE);
    } else {
      settingIcon.setVisibility(VISIBLE);
    }
  }

  public void showLiveIcon() {
    liveIconLayout.setVisibility(VISIBLE);
  }

  public interface OnFollowInfoClickListener {

    void onFollowInfoClick(View view);
  }
}
