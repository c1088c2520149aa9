/*
 * Binds the inflated profile-detail layout to typed, final view references, so callers reach each
 * widget through a field instead of repeated id lookups. The inflate methods build the view tree
 * from the layout resource and hand its root to bind. bind looks up every required child by id in
 * a fixed order, wraps the nested top-fan view in a binding of its own, and passes all results to
 * the private constructor. A single missing child aborts the whole bind with a
 * NullPointerException naming the first id not found, so every looked-up view in a returned
 * instance is non-null. The root itself must be a SwipeRefreshLayout, and it also serves as the
 * refreshLayout field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * All fields are final, so a binding keeps pointing at the views of the one tree it was built from
 * and must be rebuilt if that tree is re-inflated.
 */
public final class ActivityProfileDetail2Binding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * it is the same object as refreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView addFriendBtn;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView badgesArrow;

  @NonNull
  public final View badgesBackground;

  @NonNull
  public final ImageView badgesIcon;

  @NonNull
  public final RecyclerView badgesList;

  @NonNull
  public final TextView badgesTitle;

  @NonNull
  public final TextView displayNameTxt;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView editStatusIcon;

  @NonNull
  public final TextView emptyBadgesTxt;

  @NonNull
  public final View fansGroup;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final View followBtnBackground;

  @NonNull
  public final View followCountDivider;

  @NonNull
  public final View followGroup;

  @NonNull
  public final View friendBtnBackground;

  @NonNull
  public final View friendsCountDivider;

  @NonNull
  public final View friendsGroup;

  /**
   * A Fresco SimpleDraweeView, so its image is normally supplied through Fresco's URI and
   * controller API rather than set as a drawable.
   */
  @NonNull
  public final SimpleDraweeView guideAvatarBorder;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final ImageView guildArrow;

  @NonNull
  public final CircleImageView guildAvatar;

  @NonNull
  public final View guildBackground;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout, not just its own.
   */
  @NonNull
  public final Group guildInfo;

  @NonNull
  public final TextView guildLevel;

  @NonNull
  public final TextView guildName;

  @NonNull
  public final RecyclerView honorList;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icGender;

  @NonNull
  public final ImageView icGuildEmpty;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ImageView icTopFanLabel;

  @NonNull
  public final ImageView icVerified;

  @NonNull
  public final TextView level;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot return the same
   * SwipeRefreshLayout instance.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageView topFanArrow;

  @NonNull
  public final TextView topFanLabel;

  @NonNull
  public final View topFanLayout;

  /**
   * A nested binding built by bind from the view with id topFanView. It gives typed access to that
   * included layout's own children, and the raw view is not stored.
   */
  @NonNull
  public final ProfileDetailTopFanLayoutBinding topFanView;

  @NonNull
  public final TextView totalSent;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFriendsCount;

  @NonNull
  public final TextView tvTotalFansCount;

  @NonNull
  public final TextView tvTotalFollowCount;

  @NonNull
  public final TextView tvTotalFriendsCount;

  @NonNull
  public final TextView unFollowBtn;

  @NonNull
  public final TextView unFriendBtn;

  @NonNull
  public final View userIdDivider;

  @NonNull
  public final TextView userIdLabel;

  @NonNull
  public final TextView userIdText;

  /**
   * Only stores references. All lookups and null checks happen in bind, its sole caller, so each
   * parameter arrives already resolved and in bind's lookup order.
   */
  private ActivityProfileDetail2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView addFriendBtn, @NonNull ImageView avatarView, @NonNull ImageView backBtn,
      @NonNull ImageView badgesArrow, @NonNull View badgesBackground,
      @NonNull ImageView badgesIcon, @NonNull RecyclerView badgesList,
      @NonNull TextView badgesTitle, @NonNull TextView displayNameTxt, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView editStatusIcon, @NonNull TextView emptyBadgesTxt,
      @NonNull View fansGroup, @NonNull TextView followBtn, @NonNull View followBtnBackground,
      @NonNull View followCountDivider, @NonNull View followGroup,
      @NonNull View friendBtnBackground, @NonNull View friendsCountDivider,
      @NonNull View friendsGroup, @NonNull SimpleDraweeView guideAvatarBorder,
      @NonNull TextView guideTitle, @NonNull ImageView guildArrow,
      @NonNull CircleImageView guildAvatar, @NonNull View guildBackground, @NonNull Group guildInfo,
      @NonNull TextView guildLevel, @NonNull TextView guildName, @NonNull RecyclerView honorList,
      @NonNull ImageView icEdit, @NonNull ImageView icGender, @NonNull ImageView icGuildEmpty,
      @NonNull ImageView icSetting, @NonNull ImageView icTopFanLabel, @NonNull ImageView icVerified,
      @NonNull TextView level, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView sendLabel, @NonNull TextView status, @NonNull TextView statusLabel,
      @NonNull ImageView topFanArrow, @NonNull TextView topFanLabel, @NonNull View topFanLayout,
      @NonNull ProfileDetailTopFanLayoutBinding topFanView, @NonNull TextView totalSent,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
      @NonNull TextView tvFriendsCount, @NonNull TextView tvTotalFansCount,
      @NonNull TextView tvTotalFollowCount, @NonNull TextView tvTotalFriendsCount,
      @NonNull TextView unFollowBtn, @NonNull TextView unFriendBtn, @NonNull View userIdDivider,
      @NonNull TextView userIdLabel, @NonNull TextView userIdText) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
    this.avatarView = avatarView;
    this.backBtn = backBtn;
    this.badgesArrow = badgesArrow;
    this.badgesBackground = badgesBackground;
    this.badgesIcon = badgesIcon;
    this.badgesList = badgesList;
    this.badgesTitle = badgesTitle;
    this.displayNameTxt = displayNameTxt;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.editStatusIcon = editStatusIcon;
    this.emptyBadgesTxt = emptyBadgesTxt;
    this.fansGroup = fansGroup;
    this.followBtn = followBtn;
    this.followBtnBackground = followBtnBackground;
    this.followCountDivider = followCountDivider;
    this.followGroup = followGroup;
    this.friendBtnBackground = friendBtnBackground;
    this.friendsCountDivider = friendsCountDivider;
    this.friendsGroup = friendsGroup;
    this.guideAvatarBorder = guideAvatarBorder;
    this.guideTitle = guideTitle;
    this.guildArrow = guildArrow;
    this.guildAvatar = guildAvatar;
    this.guildBackground = guildBackground;
    this.guildInfo = guildInfo;
    this.guildLevel = guildLevel;
    this.guildName = guildName;
    this.honorList = honorList;
    this.icEdit = icEdit;
    this.icGender = icGender;
    this.icGuildEmpty = icGuildEmpty;
    this.icSetting = icSetting;
    this.icTopFanLabel = icTopFanLabel;
    this.icVerified = icVerified;
    this.level = level;
    this.refreshLayout = refreshLayout;
    this.sendLabel = sendLabel;
    this.status = status;
    this.statusLabel = statusLabel;
    this.topFanArrow = topFanArrow;
    this.topFanLabel = topFanLabel;
    this.topFanLayout = topFanLayout;
    this.topFanView = topFanView;
    this.totalSent = totalSent;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvFriendsCount = tvFriendsCount;
    this.tvTotalFansCount = tvTotalFansCount;
    this.tvTotalFollowCount = tvTotalFollowCount;
    this.tvTotalFriendsCount = tvTotalFriendsCount;
    this.unFollowBtn = unFollowBtn;
    this.unFriendBtn = unFriendBtn;
    this.userIdDivider = userIdDivider;
    this.userIdLabel = userIdLabel;
    this.userIdText = userIdText;
  }

  /**
   * Returns the view to install or attach. It is the same instance as refreshLayout, so a swipe
   * listener set on either one applies to the whole screen.
   */
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityProfileDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only so the inflater can generate layout params suited to that container.
   * Calling this with attachToParent true and a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityProfileDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done separately below, so the root
    // is never added to parent twice.
    View root = inflater.inflate(R.layout.activity_profile_detail_2, parent, false);
    // The root is added only after inflation finishes, and bind runs on it whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in alphabetical field order inside the labelled block. id is updated
   * before every lookup, so when a lookup returns null and break leaves the block, id still names
   * the view that was missing. Example: if the layout lacks divider3, the lookups through divider2
   * succeed, id is set to R.id.divider3, that lookup returns null, and the exception message ends
   * with divider3's resource name.
   */
  @NonNull
  public static ActivityProfileDetail2Binding bind(@NonNull View rootView) {
    int id;
    // The block's normal exit is the return at its end. The only way to reach the code after the
    // block is a break on a missing view.
    missingId: {
      id = R.id.addFriendBtn;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant has the id. A null result stops the bind at this point, and later ids
      // are never tried.
      TextView addFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.badgesArrow;
      ImageView badgesArrow = ViewBindings.findChildViewById(rootView, id);
      if (badgesArrow == null) {
        break missingId;
      }

      id = R.id.badgesBackground;
      View badgesBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgesBackground == null) {
        break missingId;
      }

      id = R.id.badgesIcon;
      ImageView badgesIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgesIcon == null) {
        break missingId;
      }

      id = R.id.badgesList;
      RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
      if (badgesList == null) {
        break missingId;
      }

      id = R.id.badgesTitle;
      TextView badgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgesTitle == null) {
        break missingId;
      }

      id = R.id.displayNameTxt;
      TextView displayNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTxt == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.editStatusIcon;
      ImageView editStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (editStatusIcon == null) {
        break missingId;
      }

      id = R.id.emptyBadgesTxt;
      TextView emptyBadgesTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyBadgesTxt == null) {
        break missingId;
      }

      id = R.id.fansGroup;
      View fansGroup = ViewBindings.findChildViewById(rootView, id);
      if (fansGroup == null) {
        break missingId;
      }

      id = R.id.followBtn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followBtnBackground;
      View followBtnBackground = ViewBindings.findChildViewById(rootView, id);
      if (followBtnBackground == null) {
        break missingId;
      }

      id = R.id.followCountDivider;
      View followCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (followCountDivider == null) {
        break missingId;
      }

      id = R.id.followGroup;
      View followGroup = ViewBindings.findChildViewById(rootView, id);
      if (followGroup == null) {
        break missingId;
      }

      id = R.id.friendBtnBackground;
      View friendBtnBackground = ViewBindings.findChildViewById(rootView, id);
      if (friendBtnBackground == null) {
        break missingId;
      }

      id = R.id.friendsCountDivider;
      View friendsCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (friendsCountDivider == null) {
        break missingId;
      }

      id = R.id.friendsGroup;
      View friendsGroup = ViewBindings.findChildViewById(rootView, id);
      if (friendsGroup == null) {
        break missingId;
      }

      id = R.id.guideAvatarBorder;
      SimpleDraweeView guideAvatarBorder =
          ViewBindings.findChildViewById(rootView, id);
      if (guideAvatarBorder == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guildArrow;
      ImageView guildArrow = ViewBindings.findChildViewById(rootView, id);
      if (guildArrow == null) {
        break missingId;
      }

      id = R.id.guildAvatar;
      CircleImageView guildAvatar = ViewBindings.findChildViewById(rootView, id);
      if (guildAvatar == null) {
        break missingId;
      }

      id = R.id.guildBackground;
      View guildBackground = ViewBindings.findChildViewById(rootView, id);
      if (guildBackground == null) {
        break missingId;
      }

      id = R.id.guildInfo;
      Group guildInfo = ViewBindings.findChildViewById(rootView, id);
      if (guildInfo == null) {
        break missingId;
      }

      id = R.id.guildLevel;
      TextView guildLevel = ViewBindings.findChildViewById(rootView, id);
      if (guildLevel == null) {
        break missingId;
      }

      id = R.id.guildName;
      TextView guildName = ViewBindings.findChildViewById(rootView, id);
      if (guildName == null) {
        break missingId;
      }

      id = R.id.honorList;
      RecyclerView honorList = ViewBindings.findChildViewById(rootView, id);
      if (honorList == null) {
        break missingId;
      }

      id = R.id.icEdit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.icGender;
      ImageView icGender = ViewBindings.findChildViewById(rootView, id);
      if (icGender == null) {
        break missingId;
      }

      id = R.id.icGuildEmpty;
      ImageView icGuildEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icGuildEmpty == null) {
        break missingId;
      }

      id = R.id.icSetting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.icTopFanLabel;
      ImageView icTopFanLabel = ViewBindings.findChildViewById(rootView, id);
      if (icTopFanLabel == null) {
        break missingId;
      }

      id = R.id.icVerified;
      ImageView icVerified = ViewBindings.findChildViewById(rootView, id);
      if (icVerified == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because the child search does not look
      // at the root itself. A root of any other type throws ClassCastException here, before the
      // remaining lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.sendLabel;
      TextView sendLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLabel == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.topFanArrow;
      ImageView topFanArrow = ViewBindings.findChildViewById(rootView, id);
      if (topFanArrow == null) {
        break missingId;
      }

      id = R.id.topFanLabel;
      TextView topFanLabel = ViewBindings.findChildViewById(rootView, id);
      if (topFanLabel == null) {
        break missingId;
      }

      id = R.id.topFanLayout;
      View topFanLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFanLayout == null) {
        break missingId;
      }

      id = R.id.topFanView;
      // Fetched as a plain View because only its presence is checked here. Its children are
      // resolved by the nested binding below.
      View topFanView = ViewBindings.findChildViewById(rootView, id);
      if (topFanView == null) {
        break missingId;
      }
      // The nested bind does its own lookups within the topFanView subtree. Its result, not the
      // raw view, is what the constructor receives and the topFanView field holds.
      ProfileDetailTopFanLayoutBinding binding_topFanView = ProfileDetailTopFanLayoutBinding.bind(topFanView);

      id = R.id.totalSent;
      TextView totalSent = ViewBindings.findChildViewById(rootView, id);
      if (totalSent == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvFriendsCount;
      TextView tvFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsCount == null) {
        break missingId;
      }

      id = R.id.tvTotalFansCount;
      TextView tvTotalFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFansCount == null) {
        break missingId;
      }

      id = R.id.tvTotalFollowCount;
      TextView tvTotalFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFollowCount == null) {
        break missingId;
      }

      id = R.id.tvTotalFriendsCount;
      TextView tvTotalFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFriendsCount == null) {
        break missingId;
      }

      id = R.id.unFollowBtn;
      TextView unFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (unFollowBtn == null) {
        break missingId;
      }

      id = R.id.unFriendBtn;
      TextView unFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (unFriendBtn == null) {
        break missingId;
      }

      id = R.id.userIdDivider;
      View userIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (userIdDivider == null) {
        break missingId;
      }

      id = R.id.userIdLabel;
      TextView userIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (userIdLabel == null) {
        break missingId;
      }

      id = R.id.userIdText;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast a second time here,
      // and that cast succeeds because the same cast already passed when refreshLayout was
      // assigned.
      return new ActivityProfileDetail2Binding((SwipeRefreshLayout) rootView, addFriendBtn,
          avatarView, backBtn, badgesArrow, badgesBackground, badgesIcon, badgesList, badgesTitle,
          displayNameTxt, divider2, divider3, editStatusIcon, emptyBadgesTxt, fansGroup, followBtn,
          followBtnBackground, followCountDivider, followGroup, friendBtnBackground,
          friendsCountDivider, friendsGroup, guideAvatarBorder, guideTitle, guildArrow, guildAvatar,
          guildBackground, guildInfo, guildLevel, guildName, honorList, icEdit, icGender,
          icGuildEmpty, icSetting, icTopFanLabel, icVerified, level, refreshLayout, sendLabel,
          status, statusLabel, topFanArrow, topFanLabel, topFanLayout, binding_topFanView,
          totalSent, tvFansCount, tvFollowCount, tvFriendsCount, tvTotalFansCount,
          tvTotalFollowCount, tvTotalFriendsCount, unFollowBtn, unFriendBtn, userIdDivider,
          userIdLabel, userIdText);
    }
    // id still holds the last id tried, which is the first one missing. getResourceName turns it
    // into the package:type/entry form so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
