/*
 * Wires PushStreamActivity's view fields and click handlers to views under a root view, and undoes
 * the wiring in unbind. The constructor looks up each required id, casts it where a type is given,
 * and stores it in a target field. For each clickable view, it keeps the view in a private field
 * and attaches a DebouncingOnClickListener that calls one target method. unbind clears the target
 * fields, detaches every listener and can run only once.
 */
package vn.soltavel.app.ui.main.streaming.push;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.GiftSenderAnimatedView;
import vn.soltavel.app.ui.main.streaming.LiveHeaderLayout;
import vn.soltavel.app.ui.main.streaming.LivePreviewHolderLayout;
import vn.soltavel.app.ui.main.streaming.StreamFooterLayout;
import vn.soltavel.app.ui.main.streaming.StreamSwipeInfoLayout;
import vn.soltavel.app.ui.main.streaming.StreamTabLayout;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.InterceptedTouchFrameLayout;
import vn.soltavel.app.ui.widget.ShowtimeLoadingLayout;
import vn.soltavel.app.ui.widget.TextViewCountdown;
import vn.soltavel.app.ui.widget.TopFanBroadcastLayout;

public class PushStreamActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, where setting it to null marks the bindings
   * as cleared.
   */
  private PushStreamActivity target;

  /**
   * Each of these click-view fields exists only so unbind can remove the listener; the activity
   * never receives these views.
   */
  private View viewTurnOnPermission;

  private View viewCloseRationale;

  private View viewClosePrepare;

  private View viewClose;

  private View viewShare;

  private View viewOpenGiftStore;

  private View viewOpenChat;

  private View viewMatchingPk;

  private View viewUnlinkPk;

  private View viewStopPk;

  private View viewDailyMission;

  private View viewCamOption;

  private View viewCaptureOptions;

  private View viewOpenGiftInTopFan;

  private View viewCaptureScreen;

  private View viewPlayCenter;

  private View viewFirstPrizes;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   * A required id missing from that tree makes the lookup throw.
   */
  public PushStreamActivity_ViewBinding(PushStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every listed id. The target is final so the
   * listener classes below can call back into it.
   */
  public PushStreamActivity_ViewBinding(final PushStreamActivity target, View source) {
    this.target = target;

    // One local is reused for each click-bound view in turn.
    View view;
    // The quoted string only labels the member being bound, in error messages. Renaming a field or
    // handler needs the label kept in step.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", InterceptedTouchFrameLayout.class);
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_avatar_background, "field 'mImgBackground'", SimpleDraweeView.class);
    // This layout is bound as a plain View with no cast, so any view type is accepted for this id.
    target.mPermissionRequestLayout = Utils.findRequiredView(source, R.id.permission_request_layout, "field 'mPermissionRequestLayout'");
    target.mRequestMessage = Utils.findRequiredViewAsType(source, R.id.request_message, "field 'mRequestMessage'", CustomFontTextView.class);
    // The layout id and the field name differ here; renaming either the id or the field means
    // editing this line.
    target.mStreamTabLayout = Utils.findRequiredViewAsType(source, R.id.view_prepare_stream, "field 'mStreamTabLayout'", StreamTabLayout.class);
    target.mTextViewCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown_start, "field 'mTextViewCountdown'", TextViewCountdown.class);
    target.mViewPreviewHolder = Utils.findRequiredViewAsType(source, R.id.view_preview_holder, "field 'mViewPreviewHolder'", LivePreviewHolderLayout.class);
    target.mViewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'mViewHeader'", LiveHeaderLayout.class);
    target.mViewFooter = Utils.findRequiredViewAsType(source, R.id.view_footer, "field 'mViewFooter'", StreamFooterLayout.class);
    target.mTopFanBroadcastLayout = Utils.findRequiredViewAsType(source, R.id.top_fan_broadcast_view, "field 'mTopFanBroadcastLayout'", TopFanBroadcastLayout.class);
    target.mStreamInfoLayout = Utils.findRequiredViewAsType(source, R.id.view_swipe_info, "field 'mStreamInfoLayout'", StreamSwipeInfoLayout.class);
    // The rank_img id fills the field named mSimpleDraweeView, and the type must be a
    // SimpleDraweeView or the cast check fails.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.rank_img, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mGiftSenderAnimatedView = Utils.findRequiredViewAsType(source, R.id.gift_sender_animation, "field 'mGiftSenderAnimatedView'", GiftSenderAnimatedView.class);
    target.mShowtimeLoadingLayout = Utils.findRequiredViewAsType(source, R.id.showtime_loading_layout, "field 'mShowtimeLoadingLayout'", ShowtimeLoadingLayout.class);
    target.mBigJoinStreamDrawee = Utils.findRequiredViewAsType(source, R.id.bigJoinStreamDrawee, "field 'mBigJoinStreamDrawee'", SimpleDraweeView.class);
    // Each click binding follows the same three steps: a required lookup, storing the view for
    // unbind, and a debouncing listener that collapses rapid repeat taps before calling the
    // target.
    view = Utils.findRequiredView(source, R.id.turn_on_permission_button, "method 'onTurnOnPermissionClick'");
    viewTurnOnPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTurnOnPermissionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_rationale_layout, "method 'onCloseRationaleLayoutClick'");
    viewCloseRationale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseRationaleLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_prepare, "method 'onClickClosePrepare'");
    viewClosePrepare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClosePrepare();
      }
    });
    // The btn_close view does not close directly; it calls onClickConfirmDeleteStream.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickConfirmDeleteStream'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmDeleteStream();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClickOpenShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_open_gift_store, "method 'onClickOpenGiftStore'");
    viewOpenGiftStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenGiftStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_chat, "method 'onClickOpenChat'");
    viewOpenChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenChat();
      }
    });
    // The three PK views are bound separately: matching, unlinking and stopping each call their
    // own handler.
    view = Utils.findRequiredView(source, R.id.img_matching_pk, "method 'onClickMatchingPK'");
    viewMatchingPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMatchingPK();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_unlink_pk, "method 'onClickUnLinkIcon'");
    viewUnlinkPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnLinkIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop_pk, "method 'onClickStopPKIcon'");
    viewStopPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStopPKIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_daily_mission, "method 'onDailyMissionClick'");
    viewDailyMission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDailyMissionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cam_option, "method 'onClickCamOption'");
    viewCamOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCamOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_capture_screen_options, "method 'onClickCaptureOptions'");
    viewCaptureOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCaptureOptions();
      }
    });
    // This button inside the top-fan area calls a separate handler from img_open_gift_store, even
    // though both lead to gift-store actions.
    view = Utils.findRequiredView(source, R.id.btn_open_gift_in_topfan, "method 'onClickOpenGiftStoreInTopFan'");
    viewOpenGiftInTopFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenGiftStoreInTopFan();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_capture_screen, "method 'onClickCaptureScreen'");
    viewCaptureScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCaptureScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_center, "method 'onClickPlayCenter'");
    viewPlayCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayCenter();
      }
    });
    // The first_prizes_img click goes to onClickShowFirstPriceDialog.
    view = Utils.findRequiredView(source, R.id.first_prizes_img, "method 'onClickShowFirstPriceDialog'");
    viewFirstPrizes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowFirstPriceDialog();
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second call throw IllegalStateException
   * instead of running twice.
   */
  @Override
  public void unbind() {
    PushStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind.
    target.mRootView = null;
    target.mImgBackground = null;
    target.mPermissionRequestLayout = null;
    target.mRequestMessage = null;
    target.mStreamTabLayout = null;
    target.mTextViewCountdown = null;
    target.mViewPreviewHolder = null;
    target.mViewHeader = null;
    target.mViewFooter = null;
    target.mTopFanBroadcastLayout = null;
    target.mStreamInfoLayout = null;
    target.mSimpleDraweeView = null;
    target.mGiftSenderAnimatedView = null;
    target.mShowtimeLoadingLayout = null;
    target.mBigJoinStreamDrawee = null;

    // The constructor assigned every click view, so none is null here. Removing each listener
    // drops its captured reference to the target.
    viewTurnOnPermission.setOnClickListener(null);
    viewTurnOnPermission = null;
    viewCloseRationale.setOnClickListener(null);
    viewCloseRationale = null;
    viewClosePrepare.setOnClickListener(null);
    viewClosePrepare = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewOpenGiftStore.setOnClickListener(null);
    viewOpenGiftStore = null;
    viewOpenChat.setOnClickListener(null);
    viewOpenChat = null;
    viewMatchingPk.setOnClickListener(null);
    viewMatchingPk = null;
    viewUnlinkPk.setOnClickListener(null);
    viewUnlinkPk = null;
    viewStopPk.setOnClickListener(null);
    viewStopPk = null;
    viewDailyMission.setOnClickListener(null);
    viewDailyMission = null;
    viewCamOption.setOnClickListener(null);
    viewCamOption = null;
    viewCaptureOptions.setOnClickListener(null);
    viewCaptureOptions = null;
    viewOpenGiftInTopFan.setOnClickListener(null);
    viewOpenGiftInTopFan = null;
    viewCaptureScreen.setOnClickListener(null);
    viewCaptureScreen = null;
    viewPlayCenter.setOnClickListener(null);
    viewPlayCenter = null;
    // The last binding is cleared the same way; a new click binding added to the constructor needs
    // a matching pair of lines here.
    viewFirstPrizes.setOnClickListener(null);
    viewFirstPrizes = null;
  }
}
