/*
 * Gives typed access to the twenty-two views of the stream footer layout, each held in a public
 * final field once it is found. inflate places the layout's views directly into a caller-supplied
 * parent and then binds against that parent, so the binding's root is the parent itself rather
 * than a view created by the inflation. bind looks up every required view by id in a fixed order.
 * On the first lookup that comes back null it stops and throws a NullPointerException naming that
 * id, so a binding object exists only when every lookup succeeded.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveChatGroupLayout;
import vn.soltavel.app.ui.main.streaming.LiveHeartLayout;
import vn.soltavel.app.ui.main.streaming.LiveScreenCaptureLayout;
import vn.soltavel.app.ui.main.streaming.LiveShareLayout;
import vn.soltavel.app.ui.main.streaming.LiveTopFanLayout;
import vn.soltavel.app.ui.main.streaming.LiveViewerListLayout;
import vn.soltavel.app.ui.main.streaming.StreamFilterOptionLayout;
import vn.soltavel.app.ui.main.streaming.StreamOptionCameraLayout;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftReceivedLayout;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftStoreLayout;
import vn.soltavel.app.ui.main.streaming.joinstream.LiveJoinStreamLayout;

public final class StreamFooterLayoutBinding {
  /**
   * Holds whatever view bind received. When the binding is created through inflate, this is the
   * parent group and not a child inflated from the layout, which is why it is typed as a plain
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnOpenChat;

  @NonNull
  public final TextView completedMissions;

  @NonNull
  public final ImageView imgCamOption;

  @NonNull
  public final ImageView imgDailyMission;

  @NonNull
  public final ImageView imgMatchingPk;

  @NonNull
  public final ImageView imgPlayCenter;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgStopPk;

  @NonNull
  public final ImageView imgUnlinkPk;

  @NonNull
  public final LiveScreenCaptureLayout screenCapturedLayout;

  @NonNull
  public final LiveTopFanLayout topFanLayout;

  @NonNull
  public final StreamOptionCameraLayout viewCameraOption;

  @NonNull
  public final LinearLayout viewChatFooter;

  @NonNull
  public final LiveChatGroupLayout viewChatGroup;

  @NonNull
  public final StreamFilterOptionLayout viewFilterOption;

  @NonNull
  public final LiveGiftReceivedLayout viewGiftReceivedLayout;

  @NonNull
  public final LiveGiftStoreLayout viewGiftStore;

  @NonNull
  public final LinearLayout viewIconFooter;

  @NonNull
  public final LiveJoinStreamLayout viewJoinStreamLayout;

  @NonNull
  public final LiveHeartLayout viewLiveHear;

  @NonNull
  public final LiveShareLayout viewShare;

  @NonNull
  public final LiveViewerListLayout viewerListLayout;

  /**
   * Private, so instances come only from bind, which passes each argument only after confirming it
   * is non-null. Every field is final and assigned exactly once here.
   */
  private StreamFooterLayoutBinding(@NonNull View rootView, @NonNull ImageView btnOpenChat,
      @NonNull TextView completedMissions, @NonNull ImageView imgCamOption,
      @NonNull ImageView imgDailyMission, @NonNull ImageView imgMatchingPk,
      @NonNull ImageView imgPlayCenter, @NonNull ImageView imgShare, @NonNull ImageView imgStopPk,
      @NonNull ImageView imgUnlinkPk, @NonNull LiveScreenCaptureLayout screenCapturedLayout,
      @NonNull LiveTopFanLayout topFanLayout, @NonNull StreamOptionCameraLayout viewCameraOption,
      @NonNull LinearLayout viewChatFooter, @NonNull LiveChatGroupLayout viewChatGroup,
      @NonNull StreamFilterOptionLayout viewFilterOption,
      @NonNull LiveGiftReceivedLayout viewGiftReceivedLayout,
      @NonNull LiveGiftStoreLayout viewGiftStore, @NonNull LinearLayout viewIconFooter,
      @NonNull LiveJoinStreamLayout viewJoinStreamLayout, @NonNull LiveHeartLayout viewLiveHear,
      @NonNull LiveShareLayout viewShare, @NonNull LiveViewerListLayout viewerListLayout) {
    this.rootView = rootView;
    this.btnOpenChat = btnOpenChat;
    this.completedMissions = completedMissions;
    this.imgCamOption = imgCamOption;
    this.imgDailyMission = imgDailyMission;
    this.imgMatchingPk = imgMatchingPk;
    this.imgPlayCenter = imgPlayCenter;
    this.imgShare = imgShare;
    this.imgStopPk = imgStopPk;
    this.imgUnlinkPk = imgUnlinkPk;
    this.screenCapturedLayout = screenCapturedLayout;
    this.topFanLayout = topFanLayout;
    this.viewCameraOption = viewCameraOption;
    this.viewChatFooter = viewChatFooter;
    this.viewChatGroup = viewChatGroup;
    this.viewFilterOption = viewFilterOption;
    this.viewGiftReceivedLayout = viewGiftReceivedLayout;
    this.viewGiftStore = viewGiftStore;
    this.viewIconFooter = viewIconFooter;
    this.viewJoinStreamLayout = viewJoinStreamLayout;
    this.viewLiveHear = viewLiveHear;
    this.viewShare = viewShare;
    this.viewerListLayout = viewerListLayout;
  }

  /**
   * After inflate this is the same parent that was passed in, not a fresh view waiting to be
   * attached, so it already sits in the hierarchy the caller built.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent. The two-argument LayoutInflater.inflate attaches the inflated
   * content to parent at once, and bind then searches that parent for the ids; this class offers
   * no way to inflate the layout unattached.
   */
  @NonNull
  public static StreamFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed: with a non-null root this inflate call returns that root,
    // and the views to be bound now sit inside parent.
    inflater.inflate(R.layout.stream_footer_layout, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry all twenty-two ids. findChildViewById searches
   * beneath rootView by id and returns a generic view type, so the cast to each local's type
   * happens at the assignment; a view with a matching id but a different class would surface there
   * as a ClassCastException.
   */
  @NonNull
  public static StreamFooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If btn_open_chat is found but
      // completed_missions is not, id still holds R.id.completed_missions when the break runs, and
      // the later ids are never examined.
      id = R.id.btn_open_chat;
      ImageView btnOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.completed_missions;
      TextView completedMissions = ViewBindings.findChildViewById(rootView, id);
      if (completedMissions == null) {
        break missingId;
      }

      id = R.id.img_cam_option;
      ImageView imgCamOption = ViewBindings.findChildViewById(rootView, id);
      if (imgCamOption == null) {
        break missingId;
      }

      id = R.id.img_daily_mission;
      ImageView imgDailyMission = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyMission == null) {
        break missingId;
      }

      id = R.id.img_matching_pk;
      ImageView imgMatchingPk = ViewBindings.findChildViewById(rootView, id);
      if (imgMatchingPk == null) {
        break missingId;
      }

      id = R.id.img_play_center;
      ImageView imgPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayCenter == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_stop_pk;
      ImageView imgStopPk = ViewBindings.findChildViewById(rootView, id);
      if (imgStopPk == null) {
        break missingId;
      }

      id = R.id.img_unlink_pk;
      ImageView imgUnlinkPk = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlinkPk == null) {
        break missingId;
      }

      // The same find-or-break step applies to the streaming package's own layout classes such as
      // this one. A missing one aborts the whole binding just like a missing ImageView.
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

      id = R.id.view_camera_option;
      StreamOptionCameraLayout viewCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraOption == null) {
        break missingId;
      }

      id = R.id.view_chat_footer;
      LinearLayout viewChatFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewChatFooter == null) {
        break missingId;
      }

      id = R.id.view_chat_group;
      LiveChatGroupLayout viewChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewChatGroup == null) {
        break missingId;
      }

      id = R.id.view_filter_option;
      StreamFilterOptionLayout viewFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterOption == null) {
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

      id = R.id.view_icon_footer;
      LinearLayout viewIconFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewIconFooter == null) {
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

      // Reached only when all twenty-two views were found.
      return new StreamFooterLayoutBinding(rootView, btnOpenChat, completedMissions,
          imgCamOption, imgDailyMission, imgMatchingPk, imgPlayCenter, imgShare, imgStopPk,
          imgUnlinkPk, screenCapturedLayout, topFanLayout, viewCameraOption, viewChatFooter,
          viewChatGroup, viewFilterOption, viewGiftReceivedLayout, viewGiftStore, viewIconFooter,
          viewJoinStreamLayout, viewLiveHear, viewShare, viewerListLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number. It can itself throw Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException for a layout that lacks any required view, and
    // only the first missing id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
