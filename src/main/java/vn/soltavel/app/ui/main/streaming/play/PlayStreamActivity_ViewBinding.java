/*
 * Wires a play-stream activity to its layout. The constructor looks up each view it needs by
 * resource id, stores it in the activity's fields, and attaches a click listener per button that
 * forwards to a no-argument handler on the activity. Button views that are not also activity
 * fields are kept here only so unbind can later detach their listeners. unbind reverses the work
 * once: it clears the activity's fields and every listener, and a second call throws. The
 * constructor must run after the activity's layout is inflated, because each lookup is required
 * and fails on a missing id.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.GiftSenderAnimatedView;
import vn.soltavel.app.ui.main.streaming.LiveEndedLayout;
import vn.soltavel.app.ui.main.streaming.LiveFooterLayout;
import vn.soltavel.app.ui.main.streaming.LiveHeaderLayout;
import vn.soltavel.app.ui.main.streaming.LiveLoadingLayout;
import vn.soltavel.app.ui.main.streaming.LivePreviewHolderLayout;
import vn.soltavel.app.ui.main.streaming.SwitchPlayLayout;
import vn.soltavel.app.ui.widget.SlidingRightLayout;
import vn.soltavel.app.ui.widget.TopFanBroadcastLayout;

/**
 * One instance binds one activity. target stays non-null from construction until unbind, and that
 * null is what marks the binding as spent.
 */
public class PlayStreamActivity_ViewBinding implements Unbinder {
  private PlayStreamActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor. The binding keeps
   * them only so unbind can clear the listener, since each listener object captures the activity
   * and would otherwise keep it reachable from the view tree.
   */
  private View viewMinimizeStream;

  private View viewOpenChat;

  private View viewRotateScreen;

  private View viewDailyMission;

  private View viewBackHome;

  private View viewKickedBackHome;

  private View viewClosePlay;

  private View viewFirstPrizes;

  private View viewSeeMore;

  private View viewOpenGiftInTopFan;

  private View viewOpenGiftStore;

  private View viewShare;

  private View viewCaptureOptions;

  private View viewCaptureScreen;

  private View viewRecordScreen;

  private View viewRecordingScreen;

  private View viewPlayCenter;

