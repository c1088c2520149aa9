/*
 * Gives typed access to the views of the profile menu layout, so callers look them up once instead
 * of searching the tree each time. Only bind creates instances: it looks up every required view by
 * resource id under a given root and stops at the first one that is absent. inflate first places
 * the layout's views inside a caller's parent and then binds that parent. All fields are final and
 * set once by the private constructor, so a binding keeps the same view objects for its whole
 * life. One entry, emptyTopfan, is a nested binding rather than a single view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

/**
 * Final with only static factories, so the sole way to get an instance is through bind, directly
 * or through inflate.
 */
public final class ProfileMenuLayoutBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Holds the binding built from the child with id empty_topfan, so its own fields reach into that
   * sub-layout.
   */
  @NonNull
  public final ProfileDetailTopFanLayoutBinding emptyTopfan;

  @NonNull
  public final ImageView imageView;

  /**
   * One of three numbered avatar slots. Each is looked up on its own by id, just like the matching
   * imgTopFanBorder and viewTopFan fields.
   */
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
  public final CustomFontTextView tvCandyAmount;

  @NonNull
  public final CustomFontTextView tvCheckInStatus;

  @NonNull
  public final CustomFontTextView tvDiamondAmount;

  @NonNull
  public final CustomFontTextView tvEquipmentExpiredate;

  @NonNull
  public final CustomFontTextView tvLevelAmount;

  @NonNull
  public final CustomFontTextView tvMenuEquipmentTitle;

  @NonNull
  public final CustomFontTextView tvMenuVipTitle;

  @NonNull
  public final CustomFontTextView tvVipExpiredate;

  @NonNull
  public final LinearLayout vgCandy;

  @NonNull
  public final LinearLayout vgDailyCheckIn;

  @NonNull
  public final LinearLayout vgDiamond;

  @NonNull
  public final LinearLayout vgEquipment;

  @NonNull
  public final LinearLayout vgFeedback;

  @NonNull
  public final LinearLayout vgIncome;

  @NonNull
  public final LinearLayout vgLevel;

  @NonNull
  public final LinearLayout vgLinkToFacebookFanpage;

  @NonNull
  public final LinearLayout vgLiveStreamStat;

  @NonNull
  public final LinearLayout vgLogout;

  @NonNull
  public final LinearLayout vgLootBox;

  @NonNull
  public final LinearLayout vgQrScanner;

  @NonNull
  public final LinearLayout vgVip;

  /**
   * Typed only as View, so any view class with this id is accepted. The same holds for
   * viewEquipmentExpiredIcon and viewVipExpiredIcon.
   */
  @NonNull
  public final View viewCheckInDot;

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
   * Private so values come only from bind, which passes a non-null view for every parameter. Many
   * parameters share a type, such as the LinearLayout ones. Swapping two of those at the call site
   * still compiles but would wire a field to the wrong view.
   */
  private ProfileMenuLayoutBinding(@NonNull View rootView,
      @NonNull ProfileDetailTopFanLayoutBinding emptyTopfan, @NonNull ImageView imageView,
      @NonNull CircleImageView imgAvatarTop1, @NonNull CircleImageView imgAvatarTop2,
      @NonNull CircleImageView imgAvatarTop3, @NonNull SimpleDraweeView imgTopFanBorder1,
      @NonNull SimpleDraweeView imgTopFanBorder2, @NonNull SimpleDraweeView imgTopFanBorder3,
      @NonNull CustomFontTextView tvCandyAmount, @NonNull CustomFontTextView tvCheckInStatus,
      @NonNull CustomFontTextView tvDiamondAmount, @NonNull CustomFontTextView tvEquipmentExpiredate,
      @NonNull CustomFontTextView tvLevelAmount, @NonNull CustomFontTextView tvMenuEquipmentTitle,
      @NonNull CustomFontTextView tvMenuVipTitle, @NonNull CustomFontTextView tvVipExpiredate,
      @NonNull LinearLayout vgCandy, @NonNull LinearLayout vgDailyCheckIn,
      @NonNull LinearLayout vgDiamond, @NonNull LinearLayout vgEquipment,
      @NonNull LinearLayout vgFeedback, @NonNull LinearLayout vgIncome,
      @NonNull LinearLayout vgLevel, @NonNull LinearLayout vgLinkToFacebookFanpage,
      @NonNull LinearLayout vgLiveStreamStat, @NonNull LinearLayout vgLogout,
      @NonNull LinearLayout vgLootBox, @NonNull LinearLayout vgQrScanner,
      @NonNull LinearLayout vgVip, @NonNull View viewCheckInDot,
      @NonNull View viewEquipmentExpiredIcon, @NonNull FrameLayout viewTopFan1,
      @NonNull FrameLayout viewTopFan2, @NonNull FrameLayout viewTopFan3,
      @NonNull LinearLayout viewTopfan, @NonNull View viewVipExpiredIcon) {
    this.rootView = rootView;
    this.emptyTopfan = emptyTopfan;
    this.imageView = imageView;
    this.imgAvatarTop1 = imgAvatarTop1;
    this.imgAvatarTop2 = imgAvatarTop2;
    this.imgAvatarTop3 = imgAvatarTop3;
    this.imgTopFanBorder1 = imgTopFanBorder1;
    this.imgTopFanBorder2 = imgTopFanBorder2;
    this.imgTopFanBorder3 = imgTopFanBorder3;
    this.tvCandyAmount = tvCandyAmount;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvDiamondAmount = tvDiamondAmount;
    this.tvEquipmentExpiredate = tvEquipmentExpiredate;
    this.tvLevelAmount = tvLevelAmount;
    this.tvMenuEquipmentTitle = tvMenuEquipmentTitle;
    this.tvMenuVipTitle = tvMenuVipTitle;
    this.tvVipExpiredate = tvVipExpiredate;
    this.vgCandy = vgCandy;
    this.vgDailyCheckIn = vgDailyCheckIn;
    this.vgDiamond = vgDiamond;
    this.vgEquipment = vgEquipment;
    this.vgFeedback = vgFeedback;
    this.vgIncome = vgIncome;
    this.vgLevel = vgLevel;
    this.vgLinkToFacebookFanpage = vgLinkToFacebookFanpage;
    this.vgLiveStreamStat = vgLiveStreamStat;
    this.vgLogout = vgLogout;
    this.vgLootBox = vgLootBox;
    this.vgQrScanner = vgQrScanner;
    this.vgVip = vgVip;
    this.viewCheckInDot = viewCheckInDot;
    this.viewEquipmentExpiredIcon = viewEquipmentExpiredIcon;
    this.viewTopFan1 = viewTopFan1;
    this.viewTopFan2 = viewTopFan2;
    this.viewTopFan3 = viewTopFan3;
    this.viewTopfan = viewTopfan;
    this.viewVipExpiredIcon = viewVipExpiredIcon;
  }

  /**
   * Returns the same view that was handed to bind. No lookup or copy happens here.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the new views straight into parent and offers no attachToParent choice, so a parent
   * is required.
   */
  @NonNull
  public static ProfileMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent. Its return value is not kept because
    // binding runs on parent itself.
    inflater.inflate(R.layout.profile_menu_layout, parent);
    // Binding on parent means the lookups cover all of parent's children, including any it held
    // before this call. A view already there with one of these ids could be found ahead of the
    // newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ProfileMenuLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A labeled block: any break missingId skips the return and falls through to the throw below.
    // The block ends normally only by returning.
    missingId: {
      id = R.id.empty_topfan;
      // Searches the views below rootView for this id and returns null when none matches, which
      // sends control to the throw.
      View emptyTopfan = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopfan == null) {
        break missingId;
      }
      // Runs only after the included view is known to exist. The nested bind then does its own
      // lookups inside that view, before any later id here is checked.
      ProfileDetailTopFanLayoutBinding binding_emptyTopfan = ProfileDetailTopFanLayoutBinding.bind(emptyTopfan);

      id = R.id.imageView;
      // The lookup is generic, so a view with the right id but another class fails with a
      // ClassCastException at this assignment. That error does not go through the missing-id path.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.tv_candy_amount;
      CustomFontTextView tvCandyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyAmount == null) {
        break missingId;
      }

      id = R.id.tv_check_in_status;
      CustomFontTextView tvCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatus == null) {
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

      id = R.id.vg_candy;
      LinearLayout vgCandy = ViewBindings.findChildViewById(rootView, id);
      if (vgCandy == null) {
        break missingId;
      }

      id = R.id.vg_daily_check_in;
      LinearLayout vgDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (vgDailyCheckIn == null) {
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

      id = R.id.vg_feedback;
      LinearLayout vgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vgFeedback == null) {
        break missingId;
      }

      id = R.id.vg_income;
      LinearLayout vgIncome = ViewBindings.findChildViewById(rootView, id);
      if (vgIncome == null) {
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

      id = R.id.vg_live_stream_stat;
      LinearLayout vgLiveStreamStat = ViewBindings.findChildViewById(rootView, id);
      if (vgLiveStreamStat == null) {
        break missingId;
      }

      id = R.id.vg_logout;
      LinearLayout vgLogout = ViewBindings.findChildViewById(rootView, id);
      if (vgLogout == null) {
        break missingId;
      }

      id = R.id.vg_loot_box;
      LinearLayout vgLootBox = ViewBindings.findChildViewById(rootView, id);
      if (vgLootBox == null) {
        break missingId;
      }

      id = R.id.vg_qr_scanner;
      LinearLayout vgQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (vgQrScanner == null) {
        break missingId;
      }

      id = R.id.vg_vip;
      LinearLayout vgVip = ViewBindings.findChildViewById(rootView, id);
      if (vgVip == null) {
        break missingId;
      }

      // As a plain View this lookup can fail only on absence, never on class.
      id = R.id.view_check_in_dot;
      View viewCheckInDot = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckInDot == null) {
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

      // Reached only when every lookup succeeded, so all arguments are non-null. Their order must
      // follow the constructor's parameter list.
      return new ProfileMenuLayoutBinding(rootView, binding_emptyTopfan, imageView, imgAvatarTop1,
          imgAvatarTop2, imgAvatarTop3, imgTopFanBorder1, imgTopFanBorder2, imgTopFanBorder3,
          tvCandyAmount, tvCheckInStatus, tvDiamondAmount, tvEquipmentExpiredate, tvLevelAmount,
          tvMenuEquipmentTitle, tvMenuVipTitle, tvVipExpiredate, vgCandy, vgDailyCheckIn, vgDiamond,
          vgEquipment, vgFeedback, vgIncome, vgLevel, vgLinkToFacebookFanpage, vgLiveStreamStat,
          vgLogout, vgLootBox, vgQrScanner, vgVip, viewCheckInDot, viewEquipmentExpiredIcon,
          viewTopFan1, viewTopFan2, viewTopFan3, viewTopfan, viewVipExpiredIcon);
    }
    // Turns the numeric id into its resource name, e.g. "vn.soltavel.app:id/vg_logout", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if vg_feedback and vg_logout are both absent, the
    // message names vg_feedback because it is checked earlier. getResourceName itself throws if
    // the id is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
