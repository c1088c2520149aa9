/*
 * Holds typed references to the views of the live_popup_user_layout resource, so callers can reach
 * them without their own id lookups. Either inflate overload inflates the layout and hands the
 * resulting root to bind. bind finds each child by id in a fixed order and passes them all to the
 * private constructor, and it can also be called directly on a view inflated elsewhere. Views
 * marked @NonNull must exist or bind throws, while @Nullable ones are stored as null when the tree
 * lacks them. Every field is final, so a binding reflects the tree only as it was when bound.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LivePopupAvatarLayout;
import vn.soltavel.app.ui.main.streaming.LivePopupTopFanLayout;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.FriendControlButtonsLayout;

public final class LivePopupUserLayoutBinding {
  @Nullable
  public final Space anchorAvatar;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView controlUserIcon;

  @Nullable
  public final Barrier decorBarrier;

  @Nullable
  public final View followCountDivider;

  @Nullable
  public final View friendsCountDivider;

  @Nullable
  public final Group groupTopFans;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMuteChat;

  @NonNull
  public final TextView imgReport;

  @NonNull
  public final ImageView imgUnMuteChat;

  @Nullable
  public final LinearLayout layoutBadges;

  @Nullable
  public final LinearLayout layoutButtons;

  @Nullable
  public final LinearLayout levelAndBadgesLayout;

  @NonNull
  public final LivePopupTopFanLayout listTopFan;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final View parentPopupView;

  @NonNull
  public final View popupLineBottom;

  @NonNull
  public final CustomFontTextView tvBio;

  @Nullable
  public final CustomFontTextView tvDiamondCount;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @Nullable
  public final TextView tvFansCount;

  /**
   * Typed as plain View rather than TextView, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View tvFollowCount;

  @Nullable
  public final TextView tvFriendsCount;

  @NonNull
  public final CustomFontTextView tvLocation;

  @Nullable
  public final CustomFontTextView tvStarCount;

  @Nullable
  public final CustomFontTextView tvTopFanTitle;

  @Nullable
  public final CustomFontTextView tvTopfanEmpty;

  @NonNull
  public final CustomFontTextView tvUserId;

  @NonNull
  public final LivePopupAvatarLayout viewAvatar;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final LinearLayout viewFollow;

  @Nullable
  public final LinearLayout viewFollowAndChat;

  @NonNull
  public final LinearLayout viewFollowing;

  @NonNull
  public final FriendControlButtonsLayout viewFriendControlButtons;

  @NonNull
  public final View viewLevel;

  @NonNull
  public final LinearLayout viewOpenChat;

  @Nullable
  public final LinearLayout viewTopFan;

  @Nullable
  public final ImageView viewVip;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged, with rootView
   * going into the root field that getRoot exposes.
   */
  private LivePopupUserLayoutBinding(@NonNull View rootView, @Nullable Space anchorAvatar,
      @NonNull View background, @NonNull ImageView controlUserIcon,
      @Nullable Barrier decorBarrier, @Nullable View followCountDivider,
      @Nullable View friendsCountDivider, @Nullable Group groupTopFans, @NonNull ImageView imgClose,
      @NonNull ImageView imgMuteChat, @NonNull TextView imgReport,
      @NonNull ImageView imgUnMuteChat, @Nullable LinearLayout layoutBadges,
      @Nullable LinearLayout layoutButtons, @Nullable LinearLayout levelAndBadgesLayout,
      @NonNull LivePopupTopFanLayout listTopFan, @NonNull View parentPopupView,
      @NonNull View popupLineBottom, @NonNull CustomFontTextView tvBio,
      @Nullable CustomFontTextView tvDiamondCount, @NonNull CustomFontTextView tvDisplayName,
      @Nullable TextView tvFansCount, @NonNull View tvFollowCount, @Nullable TextView tvFriendsCount,
      @NonNull CustomFontTextView tvLocation, @Nullable CustomFontTextView tvStarCount,
      @Nullable CustomFontTextView tvTopFanTitle, @Nullable CustomFontTextView tvTopfanEmpty,
      @NonNull CustomFontTextView tvUserId, @NonNull LivePopupAvatarLayout viewAvatar,
      @NonNull FrameLayout viewContainer, @NonNull LinearLayout viewFollow,
      @Nullable LinearLayout viewFollowAndChat, @NonNull LinearLayout viewFollowing,
      @NonNull FriendControlButtonsLayout viewFriendControlButtons, @NonNull View viewLevel,
      @NonNull LinearLayout viewOpenChat, @Nullable LinearLayout viewTopFan,
      @Nullable ImageView viewVip) {
    // bind passes the same rootView here and as parentPopupView, so both fields hold one object.
    this.root = rootView;
    this.anchorAvatar = anchorAvatar;
    this.background = background;
    this.controlUserIcon = controlUserIcon;
    this.decorBarrier = decorBarrier;
    this.followCountDivider = followCountDivider;
    this.friendsCountDivider = friendsCountDivider;
    this.groupTopFans = groupTopFans;
    this.imgClose = imgClose;
    this.imgMuteChat = imgMuteChat;
    this.imgReport = imgReport;
    this.imgUnMuteChat = imgUnMuteChat;
    this.layoutBadges = layoutBadges;
    this.layoutButtons = layoutButtons;
    this.levelAndBadgesLayout = levelAndBadgesLayout;
    this.listTopFan = listTopFan;
    this.parentPopupView = parentPopupView;
    this.popupLineBottom = popupLineBottom;
    this.tvBio = tvBio;
    this.tvDiamondCount = tvDiamondCount;
    this.tvDisplayName = tvDisplayName;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvFriendsCount = tvFriendsCount;
    this.tvLocation = tvLocation;
    this.tvStarCount = tvStarCount;
    this.tvTopFanTitle = tvTopFanTitle;
    this.tvTopfanEmpty = tvTopfanEmpty;
    this.tvUserId = tvUserId;
    this.viewAvatar = viewAvatar;
    this.viewContainer = viewContainer;
    this.viewFollow = viewFollow;
    this.viewFollowAndChat = viewFollowAndChat;
    this.viewFollowing = viewFollowing;
    this.viewFriendControlButtons = viewFriendControlButtons;
    this.viewLevel = viewLevel;
    this.viewOpenChat = viewOpenChat;
    this.viewTopFan = viewTopFan;
    this.viewVip = viewVip;
  }

  /**
   * Returns the view passed to bind, which for the inflate overloads is the freshly inflated
   * layout root, whether or not it was attached to a parent.
   */
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  private final View root;

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against and
   * the root is not attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LivePopupUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static LivePopupUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent. Attachment is left to the explicit addView below, so the returned root is
    // always the inflated view and not parent.
    View root = inflater.inflate(R.layout.live_popup_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required view throws only after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; it does not check which layout rootView
   * came from, only that the ids it requires are present beneath it.
   */
  @NonNull
  public static LivePopupUserLayoutBinding bind(@NonNull View rootView) {
    // Optional views are looked up without a null check; a missing required one ends the block.
    int id;
    // id is written before each lookup so that after a break it still names the lookup that
    // failed. For example, if both tv_bio and tv_user_id are missing, the block exits at tv_bio
    // and the exception names that id.
    missingId: {
      id = R.id.anchor_avatar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      Space anchorAvatar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      // A required view missing here throws at once; the views after it, required or not, are
      // never looked up.
      if (background == null) {
        break missingId;
      }

      id = R.id.control_user_icon;
      ImageView controlUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlUserIcon == null) {
        break missingId;
      }

      id = R.id.decor_barrier;
      Barrier decorBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.followCountDivider;
      View followCountDivider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.friendsCountDivider;
      View friendsCountDivider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.group_top_fans;
      Group groupTopFans = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_mute_chat;
      ImageView imgMuteChat = ViewBindings.findChildViewById(rootView, id);
      if (imgMuteChat == null) {
        break missingId;
      }

      id = R.id.img_report;
      TextView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_un_mute_chat;
      ImageView imgUnMuteChat = ViewBindings.findChildViewById(rootView, id);
      if (imgUnMuteChat == null) {
        break missingId;
      }

      id = R.id.layout_badges;
      LinearLayout layoutBadges = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);

      id = R.id.level_and_badges_layout;
      LinearLayout levelAndBadgesLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.list_top_fan;
      LivePopupTopFanLayout listTopFan = ViewBindings.findChildViewById(rootView, id);
      if (listTopFan == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById does not match rootView itself; id is
      // left unchanged here since no check follows.
      View parentPopupView = rootView;

      id = R.id.popup_line_bottom;
      View popupLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (popupLineBottom == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      CustomFontTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      CustomFontTextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_follow_count;
      View tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_friends_count;
      TextView tvFriendsCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_location;
      CustomFontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      CustomFontTextView tvStarCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_top_fan_title;
      CustomFontTextView tvTopFanTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_topfan_empty;
      CustomFontTextView tvTopfanEmpty = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_user_id;
      CustomFontTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      LivePopupAvatarLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_follow;
      LinearLayout viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_follow_and_chat;
      LinearLayout viewFollowAndChat = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_following;
      LinearLayout viewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowing == null) {
        break missingId;
      }

      id = R.id.view_friend_control_buttons;
      FriendControlButtonsLayout viewFriendControlButtons =
          ViewBindings.findChildViewById(rootView, id);
      if (viewFriendControlButtons == null) {
        break missingId;
      }

      id = R.id.view_level;
      View viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.view_open_chat;
      LinearLayout viewOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenChat == null) {
        break missingId;
      }

      id = R.id.view_top_fan;
      LinearLayout viewTopFan = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_vip;
      ImageView viewVip = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded. Arguments follow the constructor's
      // parameter order, which matters because several neighbouring parameters share a type and a
      // swap would still compile.
      return new LivePopupUserLayoutBinding(rootView, anchorAvatar, background,
          controlUserIcon, decorBarrier, followCountDivider, friendsCountDivider, groupTopFans,
          imgClose, imgMuteChat, imgReport, imgUnMuteChat, layoutBadges, layoutButtons,
          levelAndBadgesLayout, listTopFan, parentPopupView, popupLineBottom, tvBio, tvDiamondCount,
          tvDisplayName, tvFansCount, tvFollowCount, tvFriendsCount, tvLocation, tvStarCount,
          tvTopFanTitle, tvTopfanEmpty, tvUserId, viewAvatar, viewContainer, viewFollow,
          viewFollowAndChat, viewFollowing, viewFriendControlButtons, viewLevel, viewOpenChat,
          viewTopFan, viewVip);
    }
    // getResourceName turns the failing id into a package:type/entry string for the message, so
    // the error names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
