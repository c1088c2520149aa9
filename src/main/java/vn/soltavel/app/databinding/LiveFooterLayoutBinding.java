/*
 * Holds typed references to the eighteen views of the live_footer layout, so callers can reach the
 * stream footer's buttons and panels without repeating id lookups. The inflate method adds the
 * layout's views into a parent supplied by the caller, then runs bind on that parent. bind looks
 * up each required view by id in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names its resource. On success the private constructor stores every
 * reference in a final field, so the set of views never changes for the life of the object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveChatGroupLayout;
import vn.soltavel.app.ui.main.streaming.LiveHeartLayout;
import vn.soltavel.app.ui.main.streaming.LiveScreenCaptureLayout;
import vn.soltavel.app.ui.main.streaming.LiveShareLayout;
import vn.soltavel.app.ui.main.streaming.LiveTopFanLayout;
import vn.soltavel.app.ui.main.streaming.LiveViewerListLayout;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftReceivedLayout;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftStoreLayout;
import vn.soltavel.app.ui.main.streaming.joinstream.LiveJoinStreamLayout;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class LiveFooterLayoutBinding {
  /**
   * Typed as plain View because after inflate this is the caller's parent, whose concrete class
   * this code does not fix.
   */
  private final View rootView;

  public final ImageView btnMinimizeStream;

  public final ImageView btnOpenChat;

  public final LinearLayout buttonsLayout;

  public final TextView completedMissions;

  public final ImageView imgDailyMission;

  public final ImageView imgPlayCenter;

  public final ImageView imgRoteScreen;

  public final ImageView imgShare;

  public final ImageView imgStreamBag;

  public final LiveScreenCaptureLayout screenCapturedLayout;

  public final LiveTopFanLayout topFanLayout;

  public final LiveChatGroupLayout viewChatGroup;

  public final LiveGiftReceivedLayout viewGiftReceivedLayout;

  public final LiveGiftStoreLayout viewGiftStore;

  public final LiveJoinStreamLayout viewJoinStreamLayout;

  public final LiveHeartLayout viewLiveHear;

  public final LiveShareLayout viewShare;

  public final LiveViewerListLayout viewerListLayout;

  /**
   * Stores the references as given, with no checks of its own; bind is the only caller and has
   * already confirmed that each one is non-null.
   */
  private LiveFooterLayoutBinding(View rootView, ImageView btnMinimizeStream,
      ImageView btnOpenChat, LinearLayout buttonsLayout, TextView completedMissions,
      ImageView imgDailyMission, ImageView imgPlayCenter, ImageView imgRoteScreen,
      ImageView imgShare, ImageView imgStreamBag, LiveScreenCaptureLayout screenCapturedLayout,
      LiveTopFanLayout topFanLayout, LiveChatGroupLayout viewChatGroup,
      LiveGiftReceivedLayout viewGiftReceivedLayout, LiveGiftStoreLayout viewGiftStore,
      LiveJoinStreamLayout viewJoinStreamLayout, LiveHeartLayout viewLiveHear,
      LiveShareLayout viewShare, LiveViewerListLayout viewerListLayout) {
    this.rootView = rootView;
    this.btnMinimizeStream = btnMinimizeStream;
    this.btnOpenChat = btnOpenChat;
    this.buttonsLayout = buttonsLayout;
    this.completedMissions = completedMissions;
    this.imgDailyMission = imgDailyMission;
    this.imgPlayCenter = imgPlayCenter;
    this.imgRoteScreen = imgRoteScreen;
    this.imgShare = imgShare;
    this.imgStreamBag = imgStreamBag;
    this.screenCapturedLayout = screenCapturedLayout;
    this.topFanLayout = topFanLayout;
    this.viewChatGroup = viewChatGroup;
    this.viewGiftReceivedLayout = viewGiftReceivedLayout;
    this.viewGiftStore = viewGiftStore;
    this.viewJoinStreamLayout = viewJoinStreamLayout;
    this.viewLiveHear = viewLiveHear;
    this.viewShare = viewShare;
    this.viewerListLayout = viewerListLayout;
  }

  /**
   * Returns the view that bind searched; after inflate this is the parent that was passed in, not
   * a view created from the layout.
   */
  public View getRoot() {
    return rootView;
  }

  /**
   * Each view found is cast to its field's type, so a view whose id matches but whose class
   * differs fails with a ClassCastException at that assignment rather than with the missing-view
   * exception. The order of the checks decides which id is reported when several are absent.
   */
  public static LiveFooterLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id holds exactly the id that was not
    // found. For example, if btnMinimizeStream resolves but btn_open_chat does not, the block
    // exits with id equal to R.id.btn_open_chat.
    missingId: {
      id = R.id.btnMinimizeStream;
      ImageView btnMinimizeStream = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimizeStream == null) {
        break missingId;
      }

      id = R.id.btn_open_chat;
      ImageView btnOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.completed_missions;
      TextView completedMissions = ViewBindings.findChildViewById(rootView, id);
      if (completedMissions == null) {
        break missingId;
      }

      id = R.id.img_daily_mission;
      ImageView imgDailyMission = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyMission == null) {
        break missingId;
      }

      id = R.id.img_play_center;
      ImageView imgPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayCenter == null) {
        break missingId;
      }

      id = R.id.img_rote_screen;
      ImageView imgRoteScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgRoteScreen == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_stream_bag;
      ImageView imgStreamBag = ViewBindings.findChildViewById(rootView, id);
      if (imgStreamBag == null) {
        break missingId;
      }

      id = R.id.screen_captured_layout;
      LiveScreenCaptureLayout screenCapturedLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenCapturedLayout == null) {
        break missingId;
      }

      id = R.id.top_fan_layout;
      LiveTopFanLayout topFanLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFanLayout == null) {
        break missingId;
      }

      id = R.id.view_chat_group;
      LiveChatGroupLayout viewChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewChatGroup == null) {
        break missingId;
      }

      id = R.id.view_gift_received_layout;
      LiveGiftReceivedLayout viewGiftReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftReceivedLayout == null) {
        break missingId;
      }

      id = R.id.view_gift_store;
      LiveGiftStoreLayout viewGiftStore = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftStore == null) {
        break missingId;
      }

      id = R.id.view_join_stream_layout;
      LiveJoinStreamLayout viewJoinStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinStreamLayout == null) {
        break missingId;
      }

      id = R.id.view_live_hear;
      LiveHeartLayout viewLiveHear = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveHear == null) {
        break missingId;
      }

      id = R.id.view_share;
      LiveShareLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewer_list_layout;
      LiveViewerListLayout viewerListLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewerListLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The argument order must match the
      // constructor's parameter list, because many neighbouring views share the ImageView type and
      // a swap would still compile.
      return new LiveFooterLayoutBinding(rootView, btnMinimizeStream, btnOpenChat,
          buttonsLayout, completedMissions, imgDailyMission, imgPlayCenter, imgRoteScreen,
          imgShare, imgStreamBag, screenCapturedLayout, topFanLayout, viewChatGroup,
          viewGiftReceivedLayout, viewGiftStore, viewJoinStreamLayout, viewLiveHear, viewShare,
          viewerListLayout);
    }
    // Turns the numeric id into a resource name of the form package:id/entry so that the message
    // names the view; getResourceName throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the item bindings, this takes no attachToParent flag: the layout's views always go into
   * parent.
   */
  public static LiveFooterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The two-argument inflate below attaches to parent, and bind then searches that same parent,
    // so a null parent is rejected here at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_footer_layout, parent);
    // Binding parent means the lookups cover all of parent's children, including any that were
    // there before this layout was added.
    return bind(parent);
  }
}
