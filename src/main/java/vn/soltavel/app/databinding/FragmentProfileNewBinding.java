/*
 * Holds typed, final references to the views of the fragment_profile_new layout, so callers reach
 * each view through a field instead of repeated id lookups. A caller gets an instance either from
 * inflate, which inflates the layout and hands its root to bind, or from bind called directly on a
 * tree inflated elsewhere. bind looks up every id in one fixed order under the root, wraps two
 * included sub-layouts in their own binding classes, and passes the results to the private
 * constructor. If any lookup comes back null it throws instead of returning a partly filled
 * binding, so a caller that gets an object back can rely on every field being set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.FollowAndFriendCountView;

/**
 * The constructor is private, so instances come only from bind, and the non-null promise on every
 * field rests on the checks made there.
 */
public final class FragmentProfileNewBinding {
  /**
   * Root of the tree. bind casts the view it is given to FrameLayout, so it is stored with that
   * type, and callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView badgesList;

  @NonNull
  public final ImageView bannedIcon;

  @NonNull
  public final AppCompatImageView btnLiveStreamStat;

  @NonNull
  public final ImageView btnMyTasks;

  @NonNull
  public final ImageView btnRewards;

  @NonNull
  public final Space buttonAnchor1;

  @NonNull
  public final Space buttonAnchor2;

  @NonNull
  public final Space buttonsBottomAnchor;

  /**
   * A binding for an included sub-layout rather than a view. The views inside the include are
   * reached through this object's own fields.
   */
  @NonNull
  public final ProfileDetailTopFanLayoutBinding emptyTopfan;

  @NonNull
  public final CardView floatingBg;

  @NonNull
  public final View followCountDivider;

  @NonNull
  public final RecyclerView honorList;

  @NonNull
  public final ImageView iconGender;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgAvatarTop1;

  @NonNull
  public final CircleImageView imgAvatarTop2;

  @NonNull
  public final CircleImageView imgAvatarTop3;

  @NonNull
  public final SimpleDraweeView imgTopFanBorder1;

  @NonNull
  public final SimpleDraweeView imgTopFanBorder2;

  @NonNull
  public final SimpleDraweeView imgTopFanBorder3;

  @NonNull
  public final FollowAndFriendCountView layoutFollowAndFriendsCount;

  @NonNull
  public final Space middleAvatarAnchor;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomFontTextView textDisplayName;

  @NonNull
  public final TextView textLiveStreamStat;

  @NonNull
  public final TextView textMyTasks;

  @NonNull
  public final TextView textRewards;

  @NonNull
  public final CustomFontTextView textUserId;

  /**
   * Also a nested binding for an include, built the same way as emptyTopfan from the view found
   * under its id.
   */
  @NonNull
  public final ToolbarProfileBinding transparentToolbar;

  @NonNull
  public final CustomFontTextView tvCandyAmount;

  @NonNull
  public final CustomFontTextView tvDiamondAmount;

  @NonNull
  public final CustomFontTextView tvEquipmentExpiredate;

  @NonNull
  public final CustomFontTextView tvLevel;

  @NonNull
  public final CustomFontTextView tvLevelAmount;

  @NonNull
  public final CustomFontTextView tvMenuEquipmentTitle;

  @NonNull
  public final CustomFontTextView tvMenuVipTitle;

  @NonNull
  public final CustomFontTextView tvVipExpiredate;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final LinearLayout vgCandy;

  @NonNull
  public final LinearLayout vgDiamond;

  @NonNull
  public final LinearLayout vgEquipment;

  @NonNull
  public final LinearLayout vgLevel;

  @NonNull
  public final LinearLayout vgLinkToFacebookFanpage;

  @NonNull
  public final LinearLayout vgLogout;

  @NonNull
  public final LinearLayout vgTopFans;

  @NonNull
  public final LinearLayout vgVip;

  @NonNull
  public final View viewEquipmentExpiredIcon;

