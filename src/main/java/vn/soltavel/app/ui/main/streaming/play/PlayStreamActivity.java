/*
 * Runs the live-stream viewer: it gets a list of streams and a start index from saved state or the
 * launch intent, plays one stream at a time through a shared player controller, and lets the user
 * swipe vertically between streams and sideways to slide the overlay away or back. A presenter
 * joins and leaves streams and calls back into the view methods here with chat, gifts, scores,
 * viewers, PK linking and end-of-stream data, which go to the header, footer, ended and kicked
 * layouts. Player callbacks and dispatcher events reach the UI through a main-looper handler that
 * holds the activity only weakly. The minimizeWhenStop flag decides whether the player and stream
 * session outlive the activity as a minimized overlay player.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.base.Optional;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import com.facebook.share.Sharer;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ProfileManager;
import vn.soltavel.app.R;
import vn.soltavel.app.ScreenshotManager;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.cache.HomeFeedsCache;
import vn.soltavel.app.data.local.cache.StreamDatasCache;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeEvent;
import vn.soltavel.app.data.model.BigshotGift;
import vn.soltavel.app.data.model.DisplayUserIDFormatter;
import vn.soltavel.app.data.model.EntertainmentChannel;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.GlobalBroadcastData;
import vn.soltavel.app.data.model.GuestWinGameData;
import vn.soltavel.app.data.model.IdolOnAppRankingData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2;
import vn.soltavel.app.data.model.PersonalizeClickData;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.QuestCompletionData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.model.StreamerEvent;
import vn.soltavel.app.data.model.StreamerPackageMissionData;
import vn.soltavel.app.data.model.TopFanRankingData;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.service.MinimizedPlayerService;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.lootbox.UserRewardsPagerDialog;
import vn.soltavel.app.ui.main.streaming.AnimatedGiftController;
import vn.soltavel.app.ui.main.streaming.CircularSwipeableStreamData;
import vn.soltavel.app.ui.main.streaming.GiftSenderAnimatedView;
import vn.soltavel.app.ui.main.streaming.GiftSenderAnimationController;
import vn.soltavel.app.ui.main.streaming.LiveAttractivePointDialog;
import vn.soltavel.app.ui.main.streaming.LiveEndedLayout;
import vn.soltavel.app.ui.main.streaming.LiveFirstPrizeDialog;
import vn.soltavel.app.ui.main.streaming.LiveFooterLayout;
import vn.soltavel.app.ui.main.streaming.LiveHeaderLayout;
import vn.soltavel.app.ui.main.streaming.LiveLevelUpDialog;
import vn.soltavel.app.ui.main.streaming.LiveLoadingLayout;
import vn.soltavel.app.ui.main.streaming.LivePreviewHolderLayout;
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick;
import vn.soltavel.app.ui.main.streaming.PartnerController;
import vn.soltavel.app.ui.main.streaming.PlayStreamInterface;
import vn.soltavel.app.ui.main.streaming.PlaySwipeDirectionFilter;
import vn.soltavel.app.ui.main.streaming.RealTimeTopFanController;
import vn.soltavel.app.ui.main.streaming.ShowtimeInfo;
import vn.soltavel.app.ui.main.streaming.SwipeableData;
import vn.soltavel.app.ui.main.streaming.SwipeableItem;
import vn.soltavel.app.ui.main.streaming.SwitchPlayLayout;
import vn.soltavel.app.ui.main.streaming.equipment.EquipmentDialog;
import vn.soltavel.app.ui.main.streaming.giftstore2.GiftStoreDialogFragment;
import vn.soltavel.app.ui.main.streaming.joinstream.LiveJoinStreamViewController2;
import vn.soltavel.app.ui.main.streaming.playcenter2.PlayCenterDialog;
import vn.soltavel.app.ui.main.streaming.showtime.ShowtimeScheduleFragment;
import vn.soltavel.app.ui.main.streaming.userpopup2.LivePopupUser;
import vn.soltavel.app.ui.widget.ExpandableWebViewBottomSheet;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.ui.widget.PermissionRationaleDialog;
import vn.soltavel.app.ui.widget.SlidingRightLayout;
import vn.soltavel.app.ui.widget.TopFanBroadcastLayout;
import vn.soltavel.app.ui.widget.WebViewDialog;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NotificationHelper;
import vn.soltavel.app.utils.PlatformUtils;
import vn.soltavel.app.utils.PlayStreamHelper;
import vn.soltavel.app.utils.ScreenCaptureHelper;
import vn.soltavel.app.utils.ScreenRecorderManager;
import vn.soltavel.app.utils.ServiceUtils;
import vn.soltavel.app.utils.SoftKeyboardUtils;
import vn.soltavel.app.utils.ZMediaCoreUtil;
import vn.soltavel.app.utils.permission.PermissionHelper;
import vn.soltavel.app.utils.permission.PermissionInfo;
import vn.soltavel.app.utils.share.ShareLinkUtil;
import vn.soltavel.app.utils.share.ShareUtils;
import vn.soltavel.app.utils.tracking.CustomEvent;
import vn.soltavel.app.utils.tracking.EventTracker;
import vn.soltavel.core.Player;

import kotlin.Pair;

public class PlayStreamActivity extends BaseActivity
		implements PlayStreamView, SwitchPlayLayout.OnSwitchChannelListener,
		           PlaySwipeDirectionFilter.OnSwipeMotionEventListener, SlidingRightLayout.OnSlidingRightListener,
		           LiveViewOnClick.OnClickSendGiftListener, LiveViewOnClick.OnClickFollowListener, LiveViewOnClick.OnClickViewerListener,
		           LiveViewOnClick.OnClickLiveHeaderListener, LiveViewOnClick.OnUserPopupListener, LiveViewOnClick.OnClickShareListener,
		           LiveViewOnClick.OnClickSendMessageListener, ScreenshotManager.OnScreenShotImageListener, ScreenRecorderManager.ScreenRecordListener,
		           LiveViewOnClick.OnClickScreenShotListener, LiveFirstPrizeDialog.OnBuyFirstPrizeListener, PartnerController.OnPartnerInfoClickListener,
		           LiveViewOnClick.OnClickDailyMission, LiveViewOnClick.OnGlobalBroadcastClick, LiveViewOnClick.OnViewShowtimeAvatarClick,
		           LiveViewOnClick.OnUserPopupUpdateFollowStatusListener, LiveViewOnClick.OnShowtimeRedirectClick, LiveViewOnClick.OnStreamerMissionClick,
		           LiveViewOnClick.OnSuggestStreamClickListener, LiveViewOnClick.OnClickStreamDetailListener, PlayStreamInterface

{

	private final static Logger LOG = Logger.getLogger(PlayStreamActivity.class, false);

	/*--------------------------------------------------
	 *
     * CONCRETE CLASSES
     *
     *-------------------------------------------------*/

	private static final class StreamEventHandler extends Handler
	{
		/**
		 * Held weakly so that queued messages do not keep a destroyed activity reachable.
		 * handleMessage drops any message that arrives after the activity has been collected.
		 */
		private final WeakReference<PlayStreamActivity> activityRef;

		public StreamEventHandler(PlayStreamActivity activity)
		{
			// Tied to the main looper, so messages posted from player or dispatcher threads are
			// handled on the UI thread, where the bound views may be touched.
			super(Looper.getMainLooper());
			activityRef = new WeakReference<>(activity);
		}

		/**
		 * Both the player's end-of-stream callback and onEndOfStreamTimeout funnel through this
		 * message, so either path ends in onEndOfStreamEvent on the main thread.
		 */
		void sendEndOfStream()
		{
			obtainMessage(MSG_ON_END_OF_STREAM).sendToTarget();
		}

		void sendFormatChanged()
		{
			obtainMessage(MSG_ON_FORMAT_CHANGED).sendToTarget();
		}

		/**
		 * Posts a bare message whose what is the event id and whose obj is null. The forwarder
		 * uses it when the dispatcher supplies no parameters.
		 */
		void sendEvent(int event)
		{
			obtainMessage(event).sendToTarget();
		}

		void sendFirstFrame()
		{
			obtainMessage(MSG_ON_RENDERED_FIRST_FRAME).sendToTarget();
		}

		@Override
		public void handleMessage(Message msg)
		{
			// A collected activity means the screen is gone, so the message is only logged and
			// discarded.
			if (activityRef.get() == null) {
				LOG.e("PushStreamEventHandler$handleMessage(): mActivityRef or mActivityRef.get() is null");
				return;
			}

			PlayStreamActivity activity = activityRef.get();

			// message ids other than the player ones are event ids forwarded from EventDispatcher
			switch (msg.what) {
				case MSG_ON_FORMAT_CHANGED:
					activity.onFormatChanged();
					break;

				case MSG_ON_RENDERED_FIRST_FRAME:
					activity.onFirstFrameRendered();
					break;

				case MSG_ON_END_OF_STREAM:
					activity.onEndOfStreamEvent();
					break;

				// Event 19 must carry an Integer as its first dispatcher parameter, because
				// msg.obj is cast and unboxed into the completed-missions count shown in the
				// footer.
				case 19: {
					activity.setCompletedMissions((Integer) msg.obj);
					break;
				}

				// Event 20 closes the rewards dialog if one was ever created and then opens the
				// share panel. onClickOpenShare itself returns early while closing is set.
				case 20:
					if (activity.userRewardsDialog != null) {
						activity.userRewardsDialog.dismiss();
					}

					activity.onClickOpenShare();
					break;

				// Event 21 needs an Integer candy count in msg.obj; it is widened to long by
				// setCandyCount before reaching the footer.
				case 21: {
					activity.setCandyCount((Integer) msg.obj);
					break;
				}

				// Event 14 asks the presenter to join the current stream again, using whatever
				// stream id loadStreamUi last set.
				case 14:
					activity.joinStreamNow();
					break;

				case 23: {
					activity.dismissPopupUser();
					break;
				}

				// Event 26 needs an Integer user id in msg.obj; showPopupUser dismisses any open
				// user popup before opening a new one for that id.
				case 26: {
					activity.showPopupUser((Integer)msg.obj);
					break;
				}
			}
		}
	}

	/**
	 * Adapts EventDispatcher callbacks into handler messages, so dispatcher events are handled on
	 * the main thread in the same switch as player messages.
	 */
	private static class EventListenerForwarder implements vn.soltavel.app.event.EventListener
	{
		private final StreamEventHandler handler;

		public EventListenerForwarder(StreamEventHandler handler)
		{
			this.handler = handler;
		}

		@Override
		public void onEvent(int eventId, Object... params)
		{
			// With no parameters only the id is sent. Otherwise the first parameter becomes
			// msg.obj and any further parameters are dropped.
			if (params.length == 0) {
				handler.sendEvent(eventId);
			}
			else {
				int w = eventId;
				Object source = params[0];
				Message message = handler.obtainMessage(w, source);
				message.sendToTarget();
			}
		}
	}

	/**
	 * Bridges player callbacks to the handler. Only the end-of-stream path needs the activity
	 * itself, which is why that path alone holds a weak reference to it.
	 */
	private static class WeakPlayerEventListener extends SimplePlayerEventListener
	{
		private final WeakReference<PlayStreamActivity> activityRef;
		private final StreamEventHandler                handler;

		public WeakPlayerEventListener(PlayStreamActivity activity, StreamEventHandler handler)
		{
			this.activityRef = new WeakReference<>(activity);
			this.handler = handler;
		}

		@Override
		public void onFormatChanged()
		{
			handler.sendFormatChanged();
		}

		@Override
		public void onEndOfStream()
		{
			// The ended status is set to 1 right away, before the queued message runs. A missing
			// or finishing activity gets neither the status nor the message.
			PlayStreamActivity activity = activityRef.get();
			if (activity == null || activity.isFinishing()) {
				LOG.e("*** cannot play stream ***");
			}
			else {
				activity.setEndedStatus(1);
				handler.sendEndOfStream();
			}
		}

		@Override
		public void onRenderedFirstFrame()
		{
			handler.sendFirstFrame();
		}
	}

	/**
	 * Global-layout listener that keeps only a weak reference, so the header's view tree observer
	 * cannot keep the activity alive.
	 */
	private static class WeakGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
	{

		private final WeakReference<PlayStreamActivity> activityRef;

		public WeakGlobalLayoutListener(PlayStreamActivity activity)
		{
			super();
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void onGlobalLayout()
		{
			if (activityRef == null) {
				LOG.d("OnLayoutListener$mActivityRef is null");
				return;
			}

			PlayStreamActivity activity = activityRef.get();
			if (activity == null) {
				LOG.d("OnLayoutListener$onGlobalLayout(): activity is null");
				return;
			}

			// updateBottomViewPosition unregisters this listener, so each registration in
			// bindListeners or onResume produces at most one position update.
			activity.updateBottomViewPosition();
		}

	}
	
	/*--------------------------------------------------
	 * 
	 * PUBLIC DATA
	 * 
	 *-------------------------------------------------*/

	public static final int PLAY_FROM_HOME_FEED_CACHE   = 212;
	/**
	 * Launch-source codes stored under "bundle_play_from". getStreamList reads HomeFeedsCache for
	 * 212, StreamDatasCache for 213 (the code onSaveInstanceState writes), and builds a one-item
	 * list from the "bundle_stream_data" parcelable for 214, 215 and 216.
	 */
	public static final int PLAY_FROM_STREAM_DATA_CACHE = 213;
	public static final int PLAY_FROM_SEARCH            = 214;
	public static final int PLAY_FROM_DEEP_LINK         = 215;
	public static final int PLAY_FROM_PC_CONNECTOR      = 216;

	/*--------------------------------------------------
	 *
     * PRIVATE DATA
     *
     *-------------------------------------------------*/

	private final static int MSG_ON_FORMAT_CHANGED        = 2;
	/**
	 * Player message ids 1 to 3 share Message.what with the dispatcher event ids 14 to 26
	 * registered in onStart. The ranges do not overlap, so one switch in handleMessage can tell
	 * them apart.
	 */
	private final static int MSG_ON_RENDERED_FIRST_FRAME  = 1;
	private final static int MSG_ON_END_OF_STREAM         = 3;
	/**
	 * These two are delays in milliseconds, not message ids: 3000 between showtime play retries
	 * and 5000 before the new-user reward dialog appears.
	 */
	private final static int MSG_DELAY_TO_RETRY_PLAY      = 3 * 1000;
	private final static int MSG_DELAY_TO_NEW_USER_REWARD = 5 * 1000;

	/**
	 * Static, so it is shared by every instance. It becomes true only after onCreate passes its
	 * checks and false in onDestroy. Kick and end-of-stream handling read it through isRunning()
	 * to ignore late messages.
	 */
	private static boolean sRunning;

	@BindView (R.id.layout_mask_blur_animation)
	SimpleDraweeView mSimpleDraweeView;

	@BindView (R.id.id_big_join_stream_drawee)
	SimpleDraweeView mBigJoinStreamDrawee;

	@BindView(R.id.id_video_frame_holder)
	LivePreviewHolderLayout mPreviewHolderLayout;

	@BindView (R.id.id_switch_play_layout)
	SwitchPlayLayout mSwitchPlayLayout;

	@BindView (R.id.id_layout_live_header)
	LiveHeaderLayout mHeaderView;

    @BindView(R.id.id_stream_detail_icon)
    LiveKickedInformLayout mKickedInformLayout;

    @BindView(R.id.id_layout_live_footer)
	LiveFooterLayout mFooterView;

    @BindView(R.id.id_layout_chat_rose_animation)
	GiftSenderAnimatedView mGiftSenderAnimatedView;

    @BindView(R.id.id_layout_live_ended)
	LiveEndedLayout mEndedView;

	/**
	 * mVideoFrame is the container that layoutVideoFrame and resetVideoFrame resize and translate,
	 * and its size is always computed relative to mRootView's current width and height.
	 */
	@BindView (R.id.id_layout_root_stream)
	ViewGroup           mVideoFrame;

	@BindView (R.id.video_view_layout)
	FrameLayout         mRootView;

	/**
	 * The surface the player renders into; startPlayer attaches it to the controller on every
	 * resume.
	 */
	@BindView (R.id.player_surface)
	TextureView         mTextureView;

	@BindView(R.id.id_btn_open_chat)
	ImageView mOpenChatBtn;
	@BindView(R.id.id_btn_daily_mission)
	ImageView mDailyMissionIcon;
	@BindView(R.id.play_center)
	ImageView mPlayCenterIcon;

	/**
	 * Hidden during onCreate by hideWsStats; wsStatsUpdater is the only code that writes text into
	 * it.
	 */
	@BindView(R.id.id_txt_ws_stats)
	TextView mWSStats;

	@BindView(R.id.id_notification_bar_view)
	TopFanBroadcastLayout mTopFanBroadcastLayout;

	@BindView(R.id.id_live_loading)
	LiveLoadingLayout mViewLoading;

	@BindView(R.id.live_header_slide)
	SlidingRightLayout mSlidingRightLayout;
	
	// -- Fields ---------------

	private Unbinder butterKnifeUnbinder;

	/**
	 * Read once in initFields from the configuration at creation. isLandscape and the switch
	 * layout rely on this stored value, not the live configuration.
	 */
	private int orientation;
	
	/**
	 * Non-null while the showtime retry loop is scheduled. onEndOfStreamEvent starts the loop only
	 * when this is null, and cancelPendingCallbacks removes the runnable from the handler and
	 * clears the field.
	 */
	private Runnable pendingRunnable;
	
	private StreamEventHandler streamHandler;

	/**
	 * The stream being shown. switchToItem, onShowtimeRedirectClick and setupSwitchPlayFromIntent
	 * replace it, and many handlers dereference it directly, so it is expected to be set once
	 * onCreate succeeds.
	 */
	private StreamData streamData;
	/**
	 * Set by getStreamList at creation and again by setupSwitchPlayFromIntent. isFromHomeFeed and
	 * isShowtimeMode both compare against it.
	 */
	private int        playFrom;

	/**
	 * Obtained lazily by ensurePlayer and set back to null by releasePlayer. startPlayer fetches
	 * it again on each resume.
	 */
	private GlobalPlayerController  globalPlayerController;
	private ScreenRecorderManager   screenRecorderManager;
	private ScreenshotManager       screenshotManager;
	/**
	 * Built once in initPermissions with request codes 1002 (record) and 1001 (storage);
	 * onRequestPermissionsResult routes results by asking each helper whether a code is its own.
	 */
	private PermissionHelper        recordPermissionHelper;
	private PermissionHelper        storagePermissionHelper;
	private PermissionRationaleDialog overlayRationaleDialog;

	private Player.EventListener                             playerListener;
	private vn.soltavel.app.event.EventListener                eventListener;
	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

	// -- Social share ---------

	private CallbackManager     facebookCallbackManager;
	private String              shareSocialName;
	/**
	 * Created with the default coroutine dispatcher and attached to this view in initPresenter.
	 * Because the field is final and initialised here, hasPresenter cannot return false.
	 */
	private final PlayStreamPresenter   presenter         = new PlayStreamPresenter(Dispatchers.getDefault());
	private       Dialog                progressDialog;
	private       LiveFirstPrizeDialog  firstPrizeDialog;
	private       LiveAttractivePointDialog attractivePointDialog;
	private       LivePopupUser         popupUser;
	private       LiveLevelUpDialog     levelUpDialog;
	private NewUserRewardDialog newUserRewardDialog;

	/**
	 * Receives raw touches from onTouchEvent and reports classified swipes back through onSwipe.
	 * It also records whether the overlay has been slid away, which onSingleTap and
	 * onLayoutOverlayHidden read.
	 */
	private final PlaySwipeDirectionFilter swipeDirectionFilter = new PlaySwipeDirectionFilter();

	private GlobalBroadcastController   globalBroadcastController;
	private RealTimeTopFanController    topFanController;
	private LiveJoinStreamViewController2 joinStreamController;
	private AnimatedGiftController      animatedGiftController;
	/**
	 * One cache instance is handed to both the footer (bindListeners) and the presenter
	 * (initPresenter), so both work on the same top-fan data.
	 */
	private final TopFansCache          topFansCache   = new TopFansCache();
	private       GiftStoreDialogFragment giftStoreDialog;
	/**
	 * Set by onJoinStreamSuccess and cleared by onCloseStream. While it is set, onCloseStream
	 * keeps the follow state that the join response already applied instead of taking it from the
	 * close stats.
	 */
	private       boolean               joinedFlag     = false;
	/**
	 * Guard read by click handlers; when it is true they return without acting.
	 */
	private boolean closing = false;
	/**
	 * Becomes true through checkOverlayAndFinish (only with overlay permission) or
	 * setShouldMinimizeWhenStop. Back, close, back-home, the overlay result and the rationale's
	 * negative button clear it. While it is true, onPause skips enterBackground, onStop may start
	 * the minimize service, and onDestroy neither leaves the stream nor releases the player.
	 */
	private boolean minimizeWhenStop = false;
	private boolean showtimeMode     = false;

	/**
	 * Stamped when a join succeeds; leaveCurrentStream turns it into a viewing time in seconds for
	 * the log.
	 */
	private             long           joinTimeMillis = 0L;
	private             ShowtimeInfo   showtimeInfo;
	private             PartnerController partnerController;
	private UserRewardsPagerDialog userRewardsDialog;
	private PlayCenterDialog playCenterDialog;

	/*--------------------------------------------------
	 *
	 * INSTANCE METHODS
	 *
	 *-------------------------------------------------*/

	private boolean hasPresenter() {
		return presenter != null;
	}
	/**
	 * The header's star and rose row can only be measured after layout, so this runs from the
	 * global-layout callback. It then unregisters the listener, so a new registration is needed
	 * for each further update.
	 */
	private void updateBottomViewPosition() {
		final int bottomStartAndRose = mHeaderView.getBottomStarAndRose();
		if (globalPlayerController != null) {
			globalPlayerController.setBottomViewPosition(bottomStartAndRose);
		}

		if (globalLayoutListener != null) {
			mHeaderView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		}
	}

	/**
	 * The recorder is created on first use with this activity as listener, so onRecordStarted,
	 * onDurationUpdate and the finish or fail callbacks come back here.
	 */
	private void startScreenRecord() {
		if (screenRecorderManager == null) {
			screenRecorderManager = new ScreenRecorderManager();
			screenRecorderManager.setScreenRecordListener(this);
		}

		screenRecorderManager.startRecord(this);
	}

	private boolean isFromHomeFeed() {
		return playFrom == PLAY_FROM_HOME_FEED_CACHE;
	}
	/**
	 * Asks for both external-storage permissions with the screenshot rationale message.
	 * createRecordPermissionInfos asks for the same permissions but uses the recording message.
	 */
	private ArrayList<PermissionInfo> createStoragePermissionInfos() {
		ArrayList<PermissionInfo> infos = new ArrayList<>();

		String[] nameArray = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};

		PermissionInfo info = new PermissionInfo.Builder()
				.setNameArray(nameArray)
				.setRationaleDialogTitle(R.string.storage_rationale_dialog_title)
				.setRationaleTitle(R.string.storage_rationale_title)
				.setRationaleMessage(R.string.storage_capture_screen_rationale_dialog_message)
				.build();

		infos.add(info);
		return infos;
	}

	private void resetAnimatedGift() {
		if (animatedGiftController != null) {
			animatedGiftController.reset();
		}
	}

	private void updateRotateIcon(boolean rotatable) {
		if (rotatable) {
			mFooterView.showIconRotate();
		} else {
			mFooterView.hideIconRotate();
		}
	}

	/**
	 * Must run before setupSwitchPlay, which passes the orientation to the switch layout, and
	 * before any code that posts to streamHandler.
	 */
	private void initFields() {
		orientation = getResources().getConfiguration().orientation;
		// The handler is created first because both listeners below wrap it.
		streamHandler = new StreamEventHandler(this);
		eventListener = new EventListenerForwarder(streamHandler);
		playerListener = new WeakPlayerEventListener(this, streamHandler);
		facebookCallbackManager = CallbackManager.Factory.create();
	}

	/**
	 * Requires ButterKnife binding from initView. Most registrations pass this activity, so these
	 * views call back into the interface methods implemented below.
	 */
	private void bindListeners() {
		mSwitchPlayLayout.setSwitchChannelListener(this);
		swipeDirectionFilter.setOnSwipeMotionEventListener(this);
		mSlidingRightLayout.setSlidingListener(this);
		mHeaderView.setOnClickFollowListener(this);
		mHeaderView.setOnClickViewerListener(this);
		mHeaderView.setOnClickUserRoomOwnerListener(this);
		mHeaderView.setOnClickEventBadge(eventBadgeClickListener);
		mHeaderView.setOnViewShowtimeAvatarClick(this);
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener());
		mHeaderView.setOnGlobalBroadcastClickListener(this);
		mHeaderView.setOnClickShowtimeFollowListener(this);
		mHeaderView.setOnStreamerMissionClick(this);

		mFooterView.setSendGiftListener(this);
		mFooterView.setClickFollowListener(this);
		mFooterView.setOnClickViewerListener(this);
		mFooterView.setOnClickShareListener(this);
		mFooterView.setOnClickSendMessageListener(this);
		mFooterView.setClickBanStreamerListener(this);
		mFooterView.setStoreLayoutClickDailyCallback(this);
		mFooterView.setGiftStoreAnimationListener(giftStoreAnimationListener);
		mFooterView.setTopFansCache(topFansCache);
		mTopFanBroadcastLayout.setAnimatorListener(topFanAnimatorListener);
		mEndedView.setOnClickFollowListener(this);
		mEndedView.setShowtimeRedirectClick(this);
        mEndedView.setOnSuggestClickListener(this);

        mKickedInformLayout.setOnSuggestClickListener(this);
	}

	/**
	 * currentIndex must be a valid position in streamDataList, because streamData is read straight
	 * from that list rather than from the wrapped switch data.
	 */
	private void setupSwitchPlay(List<StreamData> streamDataList, int currentIndex) {
		setupSwitchData(streamDataList, currentIndex);

		streamData = streamDataList.get(currentIndex);

		mSwitchPlayLayout.updateSwitchBackground();
		mSwitchPlayLayout.setPlaySwipeDirectorFilter(swipeDirectionFilter);
		mSwitchPlayLayout.setOrientation(orientation);
	}

	/**
	 * Replaces the switch layout's data with a circular wrapper around the transformed list, so
	 * swiping past either end moves to the other end, with the given index selected.
	 */
	private void setupSwitchData(List<StreamData> streamDataList, int currentIndex) {
		LiveStreamListTransformer transformer = new LiveStreamListTransformer();
		SwipeableData switchData = new CircularSwipeableStreamData<>();
		switchData.set(transformer.transform(streamDataList));
		switchData.setSelectedIndex(currentIndex);
		mSwitchPlayLayout.setSwitchStreamData(switchData);
	}

	/**
	 * With no stream data the ended layout is shown with status 4 and nothing is joined. Otherwise
	 * the presenter gets the new stream id and owner name before joinStream, so the join request
	 * targets the new stream.
	 */
	private void loadStreamUi() {
		if (!hasStreamData()) {
			mEndedView.show();
			setEndedStatus(4);
			return;
		}

		// Home-feed entries already carry a score, so it is pushed to the header before the join
		// response arrives.
		if (isFromHomeFeed()) {
            onSetStreamScore(streamData.getStreamScore());
        }

		presenter.setStreamId(streamData.getStreamId());
		presenter.setOwnerRoomName(streamData.getDisplayName());
		presenter.joinStream();
		mViewLoading.setBackground(streamData.getAvatar());
		// The loading layout uses the streamer avatar as background until onFirstFrameRendered
		// hides it. The rotate icon also stays hidden until then.
		mViewLoading.show();
		mFooterView.hideIconRotate();

		mHeaderView.isShowtime(showtimeMode);
		mHeaderView.updateLayout();
		mHeaderView.setDisplayName(streamData.getDisplayName());
		mHeaderView.setAvatar(streamData.getAvatar());
		mHeaderView.setStreamScore(streamData.getStreamScore());
		mHeaderView.showPopupFlying(streamData.getTitle(), streamData.getLocation());

		mFooterView.setStreamData(streamData);

		mEndedView.setUserInfo(streamData.getDisplayName(),
		                       streamData.getDisplayId(DisplayUserIDFormatter.create()).toString());
		mEndedView.hide();
        mKickedInformLayout.setVisibility(View.GONE);
	}

	private void joinStreamNow() {
		presenter.joinStream();
	}

	/**
	 * Showtime data comes from the app config's entertainment channel. showtimeMode starts true
	 * only when the starting stream's id equals the showtime stream id; for example, a showtime id
	 * of 900 and a starting stream id of 900 give true.
	 */
	private void setupShowtimeInfo(List<StreamData> streamDataList, int currentIndex) {
		showtimeInfo = new ShowtimeInfo(ApplicationConfigs.getConfigs().getEntertainmentChannel());
		StreamData curr = streamDataList.get(currentIndex);
		showtimeMode = (curr != null && curr.getStreamId() == showtimeInfo.getShowtimeStreamId());
	}

	private void setupHeaderClicks() {
		mPlayCenterIcon.setOnClickListener(new InterceptedClickListener(view -> onPlayCenterClick()));
		mDailyMissionIcon.setOnClickListener(new InterceptedClickListener(view -> onDailyMissionClick()));
		mOpenChatBtn.setOnClickListener(new InterceptedClickListener(view -> onClickOpenChat()));
	}

	/**
	 * Only search and deep-link intents for a different stream id replace the current stream. The
	 * index comes from the new intent's extras, because getPlayIndex(null) reads getIntent() and
	 * onNewIntent calls setIntent first.
	 */
	private void setupSwitchPlayFromIntent(Intent intent) {
		LOG.e("************ switchPlayWithNewIntent ************");

		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		playFrom = bundle.getInt("bundle_play_from", -1);
		if (playFrom == PLAY_FROM_SEARCH || playFrom == PLAY_FROM_DEEP_LINK) {
			StreamData stream = bundle.getParcelable("bundle_stream_data");
			if (stream != null && stream.getStreamId() !=
			                      streamData.getStreamId()) {
				// intentFor(context, streamData, playFrom) always stores index 0, which matches
				// the one-item list built below. A missing index returns -1 and the intent is
				// ignored.
				int currentIndex = getPlayIndex(null);
				if (currentIndex == -1) {
					return;
				}

				List<StreamData> streamDataList = new ArrayList<>();
				streamDataList.add(stream);
				setupSwitchData(streamDataList, currentIndex);

				streamData = stream;
				SwipeableItem item = mSwitchPlayLayout.getCurrentItem();
				// The switch data was just rebuilt from a one-item list, so the current item is
				// the new stream, wrapped by the transformer.
				if (item != null && item instanceof LiveStreamSwipeableItem) {
					switchToItem(item);
					if(isShowtimeMode()) presenter.fetchProfileForHeader(stream.getUserId());
				}
			}
		}
	}

	/**
	 * Runs only when isShowtimeMode holds, which means a deep-link launch; the fetched profile
	 * comes back through onUpdateProfileForHeader.
	 */
	private void fetchHeaderProfile() {
		if(!isShowtimeMode() || !hasStreamData()) return;
		presenter.fetchProfileForHeader(streamData.getUserId());
	}

	private void hideWsStats() {
		UserManager.getCurrentUser();
		mWSStats.setVisibility(View.GONE);
	}

	/**
	 * attachView has to happen before loadStreamUi calls joinStream. A landscape start drops the
	 * portrait-only subscription right away.
	 */
	private void initPresenter() {
		presenter.attachView(this);
		presenter.setTopFansCache(topFansCache);
		if (hasPresenter() && isLandscape()) {
			presenter.unsubscribePortraitSubscription();
		}
	}

	/**
	 * Depends on initAnimatedGift having created animatedGiftController, so onCreate calls
	 * initAnimatedGift first.
	 */
	private void initGiftSenderView() {
		mGiftSenderAnimatedView.setController(new GiftSenderAnimationController());
		animatedGiftController.attachGiftSenderAnimatedView(mGiftSenderAnimatedView);
	}

	private void initAnimatedGift() {
		animatedGiftController = new AnimatedGiftController();
		animatedGiftController.attachView(mSimpleDraweeView);
	}

	private void initGlobalBroadcast() {
		globalBroadcastController = new GlobalBroadcastController();
		globalBroadcastController.attachViewTo(mHeaderView.liveGlobalBroadcastLayout);
	}

	private void initTopFan() {
		topFanController = new RealTimeTopFanController();
		topFanController.attachView(mTopFanBroadcastLayout);
		topFanController.startListening();
	}

	/**
	 * The controller is created only once; later calls keep the existing one and its attached
	 * views.
	 */
	private void initJoinStream() {
		if (joinStreamController == null) {
			joinStreamController = new LiveJoinStreamViewController2(getApplicationContext());
			joinStreamController.attachView(mFooterView.getJoinStreamLayout(), mBigJoinStreamDrawee);
		}
	}

	/**
	 * Registered as a lifecycle observer, so the partner controller also sees this activity's
	 * lifecycle events.
	 */
	private void initPartnerController() {
		partnerController = PartnerController.newInstance(mRootView);
		partnerController.setPlayerInfoClickListener(this);
		getLifecycle().addObserver(partnerController);
	}

	/**
	 * Loads the channel list and selected index from the switch layout, so setupSwitchPlay must
	 * have run before the first call. startPlayer calls this again on every resume.
	 */
	private void initPlayer() {
		ensurePlayer();
		globalPlayerController.init();
		globalPlayerController.setChannelList(new SwitchDataTransformer().transform(mSwitchPlayLayout.getStreamData().getItems()));
		globalPlayerController.setCurrentChannelIndex(mSwitchPlayLayout.getSelectedIndex());
		globalPlayerController.setStreamType(getStreamType());
		globalPlayerController.setShowtime(showtimeMode);
	}

	/**
	 * The listener is set here and cleared in onPause, so player callbacks reach this activity
	 * only between resume and pause.
	 */
	private void startPlayer() {
		initPlayer();
		globalPlayerController.setChannel(currentChannelId());
		globalPlayerController.setListener(playerListener);
		globalPlayerController.attachTextureView(mTextureView);
	}

	/**
	 * Storage uses request code 1001 and starts a screenshot when granted; recording uses 1002 and
	 * starts the recorder. Each helper is built once and reused.
	 */
	private void initPermissions() {
		if (storagePermissionHelper == null) {
			final ArrayList<PermissionInfo> permissionInfos = createStoragePermissionInfos();
			PermissionHelper.Builder builder = new PermissionHelper.Builder();
			builder.setActivity(this)
					.setRationaleDialogTitle(R.string.storage_rationale_dialog_title)
					.setRequestPermissionCode(1001)
					.setPermissionInfoList(permissionInfos)
					.setDeniedRunnable(storageDeniedRunnable)
					.setGrantedRunnable(screenshotStarter);

			storagePermissionHelper = builder.build();
		}

		if (recordPermissionHelper == null) {
			final List<PermissionInfo> permissionInfoList = createRecordPermissionInfos();

			PermissionHelper.Builder builder = new PermissionHelper.Builder();
			builder.setActivity(this)
					.setRationaleDialogTitle(R.string.storage_rationale_dialog_title)
					.setRequestPermissionCode(1002)
					.setPermissionInfoList(permissionInfoList)
					.setDeniedRunnable(recordDeniedRunnable)
					.setGrantedRunnable(recordGrantedRunnable);

			recordPermissionHelper = builder.build();
		}

	}

	private List<PermissionInfo> createRecordPermissionInfos() {
		final List<PermissionInfo> permissionInfoList = new ArrayList<>();

		String[] nameArray = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};

		PermissionInfo info = new PermissionInfo.Builder()
				.setNameArray(nameArray)
				.setRationaleDialogTitle(R.string.storage_rationale_dialog_title)
				.setRationaleTitle(R.string.storage_rationale_title)
				.setRationaleMessage(R.string.storage_record_screen_rationale_dialog_message)
				.build();

		permissionInfoList.add(info);
		return permissionInfoList;
	}

	// -- Callback methods -------------------------------

	private void onStoragePermissionDenied() {
		AndroidUtilities.showToast(getString(R.string.storage_capture_permission_deny_toast));
	}

	private void onRecordPermissionDenied() {
		AndroidUtilities.showToast(getString(R.string.storage_record_screen_permission_deny_toast));
	}
	private void initView() {
		// ButterKnife binds the @BindView fields and @OnClick methods once the layout is inflated,
		// and the unbinder is kept for onDestroy.
		setContentView(R.layout.activity_play_stream);
		butterKnifeUnbinder = ButterKnife.bind(this);
	}

	/**
	 * leaveCurrentStream runs before loadStreamUi on purpose: the presenter still holds the old
	 * stream id when it leaves, and only then receives the new id to join. In showtime mode no
	 * channel is applied here, because onJoinStreamSuccess picks the channel once the join answer
	 * names the streamer.
	 */
	private void switchToItem(SwipeableItem item) {
		LiveStreamSwipeableItem swipeableItem = (LiveStreamSwipeableItem) item;
		streamData = swipeableItem.unwrap();
		showtimeMode = (streamData.getStreamId() == showtimeInfo.getShowtimeStreamId());
		mSlidingRightLayout.setVisibility(View.VISIBLE);
		leaveCurrentStream();
		clearJoinStream();
		loadStreamUi();

		if (!isFinishing()) {
            if (!showtimeMode) {
				applyChannel();
            }

			resetAnimatedGift();
		}

		// Keeps the player's channel index in step with the switch layout, then cancels any
		// showtime retry scheduled for the previous stream.
		globalPlayerController.setCurrentChannelIndex(mSwitchPlayLayout.getSelectedIndex());
		cancelPendingCallbacks();
	}

	/**
	 * The field is cleared even when nothing was posted, so the next end-of-stream event may start
	 * a new retry loop.
	 */
	private void cancelPendingCallbacks() {
		if (pendingRunnable != null) {
			streamHandler.removeCallbacks(pendingRunnable);
		}
		pendingRunnable = null;
	}

	/**
	 * Stops a running resize animation on the video frame and any pending partner animation before
	 * the frame is laid out again.
	 */
	private void cancelVideoAnimation() {
		mVideoFrame.animate().cancel();
		partnerController.cancelPendingAnimation();
	}

	private void dismissPopupUser() {
		DialogUtils.dismiss(this, popupUser);
	}

	/**
	 * Scales are fractions of the root size and translations are pixels. For example, a 1080x1920
	 * root with sx and sy of 0.5 and ty of 300 gives a 540x960 frame moved 300 px down, which is
	 * how enterLinking lays it out.
	 */
	private void layoutVideoFrame(float sx, float sy, float tx, float ty) {
		final ViewGroup.LayoutParams params = mVideoFrame.getLayoutParams();

		params.width = (int)(sx * mRootView.getWidth());
		params.height = (int)(sy * mRootView.getHeight());

		mVideoFrame.setLayoutParams(params);
		mVideoFrame.setTranslationX(tx);
		mVideoFrame.setTranslationY(ty);
	}

	/**
	 * Restores the frame to the full root size with no offset; leaveCurrentStream calls it so the
	 * next stream does not keep a linking layout.
	 */
	private void resetVideoFrame() {
		final ViewGroup.LayoutParams params = mVideoFrame.getLayoutParams();

		params.width = mRootView.getWidth();
		params.height = mRootView.getHeight();

		mVideoFrame.setLayoutParams(params);
		mVideoFrame.setTranslationX(0.0F);
		mVideoFrame.setTranslationY(0.0F);
	}

	private void showWebView(String url) {
		DialogUtils.showDialogFragment(this, WebViewDialog.newInstance(url, true, true, false), "WebViewDialog");
	}

	/**
	 * The callers shown set 1 (player end of stream), 2 (end-of-stream timeout), 3 (close event
	 * from the presenter) and 4 (no stream data).
	 */
	private void setEndedStatus(int endedStatus) {
		if (hasEndedView()) {
			mEndedView.setStatus(endedStatus);
		}
	}

	private void setCompletedMissions(int count) {
		mFooterView.setCompletedMissionsCount(count);
	}

	private boolean hasEndedView() {
		return mEndedView != null;
	}

	/**
	 * Tears down everything tied to one stream: the presenter session, header and footer state, PK
	 * views, partner playback, the pending reward runnable and the broadcast and top-fan queues.
	 * The player itself is not stopped here.
	 */
	private void leaveCurrentStream() {
		presenter.leaveStream();
		mHeaderView.resetView();
		mFooterView.resetView();
		mTopFanBroadcastLayout.endTopFanAnimation();
		cancelVideoAnimation();
		resetVideoFrame();
		partnerController.stopStream();
		partnerController.hideWithoutAnimation();
		if (hasFooterView()) {
			mFooterView.resetPK();
			mFooterView.hidePKLinkingInfo();
			mFooterView.hidePKBattleInfo();
		}
		streamHandler.removeCallbacks(giftStoreDelayRunnable);
		clearGlobalBroadcast();
		clearTopFan();

		// Integer division truncates to whole seconds; for example, a join at 1,000 ms and a leave
		// at 96,500 ms log 95. The value is only logged.
		final long now = System.currentTimeMillis();
		long viewingTime = (now - joinTimeMillis) / 1000;
		LOG.d("Viewing time = %d", viewingTime);
	}

	private Dialog showLoadingDialog() {
		String message = getString(R.string.loading);
		return DialogUtils.showProgressDialog(this, message);
	}

	private static void ignoreConfirm(DialogInterface dialog, int which) {

	}
	
	/*--------------------------------------------------
	 * 
	 * STATIC METHODS
	 * 
	 *-------------------------------------------------*/

	public static boolean isRunning() {
		return sRunning;
	}

	/**
	 * Used when the list already sits in a cache chosen by playFrom; the index selects the start
	 * position within it.
	 */
	public static Intent intentFor(Context context, int currentPlayIndex, int playFrom) {
		Intent intent = new Intent(context, PlayStreamActivity.class);
		intent.putExtra("bundle_play_from", playFrom);
		intent.putExtra("key_bundle_play_index", currentPlayIndex);
		return intent;
	}

	/**
	 * The stream travels as a parcelable and getStreamList wraps it in a one-item list, so index 0
	 * always selects it.
	 */
	public static Intent intentFor(Context context, StreamData streamData, int playFrom) {
		Intent intent = new Intent(context, PlayStreamActivity.class);
		intent.putExtra("bundle_play_from", playFrom);
		intent.putExtra("key_bundle_play_index", 0); // force get stream data from streamData argument
		intent.putExtra("bundle_stream_data", streamData);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		List<StreamData> streamDataList = getStreamList(savedInstanceState);
		int playIndex = getPlayIndex(savedInstanceState);

		if (!CollectionUtils.isEmpty(streamDataList) && playIndex >= 0 && ZMediaCoreUtil.INSTANCE.init()
		    && !ScreenCaptureService.isRunning()) {
			sRunning = true;
			setupShowtimeInfo(streamDataList, playIndex);
			initFields();
			initView();
			setupHeaderClicks();
			setupSwitchPlay(streamDataList, playIndex);
			bindListeners();
			initPresenter();
			initPlayer();
			initPartnerController();
			loadStreamUi();
			fetchHeaderProfile();
			hideWsStats();
			initPermissions();
			initAnimatedGift();
			initGlobalBroadcast();
			initTopFan();
			initJoinStream();
			initGiftSenderView();

			// streamData was set by setupSwitchPlay above. The "player_open" event is skipped
			// while MinimizedPlayerService is running.
			if (!ServiceUtils.isServiceRunning(MinimizedPlayerService.class.getName())) {
				EventTracker.INSTANCE.trackCustomEvent(new CustomEvent("player_open")
						                                       .putCustomAttribute("stream_id", streamData.getStreamId()));
			}
			return;
		}

		finish();
	}

	@Override
	public void OnClickBanStream(int userId, int banMonth, int lockState, File file) {
		if (hasPresenter()) {
			presenter.banStreamer(userId, banMonth, lockState, file);
		}
	}

	/**
	 * Shows the streamer's name, formatted display id and the kick reason over the stream,
	 * together with the suggestion list.
	 */
	private void showKickedInfo(String kickedReason) {
        if (mKickedInformLayout != null && streamData != null) {
            mKickedInformLayout.setDisplayName(streamData.getDisplayName());
            mKickedInformLayout.setUserId(streamData.getDisplayId(DisplayUserIDFormatter.create()).toString());
            mKickedInformLayout.setReason(kickedReason);
            mKickedInformLayout.showSuggestList();
            mKickedInformLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only reacts while the current stream is the showtime channel. The retry loop and player are
     * stopped before the channel moves to the new streamer's id, and the header and loading
     * background switch to that streamer.
     */
    @Override
    public void changeShowtimeUser(ZLive.ZLiveHouse liveHouse) {
        ZLive.ZUser newStreamer = liveHouse.getStreamer();

        if (showtimeInfo != null && newStreamer != null && showtimeInfo.isShowtime(streamData.getStreamId())) {
            cancelPendingCallbacks();
            stopPlayer();

            showtimeInfo.setUserStreamInfo(newStreamer.getId(), newStreamer.getDisplayName(), newStreamer.getAvatar());
            mHeaderView.setDisplayName(showtimeInfo.getUserDisplayName());
            mHeaderView.setAvatar(showtimeInfo.getUserAvatar());
            mViewLoading.setBackground(newStreamer.getAvatar());
            if (globalPlayerController != null) {
                globalPlayerController.setChannel(String.valueOf(showtimeInfo.getUserStreamId()));
            }
        }
    }

	/**
	 * Scores are ordered relative to the current linking user's id, so nothing is shown while the
	 * presenter reports no linking user.
	 */
	@Override
	public void enterBattle(ZLive.PKData data) {
		if (hasFooterView()) {
			Optional<ZLive.ZUser> currentLinkingUser = presenter.getCurrentLinkingUser();
			LOG.d("enterBattle() currentLinkingUser.isPresent()=%b", currentLinkingUser.isPresent());

			if (currentLinkingUser.isPresent()) {
				mFooterView.enterBattle(data, currentLinkingUser.get().getId());
				final Pair<Integer, Integer> scores = AppExtensionsKt.getPKScores(data, currentLinkingUser.get().getId());
				mFooterView.updatePKScore(scores.getFirst(), scores.getSecond());
			}
		}
	}

	/**
	 * The main video shrinks to half width and half height and moves down to the header's star and
	 * rose row. playLinkingUser then shows the partner at the same scale and offset, and the
	 * partner controller places it beside the main frame.
	 */
	@Override
	public void enterLinking(ZLive.ZUser data, Pair<Integer, Integer> scores) {
		cancelVideoAnimation();
		final float scale = 0.5f;
		final float frameScaleX = scale;
		final float frameScaleY = scale;
		final float frameTranslateX = 0f;
		final float frameTranslateY = (float) mHeaderView.getBottomStarAndRose();

		layoutVideoFrame(frameScaleX, frameScaleY, frameTranslateX, frameTranslateY);

		playLinkingUser(data);

		if (hasFooterView()) {
			mFooterView.enterLinking();
			mFooterView.forceUpdatePKScore(scores.getFirst(), scores.getSecond());
		}

		if(hasHeaderView()) {
			mHeaderView.enterLinking();
		}
	}

	/**
	 * The partner stream is stopped only when the main controller exists, so after releasePlayer
	 * this does nothing.
	 */
	private void stopPlayer() {
		if (globalPlayerController != null) {
			globalPlayerController.stop();
			partnerController.stopStream();
		}
	}

	/**
	 * Uses the same half scale and header offset as enterLinking's frame layout, so both videos
	 * line up vertically.
	 */
	private void playLinkingUser(ZLive.ZUser linkingUser) {
		partnerController.playStream(linkingUser);

		final int bottomStartAndRose = mHeaderView.getBottomStarAndRose();
		partnerController.show(0.5f, 0.5f, 0, bottomStartAndRose);
	}

	/**
	 * Undoes enterLinking: full-size frame with no offset, partner stream stopped and partner view
	 * restored to full size.
	 */
	@Override
	public void exitLinking() {
		cancelVideoAnimation();
		float frameScaleX = 1.0f;
		float frameScaleY = 1.0f;
		float frameTranslateX = 0;
		float frameTranslateY = 0;

		layoutVideoFrame(frameScaleX, frameScaleY, frameTranslateX, frameTranslateY);

		resetPartnerView();

		if (hasFooterView()) {
			mFooterView.exitLinking();
		}

		if (hasHeaderView()) {
			mHeaderView.exitLinking();
		}
	}

	private void resetPartnerView() {
		partnerController.stopStream();
		partnerController.show(1.0F, 1.0F, 0.0F, 0.0F);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Keeps any existing query parameters of the url and appends streamId, whose value comes from
	 * streamData.getUserId(). The result opens in an expandable web-view bottom sheet.
	 */
	public void gotoEvent(String url, String avatarUrl, int displayName) {
		if (closing) {
			return;
		}

		Uri uri = Uri.parse(url)
		             .buildUpon()
		             .appendQueryParameter("streamId", String.valueOf(streamData.getUserId()))
		             .build();
		DialogUtils.showDialogFragment(this, ExpandableWebViewBottomSheet.newInstance(uri.toString(), true, true), "ExpandableWebViewBottomSheet2");
	}

	private boolean hasHeaderView() {
		return mHeaderView != null;
	}

	@Override
	public boolean isExistViewer(int userId){
		return hasHeaderView() && mHeaderView.isExistViewer(userId);
	}

	@Override
	public void handleKickedFromThisStream(String nickname) {
		// The handler may deliver this after the screen began closing, so finishing or not-running
		// activities ignore it.
		if (isFinishing() || !isRunning()) {
			return;
		}

		leaveCurrentStream();
		clearJoinStream();

		// Stops a playing stream first, then clears the channel once the controller reports it is
		// not playing.
		GlobalPlayerController controller = globalPlayerController;
		if (controller != null && controller.isPlaying()) {
			stopPlayer();
		}

		GlobalPlayerController playerController = globalPlayerController;
		if (playerController != null && !playerController.isPlaying()) {
			globalPlayerController.setChannel("");
		}

        try {
            String kickedReason;
            if (TextUtils.isEmpty(nickname)) {
                kickedReason = getString(R.string.kicked_from_stream_message);
            } else {
                kickedReason = getString(R.string.kicked_from_stream_by_user_message, nickname);
            }

            mSwitchPlayLayout.stopTimeoutWaiting();

            // In landscape the screen only rotates back to portrait on this call, and the kicked
            // layout is not shown then. Any exception in this block is swallowed.
            if (isLandscape()) {
                onClickRotateScreen();
                return;
            }

            onKicked();
            showKickedInfo(kickedReason);
        } catch (Exception e) {
        }
    }

	/**
	 * Does nothing if the kicked layout is already shown. Otherwise it clears the stream UI and
	 * removes the stream from the switch layout, so swiping cannot return to it.
	 */
	private synchronized void onKicked() {
        if (mKickedInformLayout.isShown()) {
            return;
        }
        resetAnimatedGift();
        mKickedInformLayout.setBlurBackground(streamData.getAvatar());
        mViewLoading.hide();
        mSwitchPlayLayout.removeStreamData();
        mSlidingRightLayout.setVisibility(View.INVISIBLE);
        if (hasHeaderView()) {
            mHeaderView.resetView();
        }
        if (hasFooterView()) {
            mFooterView.resetView();
        }
    }

	/**
	 * Header badges get both id lists, while the new top-fan entries are queued for the broadcast
	 * banner animation.
	 */
	@Override
	public void handleRealTimeTopFan(List<Integer> idolTopFanIds,
	                                 List<Integer> topFanIds,
	                                 List<RealTimeTopFanNotification.NewTopFanData> topFans) {

		if (hasHeaderView()) {
			mHeaderView.updateTopFan(idolTopFanIds, topFanIds);
		}

		if (topFanController != null) {
			topFanController.enqueue(topFans);
		}
	}

	/**
	 * A badge event both updates badges in the header and is queued as a global broadcast banner.
	 */
	@Override
	public void handleReceiveBadgeEvent(BadgeEvent badgeEvent) {
		if (hasHeaderView()) {
			mHeaderView.updateBadgeUsers(badgeEvent);
		}

		if (globalBroadcastController != null) {
			final GlobalBroadcastData globalBroadcastData = GlobalBroadcastData.from(this, badgeEvent);
			globalBroadcastController.enqueue(globalBroadcastData);
		}
	}

	/**
	 * This and the other handleReceive methods that follow convert each payload with
	 * GlobalBroadcastData.from and queue it on the broadcast controller; they drop the payload if
	 * the controller is missing.
	 */
	@Override
	public void handleReceiveBigshotGift(BigshotGift bigshotGift) {
		if (globalBroadcastController != null) {
			final GlobalBroadcastData globalBroadcastData = GlobalBroadcastData.from(this, bigshotGift);
			globalBroadcastController.enqueue(globalBroadcastData);
		}
	}

	@Override
	public void handleReceiveIdolOnTopRanking(IdolOnAppRankingData data) {
		if (globalBroadcastController != null) {
			final GlobalBroadcastData globalBroadcastData = GlobalBroadcastData.from(this, data);
			globalBroadcastController.enqueue(globalBroadcastData);
		}
	}

	/**
	 * Sets the footer's completed count to 1 rather than adding to it.
	 */
	@Override
	public void handleReceiveMissionCompleted() {
		if (hasFooterView()) {
			mFooterView.setCompletedMissionsCount(1);
			showMissionCompletedEffect();
		}
	}

	private void showMissionCompletedEffect() {
	}

	@Override
	public void handleReceiveQuestCompleted(QuestCompletionData data) {
		if (globalBroadcastController != null) {
			final GlobalBroadcastData globalBroadcastData = GlobalBroadcastData.from(this, data);
			globalBroadcastController.enqueue(globalBroadcastData);
		}
	}

	/**
	 * Quest updates apply only when the quest's streamer id equals the current stream id, so
	 * updates for other rooms are ignored.
	 */
	@Override
	public void handleReceiveQuestStateChange(UserQuest userQuest) {
		if (hasHeaderView()) {
			final long streamerId = userQuest.getStreamerId();
			if (streamerId == streamData.getStreamId()) {
				mHeaderView.setStreamerMission(userQuest.getQuest());
			}
		}
	}

	@Override
	public void handleReceiveQuestWinGame(GuestWinGameData data) {
		if (globalBroadcastController != null) {
			final GlobalBroadcastData globalBroadcastData = GlobalBroadcastData.from(this, data);
			globalBroadcastController.enqueue(globalBroadcastData);
		}
	}

	@Override
	public void handleReceiveStreamerMissionPackage(StreamerPackageMissionData data) {
		if (globalBroadcastController != null) {
			final GlobalBroadcastData broadcastData = GlobalBroadcastData.from(this, data);
			globalBroadcastController.enqueue(broadcastData);
		}
	}

	@Override
	public void handleReceiveTopFanRanking(TopFanRankingData data) {
		if (globalBroadcastController != null) {
			final GlobalBroadcastData globalBroadcastData = GlobalBroadcastData.from(this, data);
			globalBroadcastController.enqueue(globalBroadcastData);
		}
	}

	/**
	 * Score pushes for other stream ids are ignored.
	 */
	@Override
	public void handleReceivedStreamScore(int streamId, int streamScore) {
		if (hasHeaderView() && streamData.getStreamId() == streamId) {
			mHeaderView.setStreamScore(streamScore);
		}
	}

	@Override
	public void hideProcessDialog() {
		DialogUtils.dismiss(progressDialog);
	}

	/**
	 * Only reacts when the PK data names a partner relative to the current stream. It then posts
	 * an invitation notice to chat before entering the battle view.
	 */
	@Override
	public void onAcceptPKBattle(ZLive.PKData data) {
		if (AppExtensionsKt.getPartner(data, streamData.getStreamId()).isPresent() && hasFooterView()) {
			final LiveChatGroupData chatMsgData = LiveChatGroupHelper.createNotificationMessage(getString(R.string.pk_battle_invitation_invited,
			                                                                                              data.getSource().getDisplayName(),
			                                                                                              data.getTarget().getDisplayName()));
			mFooterView.appendMessage(chatMsgData);
			enterBattle(data);
		}
	}

	/**
	 * Each manager claims its own request codes and stops the chain. Code 1003 is the
	 * overlay-permission request from requestOverlayPermission and only clears minimizeWhenStop.
	 * Any other result goes to the share SDK's callback manager and then to super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (screenshotManager != null &&
		    screenshotManager.onActivityResult(this, requestCode, resultCode, data)) {
			return;
		}

		if (screenRecorderManager != null &&
		    screenRecorderManager.onActivityResult(this, requestCode, resultCode, data)) {
			return;
		}

		// result of the overlay permission request
		if (1003 == requestCode) {
			minimizeWhenStop = false;
			return;
		}

		if (facebookCallbackManager != null) {
			facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Story gifts go to the animated-gift queue and play as animated images; other gifts appear in
	 * the footer. A null item is ignored.
	 */
	@Override
	public void onAddGiftReceived(LiveGiftItemData giftItemData) {
		LOG.d("*** onAddGiftReceived() ***");

		if (giftItemData != null) {

			if (giftItemData.isStory()) {
				LOG.d("*** gift story animated webp ***");

				ZLive.WebpInfo webpInfo = giftItemData.getWebpInfo();
				if (animatedGiftController != null) {
					LOG.d("*** enqueue gift url: %s ***", webpInfo.getUrl());
					animatedGiftController.enqueue(giftItemData);
				}
			}
			else if (hasFooterView()) {
				LOG.d("*** normal gift ***");
				mFooterView.addGiftReceived(giftItemData);
			}
		}
	}

	@Override
	public void onAddHeartCount(int count, int totalHeartCount) {
		if (hasFooterView()) {
			mFooterView.addHeartCount(count);
			mFooterView.setTotalHeartCount(totalHeartCount);
		}
	}

	@Override
	public void onAppendFlyingMessage(LiveChatGroupData msg) {
		if (hasFooterView()) {
			mFooterView.appendFlyingMessage(msg);
		}
	}

	@Override
	public void onAppendFlyingMessageFree(LiveChatGroupData msg) {
		if (hasFooterView()) {
			mFooterView.appendFlyingMessageFree(msg);
		}
	}

	@Override
	public void onAppendMessage(LiveChatGroupData msg) {
			if (hasFooterView()){
				mFooterView.appendMessage(msg);
			}
	}

	@Override
	public void onSetMessages(List<LiveChatGroupData> msgList) {
	}

	@Override
	public void onAppendViewer(ZLive.ZAPIStreamData.StreamViewer viewer) {
		if (hasHeaderView()) {
			mHeaderView.appendViewer(viewer);
		}
	}

	/**
	 * The first back press closes the top open panel, screenshot preview included. Only when
	 * nothing is open does it record the close and leave, with minimizeWhenStop cleared so
	 * onDestroy leaves the stream and releases the player.
	 */
	@Override
	public void onBackPressed() {
		boolean proceedClose = closeOpenPanels(true);

		if (proceedClose && !isFinishing()) {
			minimizeWhenStop = false;
			EventTracker.INSTANCE.trackCloseStream(streamData.getStreamId());
			super.onBackPressed();
		}
	}

	/**
	 * The header's first-prize icon is rechecked only if the dialog was ever created.
	 */
	@Override
	public void onBuyFirstPrizeSuccess(int newDiamondCount) {
		onSetDiamondCount(newDiamondCount);
		if (null != firstPrizeDialog && hasHeaderView()) {
			mHeaderView.checkAndShowFirstPriceIcon();
		}
	}

	/**
	 * In showtime mode the popup shows the current showtime performer rather than the channel
	 * owner. Both the user id and the stream id become the performer's stream id.
	 */
	@Override
	public void onClickAvatarRoomOwner() {
		if (closing) {
			return;
		}

		if (hasStreamData() && closeOpenPanels(false)) {
            int userId = streamData.getUserId();
            int streamId = streamData.getStreamId();
            String avatar = streamData.getAvatar();
            if (showtimeMode && showtimeInfo != null) {
                userId = showtimeInfo.getUserStreamId();
                streamId = showtimeInfo.getUserStreamId();
                avatar = showtimeInfo.getUserAvatar();
            }
            popupUser = LivePopupUser.newInstance(userId, streamId, avatar);
			popupUser.setOnUserPopupListener(this);
			DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
		}
	}

	private boolean isLandscape() {
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
	/**
	 * Clears the minimize flag, so onDestroy leaves the stream and releases the player.
	 */
	@OnClick(R.id.btn_back_home)
	void onClickBackHome() {
		minimizeWhenStop = false;
		finish();
	}


	/**
	 * A saved index wins unless it is -1. Otherwise the launch intent's index is used, and -1
	 * means no index, which makes onCreate finish.
	 */
	private int getPlayIndex(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			int playIndex = savedInstanceState.getInt("key_bundle_play_index", -1);
			if (playIndex != -1) {
				return playIndex;
			}
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return -1;
		}

		return bundle.getInt("key_bundle_play_index", -1);
	}

	/**
	 * Toggles the capture options panel open or closed.
	 */
	@OnClick(R.id.img_capture_screen_options)
	void onClickCaptureOptions() {
		if (hasFooterView()) {
			if (mFooterView.isCaptureOptionsShowing()) {
				mFooterView.hideCaptureScreenOptions();
			} else {
				mFooterView.showCaptureScreenOptions();
			}
		}
	}

	/**
	 * Capture runs only on Lollipop and later. Without storage permission the helper asks first
	 * and runs screenshotStarter once granted.
	 */
	@OnClick(R.id.img_capture_screen)
	void onClickCaptureScreen() {
		if (AndroidUtilities.hasLollipop()) {
			if (storagePermissionHelper.hasPermissions()) {
				screenshotStarter.run();
			} else {
				storagePermissionHelper.requestPermissions();
			}
		}
	}

	private final Runnable screenshotStarter = this::startScreenshot;

	private void startScreenshot() {
		if (screenshotManager == null) {
			screenshotManager = new ScreenshotManager(this);
		}

		screenshotManager.startCapture(this);
	}

	/**
	 * Restores the idle record UI: record button visible, recording button, saving progress and
	 * duration hidden, and the capture options panel closed.
	 */
	private void resetRecordButtons() {
		if (hasFooterView()) {
			mFooterView.showRecordButton();
			mFooterView.hideRecordingButton();
			mFooterView.hideSavingProgress();
			mFooterView.hideRecordDuration();
			mFooterView.hideCaptureScreenOptions();
		}
	}

	@OnClick(R.id.btn_close)
	void onClickClosePlay() {
		closeStream();
	}

	/**
	 * Shared by the close button and onLeaveStreamAfterReport. It clears minimizeWhenStop before
	 * finishing so the stream is left and the player released.
	 */
	private void closeStream() {
		minimizeWhenStop = false;
		EventTracker.INSTANCE.trackCloseStream(streamData.getStreamId());
		finish();
	}

	@Override
	public void onClickDailyMission() {
		onDailyMissionClick();
	}

	@Override
	public void onClickFollow() {
		if (closing) {
			return;
		}

		if (hasPresenter()) {
			presenter.follow(streamData.getUserId());
		}
	}

	private void showViewerPopup(int userId, String avatar){
		onClickViewer(userId, 0, avatar, null);
	}

	/**
	 * Panel closing runs first; if a panel had to be closed, this tap only closes it. The reused
	 * dialog is dismissed before being shown again.
	 */
	@Override
	public void onClickOpenAttractivePoint(String pointStar) {
		if (closing) {
			return;
		}

		if (!closeOpenPanels(false)) {
			return;
		}

		if (attractivePointDialog == null) {
			attractivePointDialog = new LiveAttractivePointDialog(this);
		}

		DialogUtils.dismiss(attractivePointDialog);
		attractivePointDialog.show();
	}

	@Override
	public void onClickOpenEvent(String url, String avatarUrl, int displayName) {
		gotoEvent(url, avatarUrl, displayName);
	}

	/**
	 * Also reached from dispatcher event 20 after the rewards dialog closes.
	 */
	@OnClick(R.id.img_share)
	void onClickOpenShare() {
		if (closing) {
			return;
		}
		mFooterView.showShare();
	}

	/**
	 * Flips the requested orientation between portrait and landscape and tells the player to
	 * rotate. The kick, end-of-stream and close handlers call it to get back to portrait first.
	 */
	@OnClick(R.id.img_rote_screen)
	void onClickRotateScreen() {
		if (closing) {
			return;
		}

		setRequestedOrientation(isLandscape() ?
		                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
		                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		if (globalPlayerController != null) {
			if (!isFinishing()) {
				globalPlayerController.rotate(true);
			}
		}
	}

	@Override
	public void onClickOpenTopFans() {
		if (closing) {
			return;
		}

		if (hasFooterView() && closeOpenPanels(false)) {
			if (mFooterView.isTopFanShowing()) {
				mFooterView.showTopFan();
			} else {
				mFooterView.showTopFan();
			}
		}
	}

	/**
	 * shareSocialName is recorded before sharing so that shareCallback.onSuccess can report which
	 * network was used.
	 */
	@Override
	public void onClickShareFacebook() {
		if (!hasStreamData()) return;
		shareSocialName = ShareLinkUtil.getFacebookSocialName(this);
		ShareUtils.shareToFacebook(this,
		                           ShareLinkUtil.getDefaultShareLink(this, streamData.getUserId()),
		                           facebookCallbackManager, shareCallback);
	}

	@Override
	public void onClickShareMessenger() {
		if (!hasStreamData()) return;
		shareSocialName = ShareLinkUtil.getMessengerSocialName(this);
		ShareUtils.shareToFacebookMessenger(this,
		                                    ShareLinkUtil.getDefaultShareLink(this,
		                                                                      streamData.getUserId()),
		                                    facebookCallbackManager, shareCallback);
	}

	@Override
	public void onClickShareOther() {
		if (!hasStreamData()) return;
		ShareUtils.shareToAnotherApps(this,
		                              ShareLinkUtil.getDefaultShareLink(this,
		                                                                streamData.getUserId()));
	}

	/**
	 * Hands the share link to one app chosen by its package name; the alert string is what the
	 * helper uses when that app is not installed.
	 */
	@Override
	public void onClickShareZalo() {
		if (!hasStreamData()) return;
		ShareUtils.shareToDefaultApps(this, "com.zing.zalo",
		                              getString(R.string.share_not_installed_zalo_alert),
		                              ShareLinkUtil.getDefaultShareLink(this,
		                                                                streamData.getUserId()));
	}

	/**
	 * The dialog is created once with this activity as buy listener and is shown only if it is not
	 * already on screen.
	 */
	@OnClick(R.id.first_prizes_img)
	void onClickShowFirstPriceDialog() {
		if (firstPrizeDialog == null) {
			firstPrizeDialog = LiveFirstPrizeDialog.newInstance();
			firstPrizeDialog.setBuyDiamondListener(this);
		}

		if (!DialogUtils.isDialogFragmentShowing(firstPrizeDialog)) {
			DialogUtils.showDialogFragment(this, firstPrizeDialog, "LiveFirstPrizeDialog");
		}
	}

	/**
	 * Toggles the footer's viewer list after any other open panel has been closed.
	 */
	@Override
	public void onClickShowViewerList() {
		if (closing) {
			return;
		}

		if (hasFooterView() && closeOpenPanels(false)) {
			if (mFooterView.isViewerListShown()) {
				mFooterView.hideViewerList();
			} else {
				mFooterView.showViewerList();
			}
		}
	}

	@Override
	public void onClickUnFollow() {
		if (closing) {
			return;
		}

		if (hasPresenter()) {
			presenter.unFollow(streamData.getUserId());
		}
	}

	/**
	 * Popups opened with click data also receive the avatar. Both variants use the current stream
	 * id and report follow changes back here.
	 */
	@Override
	public void onClickViewer(int userId, int status, String avatar, PersonalizeClickData clickData) {
		if (closing) {
			return;
		}

		if (hasStreamData() && closeOpenPanels(false)) {
			if (clickData != null) {
				popupUser = LivePopupUser.newInstance(userId, streamData.getStreamId(), avatar, clickData);
			} else {
				popupUser = LivePopupUser.newInstance(userId, streamData.getStreamId());
			}
			popupUser.setOnUserPopupUpdateFollowStatusListener(this);
			popupUser.setOnUserPopupListener(this);
			DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
		}
	}

	@Override
	public void onSendGift(int giftId, int drcs, boolean isFreeGift) {
		LOG.d("*** giftId = %d, quantity = %d, isFree = %s***", giftId, drcs, isFreeGift);

		if (hasPresenter()) {
			presenter.sendGift(giftId, drcs, isFreeGift);
		}
	}

	/**
	 * Stops playback first. In landscape it only rotates to portrait and returns. Otherwise the
	 * ended layout gets status 3, the view count and the duration; for example, a start time of
	 * 1000 and an end time of 4600 give 3600 in the stats' own unit. If a next showtime performer
	 * is named, the follow buttons give way to a redirect button.
	 */
	@Override
	public void onCloseStream(ZLive.ZAPIStreamStats streamStats) {
		stopPlayer();
		if (isLandscape()) {
			onClickRotateScreen();
			return;
		}

		if (hasEndedView()) {
			onStreamEnded();
			setEndedStatus(3);
			mEndedView.setStreamClosedInfo(streamStats.getView(), streamStats.getEndTime() - streamStats.getStartTime());
			mEndedView.showFullInfo();
			if (streamStats.hasNextPlayerStreamer()) {
				mEndedView.setShowtimeInfo(streamStats.getNextPlayerStreamer());
				mEndedView.showShowtimeRedirectButton();
				mEndedView.hideFollowingButtons();
				showtimeMode = true;
			} else {
				mEndedView.setShowtimeInfo(null);
				mEndedView.hideShowtimeRedirectButton();
				mEndedView.showFollowingButtons();
				showtimeMode = false;
			}
			globalPlayerController.setShowtime(showtimeMode);

			// If a join already succeeded, the follow state it set is kept. The flag is then
			// cleared for the next stream.
			if (!joinedFlag) {
				mEndedView.setFollowState(streamStats.getIsFollow());
			}
			joinedFlag = false;
			EventTracker.INSTANCE.trackEndStream(streamData.getStreamId());
		}

		cancelPendingCallbacks();
	}

	@Override
	public void onDecreasingGiftFreeCount(int giftId,int freeFlying){
		if (giftStoreDialog != null){
			giftStoreDialog.notifyDecreasingGiftFreeCount(giftId,freeFlying);
		}
	}

	/**
	 * Releases managers, handler messages, dialogs and the player, then detaches the presenter and
	 * unbinds the views last. The stream is left only when not minimizing, so a minimized player
	 * keeps its session.
	 */
	@Override
	protected void onDestroy() {
		sRunning = false;

		if (firstPrizeDialog != null) {
			firstPrizeDialog.clear();
		}

		if (animatedGiftController != null) {
			animatedGiftController.cleanUp();
		}

		if (mWSStats != null) {
			mWSStats.removeCallbacks(wsStatsUpdater);
		}

		if (screenshotManager != null) {
			screenshotManager.destroy();
		}

		if (screenRecorderManager != null) {
			if (screenRecorderManager.isRecording()) {
				stopRecording();
			}
			screenRecorderManager.release();
		}

		// Removing every callback and message stops queued player events and showtime retries from
		// touching views after they are unbound.
		if (streamHandler != null) {
			streamHandler.removeCallbacksAndMessages(null);
		}

		DialogUtils.dismiss(this, userRewardsDialog);
		releasePlayer();
		NotificationHelper.cancelWatchingStreamNotification();
		swipeDirectionFilter.setOnSwipeMotionEventListener(null);

		if (!minimizeWhenStop) {
			presenter.leaveStream();
		}

		if (joinStreamController != null) {
			joinStreamController.onDestroy();
		}

		presenter.detachView();

		try {
			if (mHeaderView != null) {
				mHeaderView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
			}
		} catch (Exception ignored) {
		}

		if (butterKnifeUnbinder != null) {
			butterKnifeUnbinder.unbind();
		}

		super.onDestroy();
	}

	/**
	 * Sets ended status 2 and then takes the same end-of-stream path the player callback uses.
	 */
	@Override
	public void onEndOfStreamTimeout() {
		if (streamHandler != null) {
			setEndedStatus(2);
			streamHandler.sendEndOfStream();
		}
	}

	/**
	 * Final scores are ordered relative to the current linking user and are shown only if one
	 * exists.
	 */
	@Override
	public void onEndPKBattle(ZLive.PKData data) {
		if (hasFooterView() && hasPresenter()) {
			Optional<ZLive.ZUser> currentLinkingUser = presenter.getCurrentLinkingUser();
			if (currentLinkingUser.isPresent()) {
				final Pair<Integer, Integer> scores = AppExtensionsKt.getPKScores(data, currentLinkingUser.get().getId());
				mFooterView.endBattle(scores.getFirst(), scores.getSecond());
			}
		}
	}

	@Override
	public void onEndPKBattleDisconnect(ZLive.PKData data) {
		if (hasFooterView()) {
			mFooterView.exitLinking();
		}
	}

	/**
	 * SWITCH_ROOM builds a minimal StreamData for a different room, with its user id set to the
	 * stream id, and switches to it as a one-item list. SHOW_GAME opens the event url, and
	 * SHOW_TOP_FAN opens the top-fan panel once other panels are closed.
	 */
	@Override
	public void onGlobalBroadcastClick(GlobalBroadcastData data) {
		if (data == null) {
			return;
		}

		switch (data.getClickAction()) {
			case SWITCH_ROOM: {
				GlobalBroadcastData.Person streamer = data.getStreamer();
				if (streamer != null && streamer.getStreamId() != streamData.getStreamId()) {
					int streamId = streamer.getStreamId();
					StreamData newStreamData = new StreamData();
					newStreamData.setAvatar(streamer.getAvatar());
					newStreamData.setStreamId(streamId);
					newStreamData.setUserId(streamId);
					newStreamData.setDisplayName(streamer.getDisplayName());

					List<StreamData> streamDataList = new ArrayList<>();
					streamDataList.add(newStreamData);
					clearGlobalBroadcast();
					setupSwitchPlay(streamDataList, 0);
					switchToItem(LiveStreamSwipeableItem.wrap(newStreamData));
				}
				break;
			}

			case SHOW_GAME:
				gotoEvent(data.getWebViewUrl(), "", 0);
				break;

			case SHOW_TOP_FAN:
				if (hasFooterView() && closeOpenPanels(false)) {
					mFooterView.showTopFan();
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onIncreasingGiftFreeCount(int giftId){
		if (giftStoreDialog != null){
			giftStoreDialog.notifyIncreasingGiftFreeCount(giftId);
		}
	}

	/**
	 * Applies the join response to the header, footer and ended view, then schedules the new-user
	 * reward 5 seconds later if one is unclaimed. In showtime mode it fetches the performer
	 * profile, stops retries and playback, and points the player at the performer's id.
	 */
	@Override
	public void onJoinStreamSuccess(int roseCount, long starCount, int rank, int streamScore, int count,
	                                List<Badge> badges, boolean isFollowed, boolean rotatable,
	                                List<Integer> idList, int showtimeStreamerId, UserQuest.Quest quest) {
		joinedFlag = true;
		// Assigns the field and a local in one step; the player, the header layout and the
		// showtime branch below all use this result.
		boolean showtime = showtimeMode = isShowtimeStreamId(showtimeStreamerId);
		globalPlayerController.setShowtime(showtime);

		if (hasFooterView()) {
			streamData.setIsFollowed(isFollowed);
			streamData.setRotatable(rotatable);
			// While the loading layout is visible, the rotate icon is left to
			// onFirstFrameRendered.
			if (!mViewLoading.isShown()) {
				updateRotateIcon(streamData.isRotatable());
			}
		}

		if (hasHeaderView()) {
			mHeaderView.isShowtime(showtimeMode);
			mHeaderView.updateLayout();
			mHeaderView.setRoseCount(roseCount);
			mHeaderView.setStarCount(starCount);
			mHeaderView.setRank(rank);
			mHeaderView.setStreamScore(streamScore);
			mHeaderView.setFollowState(isFollowed);
			mHeaderView.setBadgeView(badges, streamData.getStreamId());
			mHeaderView.setStreamerMission(quest);
		}

		if (hasEndedView()) {
			mEndedView.setFollowState(isFollowed);
		}

		joinTimeMillis = System.currentTimeMillis();
		if (UserManager.getNewUserRewardQuantity() > 0 && !UserManager.hasReceiveNewUserReward()) {
			streamHandler.postDelayed(giftStoreDelayRunnable, MSG_DELAY_TO_NEW_USER_REWARD);
		}

		// Retries and current playback are stopped before the channel changes. The channel is set
		// only once the controller reports it is not playing.
		if (showtimeMode) {
			presenter.fetchShowtimeStreamerProfile(showtimeStreamerId);
			cancelPendingCallbacks();

			GlobalPlayerController controller = globalPlayerController;
			if (controller != null && controller.isPlaying()) {
				stopPlayer();
			}

			GlobalPlayerController playerController = globalPlayerController;
			if (playerController != null && !playerController.isPlaying()) {
				globalPlayerController.setChannel(String.valueOf(showtimeStreamerId));
			}
		}
	}

	@Override
	public void onPKLinkReceived(ZLive.ZUser user, Pair<Integer, Integer> scores) {
		enterLinking(user, scores);
	}

	@Override
	public void onPKResetScoreReceived(ZLive.PKData data) {
		if (hasFooterView()) {
			mFooterView.resetPKScore();
		}
	}

	@Override
	public void onPKUpdateScoreReceived(ZLive.PKData data) {
		if (hasFooterView()) {
			Optional<ZLive.ZUser> currentLinkingUser = presenter.getCurrentLinkingUser();
			if (currentLinkingUser.isPresent()) {
				final Pair<Integer, Integer> scores = AppExtensionsKt.getPKScores(data, currentLinkingUser.get().getId());
				mFooterView.updatePKScore(scores.getFirst(), scores.getSecond());
				final Pair<List<ZLive.ZUser>, List<ZLive.ZUser>> topFans = AppExtensionsKt.getTopFans(data,
				                                                                                      currentLinkingUser.get().getId());
				mFooterView.updatePKBattleTopFan(topFans.getFirst(), topFans.getSecond());
			}
		}
	}

	/**
	 * Reads the partner's profile from ProfileManager and opens a user popup with its small
	 * avatar.
	 */
	@Override
	public void onPartnerInfoClick(int userId) {
		Profile profile = ProfileManager.getInstance().get(userId);
		popupUser = LivePopupUser.newInstance(userId, streamData.getStreamId(), profile.getAvatar60());
		popupUser.setOnUserPopupUpdateFollowStatusListener(this);
		DialogUtils.dismiss(this, popupUser);
		DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
	}

	/**
	 * The player listener is removed here first, so no player callback reaches a paused screen.
	 * Without overlay permission a watching notification is posted instead; onResume cancels it.
	 */
	@Override
	protected void onPause() {
		if (globalPlayerController != null) {
			globalPlayerController.setListener(null);
			if (!minimizeWhenStop) {
				globalPlayerController.enterBackground();
			}
		}

		if (!ScreenCaptureHelper.canDrawOverlay(this)) {
			showNotificationLocal();
		}

		if (screenRecorderManager != null) {
			screenRecorderManager.pauseRecording();
		}

		if (animatedGiftController != null) {
			animatedGiftController.onPause();
		}

		super.onPause();
	}

	private void showPopupUser(Integer userId) {
		DialogUtils.dismiss(this, popupUser);
		popupUser = LivePopupUser.newInstance(userId.intValue(), streamData.getStreamId());
		popupUser.setOnUserPopupUpdateFollowStatusListener(this);
		DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
	}

	@Override
	public void onUnlinkReceived() {
		exitLinking();
	}

	/**
	 * In showtime mode the channel owner is not the person shown, so follow updates for the owner
	 * are ignored.
	 */
	@Override
	public void onUpdateFollowState(boolean isFollow) {
		if (!showtimeMode) {
			onSetFollowState(streamData.getUserId(), isFollow);
		}
	}

	/**
	 * Only used for deep-link launches. The profile is copied into streamData as well, so later
	 * uses of the avatar and name show the fetched values.
	 */
	@Override
	public void onUpdateProfileForHeader(Profile profile) {
		if(!isShowtimeMode() || !hasStreamData()) return;
		mHeaderView.setAvatar(profile.getAvatar120());
		mHeaderView.setDisplayName(profile.getDisplayName());
		streamData.setAvatar(profile.getAvatar120());
		streamData.setDisplayName(profile.getDisplayName());
	}

	/**
	 * Stores the performer's id, name and small avatar in showtimeInfo, which currentChannelId and
	 * the owner popup read, and shows the large avatar in the header.
	 */
	@Override
	public void onUpdateShowtimeStreamerProfile(Profile profile) {
		if (showtimeInfo != null) {
			showtimeInfo.setUserStreamInfo(profile.getUserId(), profile.getDisplayName(), profile.getAvatar60());

            mHeaderView.setAvatar(profile.getAvatar120());
            mHeaderView.setDisplayName(profile.getDisplayName());
		}
	}

	/**
	 * Passes the follow change to an open showtime schedule fragment, if there is one, and to the
	 * partner overlay.
	 */
	@Override
	public void onUserPopupUpdateFollowStatus(int streamerId, boolean isFollowed) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(ShowtimeScheduleFragment.Companion.getTAG());
		if (fragment instanceof ShowtimeScheduleFragment) {
			((ShowtimeScheduleFragment) fragment).notifyFollowStatus(streamerId, isFollowed);
		}
		partnerController.updateFollowStatus(isFollowed);
	}

	/**
	 * Opens the schedule for the showtime channel. Profile clicks there open a viewer popup, and
	 * follow changes update this screen's follow state.
	 */
	@Override
	public void onViewShowtimeAvatarClick() {
		ShowtimeScheduleFragment fragment = ShowtimeScheduleFragment.Companion.newInstance(showtimeInfo.getShowtimeStreamId(), showtimeInfo.getShowtimeIconUrl());
		fragment.setOnProfileClickListener(this::showViewerPopup);
		fragment.setOnUpdateFollowStateListener(this::onSetFollowState);
		DialogUtils.showDialogFragment(this, fragment, ShowtimeScheduleFragment.Companion.getTAG());
	}

	@Override
	public void onViewerJoinStreamEffect(LiveJoinStreamEffectData2 data) {
		if (hasFooterView() && joinStreamController != null) {
			joinStreamController.onJoinStreamEffectReceive(data);
		}
	}

	@Override
	public void onViewerLeave(int userId) {
		if(hasHeaderView()) {
			mHeaderView.removeViewer(userId);
		}
	}

	@Override
	public void onLeaveStreamAfterReport() {
		closeStream();
	}

	@Override
	public void onRecordFailed() {
		AndroidUtilities.showToast(R.string.screen_record_recording_failed);
		resetRecordButtons();
	}

	@Override
	public void onRecordFinished(String path) {
		AndroidUtilities.showToast(getString(R.string.screen_record_recording_finished, path));
		resetRecordButtons();
	}

	@Override
	public void onRecordStarted() {
		AndroidUtilities.showToast(R.string.screen_record_started);

		if (hasFooterView()) {
			mFooterView.hideRecordButton();
			mFooterView.showRecordingButton();
			mFooterView.hideSavingProgress();
			mFooterView.showRecordDuration();
			mFooterView.hideCaptureScreenOptions();
		}
	}

	@OnClick(R.id.img_record_screen)
	void onRecordClick() {
		if (PlatformUtils.hasLollipop()) {
			if (recordPermissionHelper.hasPermissions()) {
				recordGrantedRunnable.run();
			} else {
				recordPermissionHelper.requestPermissions();
			}
		}
	}

	/**
	 * Stopping only begins here. The saving progress stays visible until onRecordFinished or
	 * onSaveFileFailed resets the record buttons.
	 */
	@OnClick(R.id.img_recording_screen)
	void onRecordingClick() {
		stopRecording();

		if (hasFooterView()) {
			mFooterView.hideRecordingButton();
			mFooterView.showSavingProgress();
		}
	}

	private void stopRecording() {
		if (screenRecorderManager != null) {
			screenRecorderManager.stopRecording();
		}
	}

	@Override
	public void onDurationUpdate(int duration) {
		if (hasFooterView()) {
			mFooterView.setRecordingDuration(duration);
		}
	}

	/**
	 * The storage helper is asked first, then the record helper. Codes neither helper claims go to
	 * the framework.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		boolean storagePermissionsHandled = storagePermissionHelper.isMyRequest(requestCode);
		boolean recordPermissionsHandled = recordPermissionHelper.isMyRequest(requestCode);

		if (storagePermissionsHandled) {
			storagePermissionHelper.handlePermissionsResult(storagePermissionsHandled,
			                                                permissions,
			                                                grantResults);
		}
		else if (recordPermissionsHandled) {
			recordPermissionHelper.handlePermissionsResult(recordPermissionsHandled,
			                                               permissions,
			                                               grantResults);
		}
		else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Each resume stops any minimized player service, reinitialises and reattaches the player,
	 * clears the watching notification, refreshes diamond and candy counts, and re-registers the
	 * one-shot layout listener.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		AppExtensionsKt.safelyStopMinimizeService();

		startPlayer();

		NotificationHelper.cancelWatchingStreamNotification();

		onSetDiamondCount(UserManager.getDiamond());

		setCandyCount(UserManager.getCandy());

		if (hasHeaderView()) {
			mHeaderView.checkAndShowFirstPriceIcon();
			mHeaderView.getViewTreeObserver()
			           .addOnGlobalLayoutListener(getGlobalLayoutListener());
		}

		if (screenRecorderManager != null) {
			screenRecorderManager.resumeRecording();
		}

		if (animatedGiftController != null) {
			animatedGiftController.onResume();
		}
	}

	@Override
	public void onSaveFileFailed() {
		AndroidUtilities.showToast(R.string.screen_record_save_record_failed);
		resetRecordButtons();
	}

	/**
	 * The list is kept in StreamDatasCache, not in the bundle, and the stored launch source is set
	 * to the stream-data cache, so getStreamList restores from that cache with the selected index.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (mSwitchPlayLayout != null) {
			List<StreamData> streamList = PlayStreamHelper.getStreamList(mSwitchPlayLayout);
			StreamDatasCache.setFeeds(streamList);
			outState.putInt("bundle_play_from", PLAY_FROM_STREAM_DATA_CACHE);
			outState.putInt("bundle_play_from", PLAY_FROM_STREAM_DATA_CACHE);
			outState.putInt("key_bundle_play_index", mSwitchPlayLayout.getSelectedIndex());
		}

		super.onSaveInstanceState(outState);
	}

	/**
	 * Shows the captured image in the footer, tagged with the current stream id.
	 */
	@Override
	public void onScreenshotCaptureSuccess(String message, Bitmap bitmap) {
		if (screenshotManager != null) {
			mFooterView.showScreenShotImage(message, bitmap, streamData.getStreamId());
		}
	}

	/**
	 * switchToItem runs first, so the tracked stream id is the one just switched to.
	 */
	@Override
	public void onScrollDownCompleted(SwipeableItem item) {
		switchToItem(item);

		EventTracker.INSTANCE.trackCustomEvent(new CustomEvent("player_previous")
				                                       .putCustomAttribute("stream_id", streamData.getStreamId()));
	}

	@Override
	public void onScrollUpCompleted(SwipeableItem item) {
		switchToItem(item);

		EventTracker.INSTANCE.trackCustomEvent(new CustomEvent("player_next")
				                                       .putCustomAttribute("stream_id", streamData.getStreamId()));
	}

	@OnClick(R.id.kicked_layout_btn_back_home)
	void onSeeMoreSuggestClick() {
		startActivity(MainActivity.intentFor(this, 268468224));
		minimizeWhenStop = false;
		finish();
	}

	/**
	 * The chat text and its animation state go straight to the presenter.
	 */
	@Override
	public void onSendMessage(String msg, int animationState) {
			presenter.sendMessagesChatGroup(msg, animationState);
	}

	@Override
	public void onSetDiamondCount(long count) {
		if (hasFooterView()) {
			mFooterView.setDiamondCount(count);
		}
	}

	/**
	 * Updates the cached follow flag and every visible follow control. The footer's success effect
	 * plays only on follow, not on unfollow.
	 */
	@Override
	public void onSetFollowState(int userId, boolean isFollow) {
		streamData.setIsFollowed(isFollow);

		if (hasFooterView() && isFollow) {
			mFooterView.onFollowSuccess();
		}

		if (hasHeaderView()) {
			mHeaderView.setFollowState(isFollow);
		}

		if (hasEndedView()) {
			mEndedView.setFollowState(isFollow);
		}
	}

	@Override
	public void onSetFreeFlyingCount(int count) {
		if (hasFooterView()) {
			mFooterView.setFreeFlyingCount(count);
		}
	}

	@Override
	public void onSetGiftStoreData(List<GiftStoreItemData> list) {
		if (hasFooterView()) {
			mFooterView.setGiftStoreData(list);
		}
	}

	@Override
	public void onSetLiveHonor(String iconUrl) {
		mHeaderView.setPlayLiveHonorIcon(iconUrl);
	}

	@Override
	public void onSetRank(int currentRank) {
		if (hasHeaderView()) {
			mHeaderView.setRank(currentRank);
		}
	}

	@Override
	public void onSetRoseCount(long roseCount) {
		if (hasHeaderView()) {
			mHeaderView.setRoseCount(roseCount);
		}
	}

	@Override
	public void onSetStarCount(long starCount) {
		if (hasHeaderView()) {
			mHeaderView.setStarCount(starCount);
		}
	}

	@Override
	public void onSetStreamScore(int streamScore) {
		if (hasHeaderView()) {
			mHeaderView.setStreamScore(streamScore);
		}
	}

	@Override
	public void onSetViewers(List<ZLive.ZAPIStreamData.StreamViewer> viewers) {
		if (hasHeaderView()) {
			mHeaderView.setViewer(viewers);
		}
	}

	@Override
	public void onShowEvent(List<ZLive.ZAPIStreamData.Event> events) {
		if (hasHeaderView()) {
			mHeaderView.setPlayEventData(events);
		}
	}

	/**
	 * Replaces the ended stream with a bare StreamData for the showtime channel (empty avatar,
	 * title and location) and joins it through loadStreamUi. No channel is set here;
	 * onJoinStreamSuccess sets the performer channel when it detects showtime.
	 */
	@Override
	public void onShowtimeRedirectClick(ZLive.ZUser nextPlayer) {
		if (nextPlayer == null || showtimeInfo == null) return;

		leaveCurrentStream();
		resetAnimatedGift();
		clearJoinStream();

		if (hasEndedView()) {
			mEndedView.hide();
		}

		if (hasPresenter()) {
			StreamData newStreamData = new StreamData();
			newStreamData.setUserId(showtimeInfo.getShowtimeStreamId());
			newStreamData.setStreamId(showtimeInfo.getShowtimeStreamId());
			newStreamData.setStreamType(streamData.getStreamType());
			newStreamData.setDisplayName(showtimeInfo.getChannelName());
			newStreamData.setAvatar("");
			newStreamData.setTitle("");
			newStreamData.setLocation("");

			List<StreamData> streamDataList = new ArrayList<>();
			streamDataList.add(newStreamData);
			setupSwitchData(streamDataList, 0);

			streamData = newStreamData;
			mSlidingRightLayout.setVisibility(View.VISIBLE);

			loadStreamUi();
		}
	}

	/**
	 * A tap first closes any open panel. A heart is sent only in portrait, for a logged-in user,
	 * and when the swipe filter no longer allows a left swipe.
	 */
	@Override
	public void onSingleTap() {
		boolean proceedSend = closeOpenPanels(false);
		if (!proceedSend) {
			return;
		}

		if (onPlayStreamLandscape()) {
			return;
		}

		if (onLayoutOverlayHidden()) {
			return;
		}

		if (UserManager.isUserLoggedIn()) {
			LOG.d("*** on single tap send heart ***");
			mFooterView.showHeartFromLocal();
			presenter.sendHeart();
		}
	}

	/**
	 * Runs once per ended state because it returns while the ended layout is shown. The stream is
	 * also removed from the switch layout, so swiping cannot reach it again.
	 */
	private synchronized void onStreamEnded() {
		if (mEndedView.isShown()) {
			return;
		}

		resetAnimatedGift();
		clearJoinStream();
		stopGlobalBroadcast();
		stopTopFan();

		mEndedView.setBackground(streamData.getAvatar());
		mViewLoading.hide();
		mSwitchPlayLayout.removeStreamData();
		mSlidingRightLayout.setVisibility(View.INVISIBLE);

		if (hasHeaderView()) {
			mHeaderView.resetView();
		}

		if (hasFooterView()) {
			mFooterView.resetView();
		}
	}

	private void stopGlobalBroadcast() {
		if (globalBroadcastController != null) {
			globalBroadcastController.stopListening();
		}
	}


	/** Register / unregister listener **/

	@Override
	public void onStart() {
		super.onStart();

		// Eight event ids are registered here and the same eight are removed in onStop, so
		// dispatcher events reach the handler only while the screen is started.
		EventDispatcher dispatcher = EventDispatcher.getInstance();
		dispatcher.addListener(14, eventListener);
		dispatcher.addListener(17, eventListener);
		dispatcher.addListener(19, eventListener);
		dispatcher.addListener(20, eventListener);
		dispatcher.addListener(21, eventListener);
		dispatcher.addListener(23, eventListener);
		dispatcher.addListener(24, eventListener);
		dispatcher.addListener(26, eventListener);

		// Views are attached again on each start, because onStop detaches them.
		if (animatedGiftController != null) {
			animatedGiftController.attachView(mSimpleDraweeView);
			animatedGiftController.attachGiftSenderAnimatedView(mGiftSenderAnimatedView);
		}

		// global broadcast controller
		if (globalBroadcastController != null) {
			globalBroadcastController.attachViewTo(mHeaderView.liveGlobalBroadcastLayout);
			globalBroadcastController.startListening();
		}

		// top-fan controller
		if (topFanController != null) {
			topFanController.attachView(mTopFanBroadcastLayout);
			topFanController.startListening();
		}
	}

	@Override
	public void onStop() {
		// animated gift controller
		if (animatedGiftController != null) {
			animatedGiftController.detachView();
			animatedGiftController.detachGiftSenderAnimatedView();
		}

		// global broadcast controller
		if (globalBroadcastController != null) {
			globalBroadcastController.detachFromView();
		}

		// top-fan controller
		if (topFanController != null) {
			topFanController.detachView();
			topFanController.stopListening();
		}

		EventDispatcher dispatcher = EventDispatcher.getInstance();
		dispatcher.removeListener(14, eventListener);
		dispatcher.removeListener(17, eventListener);
		dispatcher.removeListener(19, eventListener);
		dispatcher.removeListener(20, eventListener);
		dispatcher.removeListener(21, eventListener);
		dispatcher.removeListener(23, eventListener);
		dispatcher.removeListener(24, eventListener);
		dispatcher.removeListener(26, eventListener);

		// The minimize service starts only when minimizing was requested, another activity is now
		// current, and overlays may be drawn.
		if (minimizeWhenStop && LiveApplication.getInstance().getCurrentActivity() != this && ScreenCaptureHelper.canDrawOverlay(this)) {
			AppExtensionsKt.startMinimizeService();
		}

		super.onStop();
	}

    // -- Utils ----------------------------------------------------

    public void showNotificationLocal() {
		// No notification is posted for a finishing screen, an ended stream or missing stream
		// data.
		if (isFinishing() || isEndedViewShown() || !hasStreamData()) {
			return;
		}

		NotificationHelper.createWatchingStreamNotification(streamData.getDisplayName());
	}

	/**
	 * The shared controller is released only when not minimizing. Exceptions are swallowed, and
	 * the field is nulled in every case so startPlayer gets the instance again.
	 */
	private void releasePlayer() {
		try {
			if (globalPlayerController != null && !minimizeWhenStop) {
				globalPlayerController.release();
				globalPlayerController.releasePartnerPlayer();
			}
		} catch (Exception ex) {
		} finally {
			globalPlayerController = null;
		}
	}

	/**
	 * Any open panel absorbs the gesture first. Codes 1 and 2 go to the switch layout as up and
	 * down swipes. Codes 3 and 4 go to the sliding layout only when the filter allows that side
	 * and the ended layout is hidden. Code 5 resets the filter's swipe-beyond state and forwards
	 * the event to both layouts.
	 */
	@Override
	public void onSwipe(int direction, MotionEvent ev) {

		boolean proceedSwipe = closeOpenPanels(false);
		if (!proceedSwipe) {
			return;
		}

		switch (direction) {
			case 2: {
				mSwitchPlayLayout.onSwipeDown(ev);
				break;
			}

			case 3: {
				if (isEndedViewShown()) {
					break;
				}

				if (swipeDirectionFilter.canSwipeLeft()) {
					mSlidingRightLayout.onContentTouch(ev);
				}
				break;

			}

			case 4: {
				if (isEndedViewShown()) {
					break;
				}

				if (swipeDirectionFilter.canSwipeRight()) {
					mSlidingRightLayout.onContentTouch(ev);
				}
				break;
			}

			case 1: {
				mSwitchPlayLayout.onSwipeUp(ev);
				break;
			}
			case 5: {
				swipeDirectionFilter.setSwipeBeyond(false);
				mSwitchPlayLayout.onSwipeUp(ev);
				mSlidingRightLayout.onContentTouch(ev);
				break;
			}
		}
	}

	private boolean isEndedViewShown() {
		return hasEndedView() && mEndedView.isShown();
	}

	/**
	 * Sliding the overlay away switches on the presenter's overlay subscriptions, and sliding it
	 * back switches them off.
	 */
	@Override
	public void onSwipeLeftCompleted() {
		swipeDirectionFilter.setScrollLeftCompleted(true);
		if (hasPresenter()) {
			presenter.subscribeOverlaySubscriptions();
		}
	}

	@Override
	public void onSwipeRightCompleted() {
		swipeDirectionFilter.setScrollLeftCompleted(false);
		if (hasPresenter()) {
			presenter.unsubscribeOverlaySubscriptions();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return swipeDirectionFilter.onTouch(ev);
	}

	/**
	 * Skips the player when no channel id can be derived, for instance for the entertainment
	 * channel itself.
	 */
	private void applyChannel() {
		String currentChannelId = currentChannelId();

		if (globalPlayerController != null && !TextUtils.isEmpty(currentChannelId)) {
			updateStreamType();
			globalPlayerController.setChannel(currentChannelId);
		}
	}

	private void updateStreamType() {
		if (globalPlayerController != null) {
			globalPlayerController.setStreamType(getStreamType());
		}
	}

	/**
	 * In showtime mode with a known performer the performer's id is the channel. Otherwise the
	 * stream id is used, but only when the config names an entertainment channel with a different
	 * id. For example, stream 500 with channel 900 gives "500", while stream 900, or no configured
	 * channel, gives null.
	 */
	private String currentChannelId() {
		if (showtimeMode && showtimeInfo != null && showtimeInfo.hasStreamerId()) {
			return String.valueOf(showtimeInfo.getUserStreamId());
		}

		if (streamData != null) {
			String channelId = String.valueOf(streamData.getStreamId());
			EntertainmentChannel entertainmentChannel
			= ApplicationConfigs.getConfigs().getEntertainmentChannel();
			if (entertainmentChannel != null &&
			    !String.valueOf(entertainmentChannel.getStreamId()).equals(channelId)) {
				return channelId;
			}
		}

		return null;
	}

	private boolean hasStreamData() {
		return streamData != null;
	}

	/**
	 * Fetches the controller from GlobalPlayerController.Companion.getInstance() only when the
	 * field is empty.
	 */
	private void ensurePlayer() {
		if (globalPlayerController == null) {
			globalPlayerController = GlobalPlayerController.Companion.getInstance();
		}
	}

	@Override
	public boolean onPlayStreamLandscape() {
		return isLandscape();
	}

	public boolean canShowTagFlow() {
		return false;
	}

	@OnClick(R.id.img_stream_bag)
	void onStreamBagClick() {
		DialogUtils.showDialogFragment(this,
		                               EquipmentDialog.newInstance(),
		                               EquipmentDialog.Companion.getTAG());
	}

	/**
	 * Builds a new store dialog for the current stream and cancels the pending new-user reward
	 * runnable.
	 */
	@OnClick(R.id.img_open_gift_store)
	void onClickOpenGiftStore() {
		if (!hasFooterView()) {
			return;
		}
		giftStoreDialog = GiftStoreDialogFragment.newInstance(streamData.getStreamId());
		giftStoreDialog.setClickDailyCallback(this);
		DialogUtils.showDialogFragment(this,
		                               giftStoreDialog,
		                               "GiftStoreDialogFragment");
		streamHandler.removeCallbacks(giftStoreDelayRunnable);
	}

	@OnClick(R.id.btn_open_gift_in_topfan)
	void onClickOpenGiftStoreInTopFan() {
		if (hasFooterView()) {
			mFooterView.hideTopFan();
		}
		onClickOpenGiftStore();
	}

	@OnClick(R.id.btn_open_chat)
	void onClickOpenChat() {
		if (closing) {
			return;
		}

		if (hasFooterView()) {
			mFooterView.showChatInputLayout();
		}
	}

	/**
	 * In landscape it only rotates back. In showtime mode the loading layout stays up and a play
	 * retry loop starts once. Otherwise the stream is shown as ended and tracked. Exceptions are
	 * swallowed.
	 */
	private void onEndOfStreamEvent() {
		if (isFinishing() || !isRunning()) {
			return;
		}

		try {
			mSwitchPlayLayout.stopTimeoutWaiting();
			if (isLandscape()) {
				onClickRotateScreen();
			} else if (showtimeMode) {
				// keep retrying the showtime stream until a frame is rendered
				mViewLoading.show();
				if (pendingRunnable == null) {
					streamHandler.post(pendingRunnable = showtimePlayRunnable);
				}
			} else {
				onStreamEnded();
				mEndedView.show();
				EventTracker.INSTANCE.trackEndStream(streamData.getStreamId());
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * The first frame ends the loading state: the stream type is refreshed, the rotate icon
	 * updated and any showtime retry loop cancelled.
	 */
	private void onFirstFrameRendered() {
		if (isFinishing() || !isRunning()) {
			return;
		}

		LOG.e("************ handleRenderedFirstFrame() ************");
		try {
			updateStreamType();
			mViewLoading.hide();
			mSwitchPlayLayout.stopTimeoutWaiting();
			updateRotateIcon(streamData.isRotatable());
			cancelPendingCallbacks();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onLayoutOverlayHidden() {
		return swipeDirectionFilter.canSwipeLeft();
	}

	/**
	 * setIntent must come before setupSwitchPlayFromIntent, because getPlayIndex(null) reads
	 * getIntent().
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		setupSwitchPlayFromIntent(intent);
	}

	/**
	 * Dismisses the previous play-center dialog and opens a new one for the current stream.
	 */
	@OnClick(R.id.img_play_center)
	void onPlayCenterClick() {
		DialogUtils.dismiss(this, playCenterDialog);
		playCenterDialog = PlayCenterDialog.Companion.newInstance(streamData.getStreamId());
		DialogUtils.showDialogFragment(this, playCenterDialog, PlayCenterDialog.Companion.getTAG());
	}

	private void onDismissCleanup() {
	}

	// a positive id means the join response carried a showtime streamer
	private boolean isShowtimeStreamId(int userStreamId) {
		// For example, an id of 0 still counts as showtime when the current stream is the showtime
		// channel itself, while any positive id counts without that check.
		if (userStreamId <= 0) {
			if (streamData == null || streamData.getStreamId() != showtimeInfo.getShowtimeStreamId()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks the player to play the performer's channel and then posts the same runnable again 3000
	 * ms later. The loop runs until cancelPendingCallbacks removes it, for instance when the first
	 * frame renders.
	 */
	private void playShowtimeStream() {
		if (globalPlayerController != null && showtimeInfo != null) {
			globalPlayerController.play(String.valueOf(showtimeInfo.getUserStreamId()));
		}
		streamHandler.postDelayed(showtimePlayRunnable, MSG_DELAY_TO_RETRY_PLAY);
	}

	/**
	 * Closes only the first open panel, in this order: keyboard, capture options, gift store,
	 * share, top fans, screen capture (only when closeScreenShot is true), viewer list. It returns
	 * false so the gesture is used up, and true only when nothing was open.
	 */
	private boolean closeOpenPanels(boolean closeScreenShot) {
		if (mFooterView.isChatKeyboardOpen()) {
			SoftKeyboardUtils.closeKeyboard(this);
			return false;
		} else if (mFooterView.isCaptureOptionsShowing()) {
			mFooterView.hideCaptureScreenOptions();
			return false;
		} else if (mFooterView.isGiftStoreShowing()) {
			mFooterView.hideGiftStore();
			return false;
		} else if (mFooterView.isShareShown()) {
			mFooterView.hideShare();
			return false;
		} else if (mFooterView.isTopFanShowing()) {
			mFooterView.hideTopFan();
			return false;
		} else if (mFooterView.isScreenCaptureShowing() && closeScreenShot) {
			mFooterView.hideScreenCapture();
			return false;
		} else if(mFooterView.isViewerListShown()) {
			mFooterView.hideViewerList();
			return false;
		}

        return true;
    }

    private void clearTopFan() {
        if (topFanController != null) {
            topFanController.reset();
        }
    }

    private void clearJoinStream() {
        if (joinStreamController != null) {
            joinStreamController.reset();
        }
    }

    private void clearGlobalBroadcast() {
        if (globalBroadcastController != null) {
            globalBroadcastController.reset();
        }
    }

    @Override
    public void onStreamBanned() {
        if (hasFooterView()) {
            mFooterView.hideScreenCapture();
        }
    }

    @Override
    public void onLevelUp(int streamerLevel) {
        if (levelUpDialog == null) {
            levelUpDialog = new LiveLevelUpDialog(this);
        }
        levelUpDialog.setLevel(streamerLevel);
        levelUpDialog.show();
    }

    private void onFormatChanged() {
        updateStreamType();
    }

    /**
     * With overlay permission the activity finishes in minimize mode. Without it, the flag is
     * cleared and a rationale dialog asks for the permission.
     */
    private void checkOverlayAndFinish() {
        if (ScreenCaptureHelper.canDrawOverlay(this)) {
            minimizeWhenStop = true;
            finish();
        }
        else {
            minimizeWhenStop = false;
            showOverlayRationale();
        }
    }

    /**
     * Returns the same listener instance every time, so removeOnGlobalLayoutListener in
     * updateBottomViewPosition and onDestroy matches what was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener() {
        if (globalLayoutListener == null) {
            globalLayoutListener = new PlayStreamActivity.WeakGlobalLayoutListener(this);
        }

        return globalLayoutListener;
    }

    /**
     * Rebuilds the switch data from the home-feed cache, with the clicked stream's position from
     * indexOf as the selection, and switches to that item.
     */
    @Override
    public void onSuggestStreamClick(StreamData newer) {
        List<StreamData> previousList = HomeFeedsCache.getFeeds();
        setupSwitchData(previousList, previousList.indexOf(newer));
        switchToItem(mSwitchPlayLayout.getCurrentItem());
    }

    private void onGiftStoreAnimationEnd() {
    }

	@Override
	public void onStreamerMissionClick() {
		DialogUtils.showStreamerMissionDialog(this, streamData.getStreamId(), UserManager.getCurrentUser().getAccessToken());
	}

    @Override
    public void updateStreamerEvents(Map<Integer, List<StreamerEvent>> events) {
        mHeaderView.setPlayEventData(events);
    }

    /**
     * Types 0, 1 and 2 pass through unchanged; any other value, such as 5, is reported as 0.
     */
    private int getStreamType() {
        int streamType = streamData.getStreamType();
        if (2 != streamType && streamType != 0 && 1 != streamType) {
            streamType = 0;
        }
        else {
            LOG.e("mStreamType = streamType -> Stream type : %d", streamType);
        }

        return streamType;
    }

    /**
     * True only for deep-link launches. It gates the header profile fetch and its update, not the
     * showtimeMode field.
     */
    private boolean isShowtimeMode() {
        return playFrom == PLAY_FROM_DEEP_LINK;
    }

	/**
	 * Saved state wins only when it names the stream-data cache. Otherwise the launch intent's
	 * source picks a cache or a one-item list, and an unknown source or a missing stream yields
	 * null, which makes onCreate finish.
	 */
	private List<StreamData> getStreamList(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			playFrom = savedInstanceState.getInt("bundle_play_from", -1);
			if (playFrom == PLAY_FROM_STREAM_DATA_CACHE) {
				return StreamDatasCache.getFeeds();
			}
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return null;
		}

		playFrom = bundle.getInt("bundle_play_from", -1);

		switch (playFrom) {
			case PLAY_FROM_HOME_FEED_CACHE:
				return HomeFeedsCache.getFeeds();
			case PLAY_FROM_STREAM_DATA_CACHE:
				return StreamDatasCache.getFeeds();
			case PLAY_FROM_SEARCH:
			case PLAY_FROM_DEEP_LINK:
			case PLAY_FROM_PC_CONNECTOR:
				StreamData stream = bundle.getParcelable("bundle_stream_data");
				if (stream == null)
					return null;

				List<StreamData> streamDataList = new ArrayList<>();
				streamDataList.add(stream);

				return streamDataList;
		}

		return null;
	}

	private                 void           resetMinimizeFlag() {
		minimizeWhenStop = false;
	}

	/**
	 * Code 1003 is the value onActivityResult checks to clear the minimize flag when the
	 * permission screen returns.
	 */
	private                 void           requestOverlayPermission()           {
		AppExtensionsKt.requestOverlayPermission(PlayStreamActivity.this, 1003);
	}

	private final Runnable recordGrantedRunnable = this::startScreenRecord;
	private final Runnable recordDeniedRunnable = this::onRecordPermissionDenied;
	/**
	 * Posted by onJoinStreamSuccess while the new-user reward is unclaimed; leaveCurrentStream and
	 * onClickOpenGiftStore remove this runnable from streamHandler.
	 */
	private final Runnable giftStoreDelayRunnable = this::showNewUserReward;

	/**
	 * Method-reference runnables are created once, so the permission helpers and the handler
	 * always hold the same objects that are later run or removed.
	 */
	private final Runnable storageDeniedRunnable =
			PlayStreamActivity.this::onStoragePermissionDenied;

	// -- Dialogs ---------------

	private final LiveHeaderLayout.OnClickEventBadge eventBadgeClickListener = this::showWebView;

	/**
	 * The dialog is created once with the dismiss listener and is not shown again while it is
	 * already on screen.
	 */
	private void showNewUserReward() {
		if (newUserRewardDialog == null) {
			newUserRewardDialog = new NewUserRewardDialog();
			newUserRewardDialog.setDismissListener(dialogDismissListener);
		}

		if (DialogUtils.isDialogFragmentShowing(newUserRewardDialog)) {
			return;
		}

		DialogUtils.showDialogFragment(this, newUserRewardDialog, "NewUserRewardDialog");
	}

	/**
	 * The rationale's positive button requests overlay permission with code 1003, and its negative
	 * button clears minimizeWhenStop.
	 */
	private              void   showOverlayRationale() {
		if (overlayRationaleDialog == null) {
			overlayRationaleDialog
					= PermissionRationaleDialog.newInstance("Overlay permission",
					                                        createOverlayPermissionInfos(),
					                                        true);
			overlayRationaleDialog.setPositiveClickRunnable(this::requestOverlayPermission);
			overlayRationaleDialog.setNegativeClickRunnable(this::resetMinimizeFlag);
		}

		DialogUtils.showDialogFragment(this, overlayRationaleDialog, "RationaleDialog");
	}

	/**
	 * Carries only rationale texts and no permission names, because the overlay permission is
	 * requested separately by requestOverlayPermission.
	 */
	private ArrayList<PermissionInfo> createOverlayPermissionInfos() {
		ArrayList<PermissionInfo> infos = new ArrayList<>();

		PermissionInfo info = new PermissionInfo.Builder()
				.setRationaleDialogTitle(R.string.minimized_player_permission_title)
				.setRationaleMessage(R.string.minimized_player_permission_rationale)
				.build();

		infos.add(info);
		return infos;
	}

	private void stopTopFan() {
		if(topFanController != null) {
			topFanController.stopListening();
		}
	}

	@OnClick(R.id.btnMinimizeStream)
	void onMinimizeClicked() {
		checkOverlayAndFinish();
	}

	/**
	 * The reused rewards dialog receives the current streamer's user id, is dismissed and is then
	 * shown again, so it opens for the stream on screen.
	 */
	@OnClick(R.id.img_daily_mission)
	void onDailyMissionClick() {
		if(userRewardsDialog == null) {
			userRewardsDialog = new UserRewardsPagerDialog();
		}
		userRewardsDialog.setStreamerId(streamData.getUserId());
		DialogUtils.dismiss(this, userRewardsDialog);
		DialogUtils.showDialogFragment(this, userRewardsDialog, UserRewardsPagerDialog.Companion.getTAG());
	}

	private       void                   handleDialogDismiss(DialogInterface dialog) {
		onDismissCleanup();
	}
	/**
	 * Marks the top-fan controller as no longer playing once the banner animation ends.
	 */
	private final SimpleAnimatorListener topFanAnimatorListener = new SimpleAnimatorListener() {
		@Override public void onAnimationEnd(Animator animation) {
			if (topFanController != null) topFanController.setPlayingAnimation(false);
		}
	};
	private final DialogInterface.OnDismissListener dialogDismissListener = PlayStreamActivity.this::handleDialogDismiss;

	/**
	 * The same instance is posted by onEndOfStreamEvent, stored in pendingRunnable and reposted by
	 * playShowtimeStream, so one removeCallbacks call stops the whole retry loop.
	 */
	private final Runnable showtimePlayRunnable = this::playShowtimeStream;

	/**
	 * Success shows a toast and reports the network stored in shareSocialName to the presenter.
	 * Cancel does nothing, and an error shows a failure toast.
	 */
	private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
		@Override public void onSuccess(Sharer.Result sharerResult) {
			AndroidUtilities.showToast(getString(R.string.share_success));

			if (hasPresenter()) {
				presenter.shareStream(shareSocialName);
			}
		}

		@Override public void onCancel() {
		}

		@Override public void onError(FacebookException error) {
			AndroidUtilities.showToast(getString(R.string.share_fail));
		}
	};
	private final LiveViewOnClick.GiftStoreAnimationListener giftStoreAnimationListener = this::onGiftStoreAnimationEnd;

	/**
	 * Refreshes the WebSocket state text every 100 ms while the view exists; onDestroy removes it
	 * from the view's queue.
	 */
	private final Runnable wsStatsUpdater = new Runnable() {
		@Override
		public void run() {
			if (mWSStats != null) {
				WebSocketManager webSocketManager = WebSocketManager.getInstance();
				mWSStats.setText(webSocketManager.stateDescription());
				mWSStats.postDelayed(this, 100);
			}
		}
	};

	private boolean hasFooterView() {
		return mFooterView != null;
	}

	/**
	 * Lets outside code choose whether the next stop hands playback to the minimized player
	 * instead of releasing it.
	 */
	public void setShouldMinimizeWhenStop(boolean shouldMinimize) {
		minimizeWhenStop = shouldMinimize;
	}

	@Override
	public void setCandyCount(long candy) {
		if (hasFooterView()) {
			mFooterView.setCandy(candy);
		}
	}

	/**
	 * Shows a confirm dialog whose confirm action is ignoreConfirm, which does nothing.
	 */
	@Override
	public void showNotEnoughDiamond() {
		DialogUtils.showDialogConfirm(this,
		                              getString(R.string.message_popup_send_not_enough_diamond),
		                              (dialog, which) -> ignoreConfirm(dialog, which),
		                              null);
	}

	/**
	 * Keeps the dialog so hideProcessDialog can dismiss it; a second call replaces the stored
	 * reference.
	 */
	@Override
	public void showProcessDialog() {
		progressDialog = showLoadingDialog();
	}

	@Override public boolean onEndStreamShowing() {
		return isEndedViewShown();
	}

}