  private View viewStreamBag;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched.
   * Calling this before setContentView leaves the ids absent, and the first required lookup
   * throws.
   */
  public PlayStreamActivity_ViewBinding(PlayStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first missing or wrongly typed view. They throw an
   * IllegalStateException whose message includes the quoted description string. Fields assigned
   * before that point stay set on the activity.
   */
  public PlayStreamActivity_ViewBinding(final PlayStreamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the id under source and casts it to the given class. So a
    // layout that declares, say, a plain View for video_frame fails here rather than at first use.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mEndedView = Utils.findRequiredViewAsType(source, R.id.view_play_ended, "field 'mEndedView'", LiveEndedLayout.class);
    target.mKickedInformLayout = Utils.findRequiredViewAsType(source, R.id.kicked_inform_layout, "field 'mKickedInformLayout'", LiveKickedInformLayout.class);
    target.mVideoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'mVideoFrame'", ViewGroup.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.player_texture_view, "field 'mTextureView'", TextureView.class);
    target.mSwitchPlayLayout = Utils.findRequiredViewAsType(source, R.id.switch_play, "field 'mSwitchPlayLayout'", SwitchPlayLayout.class);
    target.mSlidingRightLayout = Utils.findRequiredViewAsType(source, R.id.view_sliding_right, "field 'mSlidingRightLayout'", SlidingRightLayout.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_play_loading, "field 'mViewLoading'", LiveLoadingLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'mHeaderView'", LiveHeaderLayout.class);
    target.mFooterView = Utils.findRequiredViewAsType(source, R.id.view_footer, "field 'mFooterView'", LiveFooterLayout.class);
    target.mTopFanBroadcastLayout = Utils.findRequiredViewAsType(source, R.id.top_fan_broadcast_view, "field 'mTopFanBroadcastLayout'", TopFanBroadcastLayout.class);
    target.mPreviewHolderLayout = Utils.findRequiredViewAsType(source, R.id.view_preview_holder, "field 'mPreviewHolderLayout'", LivePreviewHolderLayout.class);
    target.mWSStats = Utils.findRequiredViewAsType(source, R.id.wsstats, "field 'mWSStats'", TextView.class);
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.effectDrawee, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mGiftSenderAnimatedView = Utils.findRequiredViewAsType(source, R.id.gift_sender_animation, "field 'mGiftSenderAnimatedView'", GiftSenderAnimatedView.class);
    // For ids that are both a field and a click target, the view is found once with
    // findRequiredView and then cast by castView. The field and the listener therefore refer to
    // the same view instance. The description names both, so a failure points at either use.
    View view = Utils.findRequiredView(source, R.id.img_play_center, "field 'mPlayCenterIcon' and method 'onPlayCenterClick'");
    target.mPlayCenterIcon = Utils.castView(view, R.id.img_play_center, "field 'mPlayCenterIcon'", ImageView.class);
    viewPlayCenter = view;
    // DebouncingOnClickListener drops a click that arrives while its shared enabled flag is off,
    // and turns the flag back on during a later main-thread pass. A fast double tap, or taps on
    // two of these buttons in the same burst, therefore reach only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_daily_mission, "field 'mDailyMissionIcon' and method 'onDailyMissionClick'");
    target.mDailyMissionIcon = Utils.castView(view, R.id.img_daily_mission, "field 'mDailyMissionIcon'", ImageView.class);
    viewDailyMission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDailyMissionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_chat, "field 'mOpenChatBtn' and method 'onClickOpenChat'");
    target.mOpenChatBtn = Utils.castView(view, R.id.btn_open_chat, "field 'mOpenChatBtn'", ImageView.class);
    viewOpenChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOpenChat();
      }
    });
    target.mBigJoinStreamDrawee = Utils.findRequiredViewAsType(source, R.id.bigJoinStreamDrawee, "field 'mBigJoinStreamDrawee'", SimpleDraweeView.class);
    // The minimize button and the buttons after it are not stored in activity fields. The local
    // view variable is reused, and only the binding's own field keeps each one.
    view = Utils.findRequiredView(source, R.id.btnMinimizeStream, "method 'onMinimizeClicked'");
    viewMinimizeStream = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMinimizeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rote_screen, "method 'onClickRotateScreen'");
    viewRotateScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRotateScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClickBackHome'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackHome();
      }
    });
    // This one listener runs two handlers on each click: onClickBackHome first, then
    // onSeeMoreSuggestClick. The description string names both, so a missing view reports the
    // pair.
    view = Utils.findRequiredView(source, R.id.kicked_layout_btn_back_home, "method 'onClickBackHome' and method 'onSeeMoreSuggestClick'");
    viewKickedBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackHome();
        target.onSeeMoreSuggestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClosePlay'");
    viewClosePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClosePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_open_gift_store, "method 'onClickOpenGiftStore'");
    viewOpenGiftStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOpenGiftStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_gift_in_topfan, "method 'onClickOpenGiftStoreInTopFan'");
    viewOpenGiftInTopFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOpenGiftStoreInTopFan();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClickOpenShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOpenShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_capture_screen_options, "method 'onClickCaptureOptions'");
    viewCaptureOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCaptureOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_capture_screen, "method 'onClickCaptureScreen'");
    viewCaptureScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCaptureScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record_screen, "method 'onRecordClick'");
    viewRecordScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_recording_screen, "method 'onRecordingClick'");
    viewRecordingScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecordingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_prizes_img, "method 'onClickShowFirstPriceDialog'");
    viewFirstPrizes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShowFirstPriceDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_more, "method 'onSeeMoreSuggestClick'");
    viewSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSeeMoreSuggestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stream_bag, "method 'onStreamBagClick'");
    viewStreamBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStreamBagClick();
      }
    });
  }

  /**
   * Can run successfully only once. The guard below turns a second call into an
   * IllegalStateException rather than a NullPointerException on the already-null view fields.
   */
  @Override
  public void unbind() {
    PlayStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field and listener cleanup means a retry after a later step
    // throws is still rejected by the guard. Without this, half the cleanup would run twice.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view hierarchy. Any
    // activity code that reads them after unbind sees null.
    target.mRootView = null;
    target.mEndedView = null;
    target.mKickedInformLayout = null;
    target.mVideoFrame = null;
    target.mTextureView = null;
    target.mSwitchPlayLayout = null;
    target.mSlidingRightLayout = null;
    target.mViewLoading = null;
    target.mHeaderView = null;
    target.mFooterView = null;
    target.mTopFanBroadcastLayout = null;
    target.mPreviewHolderLayout = null;
    target.mWSStats = null;
    target.mSimpleDraweeView = null;
    target.mGiftSenderAnimatedView = null;
    target.mPlayCenterIcon = null;
    target.mDailyMissionIcon = null;
    target.mOpenChatBtn = null;
    target.mBigJoinStreamDrawee = null;

    // Each listener is removed before its view reference is dropped, which breaks the
    // view-to-listener-to-activity chain. The order among buttons does not matter, since each view
    // and listener pair is independent.
    viewPlayCenter.setOnClickListener(null);
    viewPlayCenter = null;
    viewDailyMission.setOnClickListener(null);
    viewDailyMission = null;
    viewOpenChat.setOnClickListener(null);
    viewOpenChat = null;
    viewMinimizeStream.setOnClickListener(null);
    viewMinimizeStream = null;
    viewRotateScreen.setOnClickListener(null);
    viewRotateScreen = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewKickedBackHome.setOnClickListener(null);
    viewKickedBackHome = null;
    viewClosePlay.setOnClickListener(null);
    viewClosePlay = null;
    viewOpenGiftStore.setOnClickListener(null);
    viewOpenGiftStore = null;
    viewOpenGiftInTopFan.setOnClickListener(null);
    viewOpenGiftInTopFan = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCaptureOptions.setOnClickListener(null);
    viewCaptureOptions = null;
    viewCaptureScreen.setOnClickListener(null);
    viewCaptureScreen = null;
    viewRecordScreen.setOnClickListener(null);
    viewRecordScreen = null;
    viewRecordingScreen.setOnClickListener(null);
    viewRecordingScreen = null;
    viewFirstPrizes.setOnClickListener(null);
    viewFirstPrizes = null;
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;
    viewStreamBag.setOnClickListener(null);
    viewStreamBag = null;
  }
}