  @NonNull
  public final FrameLayout viewTopFan1;

  @NonNull
  public final FrameLayout viewTopFan2;

  @NonNull
  public final FrameLayout viewTopFan3;

  @NonNull
  public final LinearLayout viewTopfan;

  @NonNull
  public final View viewVipExpiredIcon;

  /**
   * Stores its arguments unchanged and does no lookups or checks of its own. Many parameters share
   * a type, for example the run of CustomFontTextView ones, so two swapped arguments in bind's
   * return statement would still compile and silently bind the wrong views; the order here and
   * there must match.
   */
  private FragmentProfileNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView badgesList, @NonNull ImageView bannedIcon,
      @NonNull AppCompatImageView btnLiveStreamStat, @NonNull ImageView btnMyTasks,
      @NonNull ImageView btnRewards, @NonNull Space buttonAnchor1, @NonNull Space buttonAnchor2,
      @NonNull Space buttonsBottomAnchor, @NonNull ProfileDetailTopFanLayoutBinding emptyTopfan,
      @NonNull CardView floatingBg, @NonNull View followCountDivider,
      @NonNull RecyclerView honorList, @NonNull ImageView iconGender, @NonNull ImageView imageView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgAvatarTop1,
      @NonNull CircleImageView imgAvatarTop2, @NonNull CircleImageView imgAvatarTop3,
      @NonNull SimpleDraweeView imgTopFanBorder1, @NonNull SimpleDraweeView imgTopFanBorder2,
      @NonNull SimpleDraweeView imgTopFanBorder3,
      @NonNull FollowAndFriendCountView layoutFollowAndFriendsCount,
      @NonNull Space middleAvatarAnchor, @NonNull NestedScrollView scrollView,
      @NonNull CustomFontTextView textDisplayName, @NonNull TextView textLiveStreamStat,
      @NonNull TextView textMyTasks, @NonNull TextView textRewards,
      @NonNull CustomFontTextView textUserId, @NonNull ToolbarProfileBinding transparentToolbar,
      @NonNull CustomFontTextView tvCandyAmount, @NonNull CustomFontTextView tvDiamondAmount,
      @NonNull CustomFontTextView tvEquipmentExpiredate, @NonNull CustomFontTextView tvLevel,
      @NonNull CustomFontTextView tvLevelAmount, @NonNull CustomFontTextView tvMenuEquipmentTitle,
      @NonNull CustomFontTextView tvMenuVipTitle, @NonNull CustomFontTextView tvVipExpiredate,
      @NonNull ImageView verifiedIcon, @NonNull LinearLayout vgCandy,
      @NonNull LinearLayout vgDiamond, @NonNull LinearLayout vgEquipment,
      @NonNull LinearLayout vgLevel, @NonNull LinearLayout vgLinkToFacebookFanpage,
      @NonNull LinearLayout vgLogout, @NonNull LinearLayout vgTopFans,
      @NonNull LinearLayout vgVip, @NonNull View viewEquipmentExpiredIcon,
      @NonNull FrameLayout viewTopFan1, @NonNull FrameLayout viewTopFan2,
      @NonNull FrameLayout viewTopFan3, @NonNull LinearLayout viewTopfan,
      @NonNull View viewVipExpiredIcon) {
    this.rootView = rootView;
    this.badgesList = badgesList;
    this.bannedIcon = bannedIcon;
    this.btnLiveStreamStat = btnLiveStreamStat;
    this.btnMyTasks = btnMyTasks;
    this.btnRewards = btnRewards;
    this.buttonAnchor1 = buttonAnchor1;
    this.buttonAnchor2 = buttonAnchor2;
    this.buttonsBottomAnchor = buttonsBottomAnchor;
    // Receives the wrapper binding, not the raw included view that bind found.
    this.emptyTopfan = emptyTopfan;
    this.floatingBg = floatingBg;
    this.followCountDivider = followCountDivider;
    this.honorList = honorList;
    this.iconGender = iconGender;
    this.imageView = imageView;
    this.imgAvatar = imgAvatar;
    this.imgAvatarTop1 = imgAvatarTop1;
    this.imgAvatarTop2 = imgAvatarTop2;
    this.imgAvatarTop3 = imgAvatarTop3;
    this.imgTopFanBorder1 = imgTopFanBorder1;
    this.imgTopFanBorder2 = imgTopFanBorder2;
    this.imgTopFanBorder3 = imgTopFanBorder3;
    this.layoutFollowAndFriendsCount = layoutFollowAndFriendsCount;
    this.middleAvatarAnchor = middleAvatarAnchor;
    this.scrollView = scrollView;
    this.textDisplayName = textDisplayName;
    this.textLiveStreamStat = textLiveStreamStat;
    this.textMyTasks = textMyTasks;
    this.textRewards = textRewards;
    this.textUserId = textUserId;
    this.transparentToolbar = transparentToolbar;
    this.tvCandyAmount = tvCandyAmount;
    this.tvDiamondAmount = tvDiamondAmount;
    this.tvEquipmentExpiredate = tvEquipmentExpiredate;
    this.tvLevel = tvLevel;
    this.tvLevelAmount = tvLevelAmount;
    this.tvMenuEquipmentTitle = tvMenuEquipmentTitle;
    this.tvMenuVipTitle = tvMenuVipTitle;
    this.tvVipExpiredate = tvVipExpiredate;
    this.verifiedIcon = verifiedIcon;
    this.vgCandy = vgCandy;
    this.vgDiamond = vgDiamond;
    this.vgEquipment = vgEquipment;
    this.vgLevel = vgLevel;
    this.vgLinkToFacebookFanpage = vgLinkToFacebookFanpage;
    this.vgLogout = vgLogout;
    this.vgTopFans = vgTopFans;
    this.vgVip = vgVip;
    this.viewEquipmentExpiredIcon = viewEquipmentExpiredIcon;
    this.viewTopFan1 = viewTopFan1;
    this.viewTopFan2 = viewTopFan2;
    this.viewTopFan3 = viewTopFan3;
    this.viewTopfan = viewTopfan;
    this.viewVipExpiredIcon = viewVipExpiredIcon;
  }

  /**
   * Returns the same object that was passed to bind, so adding it to a container adds every view
   * held in the fields.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root get no parent to turn them into
   * layout parameters; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout parameters made by
   * parent, and then adds it by hand only when attachToParent is true. attachToParent true needs a
   * non-null parent, or addView fails. The add happens before bind, so if bind throws, parent
   * already holds the new root.
   */
  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false instead of attachToParent makes inflate return the layout's own root rather
    // than parent, and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.fragment_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, and returns null
   * when an id is absent. Each result is cast to the declared local type, so a view of the wrong
   * class under an id throws ClassCastException instead of leading to the missing-view error. A
   * view may be found at any depth, not only among the direct children.
   */
  @NonNull
  public static FragmentProfileNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the first missing view.
    int id;
    // Labelled block: each failed check breaks out to the error path with id still holding the
    // failing id, while a full pass returns from inside the block. For example, if badges_list is
    // found but banned_icon is not, the second break leaves id equal to R.id.banned_icon, and no
    // later lookup runs.
    missingId: {
      id = R.id.badges_list;
      RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
      if (badgesList == null) {
        break missingId;
      }

      id = R.id.banned_icon;
      ImageView bannedIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannedIcon == null) {
        break missingId;
      }

      id = R.id.btn_live_stream_stat;
      AppCompatImageView btnLiveStreamStat = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreamStat == null) {
        break missingId;
      }

      id = R.id.btn_my_tasks;
      ImageView btnMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTasks == null) {
        break missingId;
      }

      id = R.id.btn_rewards;
      ImageView btnRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnRewards == null) {
        break missingId;
      }

      id = R.id.button_anchor_1;
      Space buttonAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnchor1 == null) {
        break missingId;
      }

      id = R.id.button_anchor_2;
      Space buttonAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnchor2 == null) {
        break missingId;
      }

      id = R.id.buttons_bottom_anchor;
      Space buttonsBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomAnchor == null) {
        break missingId;
      }

      id = R.id.empty_topfan;
      // The include is found as a plain View, because only its presence is checked here before it
      // is wrapped.
      View emptyTopfan = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopfan == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, since nothing
      // here catches it, so such a failure skips the missingId path and its message below.
      ProfileDetailTopFanLayoutBinding binding_emptyTopfan = ProfileDetailTopFanLayoutBinding.bind(emptyTopfan);

      id = R.id.floating_bg;
      CardView floatingBg = ViewBindings.findChildViewById(rootView, id);
      if (floatingBg == null) {
        break missingId;
      }

      id = R.id.follow_count_divider;
      View followCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (followCountDivider == null) {
        break missingId;
      }

      id = R.id.honor_list;
      RecyclerView honorList = ViewBindings.findChildViewById(rootView, id);
      if (honorList == null) {
        break missingId;
      }

      id = R.id.icon_gender;
      ImageView iconGender = ViewBindings.findChildViewById(rootView, id);
      if (iconGender == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others, and the lookup uses it exactly as it
      // is declared.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_top1;
      CircleImageView imgAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.img_avatar_top2;
      CircleImageView imgAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.img_avatar_top3;
      CircleImageView imgAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_border_1;
      SimpleDraweeView imgTopFanBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFanBorder1 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_border_2;
      SimpleDraweeView imgTopFanBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFanBorder2 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_border_3;
      SimpleDraweeView imgTopFanBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFanBorder3 == null) {
        break missingId;
      }

      id = R.id.layout_follow_and_friends_count;
      FollowAndFriendCountView layoutFollowAndFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowAndFriendsCount == null) {
        break missingId;
      }

      id = R.id.middle_avatar_anchor;
      Space middleAvatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (middleAvatarAnchor == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_display_name;
      CustomFontTextView textDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayName == null) {
        break missingId;
      }

      id = R.id.text_live_stream_stat;
      TextView textLiveStreamStat = ViewBindings.findChildViewById(rootView, id);
      if (textLiveStreamStat == null) {
        break missingId;
      }

      id = R.id.text_my_tasks;
      TextView textMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (textMyTasks == null) {
        break missingId;
      }

      id = R.id.text_rewards;
      TextView textRewards = ViewBindings.findChildViewById(rootView, id);
      if (textRewards == null) {
        break missingId;
      }

      id = R.id.text_user_id;
      CustomFontTextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      id = R.id.transparent_toolbar;
      // Same pattern as empty_topfan: check the include as a View, then wrap it in its own binding
      // on the next step.
      View transparentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transparentToolbar == null) {
        break missingId;
      }
      // Bound at this point in the sequence, so it runs only after every earlier lookup has
      // succeeded, and before tv_candy_amount is checked.
      ToolbarProfileBinding binding_transparentToolbar = ToolbarProfileBinding.bind(transparentToolbar);

      id = R.id.tv_candy_amount;
      CustomFontTextView tvCandyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyAmount == null) {
        break missingId;
      }

      id = R.id.tv_diamond_amount;
      CustomFontTextView tvDiamondAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondAmount == null) {
        break missingId;
      }

      id = R.id.tv_equipment_expiredate;
      CustomFontTextView tvEquipmentExpiredate = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentExpiredate == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_amount;
      CustomFontTextView tvLevelAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelAmount == null) {
        break missingId;
      }

      id = R.id.tv_menu_equipment_title;
      CustomFontTextView tvMenuEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_vip_title;
      CustomFontTextView tvMenuVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_expiredate;
      CustomFontTextView tvVipExpiredate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiredate == null) {
        break missingId;
      }

      id = R.id.verified_icon;
      ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.vg_candy;
      LinearLayout vgCandy = ViewBindings.findChildViewById(rootView, id);
      if (vgCandy == null) {
        break missingId;
      }

      id = R.id.vg_diamond;
      LinearLayout vgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (vgDiamond == null) {
        break missingId;
      }

      id = R.id.vg_equipment;
      LinearLayout vgEquipment = ViewBindings.findChildViewById(rootView, id);
      if (vgEquipment == null) {
        break missingId;
      }

      id = R.id.vg_level;
      LinearLayout vgLevel = ViewBindings.findChildViewById(rootView, id);
      if (vgLevel == null) {
        break missingId;
      }

      id = R.id.vg_link_to_facebook_fanpage;
      LinearLayout vgLinkToFacebookFanpage = ViewBindings.findChildViewById(rootView, id);
      if (vgLinkToFacebookFanpage == null) {
        break missingId;
      }

      id = R.id.vg_logout;
      LinearLayout vgLogout = ViewBindings.findChildViewById(rootView, id);
      if (vgLogout == null) {
        break missingId;
      }

      id = R.id.vg_top_fans;
      LinearLayout vgTopFans = ViewBindings.findChildViewById(rootView, id);
      if (vgTopFans == null) {
        break missingId;
      }

      id = R.id.vg_vip;
      LinearLayout vgVip = ViewBindings.findChildViewById(rootView, id);
      if (vgVip == null) {
        break missingId;
      }

      id = R.id.view_equipment_expired_icon;
      View viewEquipmentExpiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewEquipmentExpiredIcon == null) {
        break missingId;
      }

      id = R.id.view_top_fan1;
      FrameLayout viewTopFan1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFan1 == null) {
        break missingId;
      }

      id = R.id.view_top_fan2;
      FrameLayout viewTopFan2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFan2 == null) {
        break missingId;
      }

      id = R.id.view_top_fan3;
      FrameLayout viewTopFan3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFan3 == null) {
        break missingId;
      }

      id = R.id.view_topfan;
      LinearLayout viewTopfan = ViewBindings.findChildViewById(rootView, id);
      if (viewTopfan == null) {
        break missingId;
      }

      id = R.id.view_vip_expired_icon;
      View viewVipExpiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewVipExpiredIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast throws ClassCastException
      // if rootView is some other type, and the two include positions take the wrapper bindings,
      // not the raw views.
      return new FragmentProfileNewBinding((FrameLayout) rootView, badgesList, bannedIcon,
          btnLiveStreamStat, btnMyTasks, btnRewards, buttonAnchor1, buttonAnchor2,
          buttonsBottomAnchor, binding_emptyTopfan, floatingBg, followCountDivider, honorList,
          iconGender, imageView, imgAvatar, imgAvatarTop1, imgAvatarTop2, imgAvatarTop3,
          imgTopFanBorder1, imgTopFanBorder2, imgTopFanBorder3, layoutFollowAndFriendsCount,
          middleAvatarAnchor, scrollView, textDisplayName, textLiveStreamStat, textMyTasks,
          textRewards, textUserId, binding_transparentToolbar, tvCandyAmount, tvDiamondAmount,
          tvEquipmentExpiredate, tvLevel, tvLevelAmount, tvMenuEquipmentTitle, tvMenuVipTitle,
          tvVipExpiredate, verifiedIcon, vgCandy, vgDiamond, vgEquipment, vgLevel,
          vgLinkToFacebookFanpage, vgLogout, vgTopFans, vgVip, viewEquipmentExpiredIcon,
          viewTopFan1, viewTopFan2, viewTopFan3, viewTopfan, viewVipExpiredIcon);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full package:type/name form, for example a string ending in id/banned_icon for
    // the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null. A caller that must cope with a layout variant lacking one of
    // these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
