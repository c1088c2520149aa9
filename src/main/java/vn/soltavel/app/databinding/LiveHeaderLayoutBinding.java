/*
 * Holds typed references to the twenty-nine views of the live header layout, so callers can reach
 * them without repeated ID lookups. There are two ways in. inflate expands the layout into a
 * supplied parent and then binds that parent. bind can instead be called directly on a view that
 * already contains the layout. bind looks the IDs up in a fixed order and builds the object only
 * when every lookup succeeds; otherwise it throws, naming the first ID that was absent. All fields
 * are final and set once, so a binding keeps the same view instances for its whole life.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.EventIconPager;
import vn.soltavel.app.ui.main.streaming.LiveBadgeAvatarLayout;
import vn.soltavel.app.ui.main.streaming.LiveEventImage;
import vn.soltavel.app.ui.main.streaming.LiveFloatingPopup;
import vn.soltavel.app.ui.main.streaming.LiveGlobalBroadcastLayout;
import vn.soltavel.app.ui.main.streaming.LiveNormalAvatarLayout;
import vn.soltavel.app.ui.main.streaming.StreamerMissionView;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EventBadgeView;
import vn.soltavel.app.ui.widget.PagerIndicator;
import vn.soltavel.app.ui.widget.ShowtimeStreamAvatar;

public final class LiveHeaderLayoutBinding {
  /**
   * The view passed to bind. When the binding comes from inflate, this is the caller's parent
   * container rather than a view created from the layout, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind throws before
   * reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final LiveGlobalBroadcastLayout broadCastView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EventBadgeView eventBadge;

  @NonNull
  public final PagerIndicator eventIndicator1;

  @NonNull
  public final PagerIndicator eventIndicator2;

  @NonNull
  public final PagerIndicator eventIndicator3;

  @NonNull
  public final LiveEventImage eventProgressImg;

  @NonNull
  public final LinearLayout eventProgressLayout;

  @NonNull
  public final CustomFontTextView eventProgressTv;

  @NonNull
  public final ProgressBar eventProgressbar;

  @NonNull
  public final SimpleDraweeView firstPrizesImg;

  @NonNull
  public final CustomFontTextView globalBroadcast;

  @NonNull
  public final LinearLayout groupAvatarContainer;

  @NonNull
  public final RecyclerView headerViewerList;

  @NonNull
  public final ImageView imgIcViewerList;

  @NonNull
  public final LinearLayout layoutEvents1;

  @NonNull
  public final LinearLayout layoutEvents2;

  @NonNull
  public final LinearLayout layoutEvents3;

  @NonNull
  public final SimpleDraweeView liveHonorIcon;

  @NonNull
  public final ShowtimeStreamAvatar showtimeStreamAvatar;

  @NonNull
  public final ViewPager2 streamDetailInfoPager;

  @NonNull
  public final StreamerMissionView streamerMission;

  @NonNull
  public final LiveBadgeAvatarLayout viewBadgeUser;

  @NonNull
  public final LiveNormalAvatarLayout viewDefaultUser;

  @NonNull
  public final EventIconPager viewEvents1;

  @NonNull
  public final EventIconPager viewEvents2;

  @NonNull
  public final EventIconPager viewEvents3;

  @NonNull
  public final LiveFloatingPopup viewHeaderPopupFlying;

  @NonNull
  public final FrameLayout viewStarAndRose;

  /**
   * Private, so an instance can only be obtained through bind, either directly or via inflate,
   * which has already checked each argument for null; the constructor itself only stores them.
   */
  private LiveHeaderLayoutBinding(@NonNull View rootView,
      @NonNull LiveGlobalBroadcastLayout broadCastView, @NonNull ImageView btnClose,
      @NonNull EventBadgeView eventBadge, @NonNull PagerIndicator eventIndicator1,
      @NonNull PagerIndicator eventIndicator2, @NonNull PagerIndicator eventIndicator3,
      @NonNull LiveEventImage eventProgressImg, @NonNull LinearLayout eventProgressLayout,
      @NonNull CustomFontTextView eventProgressTv, @NonNull ProgressBar eventProgressbar,
      @NonNull SimpleDraweeView firstPrizesImg, @NonNull CustomFontTextView globalBroadcast,
      @NonNull LinearLayout groupAvatarContainer, @NonNull RecyclerView headerViewerList,
      @NonNull ImageView imgIcViewerList, @NonNull LinearLayout layoutEvents1,
      @NonNull LinearLayout layoutEvents2, @NonNull LinearLayout layoutEvents3,
      @NonNull SimpleDraweeView liveHonorIcon,
      @NonNull ShowtimeStreamAvatar showtimeStreamAvatar,
      @NonNull ViewPager2 streamDetailInfoPager, @NonNull StreamerMissionView streamerMission,
      @NonNull LiveBadgeAvatarLayout viewBadgeUser,
      @NonNull LiveNormalAvatarLayout viewDefaultUser, @NonNull EventIconPager viewEvents1,
      @NonNull EventIconPager viewEvents2, @NonNull EventIconPager viewEvents3,
      @NonNull LiveFloatingPopup viewHeaderPopupFlying, @NonNull FrameLayout viewStarAndRose) {
    // Plain assignments only: no view is changed or given a listener, so building the binding has
    // no visible effect on the screen.
    this.rootView = rootView;
    this.broadCastView = broadCastView;
    this.btnClose = btnClose;
    this.eventBadge = eventBadge;
    this.eventIndicator1 = eventIndicator1;
    this.eventIndicator2 = eventIndicator2;
    this.eventIndicator3 = eventIndicator3;
    this.eventProgressImg = eventProgressImg;
    this.eventProgressLayout = eventProgressLayout;
    this.eventProgressTv = eventProgressTv;
    this.eventProgressbar = eventProgressbar;
    this.firstPrizesImg = firstPrizesImg;
    this.globalBroadcast = globalBroadcast;
    this.groupAvatarContainer = groupAvatarContainer;
    this.headerViewerList = headerViewerList;
    this.imgIcViewerList = imgIcViewerList;
    this.layoutEvents1 = layoutEvents1;
    this.layoutEvents2 = layoutEvents2;
    this.layoutEvents3 = layoutEvents3;
    this.liveHonorIcon = liveHonorIcon;
    this.showtimeStreamAvatar = showtimeStreamAvatar;
    this.streamDetailInfoPager = streamDetailInfoPager;
    this.streamerMission = streamerMission;
    this.viewBadgeUser = viewBadgeUser;
    this.viewDefaultUser = viewDefaultUser;
    this.viewEvents1 = viewEvents1;
    this.viewEvents2 = viewEvents2;
    this.viewEvents3 = viewEvents3;
    this.viewHeaderPopupFlying = viewHeaderPopupFlying;
    this.viewStarAndRose = viewStarAndRose;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, since bind would
    // otherwise have nothing to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_header_layout, parent);
    // If bind throws, the exception surfaces here after the layout has already been added to
    // parent, so parent keeps those views even though no binding is returned.
    return bind(parent);
  }

  @NonNull
  public static LiveHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label shares its name with the String declared after the block; labels and local
    // variables live in separate namespaces, so neither hides the other.
    missingId: {
      id = R.id.broad_cast_view;
      // findChildViewById is generic, so this assignment casts to the declared type; a view that
      // has this ID but a different class fails with ClassCastException rather than with the
      // missing-ID error.
      LiveGlobalBroadcastLayout broadCastView = ViewBindings.findChildViewById(rootView, id);
      if (broadCastView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example of the ordering rule: if both event_badge and view_star_and_rose are absent, the
      // break happens here and only event_badge appears in the message.
      id = R.id.event_badge;
      EventBadgeView eventBadge = ViewBindings.findChildViewById(rootView, id);
      if (eventBadge == null) {
        break missingId;
      }

      id = R.id.event_indicator_1;
      PagerIndicator eventIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicator1 == null) {
        break missingId;
      }

      id = R.id.event_indicator_2;
      PagerIndicator eventIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicator2 == null) {
        break missingId;
      }

      id = R.id.event_indicator_3;
      PagerIndicator eventIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicator3 == null) {
        break missingId;
      }

      id = R.id.event_progress_img;
      LiveEventImage eventProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (eventProgressImg == null) {
        break missingId;
      }

      id = R.id.event_progress_layout;
      LinearLayout eventProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventProgressLayout == null) {
        break missingId;
      }

      id = R.id.event_progress_tv;
      CustomFontTextView eventProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (eventProgressTv == null) {
        break missingId;
      }

      id = R.id.event_progressbar;
      ProgressBar eventProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (eventProgressbar == null) {
        break missingId;
      }

      id = R.id.first_prizes_img;
      SimpleDraweeView firstPrizesImg = ViewBindings.findChildViewById(rootView, id);
      if (firstPrizesImg == null) {
        break missingId;
      }

      id = R.id.global_broadcast;
      CustomFontTextView globalBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (globalBroadcast == null) {
        break missingId;
      }

      id = R.id.group_avatar_container;
      LinearLayout groupAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarContainer == null) {
        break missingId;
      }

      id = R.id.header_viewer_list;
      RecyclerView headerViewerList = ViewBindings.findChildViewById(rootView, id);
      if (headerViewerList == null) {
        break missingId;
      }

      id = R.id.img_ic_viewer_list;
      ImageView imgIcViewerList = ViewBindings.findChildViewById(rootView, id);
      if (imgIcViewerList == null) {
        break missingId;
      }

      id = R.id.layout_events_1;
      LinearLayout layoutEvents1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvents1 == null) {
        break missingId;
      }

      id = R.id.layout_events_2;
      LinearLayout layoutEvents2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvents2 == null) {
        break missingId;
      }

      id = R.id.layout_events_3;
      LinearLayout layoutEvents3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvents3 == null) {
        break missingId;
      }

      id = R.id.live_honor_icon;
      SimpleDraweeView liveHonorIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveHonorIcon == null) {
        break missingId;
      }

      id = R.id.showtime_stream_avatar;
      ShowtimeStreamAvatar showtimeStreamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (showtimeStreamAvatar == null) {
        break missingId;
      }

      id = R.id.streamDetailInfoPager;
      ViewPager2 streamDetailInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (streamDetailInfoPager == null) {
        break missingId;
      }

      id = R.id.streamerMission;
      StreamerMissionView streamerMission = ViewBindings.findChildViewById(rootView, id);
      if (streamerMission == null) {
        break missingId;
      }

      id = R.id.view_badge_user;
      LiveBadgeAvatarLayout viewBadgeUser = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeUser == null) {
        break missingId;
      }

      id = R.id.view_default_user;
      LiveNormalAvatarLayout viewDefaultUser = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultUser == null) {
        break missingId;
      }

      id = R.id.view_events_1;
      EventIconPager viewEvents1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEvents1 == null) {
        break missingId;
      }

      id = R.id.view_events_2;
      EventIconPager viewEvents2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEvents2 == null) {
        break missingId;
      }

      id = R.id.view_events_3;
      EventIconPager viewEvents3 = ViewBindings.findChildViewById(rootView, id);
      if (viewEvents3 == null) {
        break missingId;
      }

      id = R.id.view_header_popup_flying;
      LiveFloatingPopup viewHeaderPopupFlying = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderPopupFlying == null) {
        break missingId;
      }

      // This is the last check, so view_star_and_rose is reported only when all twenty-eight
      // earlier views were found.
      id = R.id.view_star_and_rose;
      FrameLayout viewStarAndRose = ViewBindings.findChildViewById(rootView, id);
      if (viewStarAndRose == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter order. Several parameters share a type, such as the three
      // PagerIndicator, the three EventIconPager and the LinearLayout rows, so swapping two of
      // them would still compile while binding the wrong views.
      return new LiveHeaderLayoutBinding(rootView, broadCastView, btnClose, eventBadge,
          eventIndicator1, eventIndicator2, eventIndicator3, eventProgressImg, eventProgressLayout,
          eventProgressTv, eventProgressbar, firstPrizesImg, globalBroadcast, groupAvatarContainer,
          headerViewerList, imgIcViewerList, layoutEvents1, layoutEvents2, layoutEvents3,
          liveHonorIcon, showtimeStreamAvatar, streamDetailInfoPager, streamerMission,
          viewBadgeUser, viewDefaultUser, viewEvents1, viewEvents2, viewEvents3,
          viewHeaderPopupFlying, viewStarAndRose);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, so a missing btn_close yields a name ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it, and no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
